/*
 * Callbacks a form row uses to report currency or text focus changes, text edits and option
 * toggles. It also receives text-entered callbacks, and updateField forwards a method name,
 * arguments and value.
 */
package app.model3;

import android.view.View;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import aldador.BaseScriptCallback;

public interface FormFieldListener<T> extends BaseScriptCallback.TextEnteredCallback<BaseScriptCallback.CallbackResult> {
    void onCurrencyFieldFocus(View view, boolean hasFocus, FormField field);

    void onFieldTextChanged(View view, FormField field, String value);

    void onTextFieldFocus(View view, boolean hasFocus, FormField field);

    void onOptionSelected(View view, FormField field, boolean checked);

    void updateField(String method, String args, String value);
}
