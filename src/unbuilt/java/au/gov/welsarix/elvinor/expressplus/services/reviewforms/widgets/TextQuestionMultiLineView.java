/*
 * A multi-line form question built from a plain EditText, with two hint labels of its own and a
 * separate error TextView in place of a Material input layout. The large label acts as a
 * placeholder while the field is empty. The small label names the field once it has text, and
 * animateQuestionLabel and reverseAnimateQuestionLabel switch between the two. init inflates the
 * layout and, through setUpEditText, installs EditorActionListener, so by default text reaches the
 * FormListener only when the keyboard sends the Done action. setJsBinding stores the FormField,
 * sets whether the field is enabled, fills it in, applies length limits and chooses the action
 * key. CurrencyEditorActionListener and CalendarTextChangeWatcher are other handlers that clean or
 * reformat the text before reporting it, and they read the same listener, minLength and
 * fieldModel.
 */
package au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormListener;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.utils.DateUtils;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextQuestionMultiLineView extends RelativeLayout {

    private static final String TAG = "TextQuestionMultiLine";
    protected View questionView;
    protected EditText editTextView;
    protected TextView errorText;
    protected FormField fieldModel;
    protected TextView hintLabelSmall;
    protected TextView hintLabelLarge;

    private FormListener listener;
    /**
     * Minimum length that the report handlers check. At -1 before binding, text of any length
     * passes.
     */
    private int minLength = -1;
    /**
     * The question text is kept so the label methods can put it back when the labels switch.
     */
    private String question;

    public TextQuestionMultiLineView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public TextQuestionMultiLineView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TextQuestionMultiLineView(final Context context) {
        this(context, null);
    }

    public void setQuestion(final String question) {
        this.question = question;

        // Only sets the text of whichever label fits the current content. It leaves label
        // visibility as it is.
        if (TextUtils.isEmpty(editTextView.getText())){
            hintLabelLarge.setText(this.question);
        } else {
            hintLabelSmall.setText(this.question);
        }
    }

    public void showKeyboard(final View view) {
        final InputMethodManager mgr = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method to show the keyboard for the given view, with no flags.
        mgr.showSoftInput(view, 0);

    }

    /**
     * Default wiring from init that reports on Done. An override replaces it, because init calls
     * this method and not the listener directly.
     */
    public void setUpEditText(EditText editTextView) {
        editTextView.setOnEditorActionListener(new EditorActionListener());
    }

    private void init() {

        //set up layout
        questionView = LayoutInflater.from(getContext()).inflate(R.layout.rf_view_multiline_text_input,
                this, true);

        editTextView = questionView.findViewById(R.ViewIds.text_input);
        hintLabelSmall = questionView.findViewById(R.ViewIds.hint_label_small);
        hintLabelLarge = questionView.findViewById(R.ViewIds.hint_label_large);
        errorText = questionView.findViewById(R.ViewIds.error);

        setUpEditText(editTextView);

        ObjectAnimator.ofFloat(hintLabelSmall, "textSize", 12f).setDuration(200);

        // Taps go to onEditTextClicked, which does nothing here, so subclasses can override it.
        editTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                onEditTextClicked(view);
            }
        });
    }

    public void onEditTextClicked(final View view) {
    }

    public void dismissKeyboard(final View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the view passed in, so any view attached to
        // the same window will do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void animateQuestionLabel() {
        hintLabelSmall.setText(question);
        hintLabelSmall.setVisibility(VISIBLE);
        // The large label becomes GONE and gives up its space while the small label shows the
        // question.
        hintLabelLarge.setVisibility(GONE);
    }

    @Override
    public boolean isFocused() {
        // Reports the inner edit text's focus in place of this layout's, so callers asking whether
        // the question is focused get the field's state.
        return editTextView.isFocused();
    }

    public void reverseAnimateQuestionLabel() {
        // The labels are only restored while the field is empty, so text already entered keeps the
        // small label. The small label becomes INVISIBLE rather than GONE, so it keeps its space.
        if (TextUtils.isEmpty(editTextView.getText())) {
            hintLabelLarge.setVisibility(VISIBLE);
            hintLabelLarge.setText(question);
            hintLabelSmall.setVisibility(INVISIBLE);
        }
    }

    public void setJsBinding(final FormField fieldModel) {
        this.fieldModel = fieldModel;
        final String value = fieldModel.getValue();
        // Logs the label and the enabled flag each time a model is bound.
        DhsLogger.tag(TAG).log("Setting text field " + this.fieldModel.getLabel() + " to " + this.fieldModel.isEnabled());
        editTextView.setEnabled(this.fieldModel.isEnabled());

        // Fills the field only when it is empty and the model has a non-empty value. The small
        // label then takes the model's label, not the question text, and the large label is
        // emptied but left visible.
        if (TextUtils.isEmpty(editTextView.getText().toString()) && !TextUtils.isEmpty(value)) {
            editTextView.setText(value);
            hintLabelSmall.setText(this.fieldModel.getLabel());
            hintLabelSmall.setVisibility(VISIBLE);
            hintLabelLarge.setText("");
        }

        if (!TextUtils.isEmpty(this.fieldModel.getMaxLength())) {
            try {
                final int num = Integer.parseInt(this.fieldModel.getMaxLength());
                // Replaces any existing filters with the length cap. A value that is not a number
                // is logged and no cap is set.
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
            } catch (NumberFormatException nfe) {
                DhsLogger.tag("TEXT").logError(nfe, nfe.getMessage());
            }
        }

        if (!TextUtils.isEmpty(this.fieldModel.getMinLength())) {
            try {
                // The Done handlers read minLength only when the action fires, so the value parsed
                // here is already in place by then.
                minLength = Integer.parseInt(this.fieldModel.getMinLength());
            } catch (NumberFormatException nfe) {
                DhsLogger.tag("TEXT").logError(nfe, nfe.getMessage());
            }
        }

        checkKeyboardDoneNextOption();
    }

    public void checkKeyboardDoneNextOption() {
        // The null check makes a call before binding fall back to NEXT and not throw.
        if (fieldModel != null && fieldModel.isShowDoneKeyboard()) {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        } else {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Logs each message. Clearing hides the error view with GONE so it takes no space, and a
     * non-empty message shows it and plays the wobble animation.
     */
    public void setError(final String error) {
        DhsLogger.tag(TAG).log("setError: " + error );
        if (TextUtils.isEmpty(error)) {
            errorText.setText(null);
            errorText.setVisibility(GONE);
        } else {
            errorText.setVisibility(VISIBLE);
            errorText.setText(error);
            errorText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
        }
    }

    public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
        editTextView.setOnFocusChangeListener(listener);
    }

    public void setTextChangedListener(final FormListener listener) {
        this.listener = listener;
    }

    public class CurrencyEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            
            DhsLogger.tag("CurrencyEditorActionLis").log("CurrencyEditorActionListener: editor action: " + i);

            // Only the Done action reports. With NEXT set by checkKeyboardDoneNextOption, this
            // handler never calls the listener.
            if (i == EditorInfo.IME_ACTION_DONE) {

                if (listener != null) {
                    // The length check runs on the raw text, symbols included, so "$12" counts as
                    // 3 characters before they are stripped.
                    if (textView.getText().toString()
                            .length() >= minLength) {

                        listener.onTextEntered(fieldModel.getOnEdit().getName(),
                                fieldModel.getOnEdit()
                                        .getId(),
                                textView.getText()
                                        .toString()
                                        .replaceAll("[^\\d.]", "")
                                        .replace("$", ""));
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the platform still carries out the
            // default action for the key.
            return false;
        }
    }

    public class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

            DhsLogger.tag(TAG).log("editor action: " + i);

            // Reports the text as typed, but only for Done. Any other action, including NEXT, is
            // logged and otherwise ignored.
            if (i == EditorInfo.IME_ACTION_DONE) {

                if (listener != null) {
                    if (textView.getText().toString()
                            .length() >= minLength) {
                        listener.onTextEntered(fieldModel.getOnEdit().getName(),
                                fieldModel.getOnEdit()
                                        .getId(),
                                textView.getText()
                                        .toString());
                    }
                }
            }
            return false;
        }
    }

    /**
     * Turns text in "dd MMMM yyyy" form into "yyyy-MM-dd" on every change that reaches minLength.
     */
    public class CalendarTextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            
            if (listener != null) {
                if (s.toString().length() >= minLength) {
                    try {
                        final String dateFormat = "dd MMMM yyyy";
                        // Text that is only partly typed, or otherwise does not parse, lands in
                        // the catch below and is logged, and nothing is reported. A null date
                        // makes format throw, and the same catch handles that too.
                        final Date date = DateUtils.getDateFromStringDate(s.toString(),dateFormat);
                        // Format date as ISO 8601 (yyyy-MM-dd)
                        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String dateInISO8601 = simpleDateFormat.format(date);

                        listener.onTextEntered(fieldModel.getOnEdit().getName(), fieldModel.getOnEdit().getId(), dateInISO8601);
                    } catch (Exception ex) {
                        DhsLogger.tag(TAG).logError(ex, "Can not format the "+s+" to valid date using '"+"dd MMMM yyyy"+"' format.");
                    }

                }
            }
        }
    }

    /**
     * Returns the live field text, with no currency or date cleaning.
     */
    public String getValue() {
        return editTextView.getText().toString();
    }
}
