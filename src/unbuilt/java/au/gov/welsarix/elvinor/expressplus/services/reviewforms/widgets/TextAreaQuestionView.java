/*
 * A form question that puts a Material text-input layout inside this RelativeLayout, binds it to a
 * FormField and passes typed text on to a FormListener. Every constructor ends in init, which
 * inflates the layout, finds the input layout and its edit text, and attaches a click handler and
 * a TextChangeWatcher. setJsBinding must run before text changes are reported, because the watcher
 * reads fieldModel for the edit event's name and id. Text goes to the listener on every change
 * that reaches the minimum length, not only when the keyboard action key is pressed.
 */
package au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormListener;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextAreaQuestionView extends RelativeLayout {

    private static final String TAG = "TextQuestionView";
    protected View questionView;
    protected TextInputLayout textInputLayout;
    protected TextInputEditText editTextView;
    protected FormField fieldModel;
    private FormListener listener;
    /**
     * Minimum character count before a change is reported. It stays -1 until setJsBinding parses a
     * value, so every length passes the >= check, including empty text.
     */
    private int minLength = -1;


    /**
     * The shorter constructors chain into this one, so init runs once for each instance whichever
     * constructor is used.
     */
    public TextAreaQuestionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public TextAreaQuestionView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TextAreaQuestionView(final Context context) {
        this(context, null);
    }

    /**
     * The question appears as the floating hint of the input layout, not as a separate label.
     */
    public void setQuestion(final String question) {
        textInputLayout.setHint(question);
    }

    /**
     * Hook that init calls with the inflated edit text. It runs during construction, so an
     * override runs before the subclass's own field initializers.
     */
    public void setUpEditText(TextInputEditText editTextView){

    }

    private void init() {

        //set up layout
        questionView = LayoutInflater.from(getContext()).inflate(R.layout.rf_view_textarea_question, this, true);
        textInputLayout = questionView.findViewById(R.ViewIds.text_input_layout);
        // Context.getColor(int) exists only from API 23, so older devices keep the theme's hint
        // colour.
        if (android.os.Build.VERSION.SDK_INT >= 23){
            textInputLayout.getEditText().setHintTextColor(getContext().getColor(R.color.forms_primary_text_color));
        }

        editTextView = questionView.findViewById(R.ViewIds.edit_text);

        // This call comes after editTextView is assigned, so an override receives the real view
        // and not null.
        setUpEditText(editTextView);
        editTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                onEditTextClicked(view);
            }
        });
        // Because the watcher is attached here, the setText in setJsBinding also fires it. If a
        // listener is already set, the prefilled value is reported as though it were typed.
        editTextView.addTextChangedListener(new TextChangeWatcher());
    }


    /**
     * Logs the tag as its own message on each tap. Subclasses can override this to react to taps.
     */
    public void onEditTextClicked(final View view) {
        DhsLogger.tag(TAG).log(TAG);
    }

    public void setJsBinding(final FormField fieldModel) {
        this.fieldModel = fieldModel;
        final String value = fieldModel.getValue();

        // The model value is only copied in when the field is empty, so calling setJsBinding again
        // does not overwrite text that is already there.
        if(TextUtils.isEmpty(editTextView.getText().toString())) {
            editTextView.setText(value);
        }

        if (!TextUtils.isEmpty(this.fieldModel.getMaxLength())) {
            try {
                final int num = Integer.parseInt(this.fieldModel.getMaxLength());
                // This replaces any existing filters with the length filter alone. For example, a
                // max length of "200" caps input at 200 characters. A non-numeric value is logged
                // and leaves no cap.
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
            } catch (NumberFormatException nfe) {
                DhsLogger.tag("TEXT").logError(nfe, nfe.getMessage());
            }
        }

        if (!TextUtils.isEmpty(this.fieldModel.getMinLength())) {
            try {
                // Parsed after the prefill above, so the watcher call set off by that setText
                // still compares against the earlier minLength.
                minLength = Integer.parseInt(this.fieldModel.getMinLength());
            } catch (NumberFormatException nfe) {
                DhsLogger.tag("TEXT").logError(nfe, nfe.getMessage());
            }
        }
        checkKeyboardDoneNextOption();
    }

    public void checkKeyboardDoneNextOption() {
        // Reads fieldModel without a null check, so it depends on setJsBinding having stored the
        // model first, as it does just before calling this.
        if(fieldModel.isShowDoneKeyboard()) {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        } else {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void setError(final String error) {
        // A null or empty message clears the error. Any other message is shown and the layout
        // plays the wobble animation.
        if (TextUtils.isEmpty(error)) {
            textInputLayout.setError(null);
        } else {
            textInputLayout.setError(error);
            textInputLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
        }
    }

    /**
     * Overrides View's method and forwards to the inner edit text, so callers get focus changes of
     * the field and not of this wrapper.
     */
    public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
        editTextView.setOnFocusChangeListener(listener);
    }

    public void setTextChangedListener(final FormListener listener) {
        this.listener = listener;
    }

    public class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            if (listener != null) {

                // With minLength 3, typing "ab" reports nothing and "abc" reports "abc". After
                // that, every further change reports the full current text.
                if (s.toString().length() >= minLength) {
                    listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), s.toString());
                }
            }
        }
    }

    /**
     * Reads the live text of the field, not the model's stored value.
     */
    public String getValue() {
        return editTextView.getText().toString();
    }


}
