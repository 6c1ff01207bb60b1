package au.gov.welsarix.elvinor.advances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.shared.base.support.res.NavigationLayouts;
import au.gov.welsarix.elvinor.advances.model.UIState;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Advances: the navigation bar each screen state asks for, and Back before the first state. */
@RunWith(RobolectricTestRunner.class)
public class ChoreographerTest {

    private final Session session = new Session("c1", "g1", "http://localhost/", "2026/12/15", new RemoteConfig("[]"));

    @Test
    public void statesPickTheirBarAndHiddenStatesKeepTheLastOne() {
        AdvancesPresentationModel model = new AdvancesPresentationModel(RuntimeEnvironment.getApplication(), session);
        Choreographer choreographer = new Choreographer(model);

        choreographer.updateForState(UIState.ADVSummaryState);
        ShadowLooper.idleMainLooper();
        assertEquals(NavigationLayouts.navigation_summary, (int) model.liveNavigationXml.getValue());
        assertEquals(View.VISIBLE, (int) model.liveNavigationVisibility.getValue());

        choreographer.updateForState(UIState.ADVMakeAPaymentAmount);
        ShadowLooper.idleMainLooper();
        assertEquals(NavigationLayouts.navigation_amount, (int) model.liveNavigationXml.getValue());

        choreographer.updateForState(UIState.ADVConfirmDiscontinueState);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, (int) model.liveNavigationVisibility.getValue());
        assertEquals(NavigationLayouts.navigation_amount, (int) model.liveNavigationXml.getValue());

        choreographer.updateForState(UIState.ADVFutureActivityQuestionsState);
        ShadowLooper.idleMainLooper();
        assertEquals(NavigationLayouts.navigation_question, (int) model.liveNavigationXml.getValue());
        assertEquals(View.VISIBLE, (int) model.liveNavigationVisibility.getValue());
    }

    @Test
    public void backBeforeTheFirstStateIsLeftToTheCaller() {
        AdvancesPresentationModel model = new AdvancesPresentationModel(RuntimeEnvironment.getApplication(), session);
        assertFalse(model.handleBackPressed());
    }
}
