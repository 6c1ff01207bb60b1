package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.widget.markwon.DhsMarkdown;

import app.shared.base.common.res.IdResources;
import app.shared.base.common.res.LayoutIds;
import app.shared.base.common.res.NotificationStrings;
import app.shared.base.common.res.ParallaxStyleables;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
/**
 * View that contains a question with an on/off toggle, error and warning messages
 * and collapsible help.
 */

public class SwitchQuestion extends Question
{
	public boolean initiallyChecked;
	public Spanned questionMarkdown;
	public boolean dividerVisible;

	// Saved references to our views
	public TextView questionText;
	public TextView helpText;
	public TextView errorText;
	public TextView warningText;
	public ToggleTextView toggleView;
	public IconTextView helpButton;
	public View divider;

    public SwitchQuestion(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
		// These defaults stay in place when attrs is null.
		initiallyChecked = false;
		dividerVisible = true;
		// Attributes are read before inflation because inflateLayout applies the question text,
		// checked state and divider visibility taken from them.
		readAttributes(context, attrs, 0, 0);
		inflateLayout();
    }
    
	public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{

		// With no attributes the defaults stay and questionMarkdown is left null.
		if (attrs == null)
		{
			return;
		}

		TypedArray typedArray = context.obtainStyledAttributes(attrs, ParallaxStyleables.switchQuestion,
													   defStyleAttr, defStyleRes);
		// A missing question text becomes an empty string before markdown conversion. The finally
		// block recycles the array even if that conversion throws.
		try {
			// This question's question is the main text.
			String questionText = typedArray.getString(ParallaxStyleables.switchQuestionText);

			// Make the string a markdown
			questionMarkdown = DhsMarkdown.toMarkdown(context,
													  ((questionText != null) ? questionText : ""));

			// Is this question checked or not?
			initiallyChecked = typedArray.getBoolean(ParallaxStyleables.switchQuestionChecked,
													 false);

			// Should the divider to the bottom of the layout be visible or not.
			dividerVisible = typedArray.getBoolean(ParallaxStyleables.switchQuestionShowDivider,
												true);
		}
		finally {
			// Be sure to recylce the array to allow reuse.
			typedArray.recycle();
		}
	}

	/**
	 * Inflates with attachToRoot true, so the returned view is this one and the lookups search its
	 * new children. It then applies the values from readAttributes, so call it after
	 * readAttributes.
	 */
	public final void inflateLayout()
	{
		// Inflate the layout
		LayoutInflater layoutInflate = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflate the layout from the expected resources.
		View expanderRraw = layoutInflate.inflate(LayoutIds.switchQuestion, SwitchQuestion.this, true);

		// save our important views
		questionText = (TextView)expanderRraw.findViewById(IdResources.question);
		questionText.setText(questionMarkdown);
		helpButton = (IconTextView)expanderRraw.findViewById(IdResources.helpButton);
		toggleView = (ToggleTextView)expanderRraw.findViewById(IdResources.toggle);
		helpText = (TextView)expanderRraw.findViewById(IdResources.helpText);
		errorText = (TextView)expanderRraw.findViewById(IdResources.errorText);
		warningText = (TextView)expanderRraw.findViewById(IdResources.warningText);
		divider = expanderRraw.findViewById(IdResources.divider);
		LinearLayout container = (LinearLayout)expanderRraw.findViewById(
																  IdResources.questionContainer);

		// Toggle the help text and the help button's label.
		helpButton.setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// The current visibility decides the direction. Visible help text is
						// hidden and the button shows the collapsed label; otherwise the reverse.
						boolean collapse = (helpText.getVisibility() == VISIBLE);
						helpButton.setText(getContext().getString(collapse
																  ? NotificationStrings.helpCollapsed
																  : NotificationStrings.helpExpanded));
						helpText.setVisibility((collapse ? GONE : VISIBLE));
					}
				});

		// Apply the initial checked state, which also sets the toggle's styling.
		this.setChecked(initiallyChecked);

		// Runs after inflation because the divider view only exists from here on.
		this.setDividerVisible(dividerVisible);
	}

	public boolean isChecked()
	{
		return toggleView.isChecked();
	}
	@Override
	public void setQuestion(String question) { questionText.setText(question); }

	public void setQuestion(Spanned question) { questionText.setText(question); }

	/**
	 * The style is unboxed, so passing null throws. A null typeface means the default typeface in
	 * that style.
	 */
	public void setQuestionTextStyle(Integer style) { questionText.setTypeface(null, style); }

	public void setQuestionTextSize(int unit, float size) { questionText.setTextSize(
		unit,size); }

	public void setQuestionTextAlignedRight(boolean alignedRight) {
		questionText.setGravity(alignedRight ? android.view.Gravity.END : android.view.Gravity.START);
	}


	/**
	 * Returns the same view as getHelpButton.
	 */
	public IconTextView getHelp() { return helpButton; }

	public IconTextView getHelpButton() { return helpButton; }

	public TextView getHelpText() { return helpText; }

	public void setHelpText(String helpString) { helpText.setText(helpString); }

	/**
	 * Only the help button is hidden; the help text keeps its current visibility.
	 */
	public void setHelpVisibility(boolean visible)
	{
		helpButton.setVisibility((visible ? VISIBLE : GONE));
	}

	public void setDividerVisible(boolean dividerVisible)
	{
		divider.setVisibility((dividerVisible ? VISIBLE : GONE));
	}

	/***
	 * Change the current state of the toggle.
	 * @param isChecked the new state
	 */
	public void setChecked(boolean isChecked)
	{
		Logger.tag("SwitchQuestion").debug("setChecked " + isChecked);

		toggleView.setChecked(isChecked);
	}

	/**
	 * A null or empty message hides the error view, and any other text shows it.
	 */
	public void setErrorText(CharSequence errorMessage)
	{
		errorText.setVisibility(TextUtils.isEmpty(errorMessage) ? GONE : VISIBLE);
		errorText.setText(errorMessage);
	}

	/** Triggered when the toggle changes its state **/
	public void setOnCheckedChangedListener(ToggleTextView.OnCheckedChangeListener listener)
	{
		toggleView.setOnCheckedChangeListener(listener);
	}

	/**
	 * Follows the same rule as setErrorText, for the warning view.
	 */
	public void setWarningText(CharSequence errorMessage)
	{
		warningText.setVisibility(TextUtils.isEmpty(errorMessage) ? GONE : VISIBLE);
		warningText.setText(errorMessage);
	}
}
