/*
 * Inflates a fixed question layout into this LinearLayout and keeps references to its help button,
 * help text, answer, question and error views. The help button toggles the help text's visibility
 * and swaps its own label between the show and hide strings. Callers fill in the question and
 * answer through the setters. Setting the answer clears any error, and setError hides the error
 * view when given empty text. All view fields are assigned during construction, so the setters
 * depend on bindViews having run.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.app.base.ui.res.IdResources;
import shared.app.base.ui.res.LayoutIds;
import shared.app.base.ui.res.NotificationStrings;

public class OptionsQuestion extends LinearLayout {

    public IconTextView helpButton;
    public TextView helpText;
    public TextView answerText;
    public TextView questionText;
    public TextView errorText;

    public OptionsQuestion(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsQuestion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bindViews();
    }

    public final void bindViews() {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true adds the inflated views as children and returns this
        // view, so the lookups below search those children.
        View root = inflater.inflate(LayoutIds.LAYOUT_OPTIONS_QUESTION, this, true);

        // The casts assume the layout holds views with these ids and types; an id not found gives
        // null, and the listener below would then throw NullPointerException.
        helpButton = (IconTextView) root.findViewById(IdResources.ID_HELP);
        helpText = (TextView) root.findViewById(IdResources.ID_HELP_TEXT);
        answerText = (TextView) root.findViewById(IdResources.ID_ANSWER_TEXT);
        questionText = (TextView) root.findViewById(IdResources.ID_QUESTION_TEXT);
        errorText = (TextView) root.findViewById(IdResources.ID_ERROR_TEXT);

        /**
         * Let the Help button show and hide the help text.
         */
        helpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check the current visibility of the help text & update
                // after the state switches
                boolean visible = helpText.getVisibility() == View.VISIBLE;
                helpButton.setText(getContext().getString(
                        visible ? NotificationStrings.STRING_HELP : NotificationStrings.STRING_HELP_HIDE));
                helpText.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Returns the same button as getHelpButton.
     */
    public IconTextView getHelp() {
        return helpButton;
    }

    public IconTextView getHelpButton() {
        return helpButton;
    }

    public TextView getHelpText() {
        return helpText;
    }

    public String getText() {
        return answerText.getText().toString();
    }

    public void setError(CharSequence text) {
        // Null or empty text hides the view with GONE so that it takes no space; any other text
        // shows it.
        errorText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        errorText.setText(text);
    }

    public void setHelpText(String text) {
        helpText.setText(text);
    }

    /**
     * Hides only the button; the help text keeps whatever visibility it already has.
     */
    public void setHelpVisibility(boolean visible) {
        helpButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setQuestion(CharSequence text) {
        questionText.setText(text);
    }

    public void setText(CharSequence text) {
        answerText.setText(text);
        // A new answer clears any earlier error message and hides the error view.
        setError(null);
    }

}
