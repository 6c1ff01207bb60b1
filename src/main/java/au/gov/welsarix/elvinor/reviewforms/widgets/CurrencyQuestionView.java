/*
 * Money-amount variant of TextQuestionMultiLineView, with digits-only input formatted by
 * CurrencyTextWatcher. setUpEditText sets the keys, a single line and an initial 13-character cap.
 * setJsBinding later fills the value, moves the label to the small hint and replaces that cap when
 * the field gives a max length.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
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

    /**
     * Counts from the field's maximum value: its length divided by 3, rounded down. When the value
     * contains a dot, two characters are dropped first and one is added after. "1000000" gives 7/3
     * = 2; "1000.00" gives (7-2)/3 + 1 = 2.
     */
    private int calculateMaxLength(String max) {
        int maxThousandSeparator = 0;
        try {
            int maxValueLength = this.fieldModel.getMaximumValue().length();
            if (this.fieldModel.getMaximumValue().contains(".")) {
                maxValueLength -= 2;
                maxThousandSeparator = (int) Math.floor(maxValueLength / 3) + 1;
            } else {
                maxThousandSeparator = (int) Math.floor(maxValueLength / 3);
            }

        } catch (NumberFormatException exception) {
            Log.e(TAG, exception.getMessage());
        }

        return maxThousandSeparator;
    }

    @Override
    public void setJsBinding(FormField fieldModel) {
        this.fieldModel = fieldModel;
        String value = this.fieldModel.getValue();
        editTextView.setEnabled(this.fieldModel.isEnabled());
        // Prefills only an empty box, and only with a non-empty value, so rebinding keeps text
        // already typed.
        if (TextUtils.isEmpty(editTextView.getText().toString()) && !TextUtils.isEmpty(value)) {
            editTextView.setText(value);
            hintLabelSmall.setText(this.fieldModel.getLabel());
            this.hintLabelSmall.setVisibility(View.VISIBLE);
            this.hintLabelLarge.setText("");
        }

        if (!TextUtils.isEmpty(this.fieldModel.getMaxLength())) {
            try {
                // The setFilters call replaces the whole filter array, including the 13-character
                // cap. Max length "7" with maximum value "1000000" allows 7 + 2 = 9 characters. A
                // non-numeric max length is logged and the earlier cap stays.
                int maxDigitsLength = Integer.parseInt(this.fieldModel.getMaxLength());
                int thousandSeparatorCount = 0;
                if (!TextUtils.isEmpty(this.fieldModel.getMaximumValue())) {
                    thousandSeparatorCount = calculateMaxLength(this.fieldModel.getMaximumValue());
                }
                //Max Length plus room for separators
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDigitsLength + thousandSeparatorCount)});
            } catch (NumberFormatException exception) {
                Log.e("TEXT", exception.getMessage());
            }
        }

        // Needs fieldModel, so it follows the assignment above.
        checkKeyboardDoneNextOption();
    }

    @Override
    public void setUpEditText(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setMaxLines(1);
        InputFilter[] fArray = new InputFilter[1];
        int maxLength = 13;
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(fArray);
        // Formats the text as it changes; the after-change callback does nothing.
        editText.addTextChangedListener(new CurrencyTextWatcher(editText, false, new CurrencyTextWatcher.AfterChangeCallback() {
            @Override
            public void call() {
            }
        }));
        editText.setOnEditorActionListener(new CurrencyEditorActionListener());
    }
}
