package androidx.databinding;

/**
 * The app's binding component: it would carry one getter per instance binding-adapter class, and
 * the app has none.
 */
public interface DataBindingComponent {
}
