package au.gov.welsarix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.app.Application;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import au.gov.welsarix.centrelinkexpressplus.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinearRadioGroupTest {

    private LinearRadioGroup inflate(String value) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.value, value)
                .addAttribute(R.attr.textColor, "#00ff00")
                .addAttribute(R.attr.checkedTextColor, "#ff0000")
                .build();
        return new LinearRadioGroup(context, attrs);
    }

    private RadioButton button(LinearRadioGroup group, int index) {
        return (RadioButton) group.getChildAt(index);
    }

    @Test
    public void valueFromAttributesChecksTheMatchingButtonInItsColours() {
        LinearRadioGroup group = inflate("Fortnightly");
        group.setValues(Arrays.asList("Weekly", "Fortnightly", "Monthly"));

        assertEquals(3, group.getChildCount());
        assertEquals("Fortnightly", group.getValue());
        assertFalse(button(group, 0).isChecked());
        assertTrue(button(group, 1).isChecked());
        assertEquals(Color.RED, button(group, 1).getCurrentTextColor());
        assertEquals(Color.GREEN, button(group, 0).getCurrentTextColor());
        assertEquals(1, group.getCheckedRadioButtonId());
    }

    @Test
    public void tappingAnotherButtonMovesTheCheckAndRestylesBoth() {
        LinearRadioGroup group = inflate("Weekly");
        group.setValues(Arrays.asList("Weekly", "Monthly"));

        button(group, 1).performClick();

        assertFalse(button(group, 0).isChecked());
        assertTrue(button(group, 1).isChecked());
        assertEquals(Color.GREEN, button(group, 0).getCurrentTextColor());
        assertEquals(Color.RED, button(group, 1).getCurrentTextColor());
    }

    @Test
    public void settingValueChecksByTextAndEmptyValueClearsTheCheck() {
        LinearRadioGroup group = inflate("");
        group.setValues(new String[]{"Yes", "No"});
        assertEquals(-1, group.getCheckedRadioButtonId());

        group.setValue("No");
        assertTrue(button(group, 1).isChecked());
        assertFalse(button(group, 0).isChecked());

        group.setValue("");
        assertFalse(button(group, 0).isChecked());
        assertFalse(button(group, 1).isChecked());
        assertEquals(-1, group.getCheckedRadioButtonId());
    }

    @Test
    public void sameValuesInAnotherOrderKeepTheButtons() {
        LinearRadioGroup group = inflate("B");
        group.setValues(Arrays.asList("A", "B"));
        RadioButton first = button(group, 0);

        group.setValues(Arrays.asList("B", "A"));

        assertEquals(first, button(group, 0));
        group.setValues(Arrays.asList("A", "B", "B"));
        assertEquals(2, group.getChildCount());
        assertTrue(button(group, 1).isChecked());
    }

    @Test
    public void newOptionsWithoutTheValueLeaveNoCheckedId() {
        LinearRadioGroup group = inflate("Fortnightly");
        group.setValues(Arrays.asList("Weekly", "Fortnightly", "Monthly"));

        group.setValues(Arrays.asList("Yes", "No", "Maybe"));

        assertEquals(-1, group.getCheckedRadioButtonId());
        assertFalse(button(group, 1).isChecked());
    }
}
