/*
 * Ties a text input field and a keyboard-aware navigation pager to two bindable variables. A name
 * view model is held in mDataModel and a customer reference fragment is held in mViewModel. Both
 * arrive through the abstract setters, and both setters accept null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.fragments.CustomerReferenceFragment;
import app.ddn.viewmodel.DdnNameViewModel;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PagerEditBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final KeyboardAwareNavigationPager pager;
    @Bindable
    public DdnNameViewModel mDataModel;
    /**
     * Despite its name, this field holds the fragment, and setViewModel takes the fragment type
     * rather than a view model.
     */
    @Bindable
    public CustomerReferenceFragment mViewModel;

    public PagerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull TextInputEditText inputField, @NonNull KeyboardAwareNavigationPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.pager = pager;
    }

    public abstract void setDataModel(@Nullable DdnNameViewModel DataModel);

    public abstract void setViewModel(@Nullable CustomerReferenceFragment ViewModel);
}
