/*
 * Turns a raw list of field maps and a label map into bindable form state. The two-argument
 * constructor builds FormField objects, then derives validation errors from them, then copies the
 * labels. The no-argument constructor leaves all three collections empty for the setters to fill.
 * getVisibleFormFieldsCount and toString read the same collections the views bind to.
 */
package au.gov.welsarix.elvinor.reviewforms.viewmodel;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.model.ValidationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * View Model for all the fields from ReviewModel for a given action
 * </p>
 *
 * @see BaseViewModel
 */
@Keep
public class FormFieldViewModel extends BaseViewModel {
    private static final String TAG = "FormFieldViewModel";

    public ObservableArrayList<FormField> formFields = new ObservableArrayList<>();
    public Map<String, String> textLabels = new HashMap<>();
    public List<ValidationError> validationErrors = new ArrayList<>();

    /**
     * <p>
     * This function transforms the raw fields from the JS layer into FormField
     * instances to be used by the View
     * </p>
     *
     * @param fields Raw form fields
     */
    private void buildFormFields(List<?> fields) {
        // A null or empty list leaves formFields empty. Null elements are skipped without a log.
        // Any exception while casting, stripping or building one element, such as a
        // ClassCastException for a non-map, is logged and skips only that element.
        if (fields == null || fields.size() <= 0) {
            return;
        }

        for (int i = 0; i < fields.size(); i++) {
            try {
                Map<String, ?> fieldMap = (Map<String, ?>) fields.get(i);
                if (fieldMap != null) {
                    FormField formField;
                    // Changes the caller's own map before FormField reads it.
                    removeJSMomentPropsFromMap(fieldMap);
                    // The raw list index is passed, not the count of fields kept, so skipped
                    // elements leave gaps: from [a, null, c] the built fields get indices 0 and 2.
                    formField = FormField.getInstance(fieldMap,i);
                    formFields.add(formField);
                }
            } catch (Exception e) {
                Log.w(TAG, "Skipping form field at index " + i, e);
            }
        }
    }

    /**
     * <p>
     * This function stores the given labels
     * </p>
     *
     * @param labels Decoded labels
     */
    private void buildLabels(Map<String, String> labels) {
        // Adds to the existing map, so duplicate keys take the new value; null or empty input
        // changes nothing.
        if (labels != null && labels.size() > 0) {
            this.textLabels.putAll(labels);
        }
    }

    private void buildValidationErrors() {
        // Reads formFields, so it sees only fields built before the call; the list reference is
        // replaced, not updated.
        this.validationErrors = ValidationError.fromList(formFields);
    }

    /**
     * Removes the three keys in place, ignoring any that are absent, and returns the same map.
     */
    public static Map<String, ?> removeJSMomentPropsFromMap(Map<String, ?> map) {
        if (map.containsKey("currentMoment"))
            map.remove("currentMoment");
        if (map.containsKey("maximumMoment"))
            map.remove("maximumMoment");
        if (map.containsKey("minimumMoment"))
            map.remove("minimumMoment");
        return map;
    }

    public ObservableArrayList<FormField> getFormFields() {
        return formFields;
    }

    /**
     * <p>
     * This function returns all the labels for the given selected action
     * </p>
     *
     * @return labels Decoded labels
     */
    public Map<String, String> getTextLabels() {
        return this.textLabels;
    }

    public List<ValidationError> getValidationErrors() {
        return this.validationErrors;
    }

    /**
     * Counts fields whose isVisible is true; with no fields it returns 0.
     */
    public int getVisibleFormFieldsCount() {
        int count = 0;
        for (FormField formField : getFormFields()) {
            if (formField.isVisible()) {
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
        // Writes fields as label:value, then labels as key:value in the map's iteration order,
        // then errors as code:message.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("Form Field\n\n");
        for (FormField formField : this.formFields) {
            stringBuilder.append(formField.getLabel() + ":" + formField.getValue() + "\n");
        }

        stringBuilder.append("\nText Labels\n\n");
        for (String key : this.textLabels.keySet()) {
            stringBuilder.append(key + ":" + this.textLabels.get(key) + "\n");
        }

        stringBuilder.append("\nValidation Errors\n\n");
        for (ValidationError validationError : this.validationErrors) {
            stringBuilder.append(validationError.getCode() + ":" + validationError.getMessage() + "\n");
        }

        return stringBuilder.toString();
    }

    public FormFieldViewModel() {
    }

    /**
     * @param formFields Raw form fields
     * @param labels     Raw Labels
     */
    public FormFieldViewModel(List<?> formFields, Map<String, String> labels) {
        // Fields must be built first, because validation errors are derived from them.
        buildFormFields(formFields);
        buildValidationErrors();
        buildLabels(labels);
    }
}
