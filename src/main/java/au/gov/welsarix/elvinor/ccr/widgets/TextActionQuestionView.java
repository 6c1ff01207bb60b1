/*
 * A text question whose box cannot take focus, so a tap arrives as a click. The click shows the
 * soft keyboard and passes the bound field's action id and name to the CcrBridge singleton.
 * fieldModel and its action must be set before the first tap, because both are dereferenced there.
 */
package au.gov.welsarix.elvinor.ccr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;

import com.google.android.material.textfield.TextInputEditText;

public class TextActionQuestionView extends TextQuestionView {
    private static final String TAG = "TextActionQuestionView";
    public TextActionQuestionView(Context context) {
        super(context);
    }

    public TextActionQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextActionQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stored by setListener; nothing shown in this class reads it.
     */
    private AbstractCcrCallback.FormListener listener;

    public void setListener(AbstractCcrCallback.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEditTextClicked(View view) {
        showKeyboard(view);
        CcrBridge.getInstance().didSelectAction(fieldModel.getAction().getId(), fieldModel.getAction().getName());
    }

    /**
     * With both focus flags off, a tap goes to the click listener instead of starting text entry.
     */
    @Override
    public void setUpEditText(TextInputEditText editTextView) {
        editTextView.setFocusable(false);
        editTextView.setFocusableInTouchMode(false);
    }

}
