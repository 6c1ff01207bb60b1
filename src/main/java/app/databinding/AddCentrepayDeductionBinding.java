/*
 * Base binding for the add-deduction layout. It holds the pager, scroll view and content layout
 * that a concrete subclass resolves from the inflated view, plus two bindable variables, and it
 * leaves both setters abstract so the subclass decides how assigning a fragment or view model
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.AddCentrepayDeductionFragment;
import app.ddn.viewmodel.DeductionDetailViewModel;

public abstract class AddCentrepayDeductionBinding extends ViewDataBinding {

	public final KeyboardAwareNavigationPager navigationPager;
	public final NestedScrollView scrollView;
	public final LinearLayout contentLayout;
	@Bindable public AddCentrepayDeductionFragment fragment;
	@Bindable public DeductionDetailViewModel viewModel;

	/**
	 * localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
	 * subclass can register.
	 */
	public AddCentrepayDeductionBinding(Object dataBindingComponent, View root, int localFieldCount, KeyboardAwareNavigationPager navigationPager, NestedScrollView scrollView, LinearLayout contentLayout) {
		super(dataBindingComponent, root, localFieldCount);
		this.navigationPager = navigationPager;
		this.scrollView = scrollView;
		this.contentLayout = contentLayout;
	}

	public abstract void setFragment(AddCentrepayDeductionFragment fragment);

	public abstract void setViewModel(DeductionDetailViewModel viewModel);
}
