/*
 * Turns the multi-line question into a single-line money field that accepts digits only.
 * setUpEditText runs from the parent's constructor and installs the currency text watcher and a
 * Done handler; the handler reports the amount with only digits and dots kept. setJsBinding then
 * binds the form field and writes its value only into an empty box. It also replaces the default
 * 13-character cap with the field's max length plus extra room derived from its maximum value.
 */
package au.gov.welsarix.elvinor.ccr.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import app.ui.currency.CurrencyTextWatcher;

public class CurrencyQuestionView extends TextQuestionMultiLineView {
    private static final String TAG = "CurrencyQuestionView";

    public CurrencyQuestionView(Context context) {
        super(context);
    }

    public CurrencyQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUpEditText(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setMaxLines(1);
        // Default cap, kept until setJsBinding finds a max length on the bound field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        editText.addTextChangedListener(new CurrencyTextWatcher(editText, false, new CurrencyTextWatcher.AfterChangeCallback() {
            @Override
            public void call() {

            }
        }));
        // Done reports the text stripped to digits and dots, and only once a listener is set and
        // the text reaches minLength.
        editText.setOnEditorActionListener(new TextQuestionMultiLineView.CurrencyEditorActionListener());
    }

    @Override
    public void setJsBinding(FormField formFieldModel) {
        this.fieldModel = formFieldModel;
		String value = formFieldModel.getValue();
        if (TextUtils.isEmpty(editTextView.getText())) {
            editTextView.setText(value);
			hintLabelSmall.setText(fieldModel.getLabel());
			hintLabelLarge.setText("");
        }
        if (!TextUtils.isEmpty(this.fieldModel.getMaxLength())) {
            try {
                int maxLength = Integer.parseInt(this.fieldModel.getMaxLength());
                int adjMaxLength = 0;
                if (!TextUtils.isEmpty(this.fieldModel.getMaximumValue())) {
                    adjMaxLength = calculateMaxLength(this.fieldModel.getMaximumValue());
                }

                // Example: max length 7 and maximum value 1000000 give 7 + 2, so the filter allows
                // 9 characters.
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength + adjMaxLength)});
            } catch (NumberFormatException nfe) {
                Log.e("TEXT", nfe.getMessage());
            }
        }

        checkKeyboardDoneNextOption();
    }

    /**
     * Works from the length of the field model's maximum value. Int division already rounds down,
     * so Math.floor changes nothing. Example: 99999 gives 5/3 = 1; 99999.99 gives (8 - 2)/3 + 1 =
     * 3.
     */
    private int calculateMaxLength(String maxValue) {
        int result = 0;
        try {
            int length = fieldModel.getMaximumValue().length();

            if (fieldModel.getMaximumValue().contains(".")) {
                //reduce for the decimal place
                length -= 2;
                result = (int) Math.floor(length / 3) + 1;
            } else {
                result = (int) Math.floor(length / 3); //round down
            }
        } catch (NumberFormatException nfe) {
            Log.e(TAG, nfe.getMessage());
        }
        return result;
    }
}
