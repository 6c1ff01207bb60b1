/*
 * Builds form state from JavaScript-sourced data: each raw field map is stripped of moment keys
 * and converted into a FormField, validation errors are then derived from those fields, and text
 * labels are copied in. The constructor's order matters, because buildValidationErrors reads
 * formFields and must run after buildFormFields. The collections are public fields and also have
 * setters, so callers can replace any of them outright.
 */
package au.gov.welsarix.elvinor.ha.model;

import android.util.Log;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.ha.HistoricalAssessmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormFieldViewModel extends HistoricalAssessmentViewModel {

	private static final String TAG = "FormFieldViewModel";

	public ObservableArrayList<FormField> formFields = new ObservableArrayList<>();
	public Map<String, String> textLabels = new HashMap<>();
	public List<ValidationError> validationErrors = new ArrayList<>();


	/**
	 * Leaves all three collections empty; nothing is built.
	 */
	public FormFieldViewModel() {
	}

	public FormFieldViewModel(List<?> jsFormFieldList, Map<String, String> jsTextLabels) {
		buildFormFields(jsFormFieldList);
		buildValidationErrors();
		buildLabels(jsTextLabels);
	}


	private void buildFormFields(List<?> jsFormFieldList){
		// A null or empty list leaves formFields empty, so buildValidationErrors then has no
		// fields to derive errors from.
		if (jsFormFieldList != null && jsFormFieldList.size() > 0){
			for (int index = 0; index < jsFormFieldList.size(); index++)
			{
				// Failures are caught for each entry, so a bad entry is logged and skipped while
				// the rest still load; the index passed on is the position in the source list, so
				// if entry 1 fails the fields get indexes 0 and 2.
				try{
					// get form field map
					Map formFieldMap = (Map<String, Object>)jsFormFieldList.get(index);
					// if we have one then init
					if(formFieldMap != null){
						// This removes keys from the caller's own map object, not from a copy.
						removeJSMomentPropsFromMap(formFieldMap);
						// Now we have cleaned unwanted props from the JS Moments perform deserialization from json to object
						FormField formField = FormField.getInstance(formFieldMap, index);
						formFields.add(formField);
					}
				}catch (Exception e){
					// entries that cannot be converted are skipped
					Log.w(TAG, "Skipping form field at index " + index, e);
				}
			}
		}
	}

	private void buildLabels(Map<String, String> jsTextLabels){
		// Labels are added to the existing map, so a null or empty input keeps it unchanged, and a
		// duplicate key takes the incoming value.
		if(jsTextLabels != null && jsTextLabels.size() > 0){
			textLabels.putAll(jsTextLabels);
		}
	}

	private void buildValidationErrors (){
		// Replaces the list instead of appending, so it reflects formFields only as they stand
		// when this runs.
		validationErrors = ValidationError.fromList(formFields);
	}

	/**
	 * Removes the three moment keys from the given map in place and returns that same map; a map
	 * without remove support throws only when one of those keys is present.
	 */
	public static Map<String, ?> removeJSMomentPropsFromMap(Map<String, ?> formFieldMap) {
		// Current moment
		if(formFieldMap.containsKey("currentMoment")){
			formFieldMap.remove("currentMoment");
		}

		// maximumMoment
		if(formFieldMap.containsKey("maximumMoment")){
			formFieldMap.remove("maximumMoment");
		}

		// minimumMoment
		if(formFieldMap.containsKey("minimumMoment")){
			formFieldMap.remove("minimumMoment");
		}
		return formFieldMap;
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
	 * Counts only fields whose isVisible is true; for example, three fields with one hidden gives
	 * 2.
	 */
	public int getVisibleFormFieldsCount(){
		int count = 0;
		for(FormField formField: getFormFields()){
			if(formField.isVisible()) count++;
		}
		return count;
	}

	/**
	 * validationErrors is not rebuilt here, so after replacing the fields it still describes the
	 * previous list until it is set separately.
	 */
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
		// Writes each section in turn as key:value lines; labels come out in HashMap iteration
		// order, which is not stable.
		StringBuilder str = new StringBuilder();
		str.append("Form Field\n\n");
		for (FormField field : formFields){
			str.append(field.getLabel() + ":" + field.getValue() +"\n");
		}
		str.append("\nText Labels\n\n");
		for (String key : textLabels.keySet()){
			str.append(key + ":" + textLabels.get(key)+"\n");
		}
		str.append("\nValidation Errors\n\n");
		for (ValidationError error : validationErrors){
			str.append(error.getCode() + ":" + error.getMessage()+"\n");
		}
		return str.toString();
	}

}
