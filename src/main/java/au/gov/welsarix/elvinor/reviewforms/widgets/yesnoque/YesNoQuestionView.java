/*
 * Presents a yes/no question as two checkable buttons with an error line below them. The state has
 * three cases: no answer, yes or no. currentValue holds the last answer given, and the undefined
 * flag marks when neither button is checked. Taps go through the private setValue with
 * notification on, while every public setter updates the buttons without calling the listener. Any
 * applied change also hides the error.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets.yesnoque;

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

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import core.app.base.res.AnimationResIds;
import core.app.base.res.ViewResIds;
import core.app.base.res.LayoutIds;

public class YesNoQuestionView extends LinearLayout {

    private static final String TAG = "YesNoQuestionView";
    private TextView question;
    private TextView error;
    private CheckedTextView yes;
    private CheckedTextView no;

    /**
     * currentValue survives setValueUndefined; undefined forces the next setValue to apply even
     * when the value is the same.
     */
    private Boolean currentValue = false;
    private Boolean undefined = true;

    private YesNoListener listener;

    public YesNoQuestionView(Context context) {
        this(context, null);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate();
    }

    private void inflate() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(LayoutIds.yesNoQuestion, this, true);
        question = (TextView) view.findViewById(ViewResIds.question);
        error = (TextView) view.findViewById(ViewResIds.error);
        yes = (CheckedTextView) view.findViewById(ViewResIds.yes);
        no = (CheckedTextView) view.findViewById(ViewResIds.no);

        // Taps pass true so the listener is told about the choice.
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

        // Because undefined starts as true, this checks "no" and clears undefined without calling
        // the listener.
        setValue(currentValue);
        Logger.tag(TAG).log("Inflating yes no view");
    }

    public YesNoListener getListener() {
        return listener;
    }

    /**
     * Returns the last applied value, even after setValueUndefined has unchecked both buttons.
     */
    public Boolean getValue() {
        return currentValue;
    }

    /**
     * Any id of 0 or below hides the error; unlike the text form, this shows the error with no
     * shake.
     */
    public void setError(int resourceId) {

        if (resourceId > 0) {
            error.setText(resourceId);
            error.setVisibility(VISIBLE);
        } else {
            error.setVisibility(GONE);
        }
    }

    public void setError(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            error.setVisibility(View.GONE);
        } else {
            error.setText(text);
            error.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(getContext(), AnimationResIds.errorShake);
            error.startAnimation(shake);
        }
    }

    public void setLeftButtonText(String text) {
        yes.setText(text);
    }

    public void setQuestion(String question) {
        this.question.setText(question);
    }

    public void setRightButtonText(String text) {
        no.setText(text);
    }

    /**
     * Case is ignored, so "YES" sets true and "no" sets false; any other text, such as "maybe", or
     * an empty string unchecks both buttons.
     */
    public void setValue(String valueString) {
        if (!TextUtils.isEmpty(valueString)) {
            boolean value = valueString.equalsIgnoreCase("Yes");
            if (!value && !valueString.equalsIgnoreCase("No")) {
                setValueUndefined();
            } else {
                setValue(value);
            }
        } else {
            setValueUndefined();
        }
    }

    public void setValue(Boolean value) {
        setValue(value, false);
    }

    /**
     * Only the buttons and the flag change; currentValue keeps its last value.
     */
    public void setValueUndefined() {
        yes.setChecked(false);
        no.setChecked(false);
        undefined = true;
    }

    public void setYesNoListener(YesNoListener listener) {
        this.listener = listener;
    }

    /**
     * Tapping the button that is already checked does nothing and sends nothing. An applied change
     * checks at most one button and notifies only when asked to and a listener is set.
     */
    private void setValue(Boolean value, boolean callListener) {
        if (undefined || currentValue != value) {
            currentValue = value;

            yes.setChecked(Boolean.TRUE.equals(currentValue));
            no.setChecked(Boolean.FALSE.equals(currentValue));
            if (callListener && currentValue != null && listener != null) {
                listener.onChoiceMade(Boolean.TRUE.equals(currentValue));
            }
            setError((CharSequence) null);
            undefined = false;
        }
    }

    public static interface YesNoListener {
        void onChoiceMade(boolean choice);
    }
}
