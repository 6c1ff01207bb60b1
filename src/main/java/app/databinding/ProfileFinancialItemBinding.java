package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.FamilyTaxBenefitViewObservable;
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.FragmentProfileFinancialDetails;
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.IncomeManagementViewObservable;
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.PaymentChoicesViewObservable;
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.PaymentDestinationViewObservable;
import app.shared.core.ui.secure.profile.financial.tiles.WorkingCreditViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import kotlinx.coroutines.Dispatchers;

/**
 * Binding of the profile's financial details (variable 366): the page (its progress and list
 * visibility) and its rows, each showing its observable's tiles (binding_1, binding_2) and texts.
 */
public class ProfileFinancialItemBinding extends ViewDataBinding {

    private final View root;
    private Object data;
    public long mDirtyFlags = -1L;
    private final List<Runnable> observerRemovals = new ArrayList<>();

    public ProfileFinancialItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = root;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (366 != variableId) {
            return false;
        }
        this.data = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        observerRemovals.clear();
        if (data instanceof FragmentProfileFinancialDetails) {
            FragmentProfileFinancialDetails page = (FragmentProfileFinancialDetails) data;
            visibility(page.getProgressVisibilityLiveData(), view("binding_1"));
            visibility(page.getContentVisibilityLiveData(), view("binding_2"));
        } else if (data instanceof PaymentDestinationViewObservable) {
            PaymentDestinationViewObservable destination = (PaymentDestinationViewObservable) data;
            text(destination.getTitle(), (TextView) view("binding_3"));
            tile("binding_1", destination.getActionTile());
            text(destination.getNomineeText(), (TextView) view("binding_2"));
            visibility(destination.getNomineeVisibility(), view("binding_2"));
        } else if (data instanceof IncomeManagementViewObservable) {
            tile("binding_1", ((IncomeManagementViewObservable) data).getActionTileViewModel());
        } else if (data instanceof WorkingCreditViewObservable) {
            tile("binding_1", ((WorkingCreditViewObservable) data).getActionTileViewModel());
        } else if (data instanceof PaymentChoicesViewObservable) {
            tile("binding_1", ((PaymentChoicesViewObservable) data).getActionTileViewModel());
        } else if (data instanceof FamilyTaxBenefitViewObservable) {
            FamilyTaxBenefitViewObservable ftb = (FamilyTaxBenefitViewObservable) data;
            tile("binding_1", ftb.getFtbCard());
            visibility(ftb.getFtbBalancingVisibility(), view("binding_1"));
            tile("binding_2", ftb.getFieCard());
            visibility(ftb.getFieVisibility(), view("binding_2"));
        }
    }

    private View view(String tag) {
        return root.findViewWithTag(tag);
    }

    private void tile(String tag, DhsActionTileViewModel model) {
        DhsActionTile tile = (DhsActionTile) view(tag);
        tile.setMainDispatcher(Dispatchers.getMain());
        tile.setContent(model);
    }

    private void visibility(LiveData<Integer> value, View view) {
        LifecycleOwner owner = getLifecycleOwner();
        if (owner != null) {
            Observer<Integer> observer = view::setVisibility;
            value.observe(owner, observer);
            observerRemovals.add(() -> value.removeObserver(observer));
        }
    }

    private void text(LiveData<String> value, TextView view) {
        LifecycleOwner owner = getLifecycleOwner();
        if (owner != null) {
            Observer<String> observer = view::setText;
            value.observe(owner, observer);
            observerRemovals.add(() -> value.removeObserver(observer));
        }
    }
}
