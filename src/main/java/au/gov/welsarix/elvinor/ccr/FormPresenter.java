/*
 * Contract for form presenters that joins view creation from BasePresenter with the bridge
 * FormListener callback. It lists the spinner, text and focus handlers that layouts bind to.
 * CcrBaseFormPresenter has methods with matching signatures, and most of them route edits through
 * updateField.
 */
package au.gov.welsarix.elvinor.ccr;

import android.view.View;

import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public interface FormPresenter<T> extends BasePresenter<T>, AbstractCcrCallback.FormListener<AbstractCcrCallback.ViewModel> {

    void onItemSelected(View view, FormField model, boolean firstItem);

    void onItemSelected(View view, FormField model, String item);

    void updateField(String tag, String id, String value);

    void updateField(View v, String tag, String id, String value, Boolean dismissKeyboard);

    void onFocusChange(View view, boolean hasFocus, final FormField model);
    void onFocusChange(View view, boolean hasFocus, final FormField model, View v);
    void onFocusChangeNumber(View view, boolean hasFocus, final FormField model, View v);
    void onFocusChange(View view, boolean hasFocus);
}
