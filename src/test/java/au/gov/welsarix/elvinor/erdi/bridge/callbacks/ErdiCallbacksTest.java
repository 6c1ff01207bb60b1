package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import au.gov.welsarix.elvinor.erdi.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.erdi.events.StateEvent;
import au.gov.welsarix.elvinor.erdi.events.TitleEvent;
import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The erdi observers turn the values the script reports into the screen's events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErdiCallbacksTest {

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static StateEvent postedState() {
        return EventBus.getDefault().getStickyEvent(StateEvent.class);
    }

    @Test
    public void stateNamesBecomeStateEventsExceptInitialAndUnknownNames() {
        StateChangedCallback callback = new StateChangedCallback();

        callback.handleCallback(Collections.<Object>singletonList("EMPLOYER_LIST"));
        assertEquals(State.EMPLOYER_LIST, postedState().getAfterState());

        EventBus.getDefault().removeAllStickyEvents();
        callback.handleCallback(Collections.<Object>singletonList("INITIAL"));
        callback.handleCallback(Collections.<Object>singletonList("employer_list"));
        callback.handleCallback(Collections.<Object>singletonList(""));
        assertNull(postedState());
    }

    @Test
    public void undefinedOrNonTextTitlesAreNotSent() {
        TitleChangedCallback callback = new TitleChangedCallback();

        callback.handleCallback(Collections.<Object>singletonList("undefined"));
        callback.handleCallback(Collections.<Object>singletonList(3));
        assertNull(EventBus.getDefault().getStickyEvent(TitleEvent.class));

        callback.handleCallback(Collections.<Object>singletonList("Your employers"));
        assertEquals("Your employers", EventBus.getDefault().getStickyEvent(TitleEvent.class).getTitle());
    }

    @Test
    public void buttonMapBecomesAnIconAndAnEmptyReportIsRefused() {
        Map<String, Object> button = new HashMap<>();
        button.put("iconName", "BACK");
        button.put("size", 2);
        ShowLeftButtonCallback callback = new ShowLeftButtonCallback();

        callback.handleCallback(Collections.<Object>singletonList(button));
        ShowLeftButtonEvent event = EventBus.getDefault().getStickyEvent(ShowLeftButtonEvent.class);
        assertEquals("BACK", event.getFontAwesomeIcon().getIconName());
        assertEquals(2, event.getFontAwesomeIcon().getSize());

        try {
            callback.handleCallback(Collections.emptyList());
            fail();
        } catch (RuntimeException e) {
            assertEquals("propsAndVals is empty", e.getMessage());
        }
    }

    @Test
    public void employerViewDataBecomesASummaryOnlyInTheEmployerListState() {
        List<EmploymentSummary> summaries = new ArrayList<>();
        EmployerListCallback callback = new EmployerListCallback(summaries::add);
        Map<String, Object> first = new HashMap<>();
        first.put("hasUpdatedEarnings", false);
        Map<String, Object> second = new HashMap<>();
        second.put("hasUpdatedEarnings", true);
        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "employer_list");
        viewData.put("employers", Arrays.asList(first, second));
        viewData.put("verifiedEmployers", true);

        callback.handleCallback(Collections.<Object>singletonList(viewData));
        viewData.put("stateName", "EARNINGS_SUMMARY");
        callback.handleCallback(Collections.<Object>singletonList(viewData));

        assertEquals(1, summaries.size());
        EmploymentSummary summary = summaries.get(0);
        assertEquals(2, summary.getEmployers().size());
        assertEquals(Boolean.TRUE, summary.getAllEmployersVerified());
        assertEquals(true, summary.getEmployers().get(1).hasUpdatedEarnings());
    }
}
