package au.gov.welsarix.activitytest.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsViewModelTest {

    @Test
    public void casualHelpStaysHiddenWhileTheCasualQuestionIsHidden() {
        ActivityDetailsViewModel model = new ActivityDetailsViewModel(RuntimeEnvironment.getApplication());
        assertTrue(model.isCasualHelpHidden());

        model.onCasualHelpIconClicked();
        assertFalse(model.isCasualHelpHidden());

        Map<String, Object> casual = new HashMap<>();
        casual.put("hidden", true);
        casual.put("helpText", "Casual work is paid by the hour");
        model.setCasualInputJsData(casual);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Casual work is paid by the hour", model.getCasualHelpText());
        assertTrue(model.isCasualHelpHidden());
    }

    @Test
    public void previousPaidWorkInfoShowsOnlyWithText() {
        ActivityDetailsViewModel model = new ActivityDetailsViewModel(RuntimeEnvironment.getApplication());
        assertFalse(model.isPreviousPaidWorkInfoTextVisible());

        model.setJsPreviousPaidWorkInfoText("Tell us about work in the last 12 months");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.isPreviousPaidWorkInfoTextVisible());

        model.setJsPreviousPaidWorkInfoText(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.isPreviousPaidWorkInfoTextVisible());
    }
}
