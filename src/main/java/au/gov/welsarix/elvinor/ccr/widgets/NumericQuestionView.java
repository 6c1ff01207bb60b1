/*
 * A single-line numeric question that accepts only the digits 0 to 9. On the keyboard's Done
 * action, the parent's EditorActionListener reports the raw text once it reaches the field's
 * minimum length.
 */
package au.gov.welsarix.elvinor.ccr.widgets;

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

    /**
     * Runs from the parent constructor's init, before this subclass's own fields are set up, so it
     * must rely only on its argument.
     */
    @Override
    public void setUpEditText(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setMaxLines(1);
        editText.setOnEditorActionListener(new EditorActionListener());
    }
}
