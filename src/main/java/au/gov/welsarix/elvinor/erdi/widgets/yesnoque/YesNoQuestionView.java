/*
 * Presents a question with two checkable choices and holds a three-state answer: null until a
 * choice is made, then true for the left view or false for the right. Taps and setValue share one
 * private path, which updates both check marks and clears the error. Only taps notify the
 * Listener.
 */
package au.gov.welsarix.elvinor.erdi.widgets.yesnoque;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.erdi.R;

public class YesNoQuestionView extends LinearLayout {
    /**
     * Null means no choice yet; the two check marks mirror this field, so at most one of them is
     * checked.
     */
    private Boolean currentValue;
    private TextView question;
    private CheckedTextView yes;
    private CheckedTextView no;
    private TextView error;
    private Listener listener;

    public interface Listener {
        void onChoiceMade(boolean value);
    }

    public YesNoQuestionView(Context context) {
        this(context, null);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        LayoutInflater layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = layoutInflater.inflate(R.layout.view_yes_no_question, this, true);
        question = view.findViewById(R.id.question);
        error = view.findViewById(R.id.error);
        yes = view.findViewById(R.id.view_yes);
        no = view.findViewById(R.id.view_no);

        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(Boolean.TRUE, true);
            }
        });
        no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(Boolean.FALSE, true);
            }
        });
    }

    public void setQuestion(String question) {
        this.question.setText(question);
    }

    public void setLeftButtonText(String leftText) {
        this.yes.setText(leftText);
    }

    public void setRightButtonText(String rightText) {
        this.no.setText(rightText);
    }

    public Boolean getValue() {
        return currentValue;
    }

    /**
     * A programmatic change never notifies the listener, and passing null unchecks both views.
     */
    public void setValue(Boolean value) {
        setValue(value, false);
    }

    private void setValue(Boolean value, boolean fromUserInput) {
        // An unchanged value skips everything, so tapping the choice that is already checked
        // neither notifies the listener nor clears the error.
        if (currentValue != value) {
            currentValue = value;
            yes.setChecked(Boolean.TRUE.equals(currentValue));
            no.setChecked(Boolean.FALSE.equals(currentValue));
            if (fromUserInput && currentValue != null && listener != null) {
                listener.onChoiceMade(Boolean.TRUE.equals(value));
            }
            // Any real change hides the error, for example picking an answer after a validation
            // message was shown.
            setError(null);
        }
    }

    /**
     * A resource id above zero shows that string; zero or less hides the error. Unlike the text
     * overload, no animation plays.
     */
    public void setError(int id) {
        if (id > 0) {
            error.setText(id);
            error.setVisibility(VISIBLE);
        } else {
            error.setVisibility(GONE);
        }
    }

    /**
     * Null or empty text hides the error; any other text is shown and plays the wobble animation
     * on each call.
     */
    public void setError(CharSequence errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) {
            error.setVisibility(GONE);
        } else {
            this.error.setText(errorMessage);
            this.error.setVisibility(VISIBLE);
            error.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
        }
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
