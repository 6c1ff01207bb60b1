/*
 * Multi-line text question built on a TextInputLayout that binds to a FormField and reports typed
 * text to a FormListener. The constructors inflate the layout in init, run the setUpEditText hook
 * and attach click and text watchers. setJsBinding then supplies the field, the prefilled value,
 * the length limits and the keyboard action. TextChangeWatcher reads fieldModel and minLength on
 * every edit, so the field must be bound before edits reach a listener.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import au.gov.welsarix.elvinor.reviewforms.FormListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobile.app.base.forms.AnimationResIds;
import mobile.app.base.forms.ColorResIds;
import mobile.app.base.forms.ViewResIds;
import mobile.app.base.forms.LayoutIds;

public class TextAreaQuestionView extends RelativeLayout {

    private static final String TAG = "TextQuestionView";

    public View questionView;
    public TextInputLayout textInputLayout;
    public TextInputEditText editTextView;
    /**
     * Set only by setJsBinding; checkKeyboardDoneNextOption and the text watcher dereference it.
     */
    public FormField fieldModel;

    private FormListener listener;
    /**
     * A value of -1 means no minimum: every length passes the check in afterTextChanged until
     * setJsBinding reads a minimum.
     */
    private int minLength = -1;

    public TextAreaQuestionView(Context context) {
        this(context, null);
    }

    public TextAreaQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextAreaQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        questionView = LayoutInflater.from(getContext()).inflate(LayoutIds.textAreaQuestion, this, true);
        textInputLayout = questionView.findViewById(ViewResIds.textInputLayout);
        editTextView = questionView.findViewById(ViewResIds.editText);
        // Context.getColor(int) exists from API 23, so older devices keep the layout's hint
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textInputLayout.getEditText().setHintTextColor(getContext().getColor(ColorResIds.hint));
        }
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initialisers.
        setUpEditText(editTextView);
        editTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Taps go to the overridable onEditTextClicked, which does nothing here.
                onEditTextClicked(view);
            }
        });
        editTextView.addTextChangedListener(new TextChangeWatcher());
    }

    public void checkKeyboardDoneNextOption() {
        // Requires a bound fieldModel. A field that asks for Done gets the Done action key; any
        // other field gets Next.
        if (fieldModel.isShowDoneKeyboard()) {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void dismissKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window that holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public String getValue() {
        return this.editTextView.getText().toString();
    }

    public void onEditTextClicked(View view) {
    }

    public void setError(String error) {
        // Null or empty text clears the error; other text sets it and replays the shake on each
        // call.
        if (TextUtils.isEmpty(error)) {
            textInputLayout.setError(null);
        }
        else {
            textInputLayout.setError(error);
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), AnimationResIds.errorShake);
            textInputLayout.startAnimation(shakeAnimation);
        }
    }

    public void setJsBinding(FormField fieldModel) {
        // Assigned before setText, so the text watcher fired by setText can read it.
        this.fieldModel = fieldModel;
        String value = this.fieldModel.getValue();
        // Prefills only an empty box, so rebinding keeps typed text; unlike CurrencyQuestionView,
        // the value is written even when it is empty.
        if (TextUtils.isEmpty(editTextView.getText().toString())) {
            editTextView.setText(value);
        }

        if (!TextUtils.isEmpty(this.fieldModel.getMaxLength())) {
            try {
                int maxLength = Integer.parseInt(this.fieldModel.getMaxLength());
                // Replaces all input filters; a non-numeric max length is logged and leaves the
                // earlier filters in place.
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            } catch (NumberFormatException exception) {
                Log.e("TEXT", exception.getMessage());
            }
        }
        if (!TextUtils.isEmpty(this.fieldModel.getMinLength())) {
            try {
                // A non-numeric min length is logged and leaves the previous minimum.
                this.minLength = Integer.parseInt(this.fieldModel.getMinLength());
            } catch (NumberFormatException exception) {
                Log.e("TEXT", exception.getMessage());
            }
        }
        checkKeyboardDoneNextOption();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        // Forwards to the edit text, so focus changes are reported for the input rather than for
        // this container.
        editTextView.setOnFocusChangeListener(focusChangeListener);
    }

    public void setQuestion(String question) {
        textInputLayout.setHint(question);
    }

    public void setTextChangedListener(FormListener formlistener) {
        this.listener = formlistener;
    }


    public void setUpEditText(TextInputEditText editText) {
    }

    public class TextChangeWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
            // Reports once the length reaches minLength: with a minimum of 3, "ab" is skipped and
            // "abc" is sent with the onEdit action's name and id. This needs a bound field whose
            // onEdit action is set.
            if (listener != null && editable.toString().length() >= minLength) {
                listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), editable.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }
}
