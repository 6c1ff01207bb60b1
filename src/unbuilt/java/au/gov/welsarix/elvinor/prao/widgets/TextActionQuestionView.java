/*
 * A TextQuestionView whose edit text cannot take focus, so a tap triggers the bound field's action
 * through PraoBridge instead of starting text entry.
 */
package au.gov.welsarix.elvinor.prao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;

import com.google.android.material.textfield.TextInputEditText;

import app.common.lib.modules.prao.forms.actions.TextEntryActions;

public class TextActionQuestionView extends TextQuestionView {

    public TextEntryActions.Listener listener;

    public TextActionQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


     @Override
     public void setUpEditText(TextInputEditText editText) {
         // With focus off in both modes, a touch produces a click, which reaches onEditClick.
         editText.setFocusable(false);
         editText.setFocusableInTouchMode(false);
     }

    @Override
    public void onEditClick(View view) {
        showKeyboard(view);
        // Requires setJsBinding to have stored a field whose action is non-null.
        PraoBridge.getInstance().didSelectAction(field.getAction().getId(),field.getAction().getName());
    }

    public void setListener(TextEntryActions.Listener listener) {
        this.listener = listener;
    }
}
