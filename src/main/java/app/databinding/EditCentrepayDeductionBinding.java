/*
 * Abstract binding for a deduction-editing layout. It holds the seven views passed to its
 * constructor as final public fields. It also declares two bindable variables, a fragment and a
 * view model, whose setters a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditCentrepayDeductionFragment;

import app.ddn.viewmodel.CentrepayDeductionViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EditCentrepayDeductionBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputEditText dateInput;
    @NonNull
    public final KeyboardAwareNavigationPager navigationPager;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextInputEditText descriptionInput;
    @NonNull
    public final TextView titleLabel;
    /**
     * Holds the fragment last given to setFragment. The setter is abstract, so how a change here
     * reaches the views depends on the concrete subclass.
     */
    @Bindable
    public EditCentrepayDeductionFragment mFragment;
    /**
     * Holds the view model last given to setDeductionModel. Like the fragment, it is annotated
     * Bindable so generated property ids exist for it.
     */
    @Bindable
    public CentrepayDeductionViewModel mDeductionModel;

    /**
     * The first three arguments go unchanged to ViewDataBinding. Each view argument is stored
     * exactly as given, and this constructor makes no null check on any of them.
     */
    public EditCentrepayDeductionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText amountInput, TextInputEditText dateInput, KeyboardAwareNavigationPager navigationPager, NestedScrollView scrollView, LinearLayout buttonContainer, TextInputEditText descriptionInput, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.dateInput = dateInput;
        this.navigationPager = navigationPager;
        this.scrollView = scrollView;
        this.buttonContainer = buttonContainer;
        this.descriptionInput = descriptionInput;
        this.titleLabel = titleLabel;
    }

    /**
     * Both setters are declared to accept null.
     */
    public abstract void setFragment(@Nullable EditCentrepayDeductionFragment fragment);

    public abstract void setDeductionModel(@Nullable CentrepayDeductionViewModel deductionModel);
}
