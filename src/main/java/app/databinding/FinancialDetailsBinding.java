/*
 * Abstract data-binding base for a financial details screen. It exposes the layout's progress bar
 * and recycler view as final fields, fixed once at construction. It also holds a bindable fragment
 * reference that a concrete subclass binds against.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.FragmentProfileFinancialDetails;

public abstract class FinancialDetailsBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    @Bindable
    public FragmentProfileFinancialDetails mProfileDetails;

    public FinancialDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * A concrete subclass must implement this; this base class never assigns mProfileDetails
     * itself.
     */
    public abstract void setProfileDetails(FragmentProfileFinancialDetails profileDetails);
}
