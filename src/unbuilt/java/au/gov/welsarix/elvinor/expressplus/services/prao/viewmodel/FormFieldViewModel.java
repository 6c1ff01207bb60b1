/*
 * Builds a bindable form from script output: a list of field maps becomes FormField objects,
 * validation errors are derived from those fields, and label texts are copied into a local map.
 * The constructor runs these steps in a fixed order because deriving errors reads the fields
 * already built. A count of visible fields and a plain-text dump of all three parts are also
 * offered.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.ValidationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FormFieldViewModel extends PraoViewModel{
    private static final String TAG = FormFieldViewModel.class.getSimpleName();
    protected ObservableArrayList<FormField> formFields = new ObservableArrayList<>();
    protected Map<String, String> textLabels = new HashMap<>();
    protected List<ValidationError> validationErrors = new ArrayList<>();

    /**
     * Requires a non-null list, since size() is called on it. Each element's index i is passed on
     * even when earlier elements were skipped, so [A, null, C] yields fields with positions 0 and
     * 2.
     */
    private void buildFormFields(List<?> formFieldsList) {
        if (formFieldsList.size() > 0) {
            for (int i = 0; i < formFieldsList.size(); i++) {
                try {
                    Object value = formFieldsList.get(i);
                    Map<String, ?> valueMap = (Map<String, ?>) value;
                    if (valueMap != null) {
                        // Removes the moment keys from the caller's own map before conversion; a
                        // map that rejects removal throws here, and the catch skips that field.
                        removeJSMomentPropsFromMap(valueMap);
                        FormField field = FormField.getInstance(valueMap, i);
                        formFields.add(field);
                    }
                } catch (Exception e) {
                    DhsLogger.tag(TAG).a("getInstance: ", e);
                }
            }
        }
    }

    private void buildLabels(Map<String, String> labelsMap) {
        if (labelsMap != null && labelsMap.size() > 0) {
            // Copies the entries, so later changes to the caller's map do not reach this model;
            // null or empty input leaves the map empty, never null.
            textLabels.putAll(labelsMap);
        }
    }

    private void buildValidationErrors() {
        validationErrors = ValidationError.fromList(formFields);
    }

    public FormFieldViewModel() {
    }

    public FormFieldViewModel(List<?> fields, Map<String, String> labels) {
        buildFormFields(fields);
        // Must follow buildFormFields: run earlier, it would see an empty list and produce no
        // errors.
        buildValidationErrors();
        buildLabels(labels);
    }

    /**
     * Mutates and returns the same map, so the return value only serves chaining.
     */
    public static Map<String, ?> removeJSMomentPropsFromMap(Map<String, ?> map) {
        map.remove("currentMoment");
        map.remove("maximumMoment");
        map.remove("minimumMoment");
        return map;
    }

    public ObservableArrayList<FormField> getFormFields() {
        return formFields;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public List<ValidationError> getValidationErrors() {
        return validationErrors;
    }

    /**
     * Counts fields whose isVisible is true, e.g. five fields with three visible gives 3; hidden
     * fields stay in the list.
     */
    public int getVisibleFormFieldsCount() {
        int count = 0;
        Iterator<FormField> iterator = getFormFields().iterator();
        while (iterator.hasNext()) {
            FormField m = iterator.next();
            if (m.isVisible()) {
                count++;
            }
        }
        return count;
    }

    public void setFormFields(ObservableArrayList<FormField> formFields) {
        this.formFields = formFields;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }

    public void setValidationErrors(List<ValidationError> validationErrors) {
        this.validationErrors = validationErrors;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Form Field\n\n");
        for (FormField formField:formFields) {
            stringBuilder.append(formField.getLabel());
            stringBuilder.append(":");
            stringBuilder.append(formField.getValue());
            stringBuilder.append("\n");
        }
        stringBuilder.append("\nText Labels\n\n");
        // Label order follows the map's iteration order, which for the default HashMap is not
        // insertion order.
        Iterator textLabelIterator = textLabels.keySet().iterator();
        while (textLabelIterator.hasNext()) {
            String key = (String) textLabelIterator.next();
            stringBuilder.append(key);
            stringBuilder.append(":");
            stringBuilder.append(textLabels.get(key));
            stringBuilder.append("\n");
        }
        stringBuilder.append("\nValidation Errors\n\n");
        for (ValidationError error:validationErrors) {
            stringBuilder.append(error.getCode());
            stringBuilder.append(":");
            stringBuilder.append(error.getMessage());
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }
}
