/*
 * A single-line form question that wraps a Material TextInputLayout and edit text and reports the
 * entered text to a FormListener when the keyboard sends Done. Each constructor ends in init,
 * which inflates the layout, sets the hint colour on API 23 and later, and installs
 * EditorActionListener through setUpEditText. setJsBinding stores the FormField that the handler
 * later reads for the event name and id, so it must be called before the user can press Done. It
 * also fills in the value, applies length limits and picks the Done or Next key.
 */
package au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormListener;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextQuestionView extends RelativeLayout {

    private static final String TAG = "TextQuestionView";
    protected View questionView;
    protected TextInputLayout textInputLayout;
    protected TextInputEditText editTextView;
    protected FormField fieldModel;
    private FormListener listener;
    /**
     * Stays -1 until setJsBinding parses a minimum, so any text length passes the Done check.
     */
    private int minLength = -1;


    public TextQuestionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public TextQuestionView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TextQuestionView(final Context context) {
        this(context, null);
    }

    public void setQuestion(final String question) {
        // The question is shown as the floating hint of the input layout.
        textInputLayout.setHint(question);
    }

    public void showKeyboard(final View view) {
        final InputMethodManager mgr = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not coming from a direct user action.
        mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * Called from init during construction. Overriding it replaces the Done reporting entirely.
     */
    public void setUpEditText(TextInputEditText editTextView) {
        editTextView.setOnEditorActionListener(new EditorActionListener());
    }

    private void init() {

        //set up layout
        questionView = LayoutInflater.from(getContext()).inflate(R.layout.rf_view_text_question, this, true);
        textInputLayout = questionView.findViewById(R.ViewIds.text_input_layout);
        // Context.getColor(int) needs API 23, so on older devices the hint keeps its theme colour.
        if (android.os.Build.VERSION.SDK_INT >= 23){
            textInputLayout.getEditText().setHintTextColor(getContext().getColor(R.color.forms_primary_text_color));
        }

        editTextView = questionView.findViewById(R.ViewIds.edit_text);
        // Called only after the edit text has been found, so setUpEditText never gets null.
        setUpEditText(editTextView);

        editTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                onEditTextClicked(view);
            }
        });
    }


    /**
     * A no-op hook for taps, which init routes here so subclasses can override it.
     */
    public void onEditTextClicked(final View view) {
    }

    public void setJsBinding(final FormField fieldModel) {
        this.fieldModel = fieldModel;
        final String value = fieldModel.getValue();

        // Fills the field only when it is empty, so binding again does not replace what the user
        // typed.
        if(TextUtils.isEmpty(editTextView.getText().toString())) {
            editTextView.setText(value);
        }

        if (!TextUtils.isEmpty(this.fieldModel.getMaxLength())) {
            try {
                final int num = Integer.parseInt(this.fieldModel.getMaxLength());
                // Replaces all filters with one length cap. For example, "50" stops input at 50
                // characters. A value that is not a number is logged and nothing is capped.
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
            } catch (NumberFormatException nfe) {
                DhsLogger.tag("TEXT").logError(nfe, nfe.getMessage());
            }
        }

        if (!TextUtils.isEmpty(this.fieldModel.getMinLength())) {
            try {
                // A minimum that is not a number is logged and leaves minLength as it was.
                minLength = Integer.parseInt(this.fieldModel.getMinLength());
            } catch (NumberFormatException nfe) {
                DhsLogger.tag("TEXT").logError(nfe, nfe.getMessage());
            }
        }

        checkKeyboardDoneNextOption();
    }


    public void checkKeyboardDoneNextOption() {
        // Falls back to NEXT when no model has been bound yet. With NEXT, the Done handler below
        // never reports.
        if(fieldModel != null && fieldModel.isShowDoneKeyboard()) {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        } else {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void setError(final String error) {
        // An empty message clears the layout's error. Any other message sets it and plays the
        // wobble animation.
        if (TextUtils.isEmpty(error)) {
            textInputLayout.setError(null);
        } else {
            textInputLayout.setError(error);
            textInputLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
        }
    }

    /**
     * Forwards to the inner edit text so focus events describe the field and not the wrapper.
     */
    public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
        editTextView.setOnFocusChangeListener(listener);
    }

    public void setTextChangedListener(final FormListener listener) {
        this.listener = listener;
    }

    public String getValue() {
        // Returns the text currently in the field, not the model's stored value.
        return editTextView.getText().toString();
    }

    public class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

            DhsLogger.tag(TAG).log("editor action: " + i );

            // Only Done reports, and only when the text length is at least minLength. For example,
            // with minLength 2 a single character is dropped.
            if(i ==  EditorInfo.IME_ACTION_DONE) {

                if (listener != null) {
                    if (textView.getText().toString()
                            .length() >= minLength) {
                        listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(),
                                textView.getText().toString());
                    }
                }
            }

            // Returning false lets the platform still carry out its default action for the key.
            return false;
        }
    }
}
