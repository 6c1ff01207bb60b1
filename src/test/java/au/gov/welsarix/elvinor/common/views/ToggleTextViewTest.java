package au.gov.welsarix.elvinor.common.views;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToggleTextViewTest {

    @Test
    public void clickTogglesTextColourAndTellsListenerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ToggleTextView toggle = new ToggleTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.toggleChecked, "true").build());
        // The attribute styles the view only; the checked state is set through setChecked.
        assertEquals(activity.getString(R.string.toggle_checked), toggle.getText().toString());
        assertFalse(toggle.isChecked());
        toggle.setChecked(true);
        assertTrue(toggle.isChecked());
        assertEquals(activity.getResources().getColor(R.color.toggle_checked_text), toggle.getCurrentTextColor());

        List<Boolean> seen = new ArrayList<>();
        toggle.setOnCheckedChangeListener((view, checked) -> seen.add(checked));
        toggle.performClick();

        assertFalse(toggle.isChecked());
        assertEquals(activity.getString(R.string.toggle_unchecked), toggle.getText().toString());
        assertEquals(activity.getResources().getColor(android.R.color.white), toggle.getCurrentTextColor());

        toggle.setChecked(false);
        assertEquals(1, seen.size());
        assertFalse(seen.get(0));
    }
}
