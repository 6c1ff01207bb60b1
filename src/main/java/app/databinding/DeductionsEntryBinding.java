/*
 * Exposes the app bar, collapsing toolbar, toolbar, content layout and keyboard-aware pager of a
 * deductions entry screen as final, non-null fields. It carries two bindable variables, the owning
 * fragment and an activity state view model. Callers pass both through the abstract setters, whose
 * bodies a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.viewmodel.ActivityStateViewModel;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.DeductionsEntryFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class DeductionsEntryBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final KeyboardAwareNavigationPager pager;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Holds whatever setFragment was last given, which may be null because the setter accepts
     * null.
     */
    @Bindable
    public DeductionsEntryFragment mFragment;
    @Bindable
    public ActivityStateViewModel mViewModel;

    public DeductionsEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull AppBarLayout appBar, @NonNull LinearLayout contentLayout,
        @NonNull KeyboardAwareNavigationPager pager, @NonNull Toolbar toolbar,
        @NonNull CollapsingToolbarLayout collapsingToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }

    /**
     * Abstract, so the concrete subclass decides how a new fragment, or null, reaches the bound
     * views.
     */
    public abstract void setFragment(@Nullable DeductionsEntryFragment Fragment);

    /**
     * Abstract like setFragment; a null view model is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable ActivityStateViewModel ViewModel);
}
