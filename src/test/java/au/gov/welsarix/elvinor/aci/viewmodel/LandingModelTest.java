package au.gov.welsarix.elvinor.aci.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The ACI landing screen's continue button, read from the script's button map. */
public class LandingModelTest {

    @Test
    public void continueButtonTakesItsLabelAndActionFromTheScript() {
        Map<String, Object> action = new HashMap<>();
        action.put("actionId", "start");
        action.put("name", "didSelectAction");
        Map<String, Object> button = new HashMap<>();
        button.put("label", "Continue");
        button.put("action", action);
        Map<String, Object> buttons = new HashMap<>();
        buttons.put("continue", button);
        buttons.put("cancel", new HashMap<String, Object>());

        LandingModel model = new LandingModel(buttons, "12", "warn", "overview", "confirm");

        assertEquals("Continue", model.getContinueButton().getLabel());
        assertEquals("start", model.getContinueButton().getAction().getId());
        assertEquals("didSelectAction", model.getContinueButton().getAction().getName());
        assertEquals("12", model.getNoOfDaysLeft());
    }

    @Test
    public void noContinueEntryLeavesNoButton() {
        Map<String, Object> buttons = new HashMap<>();
        buttons.put("cancel", new HashMap<String, Object>());

        assertNull(new LandingModel(buttons, null, null, null, null).getContinueButton());
    }
}
