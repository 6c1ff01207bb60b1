/*
 * Base binding for the tax when-to-pay screen, keeping the navigation pager and title view plus
 * two bindable variables, a start-date view model and the fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.viewmodel.StartDateViewModel;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.TaxWhenToPayFragment;

public abstract class TaxWhenToPayBinding extends ViewDataBinding {

    public final KeyboardAwareNavigationPager navigationPager;

    public final TextView titleText;

    @Bindable
    public StartDateViewModel viewModel;
    @Bindable
    public TaxWhenToPayFragment fragment;

    public TaxWhenToPayBinding(Object bindingComponent, View root, int localFieldCount, KeyboardAwareNavigationPager navigationPager, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.navigationPager = navigationPager;
        this.titleText = titleText;
    }

    /**
     * Both setters are abstract, so every concrete subclass decides how a new view model or
     * fragment is stored and reaches the layout.
     */
    public abstract void setViewModel(StartDateViewModel viewModel);

    public abstract void setFragment(TaxWhenToPayFragment fragment);
}
