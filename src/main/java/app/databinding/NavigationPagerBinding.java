/*
 * Binds a keyboard-aware navigation pager and a recycler view to two variables: a PagerViewModel
 * as the observable state and a TopFiveFragment as the presenter. Both are public bindable fields
 * with abstract setters, so a concrete subclass decides how setting either one triggers a rebind.
 * The constructor only stores the two view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.viewmodel.PagerViewModel;
import app.ddn.fragments.TopFiveFragment;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;

public abstract class NavigationPagerBinding extends ViewDataBinding {
    @Bindable
    public PagerViewModel viewObservable;
    @Bindable
    public TopFiveFragment presenter;
    public final KeyboardAwareNavigationPager navigationPager;
    public final RecyclerView recyclerView;

    public NavigationPagerBinding(Object bindingComponent, View root, int localFieldCount
        , KeyboardAwareNavigationPager navigationPager
        , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.navigationPager = navigationPager;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewObservable(PagerViewModel viewObservable);

    public abstract void setPresenter(TopFiveFragment presenter);
}
