package au.gov.welsarix.elvinor.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import au.gov.welsarix.centrelinkexpressplus.R;

@RunWith(RobolectricTestRunner.class)
public class SwitchQuestionTest {

    private SwitchQuestion build(boolean checked, boolean showDivider) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.questionText, "Are you **working**?")
                .addAttribute(R.attr.questionChecked, String.valueOf(checked))
                .addAttribute(R.attr.showDivider, String.valueOf(showDivider))
                .build();
        return new SwitchQuestion(activity, attrs);
    }

    @Test
    public void attributesSetTextCheckedStateAndDivider() {
        SwitchQuestion question = build(true, false);
        assertEquals("Are you working?", question.questionText.getText().toString());
        assertTrue(question.isChecked());
        assertEquals(View.GONE, question.divider.getVisibility());

        SwitchQuestion unchecked = build(false, true);
        assertFalse(unchecked.isChecked());
        assertEquals(View.VISIBLE, unchecked.divider.getVisibility());
    }

    @Test
    public void helpButtonTogglesHelpTextAndLabel() {
        SwitchQuestion question = build(false, true);
        String show = question.getContext().getString(R.string.help_show);
        String hide = question.getContext().getString(R.string.help_hide);

        question.helpButton.performClick();
        assertEquals(View.VISIBLE, question.helpText.getVisibility());
        assertEquals(hide, question.helpButton.getText().toString());

        question.helpButton.performClick();
        assertEquals(View.GONE, question.helpText.getVisibility());
        assertEquals(show, question.helpButton.getText().toString());
    }
}
