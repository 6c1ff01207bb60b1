package au.gov.welsarix.elvinor.ccr.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The carer review's generic form: the fields the script sends become form fields in source
 * order; the form reports errors and counts the fields shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FormFieldViewModelTest {

    private static Map<String, Object> field(String id, String type, boolean visible, String error) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("label", id + " label");
        map.put("visible", visible);
        map.put("currentMoment", "2026-12-14");
        if (error != null) {
            map.put("error", error);
        }
        return map;
    }

    @Test
    public void buildsFieldsInSourceOrderSkippingEntriesThatAreNotFields() {
        Map<String, Object> name = field("name", "Text", true, null);
        List<Object> data = new ArrayList<>(Arrays.asList(name, "not a field", field("born", "Date", false, null)));

        FormFieldViewModel model = new FormFieldViewModel(data, Collections.singletonMap("title", "Carer details"));

        assertEquals(2, model.getFormFields().size());
        FormField first = model.getFormFields().get(0);
        FormField second = model.getFormFields().get(1);
        assertEquals("name", first.getId());
        assertEquals(FormField.FormFieldType.TEXT, first.getType());
        assertEquals(0, first.getPosition());
        // The index counts the skipped entry too.
        assertEquals(2, second.getPosition());
        assertEquals(FormField.FormFieldType.DATE, second.getType());
        // The script's moment helpers are stripped from the source map.
        assertFalse(name.containsKey("currentMoment"));
        assertEquals(1, model.getVisibleFormFieldsCount());
        assertEquals("Carer details", model.getTextLabels().get("title"));
        assertFalse(model.hasValidationErrors());
    }

    @Test
    public void aFieldWithAnErrorMessageMakesTheFormInvalid() {
        List<Object> data = new ArrayList<>(Arrays.asList(
                field("name", "Text", true, ""),
                field("postcode", "Text", true, "Enter a postcode")));

        FormFieldViewModel model = new FormFieldViewModel(data, null);

        assertTrue(model.hasValidationErrors());
        assertTrue(model.getTextLabels().isEmpty());
    }
}
