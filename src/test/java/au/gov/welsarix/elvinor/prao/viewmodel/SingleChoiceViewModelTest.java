package au.gov.welsarix.elvinor.prao.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A PRAO single-choice question read from the script's view data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleChoiceViewModelTest {

    @Test
    public void scriptSelectionsBecomeTheChoices() {
        Map<String, Object> action = new HashMap<>();
        action.put("fieldId", "rentType");
        action.put("name", "didSelectChoice");
        Map<String, Object> choice = new HashMap<>();
        choice.put("label", "Private");
        choice.put("selected", true);
        choice.put("action", action);
        Map<String, Object> json = new HashMap<>();
        json.put("label", "Who do you rent from?");
        json.put("selections", Arrays.asList(choice));

        SingleChoiceViewModel model = SingleChoiceViewModel.getInstance(json);

        assertEquals(1, model.getSingleChoices().size());
        assertEquals("Private", model.getSingleChoices().get(0).getLabel());
        assertTrue(model.getSingleChoices().get(0).isSelected());
        assertEquals("rentType", model.getSingleChoices().get(0).getAction().getId());
        assertFalse(model.isDescriptionVisible());
    }

    @Test
    public void noViewDataGivesAnEmptyQuestion() {
        assertTrue(SingleChoiceViewModel.getInstance(null).getSingleChoices().isEmpty());
    }
}
