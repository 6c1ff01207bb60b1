/*
 * Builds a form's view state from parsed data. A list of field maps becomes FormField objects,
 * each field's id and error become a ValidationError list, and a label map becomes String labels.
 * Validation errors are read from the fields, so the fields must be built first. Getters and
 * setters expose the three collections for binding, and toString dumps them for logging.
 */
package au.gov.welsarix.elvinor.erdi.model;

import androidx.databinding.ObservableArrayList;
import android.util.Log;

import au.gov.welsarix.elvinor.erdi.ErdiViewModel;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormFieldViewModel extends ErdiViewModel {
	private static final String TAG =  FormFieldViewModel.class.getSimpleName();
	
	protected ObservableArrayList<FormField>  formFields       = new ObservableArrayList<FormField>();
	protected Map<String,String>              textLabels       = new HashMap<>();
	protected List<ValidationError>           validationErrors = new ArrayList<ValidationError>();
	
	public FormFieldViewModel(List<?> fields, Map<String,String> labels) {
		buildFormFields(fields);
		// Must follow buildFormFields, because the errors are built from the fields just added.
		buildValidationErrors();
		buildLabels(labels);
	}
	
	private void buildLabels(Map<String, ?> labels) {
		if(labels != null && labels.size() > 0) {
			for(String labelKey : labels.keySet()) {
				// A non-String value, including null, is stored as an empty string, so the key is
				// still present.
				if(labels.get(labelKey) instanceof String) {
					textLabels.put(labelKey, (String)labels.get(labelKey));
				} else {
					Log.d(TAG, "parsing out undefined: " + labelKey);
					textLabels.put(labelKey, "");
				}
			}
		}
	}
	
	private void buildValidationErrors() {
		// One error entry per field, its id as the code (a null message clears that field's error).
		List<Map<String, String>> errors = new ArrayList<>(formFields.size());
		for (FormField field : formFields) {
			Map<String, String> error = new HashMap<>();
			error.put("code", field.getId());
			error.put("message", field.getError());
			errors.add(error);
		}
		validationErrors = ValidationError.fromList(errors);
	}
	
	private void buildFormFields(List<?> json) {
		if(json != null && json.size() > 0) {
			for(Object f : json) {
				try {
					// An element that is not a Map throws ClassCastException here; the catch logs
					// it and moves on to the next element.
					Map<String ,?> o = (Map<String ,?>)f;
					if(o != null) {
						// Removes these keys from the caller's own map. A map that refuses removal
						// throws, and the catch below handles it.
						removeJSMomentPropsFromMap(o);
						// The current list size becomes the field's index, for example 0 for the
						// first field. Skipped elements do not use up an index.
						formFields.add(FormField.getInstance(o, formFields.size()));
					}
				} catch(Exception e) {
					Log.d(TAG, "getInstance: " , e);
				}
			}
		}
	}
	
	
	
	//<editor-fold desc="Bindings">
	public ObservableArrayList<FormField> getFormFields() {
		return formFields;
	}
	
	/**
	 * Replacing the list does not rebuild validationErrors.
	 */
	public void setFormFields(ObservableArrayList<FormField> formFields) {
		this.formFields = formFields;
	}
	
	public Map<String, String> getTextLabels() {
		return textLabels;
	}
	
	public void setTextLabels(Map<String, String> textLabels) {
		this.textLabels = textLabels;
	}
	
	public List<ValidationError> getValidationErrors() {
		return validationErrors;
	}
	
	public void setValidationErrors(List<ValidationError> validationErrors) {
		this.validationErrors = validationErrors;
	}
	//</editor-fold>
	
	protected static Map<String, ?> removeJSMomentPropsFromMap(Map<String, ?> o) {
		if(o.containsKey("currentMoment")) {o.remove("currentMoment"); }
		if(o.containsKey("maximumMoment")) {o.remove("maximumMoment"); }
		if(o.containsKey("minimumMoment")) {o.remove("minimumMoment"); }
		// The same map that was passed in, now without the three moment keys.
		return o;
	}
	
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		
		s.append("Form Field\n\n");
		for(FormField f : formFields) {
			s.append(f.getLabel() + ":" + f.getValue() + "\n");
		}
		
		s.append("\nText Labels\n\n");

		for(String key : textLabels.keySet()) {
			s.append(key + ":" +  textLabels.get(key) + "\n");
		}
		
		s.append("\nValidation Errors\n\n");
		for(ValidationError v : validationErrors) {
			s.append(v.getCode() + ":" + v.getMessage() + "\n");
		}
		
		return s.toString();
	}
}
