/*
 * Abstract data-binding holder exposing one RecyclerView, with bindable SummaryViewModel and
 * SummaryContract.Presenter variables and an abstract setter for each that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract;

public abstract class SummaryViewBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;

	@Bindable
	public SummaryViewModel mViewModel;
	
	@Bindable
	public SummaryContract.Presenter mPresenter;
	
	/**
	 * Keeps only the RecyclerView; no adapter or items are set here.
	 */
	public SummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount
	, RecyclerView recyclerView) {
		super( _bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}
	
	public abstract void setViewModel(@Nullable SummaryViewModel viewModel) ;
	
	public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter) ;
}
