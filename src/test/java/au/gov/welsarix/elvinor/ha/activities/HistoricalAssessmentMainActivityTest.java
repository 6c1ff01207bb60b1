package au.gov.welsarix.elvinor.ha.activities;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.erdi.activities.ErdiMainActivity;
import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity.BUTTON_STATES;
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge;
import au.gov.welsarix.elvinor.reviewforms.ReviewFlowDriver;

import java.util.ArrayList;
import java.util.List;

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

    /** My reviews from the landing page's menu: the list's script hides the left, middle and right buttons. */
    @Test
    public void theListsBarShowsNoneOfTheButtonsTheScriptHides() {
        ReviewFlowDriver flow = new ReviewFlowDriver("{\"ID\": \"5201\", \"TYPE\": \"ERDI\", \"STATUS\": \"N\", \"DATA\": {\"DUE_DATE\": \"2026-12-28\"}}");
        try {
            flow.startTheTask(ErdiMainActivity.class);
            HistoricalAssessmentMainActivity reviews = flow.start(HistoricalAssessmentMainActivity.class,
                    flow.openFromTheMenu(ServicesEnum.HIST_ASSESS, HistoricalAssessmentMainActivity.class));
            TextView heading = reviews.findViewById(R.id.tv_heading);
            flow.waitFor("the list", () -> "My reviews".contentEquals(heading.getText()) ? heading : null);
            flow.idle(1000);

            NavigationPager bar = reviews.findViewById(R.id.navigation_bar);
            List<String> shown = new ArrayList<>();
            for (int glyph : new int[]{R.string.backIcon, R.string.ha_tick_icon, R.string.ha_add_icon}) {
                View button = bar.findViewByTag(reviews.getString(glyph));
                if (button.getVisibility() == View.VISIBLE) shown.add(((TextView) button).getText().toString());
            }
            assertEquals(new ArrayList<String>(), shown);
        } finally {
            flow.close();
            HistoricalAssessmentBridge.cleanup();
        }
    }
}
