package au.gov.welsarix.elvinor.ccr.widgets.yesnoque;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.ccr.R;

/**
 * This view represents a Yes/No question in form.  The question, the text on the yes and no buttons are customizable
 * errors can be set on the field
 */

public class YesNoQuestionView extends LinearLayout {

    private static final String TAG = "YesNoQuestionView";
    private TextView error;
    /**
     * While this is true, setValue skips its "unchanged" check, so the first value is always
     * applied.
     */
    private Boolean undefined = true;
    private TextView question;
    private CheckedTextView no;
    private CheckedTextView yes;
    private Boolean currentValue;
    private YesNoListener listener;

    /**
     * Listener for the YesNoQuestionView
     */
    public interface YesNoListener{

        /**
         * Called after once value has been selected.
         * @param value true if the user selected Yes, false otherwise
         */
        void onChoiceMade(boolean value);
    }

    public YesNoQuestionView(Context context) {
        this(context, null, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.ccr_view_single_yes_no_question, this, true);
        question = (TextView)inflate.findViewById(R.id.question);
        error = (TextView)inflate.findViewById(R.id.error);
        yes = (CheckedTextView)inflate.findViewById(R.id.view_yes_field);
        no = (CheckedTextView)inflate.findViewById(R.id.view_no_field);
        yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks go through setValue with fromUser set, which is the only path that
                // notifies the listener.
                setValue(true, true);

            }
        });
        no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setValue(false, true);

            }
        });
    }

    /**
     * Returns the yes/no listener
     * @return Yes/No listener
     */
    public YesNoListener getListener() {
        return listener;
    }

    /**
     * Returns the value of the yes/no field
     * true if Yes, false if No, and Null if unchecked
     * @return value of yes/no field
     */
    public Boolean getValue() {
        return currentValue;
    }

    /**
     * Sets the error message on the field
     * @param resourceId the resource id for the error string
     */
    public void setError(int resourceId) {
        // Only a positive id is shown. Zero or a negative id hides the error.
        if (resourceId > 0){
            this.error.setText(resourceId);
            this.error.setVisibility(VISIBLE);
        }else{
            this.error.setVisibility(GONE);
        }
    }

    /**
     * Sets the text that will display on the Yes button
     * @param text to display
     */
    public void setLeftButtonText(String text){
        this.yes.setText(text);
    }

    /**
     * Sets the question text
     * @param text to display
     */
    public void setQuestion(String text) {
        this.question.setText(text);
    }

    /**
     * Sets the text that will display on the No button
     * @param text to display
     */
    public void setRightButtonText(String text) {
        this.no.setText(text);
    }

    /**
     * Sets the current value of the yes no field
     * @param value, must be "Yes" or "No" (case insensitive)
     */
    public void setValue(String value) {
        if(!TextUtils.isEmpty(value)){
            // Only "Yes" or "No" in any case sets a value. Anything else, or empty, clears both
            // checks.
            boolean b = value.equalsIgnoreCase("Yes");
            if (b || value.equalsIgnoreCase("No")) {
                setValue(b);
            }else{
                setValueUndefined();
            }
        }else{
            setValueUndefined();
        }
    }

    /**
     * Sets the value of the Yes No field to undefined (i.e neither yes nor no is checked)
     */
    public void setValueUndefined() {
        this.yes.setChecked(false);
        this.no.setChecked(false);
        // currentValue is cleared here, so getValue() returns null. The flag
        // makes the next setValue apply even if it equals that value.
        this.currentValue = null;
        this.undefined = true;
    }

    /**
     * Sets the listener for the YesNoQuestionView
     * @param listener listener to be set
     */
    public void setYesNoListener(YesNoListener listener) {
        this.listener = listener;
    }

    /**
     * Shows an error on the view
     * @param error error to be shown
     */
    public void setError(CharSequence error){
        if(TextUtils.isEmpty(error)){
            this.error.setVisibility(GONE);
        }else{
            this.error.setText(error);
            this.error.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.wobble);
            this.error.startAnimation(animation);
        }
    }

    /**
     * Sets the value of the Yes No field to the specified value (true for yes, false for no)
     * null value unchecks both options
     * @param value
     */
    public void setValue(Boolean value) {
        setValue(value, false);
    }

    /**
     * Sets the value of the Yes No field to the specified value (true for yes, false for no)
     * null value unchecks both options
     * @param value
     * @param fromUser indicates whether this came from a user interaction (ie click) or was called externally
     */
    private void setValue(Boolean value, boolean fromUser) {
        // Values from clicks are autoboxed to Boolean.TRUE or Boolean.FALSE, so == matches. A
        // second click on the already-checked button returns here without notifying the listener.
        if(!undefined){
            if(currentValue == value){
                return;
            }
        }
        currentValue = value;
        // A null value unchecks both buttons.
        yes.setChecked(Boolean.TRUE.equals(value));
        no.setChecked(Boolean.FALSE.equals(currentValue));

        //only if value is not null and we came from a user click, notify the listener
        if(fromUser && currentValue != null){
            // The listener is told only about user clicks with a non-null value.
            if(listener != null){
                listener.onChoiceMade(Boolean.TRUE.equals(value));
            }
        }

        // Any applied value clears the error, including values set from code.
        setError(null);
        undefined = false;
    }
}
