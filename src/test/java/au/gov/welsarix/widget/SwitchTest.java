package au.gov.welsarix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import au.gov.welsarix.centrelinkexpressplus.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchTest {

    private Switch inflate(String checked, String size) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return new Switch(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.switchChecked, checked)
                .addAttribute(R.attr.switchSize, size)
                .build());
    }

    @Test
    public void tapTogglesAndTellsTheListener() {
        Switch view = inflate("true", "10px");
        List<Boolean> seen = new ArrayList<>();
        view.setOnCheckedChangeListener(seen::add);

        assertTrue(view.isChecked());
        view.performClick();
        assertFalse(view.isChecked());
        view.performClick();

        assertTrue(view.isChecked());
        assertEquals(2, seen.size());
        assertFalse(seen.get(0));
        assertTrue(seen.get(1));
    }

    @Test
    public void sizeAttributeFixesTheMeasuredSize() {
        Switch view = inflate("false", "10px");
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));

        assertEquals(40, view.getMeasuredWidth());
        assertEquals(20, view.getMeasuredHeight());
    }
}
