/*
 * Base binding for a paged form with three text inputs and a footer, bound to two variables: a
 * fragment used as page state and a payee view model used as form state. Subclasses implement both
 * setters, so either can be set on its own and in either order. The view fields are final and
 * fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import app.ddn.fragments.OrgSearchFragment;
import app.ddn.viewmodel.PayeeViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class NavigationFormBinding extends ViewDataBinding {
    public final KeyboardAwareNavigationPager navigationPager;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final LinearLayout footer;
    /**
     * Both variables are bindable, so assigning either one can notify observers of this binding
     * separately.
     */
    @Bindable
    public OrgSearchFragment pageState;
    @Bindable
    public PayeeViewModel formState;

    public NavigationFormBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , KeyboardAwareNavigationPager navigationPager
                                    , TextInputEditText firstInput
                                    , TextInputEditText secondInput
                                    , TextInputEditText thirdInput
                                    , LinearLayout footer
    ) {
        // The views arrive already located; this constructor only stores them and does no lookup
        // of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationPager = navigationPager;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.footer = footer;
    }

    public abstract void setPageState(OrgSearchFragment pageState);

    public abstract void setFormState(PayeeViewModel formState);

}
