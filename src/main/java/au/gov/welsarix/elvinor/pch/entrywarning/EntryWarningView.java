/*
 * Hosts the entry warning screen: a FrameLayout that fills its parent and, when layout is called,
 * inflates its data-bound layout into itself and hands the presenter to the binding. isActive
 * reports whether the view is attached to a window, turning true in onAttachedToWindow and false
 * in onDetachedFromWindow.
 */
package au.gov.welsarix.elvinor.pch.entrywarning;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.lib.core.main.resources.LayoutIds;
import app.lib.core.main.resources.databinding.EntryWarningViewBinding;

public class EntryWarningView extends FrameLayout implements EntryWarningContract.View {

	private static final String TAG = "EntryWarningView";

	/**
	 * Defaults to false, so a freshly constructed view reports inactive until it is attached.
	 */
	private boolean active;
	
	/**
	 * Every constructor sets MATCH_PARENT for both width and height, so the view fills its parent
	 * unless a parent later applies other layout params.
	 */
	public EntryWarningView(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public EntryWarningView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

	}

	public EntryWarningView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public EntryWarningView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		active = true;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		active = false;
	}

	@Override
	public void disposeObservables() {
		//NOP
	}

	@Override
	public void createObservables() {
		//NOP
	}

	@Override
	public void layout(EntryWarningContract.Presenter presenter) {
		Logger.tag(TAG).debug("layout");
		// attachToRoot is true, so the inflated hierarchy becomes a child of this view, and each
		// call to layout adds another copy.
		EntryWarningViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.entry_warning_view, this, true);
		binding.setPresenter(presenter);
	}
}
