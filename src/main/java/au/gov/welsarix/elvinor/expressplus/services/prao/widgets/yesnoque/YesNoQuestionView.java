/*
 * A yes/no question widget that inflates a question label, an error label and two checkable
 * buttons into itself. Clicks and both setValue overloads go through applyValue, which stores the
 * answer, checks the matching button, hides any error and, for clicks only, notifies the
 * ChoiceListener. reset unchecks both buttons and marks the question unanswered but keeps value.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.widgets.yesnoque;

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
import au.gov.welsarix.centrelinkexpressplus.R;

public class YesNoQuestionView extends LinearLayout {

  public interface ChoiceListener {
    void onChoiceMade(boolean yesClicked);
  }

  /**
   * Current answer: TRUE for yes, FALSE for no, null until one is applied; reset leaves it
   * unchanged.
   */
  public Boolean value;

  // true until a value has been applied since creation or the last reset
  public Boolean unanswered = true;

  public ChoiceListener listener;

  public TextView questionText;
  public TextView errorText;

  public CheckedTextView yesButton;
  public CheckedTextView noButton;

  public YesNoQuestionView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YesNoQuestionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews();
  }

  /**
   * Every other method relies on the four views found here; attachToRoot true makes the returned
   * view this widget itself.
   */
  public final void initViews() {

    final LayoutInflater li = (LayoutInflater) getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View layout = li.inflate(R.layout.prao_view_single_yes_no_question, this, true);

    questionText = layout.findViewById(R.id.question);
    errorText = layout.findViewById(R.id.error);

    yesButton = layout.findViewById(R.id.view_yes_field);
    noButton = layout.findViewById(R.id.view_no_field);

    yesButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View view) {
        applyValue(Boolean.TRUE, true);
      }
    });

    noButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View view) {
        applyValue(Boolean.FALSE, true);
      }
    });

    Logger.tag("YesNoQuestionView").log("Inflating yes no view");

  }

  public final void applyValue(final Boolean choice, final boolean notify) {
    // Once answered, re-applying the stored answer is skipped, so a second click on the checked
    // button does not notify again; after reset the check is bypassed because value still holds
    // the old answer.
    if(!unanswered && this.value == choice) {
      return;
    }

    this.value = choice;

    yesButton.setChecked(Boolean.TRUE.equals(choice));
    noButton.setChecked(Boolean.FALSE.equals(this.value));

     // Only clicks pass notify as true, and a null answer is never reported.
     if(notify && null != this.value && null != listener) {
      listener
              .onChoiceMade(Boolean.TRUE.equals(choice));
    }

    // A null literal selects the CharSequence overload, which hides the error label.
    setError(null);


    unanswered = false;
  }

  public void reset() {
    yesButton.setChecked(false);
    noButton.setChecked(false);
    unanswered = true;
  }

  public ChoiceListener getListener() {
    return listener;
  }

  public Boolean getValue() {
    return value;
  }

  /**
   * A resource id above zero shows that string without animation; zero or less hides the label.
   */
  public void setError(final int error) {
    if (error > 0) {
      errorText.setText(error);
      errorText.setVisibility(VISIBLE);
    } else {
      errorText.setVisibility(GONE);
    }
  }

  public void setLeftButtonText(final String text) {
    yesButton.setText(text);
  }

  public void setQuestion(final String question) {
    questionText.setText(question);
  }

  public void setRightButtonText(final String text) {
    noButton.setText(text);
  }

  public void setError(final CharSequence error) {
    if (TextUtils.isEmpty(error)) {
      errorText.setVisibility(GONE);
    } else {
      errorText.setText(error);
      errorText.setVisibility(VISIBLE);
      Animation shake = AnimationUtils.loadAnimation(
              getContext(), R.anim.wobble);
      errorText.startAnimation(shake);
    }
  }

  public void setValue(final Boolean value) {
    applyValue(value, false);
  }

  /**
   * Accepts "Yes" or "No" in any letter case, so "YES" applies TRUE without notifying; null, empty
   * or any other text resets instead.
   */
  public void setValue(final String value) {
    if(!TextUtils.isEmpty(value)) {
      boolean yes = value.equalsIgnoreCase("Yes");
      if(yes || value.equalsIgnoreCase("No")) {
        setValue(yes);

        return;
      }
    }

    reset();
  }

  public void setYesNoListener(final ChoiceListener listener) {
    this.listener = listener;
  }
}
