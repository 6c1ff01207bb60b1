/*
 * A text question with its own floating label, used as the base for the currency and numeric
 * questions. init inflates an edit text, a large hint label shown while the box is empty, a small
 * label shown once it has text, and an error line. init then calls the setUpEditText hook. The
 * default hook reports the text on the keyboard's Done action. Subclasses replace the hook, and
 * because it runs inside this constructor, their own fields are not yet set up. setJsBinding binds
 * the FormField, writes its value into an empty box, and applies max and min length and the Done
 * or Next key. Each listener here sends text to the FormListener under the bound field's onEdit
 * name and id, so a field must be bound before input arrives.
 */
package au.gov.welsarix.elvinor.ccr.widgets;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public class TextQuestionMultiLineView extends RelativeLayout {

    private static final String TAG = "TextQuestionView";
    public EditText editTextView;
    public TextView hintLabelLarge;
    public TextView hintLabelSmall;
    public TextView errorText;
    public View questionView;
    /**
     * Bound FormField; null until setJsBinding, and dereferenced by every reporting listener.
     */
    public FormField fieldModel;
    private AbstractCcrCallback.FormListener listener;
    /**
     * Question text kept for the label methods, which restore it to whichever label is shown.
     */
    private String question;
    /**
     * -1 until setJsBinding reads a minimum, so any length passes the reporting checks.
     */
    private int minLength = -1;

    public TextQuestionMultiLineView(Context context) {
        this(context, null);
    }

    public TextQuestionMultiLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextQuestionMultiLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        questionView = LayoutInflater.from(getContext()).inflate(R.layout.ccr_view_multiline_text_input, this, true);
        editTextView = (EditText) questionView.findViewById(R.id.text_input);
        hintLabelSmall = (TextView) questionView.findViewById(R.id.hint_label_small);
        hintLabelLarge = (TextView) questionView.findViewById(R.id.hint_label_large);
        errorText = (TextView) questionView.findViewById(R.id.error);

        // Called during construction, before the click listener is attached.
        setUpEditText(editTextView);
        ObjectAnimator anim = ObjectAnimator.ofFloat(hintLabelSmall, "textSize", 12);
        anim.setDuration(200);

        editTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditTextClicked(v);
            }
        });
    }

    @Override
    public boolean isFocused() {
        return editTextView.isFocused();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Focus listeners go on the edit text, since that is the view that gains focus.
        editTextView.setOnFocusChangeListener(listener);
    }

    public void onEditTextClicked(View view) {

    }

    /**
     * Default hook: Done reports the raw text; subclasses that override it install their own
     * listener.
     */
    public void setUpEditText(EditText editText) {
        editText.setOnEditorActionListener(new EditorActionListener());
    }

    public String getValue() {
        return editTextView.getText().toString();
    }

    public void setError(String errorString) {
        // An empty message clears and hides the error line; a non-empty one shows it and plays the
        // wobble animation.
        if (TextUtils.isEmpty(errorString)) {
            errorText.setText(null);
            errorText.setVisibility(View.GONE);
        } else {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(errorString);
            errorText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
        }
    }

    public void setQuestion(String text) {
        this.question = text;
        // An empty box shows the question in the large label, a filled one in the small label.
        if (TextUtils.isEmpty(editTextView.getText())) {
            hintLabelLarge.setText(question);
        } else {
            hintLabelSmall.setText(question);
        }
    }

    public void setJsBinding(FormField formFieldModel) {
        this.fieldModel = formFieldModel;
        String value = formFieldModel.getValue();
        // Both the box must be empty and the value non-empty before the value is written and the
        // small label takes over. Binding again never overwrites typed text.
        if (TextUtils.isEmpty(editTextView.getText()) &&
                !TextUtils.isEmpty(value)) {
            editTextView.setText(value);
            hintLabelSmall.setText(fieldModel.getLabel());
            hintLabelSmall.setVisibility(View.VISIBLE);
            hintLabelLarge.setText("");
        }
        if (!TextUtils.isEmpty(this.fieldModel.getMaxLength())) {
            try {
                int maxLength = Integer.parseInt(this.fieldModel.getMaxLength());
                // Replaces every filter on the box, including any set by setUpEditText.
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            } catch (NumberFormatException nfe) {
                // A bad number is only logged; the filters already in place stay.
                Log.e("TEXT", nfe.getMessage());
            }
        }
        if (!TextUtils.isEmpty(this.fieldModel.getMinLength())) {
            try {
                // On a bad number minLength keeps its previous value.
                this.minLength = Integer.parseInt(this.fieldModel.getMinLength());
            } catch (NumberFormatException nfe) {
                Log.e("TEXT", nfe.getMessage());
            }
        }

        checkKeyboardDoneNextOption();
    }

    public void reverseAnimateQuestionLabel() {
        // Returns to the large label only while the box is empty, so a filled box keeps the small
        // label.
        if (TextUtils.isEmpty(editTextView.getText())) {
            hintLabelLarge.setVisibility(View.VISIBLE);
            hintLabelLarge.setText(question);
            hintLabelSmall.setVisibility(View.INVISIBLE);
        }
    }

    public void animateQuestionLabel() {
        // Always moves the question to the small label, whatever the box holds.
        hintLabelSmall.setText(question);
        hintLabelSmall.setVisibility(View.VISIBLE);
        hintLabelLarge.setVisibility(View.GONE);
    }

    public void checkKeyboardDoneNextOption() {
        // Before a field is bound, the keyboard shows Next.
        if (fieldModel != null && fieldModel.isShowDoneKeyboard()) {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void dismissKeyboard(final View parentView) {
        InputMethodManager imm = (InputMethodManager) parentView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
    }

    public void showKeyboard(final View parentView) {
        InputMethodManager imm = (InputMethodManager) parentView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard on the given view, with no flags.
        imm.showSoftInput(parentView, 0);
    }

    public void setTextChangedListener(AbstractCcrCallback.FormListener listener) {
        this.listener = listener;
    }

    /**
     * Done handler for money: the minLength check counts the formatted text, separators included.
     * The value sent keeps only digits and dots, so "$1,234.50" is sent as "1234.50".
     */
    public class CurrencyEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String result = "editor action: " + actionId;

            if (actionId == EditorInfo.IME_ACTION_DONE && listener != null && v.getText().toString().length() >= minLength) {
                listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(),
                        v.getText().toString().replaceAll("[^\\d.]", "").replace("$", ""));
            }

            // Returning false leaves the action unconsumed, so the platform's default handling for
            // it still runs.
            return false;
        }
    }

    public class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String result = "editor action: " + actionId;

            // Only Done reports; Next and other actions just fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (listener != null && v.getText().toString().length() >= minLength) {
                    listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), v.getText().toString());
                }
            }

            return false;
        }
    }

    /**
     * Reports the whole text after every change once it reaches minLength. It needs a bound field
     * and a listener before the first edit.
     */
    public class CalendateTextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (listener != null && editable.toString().length() >= minLength) {
                listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), editable.toString());
            }
        }
    }
}
