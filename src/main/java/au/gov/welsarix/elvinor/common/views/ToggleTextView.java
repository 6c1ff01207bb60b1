/*
 * A text view that acts as an on/off switch: a click flips the boolean state, restyles the label
 * text and colour, hides the soft keyboard and notifies the single registered listener. Both
 * readAttributes and setChecked restyle through applyCheckedStyle. The state itself lives in the
 * checked field, and only setChecked changes it.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;

import mobile.client.shared.core.util.common.ScreenUtils;
import app.shared.base.common.res.ColorResources;
import app.shared.base.common.res.NotificationStrings;
import app.shared.base.common.res.ParallaxStyleables;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
/**
 * An extension of the {@link IconTextView} that is also checkable.
 * It will toggle between {@link NotificationStrings#toggleChecked} and
 * {@link NotificationStrings#toggleUnchecked} with the
 * {@link ColorResources#toggleCheckedText} or white text color.
 */

public class ToggleTextView extends IconTextView
{
	public interface OnCheckedChangeListener
	{
		void onCheckedChanged(ToggleTextView view, boolean isChecked);
	}

	public boolean checked;
	public OnCheckedChangeListener listener;

    public ToggleTextView(Context context, AttributeSet attrs)
    {
		this(context, attrs, 0);
    }

	public ToggleTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readAttributes(context, attrs, defStyle);
	}

	public final void hideKeyboard()
	{
		ScreenUtils.getInstance().hideKeyboard(this.getContext(), this.getWindowToken(), 0);
	}

	public final void applyCheckedStyle(boolean checked)
	{
		Logger.tag("ToggleTextView").debug("init " + checked);

		// Set the styling.
		this.setText(this.getContext().getString(checked ?
													   NotificationStrings.toggleChecked : NotificationStrings
																										 .toggleUnchecked));

		this.setTextColor(this.getResources().getColor(checked ? ColorResources.toggleCheckedText :
																   android.R.color.white));

		this.refreshDrawableState();
	}

	public final void readAttributes(Context context, AttributeSet attrs, int defStyle)
	{
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
															   ParallaxStyleables.toggleTextView,
															   defStyle,
															   0);

		// The attribute drives only the look, and checked keeps its default false. A later
		// setChecked(true) therefore still counts as a change and notifies the listener.
		applyCheckedStyle(typedArray.getBoolean(ParallaxStyleables.toggleTextViewChecked, false));

		typedArray.recycle();
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void toggleChecked()
	{
		setChecked(!checked);

		hideKeyboard();
	}

	@Override
	public boolean performClick() {
		// Toggling before super.performClick means any click listener already sees the new state.
		toggleChecked();
		return super.performClick();
	}

	public void setChecked(boolean isChecked)
	{
		Logger.tag("ToggleTextView").debug("setChecked " + isChecked);

		// Styling is reapplied even when the state is unchanged, so the look is brought back in
		// line with checked, for example after the attribute set a checked look; the listener is
		// not called in that case.
		applyCheckedStyle(isChecked);

		// If no change then skip the rest.
		if (checked == isChecked)
		{
			return;
		}

		checked = isChecked;

		Logger.tag("ToggleTextView").debug("setChecked " + this.getText());

		// If there is a listener then notify it that the state has changed.
		if (listener != null)
		{
			// Called only on a real change and after checked is updated, so isChecked inside the
			// callback returns the new value.
			listener.onCheckedChanged(this, checked);
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
	{
		this.listener = listener;
	}
}
