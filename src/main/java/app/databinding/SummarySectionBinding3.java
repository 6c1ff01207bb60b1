/*
 * Abstract data-binding holder exposing a CardView, title and subtitle TextViews, a divider and an
 * IconTextView, with bindable SummarySection and SummaryContract.Presenter variables. Subclasses
 * implement the two setters and the binding work ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;

public abstract class SummarySectionBinding3 extends ViewDataBinding {
	@NonNull
	public final CardView cardView;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final View divider;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final IconTextView iconText;

	@Bindable
	public SummarySection mSummarySection;
	
	@Bindable
	public SummaryContract.Presenter mPresenter;
	
	/**
	 * Views are stored as passed; the section and presenter fields start null and nothing here
	 * assigns them.
	 */
	public SummarySectionBinding3(Object _bindingComponent, View _root, int _localFieldCount
	, CardView cardView, TextView titleText, View divider
			, TextView subtitleText, IconTextView iconText) {
		super( _bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.titleText = titleText;
		this.divider = divider;
		this.subtitleText = subtitleText;
		this.iconText = iconText;
	}
	
	public abstract void setSummarySection(@Nullable SummarySection summarySection) ;
	
	public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter) ;
}
