/*
 * Digits-only, single-line variant of TextQuestionMultiLineView.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

public class NumericQuestionView extends TextQuestionMultiLineView {

    private static final String TAG = NumericQuestionView.class.getName();

    public NumericQuestionView(Context context) {
        super(context);
    }

    public NumericQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumericQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setUpEditText(EditText editText) {
        // The key listener accepts only 0-9, so signs and decimal points cannot be typed. Unlike
        // CurrencyQuestionView, no length filter or formatting watcher is added here.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setMaxLines(1);

        // Uses EditorActionListener rather than CurrencyEditorActionListener.
        editText.setOnEditorActionListener(new EditorActionListener());
    }
}
