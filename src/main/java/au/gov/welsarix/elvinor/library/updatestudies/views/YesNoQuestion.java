/*
 * Custom yes/no input view that inflates its layout into itself and holds a three-state answer:
 * null until chosen, then true or false. Taps on the two checked text views go through the private
 * setValue with notification on, which updates both check marks, tells the ChoiceListener and
 * clears any error. The public setValue changes the display without notifying. Errors can be shown
 * from a string resource id or from text.
 */
package au.gov.welsarix.elvinor.library.updatestudies.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import generated.app.base.core.updatestudies.res.YesNoViewIds;
import generated.app.base.core.updatestudies.res.YesNoLayout;

@Keep
public class YesNoQuestion extends FrameLayout {

    /**
     * Null means no answer yet; only the yes and no taps or setValue change it.
     */
    private Boolean currentValue;
    private TextView question;
    private TextView error;
    private CheckedTextView yes;
    private CheckedTextView no;
    private ChoiceListener listener;

    public YesNoQuestion(Context context) {
        this(context, null);
    }

    public YesNoQuestion(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YesNoQuestion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the layout's views inside this FrameLayout, so the lookups below
        // must run after this call.
        View view = layoutInflater.inflate(YesNoLayout.yesNoQuestion, this, true);

        question = view.findViewById(YesNoViewIds.question);
        error = view.findViewById(YesNoViewIds.error);
        yes = view.findViewById(YesNoViewIds.yes);
        no = view.findViewById(YesNoViewIds.no);

        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public ChoiceListener getListener() {
        return listener;
    }

    public Boolean getValue() {
        return currentValue;
    }

    /**
     * Any positive value is used as a string resource id; zero or a negative value hides the error
     * line.
     */
    public void setError(int error) {
        if (error > 0) {
            this.error.setText(error);
            this.error.setVisibility(VISIBLE);
        } else {
            this.error.setVisibility(GONE);
        }
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public void setQuestion(String question) {
        this.question.setText(question);
    }

    public void setValue(Boolean value) {
        setValue(value, false);
    }

    private void setValue(Boolean value, boolean notify) {
        // Setting the answer it already holds does nothing: the listener is not called and the
        // error stays as it is.
        if (currentValue == value) {
            return;
        } else {
            currentValue = value;
        }

        // Both boxes are set from the stored value, so null unchecks both.
        yes.setChecked(Boolean.TRUE.equals(currentValue));
        no.setChecked(Boolean.FALSE.equals(currentValue));

        // The listener hears only about taps that leave a real answer; setting null never calls
        // it.
        if (notify && currentValue != null && listener != null) {
            listener.onChoiceMade(Boolean.TRUE.equals(value));
        }

        // A null literal selects the CharSequence overload, which hides the error whenever the
        // answer changes.
        setError(null);
    }

    public void setError(CharSequence error) {
        // Null or empty text hides the error view; the text is set either way.
        int visibility = TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE;
        this.error.setVisibility(visibility);

        this.error.setText(error);
    }

    public interface ChoiceListener {

        void onChoiceMade(boolean yes);

    }
}
