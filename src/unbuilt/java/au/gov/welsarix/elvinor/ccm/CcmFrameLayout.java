/*
 * Tells children that implement BaseView2 when they join or leave this FrameLayout.
 * onAddedToLayout runs before the one-argument addView, and onRemovedFromLayout runs before
 * removeView and removeAllViews. Other children are added and removed as usual.
 */
package au.gov.welsarix.elvinor.ccm;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CcmFrameLayout extends FrameLayout {

	  public CcmFrameLayout(Context context) {
		super(context);
	  }
	
	  public CcmFrameLayout(Context context, AttributeSet attrs) {
	    super(context, attrs);
	  }
	
	  public CcmFrameLayout(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	  }
	
	  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	  public CcmFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
	    super(context, attrs, defStyleAttr, defStyleRes);
	  }

	  @Override
	  public void addView(View child) {
		// Only this one-argument overload notifies; addView calls that take an index or layout
		// params skip onAddedToLayout.
		if (child instanceof BaseView2) {
		  BaseView2 view = (BaseView2) child;
		  // Runs before super.addView, so the child has no parent yet during the callback.
		  view.onAddedToLayout();
		}
		super.addView(child);
	  }
	  
	  @Override
	  public void removeView(View child) {
		if (child instanceof BaseView2) {
		  BaseView2 view = (BaseView2) child;
		  view.onRemovedFromLayout();
		}
		super.removeView(child);
	  }
	  
	  @Override
	  public void removeAllViews() {
		// The loop only notifies and removes nothing, so the count and indices stay valid until
		// super removes every child.
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
		  View child = getChildAt(i);
	      if (child instanceof BaseView2) {
	    	BaseView2 view = (BaseView2) child;
	      	view.onRemovedFromLayout();
	      }
		}
		super.removeAllViews();
	  }
}
