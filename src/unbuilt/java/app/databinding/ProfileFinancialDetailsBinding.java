/*
 * Binds a profile financial-details screen to a FragmentProfileFinancialDetails object, whose two
 * LiveData<Integer> values set the visibility of the progress bar and the recycler view. Setting
 * the object, or a change in either LiveData, sets a dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock and recomputes only the visibility whose bits are
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.FragmentProfileFinancialDetails;

public class ProfileFinancialDetailsBinding extends FinancialDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 income LiveData, 0x2 deduction LiveData, 0x4 new details object, 0x8 full
     * invalidation. The value starts as all ones, and the constructor's invalidateAll then leaves
     * just 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout constraintLayout;

    public ProfileFinancialDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The root is mapped into three view slots; the 2 passed to super is the number of
        // observed LiveData slots, not the number of views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }
    public ProfileFinancialDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled, and it routes to setFinancialDetails; any other id returns
        // false.
        if (307 == variableId) {
            setFinancialDetails((FragmentProfileFinancialDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFinancialDetails(FragmentProfileFinancialDetails FinancialDetails) {
        // The object goes into the superclass field profileDetails, which executeBindings reads.
        this.profileDetails = FinancialDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the income LiveData and slot 1 the deduction LiveData, matching the
        // updateLiveDataRegistration calls; only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeIncomeVisibility((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeDeductionVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncomeVisibility(LiveData<Integer> IncomeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDeductionVisibility(LiveData<Integer> DeductionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int incomeVisibility = 0;
        int deductionVisibility = 0;
        FragmentProfileFinancialDetails financialDetails = profileDetails;

        // 0xf matches any bit. 0xd (invalidation, new object, income) and 0xe (invalidation, new
        // object, deduction) then choose which LiveData to re-read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Integer> incomeVisibility1 = null;
                if (financialDetails != null) {
                    // read financialDetails.incomeVisibility
                    incomeVisibility1 = financialDetails.getIncomeVisibility();
                }
                updateLiveDataRegistration(0, incomeVisibility1);

                // read financialDetails.incomeVisibility.getValue()
                incomeVisibility = ViewDataBinding.safeUnbox(incomeVisibility1 != null ? incomeVisibility1.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Integer> deductionVisibility1 = null;
                if (financialDetails != null) {
                    // read financialDetails.deductionVisibility
                    deductionVisibility1 = financialDetails.getDeductionVisibility();
                }
                updateLiveDataRegistration(1, deductionVisibility1);

                // read financialDetails.deductionVisibility.getValue()
                deductionVisibility = ViewDataBinding.safeUnbox(deductionVisibility1 != null ? deductionVisibility1.getValue() : null);
            }
        }
        // The income value drives progressBar and the deduction value drives recyclerView. Each
        // view is touched only when its own mask matched, so an unchanged view keeps its current
        // visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(incomeVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.recyclerView.setVisibility(deductionVisibility);
        }
    }

}
