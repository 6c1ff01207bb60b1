/*
 * A form question widget that shows one text field inside a Material text input layout, binds it
 * to a FormField and reports entered text to a FormListener. setJsBinding must run before text is
 * reported, because the reporting listeners read the field's onEdit name and id from fieldModel.
 * Text is reported only when it is at least minLength characters long. Subclasses change behaviour
 * by overriding onEditTextClicked and setUpEditText, both of which are invoked from init during
 * construction.
 */
package au.gov.welsarix.elvinor.ccr.widgets;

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

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextQuestionView extends RelativeLayout {

    private static final String TAG = TextQuestionView.class.getSimpleName();

    public FormField fieldModel;
    public View questionView;
    public TextInputEditText editTextView;
    public TextInputLayout textInputLayout;
    /**
     * -1 means no minimum: every length, including 0, satisfies length >= -1. Only setJsBinding
     * changes it.
     */
    private int minLength = -1;
    private AbstractCcrCallback.FormListener listener;

    public TextQuestionView(Context context) {
        this(context, null);
    }

    public TextQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so questionView and this are
        // the same object.
        questionView = LayoutInflater.from(getContext()).inflate(R.layout.ccr_view_text_question, this, true);
        textInputLayout = questionView.findViewById(R.id.text_input_layout);
        // Context.getColor exists only from API 23, so older devices keep the theme's hint colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textInputLayout.getEditText().setHintTextColor(getContext().getColor(R.color.ccr_primary_text_color));
        editTextView = questionView.findViewById(R.id.edit_text);
        // Runs during construction, before any subclass fields are initialised, so overrides must
        // not depend on them.
        setUpEditText(editTextView);
        editTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditTextClicked(v);
            }
        });
    }

    public void onEditTextClicked(View v) {
    }

    /**
     * Before setJsBinding has stored a model, fieldModel is null and the keyboard shows Next.
     */
    public void checkKeyboardDoneNextOption() {
        if (fieldModel != null && fieldModel.isShowDoneKeyboard()) {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void dismissKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public String getValue() {
        return editTextView.getText().toString();
    }

    /**
     * A null or empty message clears the error. Any other message is shown and shakes the layout
     * once per call.
     */
    public void setError(String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) {
            textInputLayout.setError(null);
        } else {
            textInputLayout.setError(errorMessage);
            textInputLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
        }
    }

    /**
     * An existing model value is copied into the field only when the field is empty, so rebinding
     * does not overwrite text the user has typed.
     */
    public void setJsBinding(FormField model) {

        this.fieldModel = model;
        final String value = model.getValue();
        if (TextUtils.isEmpty(editTextView.getText().toString())) {
            editTextView.setText(value);
        }
        if (!TextUtils.isEmpty(fieldModel.getMaxLength())) {
            try {
                int length = Integer.parseInt(fieldModel.getMaxLength());
                // setFilters replaces any filters already on the field. For example, a max length
                // of "10" leaves only a 10-character limit.
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            } catch (NumberFormatException e) {
                // If the max length is not a number, it is logged and no limit is applied.
                Log.e("TEXT", e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(fieldModel.getMinLength())) {
            try {
                // If the min length is not a number, minLength keeps its previous value (-1 if
                // never set).
                minLength = Integer.parseInt(fieldModel.getMinLength());
            } catch (NumberFormatException e) {
                Log.e("TEXT", e.getMessage());
            }
        }
        // Runs last so that the Done or Next choice reflects the model that was just bound.
        checkKeyboardDoneNextOption();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        editTextView.setOnFocusChangeListener(l);
    }

    public void setQuestion(String question) {
        textInputLayout.setHint(question);
    }

    public void setTextChangedListener(AbstractCcrCallback.FormListener listener) {
        this.listener = listener;
    }

    public void setUpEditText(TextInputEditText editText) {
        editText.setOnEditorActionListener(new EditorActionListener());
    }

    public void showKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(v, 0);
    }

    /**
     * Reports the text after every change. Once the length reaches minLength, each further
     * keystroke produces another onTextEntered call.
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
            if (TextQuestionView.this.listener != null) {
                if (s.toString().length() >= minLength) {
                    TextQuestionView.this.listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), s.toString());
                }
            }
        }
    }

    /**
     * Attached by setUpEditText to every field in this class.
     */
    public class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            String text = "editor action: " + actionId;

            // Next presses are not reported.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextQuestionView.this.listener != null) {
                    if (v.getText().toString().length() >= minLength) {
                        TextQuestionView.this.listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(),
                                v.getText().toString());
                    }
                }
            }
            // Returning false leaves the IME's default handling in place, such as closing the
            // keyboard on Done or moving focus on Next.
            return false;
        }
    }

    public class CurrencyEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            String text = "editor action: " + actionId;

            // Only Done is reported. For example, "$1,234.50" is sent as "1234.50", while the
            // length check uses the raw text.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextQuestionView.this.listener != null) {
                    if (v.getText().toString().length() >= minLength) {
                        // Keep only digits and the decimal point
                        TextQuestionView.this.listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(),
                                v.getText().toString().replaceAll("[^\\d.]", "").replace("$", ""));
                    }
                }
            }
            return false;
        }
    }
}
