package au.gov.welsarix.elvinor.expressplus.services.prao.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

/**
 * The PRAO form's text question row: the question, a one-line box and the field's error. The box's
 * focus listener (set by the row binding) sends the text when focus leaves it; Done sends it too,
 * through the text listener.
 */
public class TextQuestionView extends LinearLayout {

    public final TextView questionView;
    public final TextInputEditText editText;
    public final TextView errorView;
    public FormField field;
    public FormFieldListener textListener;

    public TextQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        questionView = new TextView(context);
        editText = new TextInputEditText(context);
        editText.setMaxLines(1);
        editText.setSingleLine(true);
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && textListener != null && field != null) {
                textListener.onTextEntered(field.getOnEdit().getName(), field.getOnEdit().getId(), textView.getText().toString());
            }
            return false;
        });
        errorView = new TextView(context);
        errorView.setVisibility(GONE);
        addView(questionView);
        addView(editText);
        addView(errorView);
    }

    public void setError(String error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    /**
     * Text already in the box is kept, so a rebind never overwrites what the person typed.
     */
    public void setJsBinding(FormField field) {
        this.field = field;
        if (field == null) {
            return;
        }
        if (TextUtils.isEmpty(editText.getText().toString())) {
            editText.setText(field.getValue());
        }
        editText.setImeOptions(field.isShowDoneKeyboard() ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Focus is tracked on the box, whose text the presenter reads.
        editText.setOnFocusChangeListener(listener);
    }

    public void setQuestion(String question) {
        questionView.setText(question);
    }

    public void setTextChangedListener(FormFieldListener listener) {
        this.textListener = listener;
    }
}
