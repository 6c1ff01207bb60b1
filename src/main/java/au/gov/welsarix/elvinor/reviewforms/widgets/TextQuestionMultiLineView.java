/*
 * Builds a form question around a multi-line text box whose question label is either a large hint
 * in an empty box or a small caption once text is present. A host binds it to a FormField with
 * setJsBinding, which fills the box from the model value, applies max and min length, and picks a
 * Done or Next keyboard action. The inner listener classes share the FormListener from
 * setTextChangedListener, fieldModel and minLength. They report text through onTextEntered with
 * the field's onEdit name and id, either as typed, stripped to digits and dots, or converted to a
 * year-month-day date.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets;

import android.animation.ObjectAnimator;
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

import au.gov.welsarix.elvinor.reviewforms.FormListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.utils.DateUtils;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.forms.core.resources.AnimationResIds;
import app.forms.core.resources.ViewResIds;
import app.forms.core.resources.LayoutIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextQuestionMultiLineView extends RelativeLayout {
    private static final String TAG = "TextQuestionMultiLine";

    public View questionView;
    public TextView hintLabelLarge;
    public TextView hintLabelSmall;
    public TextView errorText;
    public EditText editTextView;
    private String question;

    public FormField fieldModel;
    private FormListener listener;
    /**
     * Every listener path compares the text length against this before notifying; at -1 every
     * length passes, including empty text.
     */
    private int minLength = -1; // -1 means no minimum length

    public TextQuestionMultiLineView(Context context) {
        this(context, null);
    }

    public TextQuestionMultiLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextQuestionMultiLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The child lookups only work after the layout is inflated into this view, and setUpEditText
     * needs editTextView to be assigned first.
     */
    private void init() {
        questionView = LayoutInflater.from(getContext()).inflate(LayoutIds.text_question_multi_line, this, true);
        editTextView = (EditText) questionView.findViewById(ViewResIds.edit_text);
        hintLabelSmall = (TextView) questionView.findViewById(ViewResIds.label_small);
        hintLabelLarge = (TextView) questionView.findViewById(ViewResIds.label_large);
        errorText = (TextView) questionView.findViewById(ViewResIds.error_text);
        setUpEditText(editTextView);

        ObjectAnimator textMover = ObjectAnimator.ofFloat(hintLabelSmall, "textSize", 12);
        textMover.setDuration(200);
        editTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditTextClicked(v);
            }
        });
    }

    /**
     * Click hook for subclasses; the click listener set in init forwards every tap on the text box
     * here.
     */
    public void onEditTextClicked(View v) {
        // do nothing
    }

    public void setUpEditText(EditText textView) {
        EditorActionListener listener = new EditorActionListener();
        textView.setOnEditorActionListener(listener);
    }

    /**
     * Shows whatever setQuestion last stored, so the caption is empty if setQuestion was never
     * called.
     */
    public void animateQuestionLabel() {
        hintLabelSmall.setText(question);
        hintLabelSmall.setVisibility(VISIBLE);
        hintLabelLarge.setVisibility(GONE);
    }

    public void reverseAnimateQuestionLabel() {
        // Only an empty box gets the large hint back, so a box with text keeps its caption;
        // INVISIBLE rather than GONE keeps the caption's space in the layout.
        if (TextUtils.isEmpty(editTextView.getText())) {
            hintLabelLarge.setVisibility(VISIBLE);
            hintLabelLarge.setText(question);
            hintLabelSmall.setVisibility(INVISIBLE);
        }
    }

    /*
     * FOCUS MANAGEMENT
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Focus listeners go to the inner EditText rather than to this layout, and isFocused below
        // reports focus from the same child.
        editTextView.setOnFocusChangeListener(listener);
    }

    @Override
    public boolean isFocused() {
        return editTextView.isFocused();
    }

    public void setError(String error) {
        Logger.withTag(TAG).debug("setError: " + error);
        // A null or empty error clears and hides the message; any other text shows it and replays
        // the error animation on each call.
        if (TextUtils.isEmpty(error)) {
            errorText.setText(null);
            errorText.setVisibility(GONE);
        } else {
            errorText.setVisibility(VISIBLE);
            errorText.setText(error);
            errorText.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimationResIds.error));
        }
    }

    /**
     * Uses the anchor's window token, so the anchor must be attached to a window for the keyboard
     * to hide.
     */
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
        String message = "Setting text field " + fieldModel.getLabel() + " to " + fieldModel.isEnabled();
        editTextView.setEnabled(fieldModel.isEnabled());
        // The model value is copied only into an empty box and only when it is non-empty, so text
        // already typed survives a rebind; the caption then shows the model label, not the stored
        // question.
        if (TextUtils.isEmpty(editTextView.getText().toString()) && !TextUtils.isEmpty(value)) {
            editTextView.setText(value);
            hintLabelSmall.setText(fieldModel.getLabel());
            hintLabelSmall.setVisibility(VISIBLE);
            hintLabelLarge.setText("");
        }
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
        // Runs after fieldModel is assigned so the keyboard action follows the newly bound model.
        checkKeyboardDoneNextOption();
    }

    public void checkKeyboardDoneNextOption() {
        // With no bound model the keyboard shows Next.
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
        this.question = question;
        // The question goes to whichever label is in use: the large hint for an empty box,
        // otherwise the small caption.
        if (TextUtils.isEmpty(editTextView.getText())) {
            hintLabelLarge.setText(this.question);
        } else {
            hintLabelSmall.setText(this.question);
        }
    }



    /**
     * Reports the raw text on the Done action only, and only if a listener is set and the text is
     * long enough: with minLength 5, "abcd" is not sent. fieldModel and its onEdit must be set
     * before Done fires. Returning false lets the platform's default action handling continue.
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
            String message = "CurrencyEditorActionListener: editor action: " + actionId;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (listener != null && v.getText().toString().length() >= minLength) {
                    // The length check runs on the text before stripping; stripping keeps only
                    // digits and dots, so "$1,234.50" is sent as "1234.50".
                    listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), v.getText().toString().replaceAll("[^\\d.]", "").replace("$",""));
                }
            }

            return false;
        }
    }

    /**
     * Only afterTextChanged does work: each change that meets minLength is parsed as day, full
     * month name and year, then reported in year-month-day form.
     */
    public class CalendarTextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (listener != null && s.toString().length() >= minLength) {
                try {
                    // Text that does not parse, including a partly typed date, is logged through
                    // the catch and nothing is reported.
                    Date stringToDate = DateUtils.getDateFromStringDate(s.toString(),"dd MMMM yyyy");
                    // Locale.ENGLISH fixes the output format regardless of the device locale.
                    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    String reDate = formatDate.format(stringToDate);
                    listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), reDate);
                } catch (Exception e) {
                    Logger.withTag(TAG).error(e, "Can not format the "+s+" to valid date using \'dd MMMM yyyy\' format.");
                }
            }
        }

    }
}
