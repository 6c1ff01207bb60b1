package au.gov.welsarix.elvinor.bookappointment.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.shared.common.lib.ui.ObservablesView;

/**
 * A frame layout that manages UI element {@link ObservablesView} lifecycle. This
 * layout contains a group of UI elements and the lifecycle of all elements
 * should match the lifecycle of the host layout.
 */
public class BapFrameLayout extends FrameLayout {

	public BapFrameLayout(Context context) {
		super(context);
	}

	public BapFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BapFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The four-argument FrameLayout constructor exists only from Lollipop, so callers must guard
	 * older API levels.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BapFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Observables are created before the child is attached; other addView overloads do not create
	 * them.
	 */
	@Override
	public void addView(View child) {
		if (child instanceof ObservablesView) {
			((ObservablesView)child).createObservables();
		}
		super.addView(child);
	}

	@Override
	public void removeAllViews() {
		// Every child is disposed before super clears them, because afterwards getChildAt finds
		// nothing.
		int childrenNum = getChildCount();

		for (int index = 0; index < childrenNum; index++) {
			View view = getChildAt(index);
			if (view instanceof ObservablesView) {
				((ObservablesView)view).disposeObservables();
			}
		}
		super.removeAllViews();
	}

	/**
	 * Disposal runs before detaching, matching the creation done in addView.
	 */
	@Override
	public void removeView(View child) {
		if (child instanceof ObservablesView) {
			((ObservablesView)child).disposeObservables();
		}
		super.removeView(child);
	}

}
