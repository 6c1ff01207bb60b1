package app.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout whose root carries a data-binding tag inflates through DataBindingUtil without an
 * error: where a mapper registers it, its binding takes the views (root tag, binding_N tags, ids and
 * the classes the binding casts them to).
 */
@RunWith(RobolectricTestRunner.class)
public class MappedLayoutsInflateTest {

    @Test
    public void taggedLayoutsInflateIntoTheirBindings() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            View plain;
            try {
                plain = inflater.inflate(id, new FrameLayout(activity), false);
            } catch (Throwable e) {
                continue;
            }
            Object tag = plain.getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
                continue;
            }
            try {
                DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
            } catch (Throwable e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
