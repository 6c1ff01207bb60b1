/*
 * Scroll view that takes over a touch stream only for mostly vertical drags, leaving horizontal
 * ones to children such as a ViewPager.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that prevents horizontal scrolling from interfering with ViewPager
 */
public class YScrollView extends ScrollView
{
	public GestureDetector gestureDetector;

	public YScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		gestureDetector = new GestureDetector(context, new YScrollDetector());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		// Because of the &&, the detector sees an event only when super would intercept, and
		// interception then also needs onScroll to report vertical dominance; for example,
		// distanceX 10 and distanceY 4 stays with the child.
		return super.onInterceptTouchEvent(event) && gestureDetector.onTouchEvent(event);
	}

	// Return false if we're scrolling in the x direction
	public class YScrollDetector extends GestureDetector.SimpleOnGestureListener
	{
		private YScrollDetector() {}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}
}
