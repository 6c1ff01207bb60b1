/*
 * Binds a ReviewViewModel2 to a screen whose included receipt layout shows the model's
 * DeductionReceipt, next to a scroll view and a KeyboardAwareNavigationPager found by id. The
 * header model is registered for change events in slot 0. onStepChanged turns its changes into
 * bits, and executeBindings passes the current item to the included receipt binding and then runs
 * it. A ReceiptFragment2 navigation model is accepted but takes no part in binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ddn.fragments.ReceiptFragment2;
import app.ddn.viewmodel.ReviewViewModel2;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NavigationPagerBinding4 extends NavigationPagerBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The receipt include sits in the LinearLayout at slot 1 and fills slot 2. The scroll view
        // and pager are found by id into slots 3 and 4, and slot 0 is the root LinearLayout.
        sIncludes.setIncludes(
                1, new String[]{"ddn_include_receipt"},
                new int[]{2}, new int[]{R.layout.ddn_include_receipt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.navigationPager, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final DdnModelBinding receiptBinding;

    public NavigationPagerBinding4(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NavigationPagerBinding4(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // One local field slot is enough, since only the header model is observed.
        super(bindingComponent, root, 1
                , (KeyboardAwareNavigationPager) bindings[4]
                , (NestedScrollView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.receiptBinding = (DdnModelBinding) bindings[2];
        setContainedBinding(this.receiptBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in the 0xd mask, so the next pass re-reads the item. The receipt binding is
            // invalidated too so its own views refresh.
            mDirtyFlags = 0x8L;
        }
        receiptBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (receiptBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 307 selects the header model and 198 the navigation model; any other id returns
        // false.
        if (307 == variableId) {
            setHeaderModel((ReviewViewModel2) variable);
        } else if (198 == variableId) {
            setNavigationModel((ReceiptFragment2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigationModel(@Nullable ReceiptFragment2 NavigationModel) {
        // Only the reference is stored. No dirty bit or notification follows, and executeBindings
        // never reads it, so this call causes no rebind.
        this.mNavigationModel = NavigationModel;
    }

    @Override
    public void setHeaderModel(@Nullable ReviewViewModel2 HeaderModel) {
        // Registering slot 0 moves the listener from the old model to this one, so its changes
        // reach onStepChanged.
        updateRegistration(0, HeaderModel);
        this.mHeaderModel = HeaderModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        receiptBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStepChanged((ReviewViewModel2) object, fieldId);
        }
        return false;
    }

    public final boolean onStepChanged(ReviewViewModel2 Step, int fieldId) {
        // Field ids 0 and 400 set different bits, but both bits fall inside the 0xd mask, so
        // either one re-reads the item.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 400) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewViewModel2 headerModel = mHeaderModel;
        long receiptFlags = dirtyFlags & 0xdL;
        // Example: field 400 sets 0x4, and 0x4 & 0xd is nonzero, so getItem is called and its
        // result handed to the receipt binding. Without a relevant bit, the short-circuit skips
        // the getter and the receipt model is left as it was. A null header model passes null.
        DeductionReceipt headerModelItem = receiptFlags != 0 && headerModel != null ? headerModel.getItem() : null;
        if (receiptFlags != 0) {
            this.receiptBinding.setModel(headerModelItem);
        }
        // The receipt binding runs after its model is set, so it shows the new item in this same
        // pass.
        executeBindingsOn(receiptBinding);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerModel
        flag 2 (0x4L): headerModel.item
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
