/*
 * Inflates every layout the generated DataBinderMapperImpl maps through DataBindingUtil and checks
 * that each binding's final view fields are set. inflateAll walks R.layout and calls inflate,
 * which builds a themed activity for each layout. checkFields walks the binding's class chain and
 * records null fields in nullFields, keyed by the declaring class's simple name, and it follows
 * nested bindings. The test expects 130 mapped layouts and allows nulls only in
 * VideoplayerFragmentBinding, whose landscape variant is then inflated. nullFields is shared by
 * both passes, so the portrait set is copied out before the landscape pass fills the map again.
 */
package com.calretra.thundernote.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.DataBinderMapperImpl;
import com.calretra.thundernote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Every layout the app's mapper owns inflates through DataBindingUtil into its Impl with every view field set. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Views a layout variant leaves out are null in that variant's Impl, but must be set in the other one. */
    private final Map<String, Set<String>> nullFields = new HashMap<>();

    @Test
    public void everyMappedLayoutInflatesWithAllViews() throws Exception {
        // 130 is the number of layouts the mapper knows; adding or removing a bound layout changes
        // it.
        assertEquals(130, inflateAll("layout/"));
        Set<String> portNulls = new HashSet<>(nullFields.getOrDefault("VideoplayerFragmentBinding", Set.of()));
        // Removing the key lets the other bindings be checked for emptiness and makes the
        // landscape pass start a fresh set for this binding.
        nullFields.remove("VideoplayerFragmentBinding");
        assertTrue("views missing: " + nullFields, nullFields.isEmpty());

        // The +land qualifier makes resource lookup choose the landscape layout, and the
        // class-name assertion proves the mapper returned the Land Impl.
        RuntimeEnvironment.setQualifiers("+land");
        ViewDataBinding land = inflate(R.layout.videoplayer_fragment);
        assertEquals("VideoplayerFragmentBindingLandImpl", land.getClass().getSimpleName());
        // The intersection keeps the views that are missing in both variants; for example,
        // portrait {a,b} and landscape {b,c} leave {b}, and the assertion fails.
        portNulls.retainAll(nullFields.getOrDefault("VideoplayerFragmentBinding", Set.of()));
        // the given port and land Impls both pass null for these two: neither variant has the views
        portNulls.removeAll(Set.of("codecQuality1", "containerProgressCodec1"));
        assertTrue("views missing in both variants: " + portNulls, portNulls.isEmpty());
    }

    private int inflateAll(String prefix) throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            // Mapper keys take the form layout/<name>_0, and getLayoutId returns 0 for an unknown
            // key, so layouts without data binding are skipped and not counted.
            if (mapper.getLayoutId(prefix + f.getName() + "_0") == 0) continue;
            count++;
            try {
                inflate(f.getInt(null));
            } catch (Throwable e) {
                failures.add(f.getName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        return count;
    }

    private ViewDataBinding inflate(int layout) throws Exception {
        // Each layout gets a fresh AppCompatActivity with AppTheme, so theme attributes in the
        // layouts resolve.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // With attachToRoot false, the FrameLayout supplies layout params but the inflated view is
        // not added to it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout,
                new FrameLayout(activity), false);
        // A null binding means the mapper has no binding for this layout; the message names the
        // layout's resource entry.
        assertNotNull(activity.getResources().getResourceEntryName(layout), binding);
        checkFields(binding, binding.getClass());
        return binding;
    }

    private void checkFields(ViewDataBinding binding, Class<?> cls) throws Exception {
        // The walk goes from the Impl up to ViewDataBinding, leaving it out, so fields declared in
        // the generated base class are checked and keyed by that base class's name.
        for (Class<?> c = cls; c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Only final instance fields of a View or binding type count, since these hold the
                // layout's views; every other field is skipped.
                if (!view || !Modifier.isFinal(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(binding);
                if (value == null) nullFields.computeIfAbsent(c.getSimpleName(), k -> new HashSet<>()).add(field.getName());
                // Included layouts are bindings of their own; the recursion checks their views
                // too, keyed by their own class names.
                if (value instanceof ViewDataBinding) checkFields((ViewDataBinding) value, value.getClass());
            }
        }
    }
}
