/*
 * Builds a two-button yes/no question with a title and an error line. Button clicks and both
 * setValue overloads go through applyValue, which checks at most one button, stores the Boolean
 * value and hides the error. It reports the choice to the listener only for clicks. The cleared
 * flag marks buttons that were never set or were unchecked by clearSelection, so the next
 * applyValue runs even when the stored value is unchanged.
 */
package au.gov.welsarix.elvinor.prao.widgets.yesnoque;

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

import app.core.ui.widget.res.R;

public class YesNoQuestionView extends LinearLayout {
    public TextView questionView;
    public TextView errorView;
    public CheckedTextView leftButton;
    public CheckedTextView rightButton;
    public YesNoListener listener;
    /**
     * Null until a value is applied; clearSelection leaves it as it was.
     */
    public Boolean value;
    /**
     * Starts true so the first applyValue always updates the buttons, even for null.
     */
    public Boolean cleared = true;

    public YesNoQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.widget_yes_no_que, this, true);
        questionView = root.findViewById(R.id.que_title);
        errorView = root.findViewById(R.id.que_error);
        leftButton = root.findViewById(R.id.radio_yes);
        rightButton = root.findViewById(R.id.radio_no);
        // Clicks pass notify as true, so only user taps reach the listener; setValue calls pass
        // false.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyValue(Boolean.TRUE, true);
            }
        });

        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyValue(Boolean.FALSE, true);
            }
        });
    }

    public YesNoListener getListener() {
        return listener;
    }

    public void setYesNoListener(YesNoListener listener) {
        this.listener = listener;
    }

    public Boolean getValue() {
        return value;
    }

    /**
     * Positive ids show the string resource without the shake animation that the text overload
     * plays; zero or negative ids hide the error.
     */
    public void setError(int resource) {
        if (resource > 0) {
            errorView.setText(resource);
            errorView.setVisibility(VISIBLE);
        } else {
            errorView.setVisibility(GONE);
        }
    }

    public void setError(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            errorView.setVisibility(GONE);
        } else {
            errorView.setText(text);
            errorView.setVisibility(VISIBLE);
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_shake);
            errorView.startAnimation(shakeAnimation);
        }

    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public void setQuestion(String title) {
        questionView.setText(title);
    }

    /**
     * Accepts yes or no in any letter case. Null, empty or any other text unchecks both buttons
     * without changing value.
     */
    public void setValue(String value) {
        if (TextUtils.isEmpty(value)) {
            clearSelection();
            return;
        }
        boolean yes = value.equalsIgnoreCase("Yes");
        if (yes || value.equalsIgnoreCase("No")) {
            setValue(yes);
        } else {
            clearSelection();
        }
    }

    /**
     * Unlike clearSelection, null here stores null, unchecks both buttons and sets cleared to
     * false.
     */
    public void setValue(Boolean value) {
        applyValue(value, false);
    }


    public final void applyValue(Boolean value, boolean notify) {
        // Repeats of the current value are skipped unless clearSelection ran since. For example, a
        // second tap on the checked yes button neither notifies nor hides the error.
        if (!cleared && this.value == value) {
            return;
        }
        this.value = value;
        leftButton.setChecked(Boolean.TRUE.equals(value));
        rightButton.setChecked(Boolean.FALSE.equals(value));
        // A null value is stored but never reported.
        if (notify && this.value != null && listener != null) {
            listener.onChoiceMade(Boolean.TRUE.equals(value));
        }
        // Null resolves to the CharSequence overload, so every applied value hides the error line.
        setError(null);
        cleared = false;
    }

    /**
     * Leaves value untouched, so getValue still returns the last applied value.
     */
    public void clearSelection() {
        leftButton.setChecked(false);
        rightButton.setChecked(false);
        cleared = true;
    }

    public interface YesNoListener {
        void onChoiceMade(boolean choice);
    }
}
