/*
 * Wraps a single-line Material text field whose floating hint carries the question and whose error
 * line shows validation messages. setJsBinding ties the view to a FormField: it seeds the text
 * from the model when the box is empty, applies max and min length, and chooses a Done or Next
 * keyboard action. The inner listener classes share the FormListener from setTextChangedListener,
 * fieldModel and minLength. They report text through onTextEntered with the field's onEdit name
 * and id, as typed or stripped to digits and dots.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.reviewforms.FormListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.forms.core.resources.AnimationResIds;
import app.forms.core.resources.ColorResIds;
import app.forms.core.resources.ViewResIds;
import app.forms.core.resources.LayoutIds;

public class TextQuestionView extends RelativeLayout {
    private static final String TAG = "TextQuestionView";

    public View questionView;
    public TextInputLayout textInputLayout;
    public TextInputEditText editTextView;

    public FormField fieldModel;
    private FormListener listener;
    /**
     * Every listener path compares the text length against this before notifying; at -1 any length
     * passes, including empty text.
     */
    private int minLength = -1; // -1 means no minimum length

    public TextQuestionView(Context context) {
        this(context, null);
    }

    public TextQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The child lookups only work after the layout is inflated into this view.
     */
    private void init() {
        questionView = LayoutInflater.from(getContext()).inflate(LayoutIds.text_question, this, true);
        textInputLayout = (TextInputLayout)questionView.findViewById(ViewResIds.text_question_input);
        // Context.getColor exists from API 23 on, so older devices keep the hint color set in the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textInputLayout.getEditText().setHintTextColor(getContext().getColor(ColorResIds.hint_text));
        }
        editTextView = (TextInputEditText) questionView.findViewById(ViewResIds.text_question_edit_text);
        setUpEditText(editTextView);
        editTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditTextClicked(v);
            }
        });
    }

    /**
     * Click hook for subclasses; every tap on the text field is forwarded here from init.
     */
    public void onEditTextClicked(View v) {
        // do nothing
    }

    public void setUpEditText(TextInputEditText textView) {
        EditorActionListener listener = new EditorActionListener();
        textView.setOnEditorActionListener(listener);
    }

    /*
     * FOCUS MANAGEMENT
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Focus listeners are attached to the inner edit text, which is the view that takes focus.
        editTextView.setOnFocusChangeListener(listener);
    }

    public void setError(String error) {
        // The error shows on the TextInputLayout, and null clears it; a non-empty error replays
        // the animation on the whole layout on each call.
        if (TextUtils.isEmpty(error)) {
            textInputLayout.setError(null);
        } else {
            textInputLayout.setError(error);
            textInputLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimationResIds.error));
        }
    }

    public void dismissKeyboard(View anchor) {
        ((InputMethodManager)anchor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(anchor.getWindowToken(), 0);
    }

    public void showKeyboard(View anchor) {
        ((InputMethodManager)anchor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                showSoftInput(anchor, 0);
    }

    public String getValue() {
        return editTextView.getText().toString();
    }

    public void setJsBinding(FormField input){
        this.fieldModel = input;
        String value = fieldModel.getValue();
        // The model value is copied whenever the box is empty, even if that value is null or
        // empty, so text already typed survives a rebind.
        if (TextUtils.isEmpty(editTextView.getText().toString()))
            editTextView.setText(value);
        // A max length that does not parse, such as "abc", is only logged and any earlier filters
        // stay; setFilters replaces the whole filter array.
        if (!TextUtils.isEmpty(fieldModel.getMaxLength())) {
            try {
            int maxLength=Integer.parseInt(fieldModel.getMaxLength());
            editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            } catch (NumberFormatException e) {
                Log.e("TEXT", e.getMessage());
            }
        }
        // An unparsable min length keeps the previous minLength, which is -1 on the first bind.
        if (!TextUtils.isEmpty(fieldModel.getMinLength())) {
            try {
                minLength = Integer.parseInt(fieldModel.getMinLength());
            } catch (NumberFormatException e) {
                Log.e("TEXT", e.getMessage());
            }
        }
        checkKeyboardDoneNextOption();
    }

    public void checkKeyboardDoneNextOption() {
        // Done only when a bound model asks for it; otherwise, including before binding, the
        // keyboard shows Next.
        if (fieldModel != null && fieldModel.isShowDoneKeyboard()) {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void setTextChangedListener(FormListener listener) {
        this.listener = listener;
    }

    public void setQuestion(String question) {
        // The TextInputLayout hint floats above the text by itself, so no label switching is done
        // here.
        textInputLayout.setHint(question);
    }

    /**
     * Reports the raw text on the Done action when a listener is set and the length reaches
     * minLength; with minLength 3, "ab" is not sent. fieldModel and its onEdit must already be
     * set. Returning false lets the platform's default action handling continue.
     */
    public class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String message = "editor action: " + actionId;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (listener != null && v.getText().toString().length() >= minLength) {
                    listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), v.getText().toString());
                }
            }

            return false;
        }
    }
    public class CurrencyEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String message = "editor action: " + actionId;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (listener != null && v.getText().toString().length() >= minLength) {
                    // Length is checked before stripping; only digits and dots are sent, so
                    // "$1,234.50" becomes "1234.50".
                    listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), v.getText().toString().replaceAll("[^\\d.]", "").replace("$",""));
                }
            }

            return false;
        }
    }

    /**
     * Only afterTextChanged does work, reporting the whole text as typed, with no date conversion,
     * after every edit that meets minLength.
     */
    public class CalendateTextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (listener != null && s.toString().length() >= minLength) {
                listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), s.toString());
            }
        }

    }
}
