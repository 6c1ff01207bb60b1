/*
 * Plays the wiggle animation on the layout and swaps in a highlight background while it runs. The
 * original background is captured when the view is attached and put back when the animation ends.
 * If startWiggle runs before attachment, savedBackground is still null, so the layout is left with
 * no background.
 */
package au.gov.welsarix.elvinor.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import mobile.client.shared.core.util.common.DeviceConfig;
import app.shared.base.common.res.AnimResources;
import app.shared.base.common.res.ColorResources;

/**
 * A Layout control that is able to be wiggled.
 */

public class WigglingLinearLayout extends LinearLayout
{
	// Background resource used when the control is wiggling.
	public int backgroundResource = ColorResources.wiggleBackground;
	public Drawable savedBackground;

	public WigglingLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void startWiggle()
	{
		Animation animation = AnimationUtils.loadAnimation(getContext(),
														   AnimResources.wiggle);

		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				// Apply the wiggling background
				setBackgroundResource(backgroundResource);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Restore the original background.
				if (DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.JELLY_BEAN)
						>=
						0)
				{
					// When compareSdkVersion against JELLY_BEAN returns zero or more,
					// setBackground is used; otherwise the deprecated setBackgroundDrawable does
					// the restore.
					setBackground(savedBackground);
				}
				else
				{
					setBackgroundDrawable(savedBackground);
				}
			}
		});

		startAnimation(animation);
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// Save the original background.
		savedBackground = this.getBackground();
	}
}
