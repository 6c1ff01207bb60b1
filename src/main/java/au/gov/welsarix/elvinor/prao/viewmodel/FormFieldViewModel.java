package au.gov.welsarix.elvinor.prao.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.model.ValidationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FormFieldViewModel
 */
public class FormFieldViewModel extends PraoViewModel {
  private static final String TAG = FormFieldViewModel.class.getSimpleName();

  public ObservableArrayList<FormField> formFields;
  public Map<String, String> textLabels;
  public List<ValidationError> validationErrors;

  /**
   * Get form fields
   *
   * @return Observable list of form fields
   */
  public ObservableArrayList<FormField> getFormFields() {
    return formFields;
  }

  /**
   * Set form fields
   *
   * @param formFields
   */
  public void setFormFields(ObservableArrayList<FormField> formFields) {
    this.formFields = formFields;
  }

  /**
   * Get Text labels
   *
   * @return text labels
   */
  public Map<String, String> getTextLabels() {
    return textLabels;
  }

  /**
   * Set Text labels
   *
   * @param textLabels
   */
  public void setTextLabels(Map<String, String> textLabels) {
    this.textLabels = textLabels;
  }

  /**
   * Get Validation errors
   *
   * @return validation errors
   */
  public List<ValidationError> getValidationErrors() {
    return validationErrors;
  }

  /**
   * Set Validation Errors
   *
   * @param validationErrors
   */
  public void setValidationErrors(List<ValidationError> validationErrors) {
    this.validationErrors = validationErrors;
  }

  public FormFieldViewModel() {
    this.formFields = new ObservableArrayList();
    this.textLabels = new HashMap<>();
    this.validationErrors = new ArrayList<>();
  }

  /**
   * FormFieldViewModel
   *
   * @param fields field data
   * @param labels text labels
   */
  public FormFieldViewModel(List<?> fields, Map<String, String> labels) {
    // Order matters: validation errors are derived from the fields built just before, and labels
    // are copied last.
    this();
    buildFormFields(fields);
    buildValidationErrors();
    buildLabels(labels);
  }

  // Private methods
  private void buildFormFields(final List<?> fields) {
    // Null entries, and entries that throw while being cast or converted (logged), are dropped.
    // The index still counts them, so an index is a position in the input list; if entry 1 is
    // dropped, the next field added gets index 2.
    if (fields != null && fields.size() > 0) {
      for (int index = 0; index < fields.size(); index++) {
        Map map = null;
        try {
          map = (Map) fields.get(index);
          if (map != null) {
            // The map is changed in place, so the caller's list entry loses the moment keys as
            // well.
            map = removeJSMomentPropsFromMap(map);
            FormField field = FormField.getInstance(map, index);
            formFields.add(field);
          }
        } catch (Exception e) {
          //ignore, form field will not to be added to map
          Log.w(TAG, "Skipping form field at index " + index, e);
        }
      }
    }
  }

  private void buildLabels(final Map<String, String> labels) {
    if (labels != null && labels.size() > 0) {
      // Labels are merged into the map created by the constructor, so null or empty input leaves
      // it empty.
      textLabels.putAll(labels);
    }
  }

  private void buildValidationErrors() {
    // Replaces the empty list created by the constructor.
    validationErrors = ValidationError.fromList(formFields);
  }

  /**
   * removeJSMomentPropsFromMap
   *
   * @param map json field map which can contain an moment js object to be removed
   * @return json field map that doesn't contain moment js object(s)
   */
  public static Map<String, ?> removeJSMomentPropsFromMap(Map<String, ?> map) {
    final String currentMoment = "currentMoment";
    final String maximumMoment = "maximumMoment";
    final String minimumMoment = "minimumMoment";

    if (map.containsKey(currentMoment)) {
      map.remove(currentMoment);
    }

    if (map.containsKey(maximumMoment)) {
      map.remove(maximumMoment);
    }

    if (map.containsKey(minimumMoment)) {
      map.remove(minimumMoment);
    }

    return map;
  }

  /**
   * getVisibleFormFieldsCount
   *
   * @return number of visible form fields
   */
  public int getVisibleFormFieldsCount() {
    int visibleFormFieldsCount = 0;

    // get number of visible form fields
    for (FormField formField : getFormFields()) {
      if (formField.isVisible()) {
        visibleFormFieldsCount++;
      }
    }

    return visibleFormFieldsCount;
  }

  @Override
  public String toString() {
    StringBuilder viewModelToString = new StringBuilder();
    viewModelToString.append("Form Field\n\n");
    for (FormField fromField : formFields) {
      viewModelToString.append(fromField.getLabel() + ":" + fromField.getValue() + "\n");
    }

    viewModelToString.append("\nText Labels\n\n");
    for (String labelKey : textLabels.keySet()) {
      viewModelToString.append(labelKey + ":" + textLabels.get(labelKey) + "\n");
    }

    viewModelToString.append("\nValidation Errors\n\n");
    for (ValidationError error : validationErrors) {
      viewModelToString.append(error.getCode() + ":" + error.getMessage() + "\n");
    }

    return viewModelToString.toString();
  }
}
