/*
 * Form presenter contract: updates fields by key and request type, reacts to focus changes, and
 * handles validation errors.
 */
package au.gov.welsarix.elvinor.erdi;

import android.view.View;

import au.gov.welsarix.elvinor.erdi.model.ValidationError;

import java.util.List;

public interface FormPresenter<T> extends BasePresenter<T> {

    void updateField(String keyValue, String value, String requestType);

    void onFocusChange(View view, boolean oldValueFromField);

    void handleValidationErrors(List<ValidationError> errors);
}
