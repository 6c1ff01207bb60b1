package au.gov.welsarix.elvinor.ccr.model;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.ccr.CcrViewModel;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.model.ValidationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Form field view model which has all the binding properties for form fields
 */
public class FormFieldViewModel extends CcrViewModel {
    private final static String TAG = FormFieldViewModel.class.getSimpleName();

    public ObservableArrayList<FormField> formFields = new ObservableArrayList<>();
    public Map<String, String> textLabels = new HashMap<>();
    public List<ValidationError> validationErrors = new ArrayList<>();

    public FormFieldViewModel() {
        // Empty constructor
    }

    /**
     * Order matters: validation errors are derived from formFields, so they must be built after
     * the fields.
     */
    public FormFieldViewModel(List<?> dataList, Map<String, String> textLabelList) {
        // build and add textfield objects
        buildFormFields(dataList);

        // build validation errors
        buildValidationErrors();

        // build labels
        buildLabels(textLabelList);
    }

    /**
     * Initializes FormField instances (which contain the JSON data responses)
     */
    private void buildFormFields(final List<?> mapList) {
        if (mapList != null && mapList.size() > 0) {
            int mapIndex = 0;
            for (Object mapObject : mapList) {
                try {
                    // An entry that is not a Map throws ClassCastException here and is skipped by
                    // the catch below.
                    Map<String, ?> dataMap = (Map<String, ?>) mapObject;
                    if (dataMap != null) {
                        // This strips the moment keys from the caller's map in place before
                        // conversion.
                        removeJSMomentPropsFromMap(dataMap);
                        // Using the Gson data, setup the FormField instance
                        FormField listItem = FormField.getInstance(dataMap, mapIndex);
                        formFields.add(listItem);
                    }
                } catch (Exception e) {
                    // entries that cannot be converted are skipped
                    Log.w(TAG, "Skipping form field at index " + mapIndex, e);
                }
                // Incremented for null and skipped entries too, so each field's index is its
                // position in the source list, not in formFields.
                mapIndex++;
            }
        }
    }

    /**
     * Builds the labels
     */
    private void buildLabels(final Map<String, String> labels) {
        if (labels != null && labels.size() > 0) {
            // Labels are added to the existing map rather than replacing it; a null or empty map
            // leaves it untouched.
            this.textLabels.putAll(labels);
        }
    }

    /**
     * Builds validation errors from a list of form field objects.
     */
    private void buildValidationErrors() {
        this.validationErrors = ValidationError.fromList(this.formFields);
    }

    /**
     * Removes the "currentMoment", "minimumMoment" and "maximumMoment" javascript moment properties from the map.
     *
     * @param map Map of items to remove from.
     * @return the same map
     */
    public static Map<String, ?> removeJSMomentPropsFromMap(Map<String, ?> map) {
        if (map.containsKey("currentMoment")) {
            map.remove("currentMoment");
        }
        if (map.containsKey("maximumMoment")) {
            map.remove("maximumMoment");
        }
        if (map.containsKey("minimumMoment")) {
            map.remove("minimumMoment");
        }
        return map;
    }

    public ObservableArrayList<FormField> getFormFields() {
        return formFields;
    }

    public void setFormFields(ObservableArrayList<FormField> formFields) {
        this.formFields = formFields;
    }

    public List<ValidationError> getValidationErrors() {
        return validationErrors;
    }

    public void setValidationErrors(List<ValidationError> validationErrors) {
        this.validationErrors = validationErrors;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }

    /**
     * Counts the number of visible form fields
     *
     * @return Count of visible form fields
     */
    public int getVisibleFormFieldsCount() {
        // Counts whatever list is current, including one set through setFormFields; an empty list
        // gives 0.
        int visible = 0;
        Iterator<FormField> iterator = getFormFields().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isVisible()) {
                visible++;
            }
        }
        return visible;
    }

    /**
     * Checks if there are validation error messages.
     *
     * @return boolean
     */
    public boolean hasValidationErrors() {
        // An error with a null or empty message does not count; an empty list gives false.
        for (ValidationError error : this.validationErrors) {
            if (!TextUtils.isEmpty(error.getMessage())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public String toString() {
        // For debug output only; text labels appear in the map's iteration order, which a HashMap
        // does not fix.
        StringBuilder buffer = new StringBuilder();
        buffer.append("Form Field");
        buffer.append("\n\n");

        for (FormField ff : this.formFields) {
            buffer.append(ff.getLabel() + ":" + ff.getValue());
            buffer.append("\n");
        }

        buffer.append("\nText Labels");
        buffer.append("\n\n");

        for (String key : this.textLabels.keySet()) {
            buffer.append(key + ":" + this.textLabels.get(key));
            buffer.append("\n");
        }

        buffer.append("\nValidation Errors");
        buffer.append("\n\n");

        for (ValidationError ve : this.validationErrors) {
            buffer.append(ve.getCode() + ":" + ve.getMessage());
            buffer.append("\n");
        }

        return buffer.toString();
    }
}
