package au.gov.welsarix.elvinor.common.views;

import android.content.Context;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
/**
 * Viewpager that wraps to the height of the first page's child view
 */
public class WrappingHeightViewPager extends ViewPager
{
    /**
     * False by default. In that state the pager neither intercepts nor handles moves, leaving them
     * to its children.
     */
    public boolean interceptTouch;

    /**
     * Default constructor
     */
    protected WrappingHeightViewPager()
    {
    	super(null, null);
    }

    public WrappingHeightViewPager(Context context)
    {
    	super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
    	// When interceptTouch is false this returns false, so events go to the children.
    	return (interceptTouch ? super.onInterceptTouchEvent(ev) : interceptTouch);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	// Use the measured height of the first child as the exact height.
    	int height = 0;
    	
        // Only the first child counts, measured with the parent's height spec. With no child the
        // pager gets height 0.
        View view = getChildAt(0);
        if (view != null)
        {
        	view.measure(widthMeasureSpec, heightMeasureSpec);
        	height = view.getMeasuredHeight();
        }

        // EXACTLY makes ViewPager use this height rather than the incoming spec.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
	/**
	 * Method to update the view hierarchy based one 'super' state.
	 */
    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        Parcelable superState = state;

        // Only a Bundle from onSaveInstanceState carries the flag, and its keys must match there.
        // Any other state goes to super unchanged.
        if (state instanceof Bundle)
        {
        	Bundle bundle = (Bundle)state;
        	superState = bundle.getParcelable("superState");
        	super.onRestoreInstanceState(superState);
        	
        	interceptTouch = bundle.getBoolean("interceptTouch");
        }
        else
        {
        	super.onRestoreInstanceState(superState);        	
        }
    }    

	/**
	 * State associated with the view
	 */
    @Override
    public Parcelable onSaveInstanceState()
    {
        Bundle bundle = new Bundle();
        
        // The superclass state is nested under "superState" so onRestoreInstanceState can unwrap
        // it.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("interceptTouch", interceptTouch);
        
        return bundle;
    }    
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	// Always pass a down event on; others only while touch is being intercepted.
    	if (event.getAction() == MotionEvent.ACTION_DOWN)
    	{
        	// ACTION_DOWN always reaches ViewPager. Later events reach it only while
        	// interceptTouch is true; otherwise false is returned.
        	return super.onTouchEvent(event);
    	}
    	
    	return (interceptTouch ? super.onTouchEvent(event) : interceptTouch);
    }
    
    /**
     * Set if we are able to intercept touch.
     * @param interceptTouch true if we are able to. Otherwise false.
     */
    public void setInterceptTouch(boolean interceptTouch)
    {
    	Logger.tag("WrappingHeightVP").debug("setInterceptTouch : " + interceptTouch);
    	
    	this.interceptTouch = interceptTouch;
    }
}
