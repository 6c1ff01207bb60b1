/*
 * A LinearLayout whose children, when it has a LayoutTransition, slide up from the bottom of the
 * visible window on appearing and slide back down on disappearing. Meanwhile its background fades
 * between transparent and a dark colour. initialize reads both colours and builds both slide
 * animators before installing them on the transition. A transition listener then starts a 300 ms
 * background fade for each appearing or disappearing child. It also calls the BaseView2 add and
 * remove hooks, in the same order as MyoFrameLayout.
 */
package au.gov.welsarix.elvinor.myo;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import mobile.client.shared.core.util.common.DeviceConfig;

public class MyoSlidingLayout extends LinearLayout {

	/**
	 * Built once in createAnimators and then installed on the layout transition.
	 */
	private Animator showAnimator, hideAnimator;

	/* True when the next transition fades the background in. */
	private boolean expanded = true;

	/**
	 * Resolved from resources once, in initialize; they are the two ends of every background fade.
	 */
	private int transparentColor;
	private int darkColor;

	public MyoSlidingLayout(Context context) {
		this(context, null);
	}

	public MyoSlidingLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyoSlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initialize(context);
	}

	private void initialize(final Context context) {
		Resources resources = context.getResources();
		transparentColor = resources.getColor(android.R.color.transparent);
		darkColor = resources.getColor(AppResources.color.dark_opaque);
		// The animators must exist before the block below hands them to the LayoutTransition.
		createAnimators();

		// Inside the constructor, a LayoutTransition exists only if ViewGroup set one while
		// reading attrs, as for animateLayoutChanges; otherwise children change with no slide and
		// no fade.
		LayoutTransition layoutTransition = getLayoutTransition();
		Log.d("CcmSlidingLayout", "init: isLayoutTransitionNull? " + (layoutTransition == null));
		if (layoutTransition != null) {
			// We have a transition - setup the animations. Views start at the bottom of the screen and slide up
			Log.d("CcmSlidingLayout", "init: Configuring layout transition");
			layoutTransition.setAnimator(LayoutTransition.APPEARING, showAnimator);
			layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, hideAnimator);
			layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
			layoutTransition.setDuration(LayoutTransition.APPEARING, 300);
			layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 300);
			layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
				@Override
				public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
					// Only appearing and disappearing children fade the background; the fade
					// direction follows the transition type.
					if (transitionType != LayoutTransition.APPEARING && transitionType != LayoutTransition.DISAPPEARING)
						return;
					// expanded stores the opposite of the fade just started, so after an appearing
					// child it is false.
					boolean expand = transitionType == LayoutTransition.APPEARING;
					animateBackground(expand);
					expanded = !expand;
				}

				@Override
				public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
				}
			});
		}

	}

	private void createAnimators() {

		// The height is read once, at construction, and fixed into both animators.
		int screenHeight = getScreenHeight();

		showAnimator = createSlideAnimator(true, screenHeight);
		hideAnimator = createSlideAnimator(false, screenHeight);
	}

	/**
	 * LayoutTransition supplies each child as the target in place of null; for an 1800-pixel
	 * window, show moves y from 1800 to 0 and hide moves it from 0 to 1800.
	 */
	private Animator createSlideAnimator(boolean slideUp, int screenHeight) {
		ObjectAnimator animator =
				ObjectAnimator.ofFloat(null, "y",
						new float[]{slideUp ? screenHeight : 0, slideUp ? 0 : screenHeight});
		animator.setDuration(300);
		animator.setInterpolator(new LinearInterpolator());
		return animator;
	}

	private int getScreenHeight() {
		Rect r = new Rect();
		getWindowVisibleDisplayFrame(r);
		return r.height();
	}

	private void animateBackground(final boolean expand) {
		// ArgbEvaluator blends each colour channel: expanding runs transparent to dark, collapsing
		// runs dark to transparent.
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), expand ? transparentColor : darkColor, expand  ? darkColor : transparentColor);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			// One drawable serves the whole fade; each frame changes only its colour.
			ColorDrawable colorDrawable = new ColorDrawable(expand ? transparentColor : darkColor);

			@Override
			@TargetApi(16)
			public void onAnimationUpdate(ValueAnimator animator) {
				colorDrawable.setColor((Integer)animator.getAnimatedValue());

				// setBackground needs API 16, so older devices fall back to setBackgroundDrawable.
				if (DeviceConfig.getInstance().compareApiLevel(Build.VERSION_CODES.JELLY_BEAN) >= 0)
					setBackground(colorDrawable);
				else
					setBackgroundDrawable(colorDrawable);
			}
		});

		// 300 ms, the same length as the slide animators.
		colorAnimation.setDuration(300);
		colorAnimation.start();
	}

	@Override
	public void addView(View child) {
		if (child instanceof BaseView2) {
			BaseView2 view2 = (BaseView2) child;
			view2.onAddedToLayout();
		}
		super.addView(child);
	}

	@Override
	public void removeView(View view) {
		if (view instanceof BaseView2) {
			BaseView2 view2 = ((BaseView2) view);
			view2.onRemovedFromLayout();
		}
		super.removeView(view);
	}

	@Override
	public void removeAllViews() {
		int childCount = getChildCount();
		// Children are notified while still attached, before super.removeAllViews detaches them.
		for (int i=0;i < childCount; i++) {
			View view = getChildAt(i);
			if (view instanceof BaseView2) {
				BaseView2 view2 = ((BaseView2) view);
				view2.onRemovedFromLayout();
			}
		}
		super.removeAllViews();
	}
}
