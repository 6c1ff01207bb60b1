/*
 * Text question whose field cannot take focus from touch; a tap on it calls the inherited
 * showKeyboard instead.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import au.gov.welsarix.elvinor.reviewforms.FormListener;

import com.google.android.material.textfield.TextInputEditText;

public class TextActionQuestionView extends TextQuestionView {

    private static final String TAG = "TextActionQuestionView";

    private FormListener listener;

    public TextActionQuestionView(Context context) {
        super(context);
    }

    public TextActionQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextActionQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onEditTextClicked(View view) {
        showKeyboard(view);
    }

    public void setListener(FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUpEditText(TextInputEditText editText) {
        // Clearing both focus flags keeps touches from focusing the field, so input starts only
        // through onEditTextClicked.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }
}
