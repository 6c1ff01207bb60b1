package au.gov.welsarix.elvinor.ha.activities;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity.BUTTON_STATES;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bottom buttons the script asks for: icon name to glyph and background. */
@RunWith(RobolectricTestRunner.class)
public class HistoricalAssessmentMainActivityTest {

    private static int colour(Resources resources, BUTTON_STATES state) {
        return ((GradientDrawable) state.toLocalizedBackground(resources)).getColor().getDefaultColor();
    }

    @Test
    public void crossIsRedOthersBlueAndNoIconShowsItsName() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();

        assertEquals(resources.getString(R.string.ha_tick_icon), BUTTON_STATES.valueOf("tick".toUpperCase()).toLocalizedString(resources));
        assertEquals("NO_ICON", BUTTON_STATES.NO_ICON.toLocalizedString(resources));
        assertEquals(0xFFB00020, colour(resources, BUTTON_STATES.CROSS));
        assertEquals(0xFF1F4E79, colour(resources, BUTTON_STATES.BACK_ARROW));
        assertEquals(0xFF1F4E79, colour(resources, BUTTON_STATES.NO_ICON));
    }
}
