package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this name; it hands every layout of
 * the app to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calretra.thundernote.DataBinderMapperImpl());
    }
}
