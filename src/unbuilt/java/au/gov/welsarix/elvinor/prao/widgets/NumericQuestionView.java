/*
 * A TextQuestionView that accepts only the digits 0 to 9 on a single line and reports the text
 * when Done is pressed.
 */
package au.gov.welsarix.elvinor.prao.widgets;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class NumericQuestionView extends TextQuestionView {

    public NumericQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from the parent constructor in place of the parent's hook, so it installs the Done
     * listener itself.
     */
    @Override
    public void setUpEditText(TextInputEditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setMaxLines(1);
        editText.setOnEditorActionListener(new ActionListener());
    }
}
