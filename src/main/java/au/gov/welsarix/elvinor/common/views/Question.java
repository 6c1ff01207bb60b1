package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class Question extends LinearLayout {

    public Question(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Question(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        configureLayout(context);
    }

    /**
     * Sets up the layout for the view.
     *
     * @param context
     *            The context to work in.
     */
    public final void configureLayout(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Updates the question text shown to the user.
     *
     * @param question
     *            The string to display as the question.
     */
    public abstract void setQuestion(String question);
}
