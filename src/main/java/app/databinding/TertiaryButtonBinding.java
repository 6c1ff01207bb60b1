/*
 * Shows a heading text view and an included button layout, filled from a HeadingButtonViewItem.
 * Setters, invalidateAll and the onFieldChange callbacks set bits in mDirtyFlags under the
 * object's lock; executeBindings takes and clears them and refreshes only the views whose bits are
 * set. The item is observed in slot 0 and its button model in slot 1, so changes inside either
 * mark the binding dirty. The included binding is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.models.BaseActionModel;
import app.models.HeadingButtonViewItem;

public class TertiaryButtonBinding extends BaseValueBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three bindings; the root at index 0 includes the tertiary button layout, whose binding
        // lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"dhs_bt_button_tertiary_right_aligned_text"},
                new int[]{2},
                new int[]{R.layout.dhs_bt_button_tertiary_right_aligned_text});
        sViewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final ItemBinding6 mboundView2;

    public TertiaryButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three entries: root layout, heading text view and included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TertiaryButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the item, 1 for its button model.
        super(bindingComponent, root, 2
              );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ItemBinding6) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Runs last, once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags; the all-bindings bit 0x8 lies inside masks 0xb and 0xd, so
                // the next pass refreshes everything.
                mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (307 == variableId) {
            setViewModel((HeadingButtonViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(HeadingButtonViewItem ViewModel) {
        // Moves the slot-0 listener from the old item to the new one before the field changes.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((HeadingButtonViewItem) object, fieldId);
            case 1 :
                return onTextChanged((BaseActionModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(HeadingButtonViewItem ViewModel, int fieldId) {
        // Id 0, the whole item, sets 0x1 and re-reads heading and button; 216 sets only the
        // heading bit 0x4 and 58 only the button bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) of the button model counts; it sets the button bit and
     * other ids return false.
     */
    public final boolean onTextChanged(BaseActionModel Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spannable viewItemModelText = null;
        HeadingButtonViewItem ViewModel = model;
        BaseActionModel viewItemModelMaterialButtonModel = null;

        // Example: a heading-only change leaves 0x4; 0x4 & 0xb is 0, so the button is neither
        // re-read nor re-registered, while 0x4 & 0xd is 4, so only the heading is read and set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.materialButtonModel
                    viewItemModelMaterialButtonModel = ViewModel.getButton();
                }
                // Also runs with a null item, so slot 1 stops observing the old button model.
                updateRegistration(1, viewItemModelMaterialButtonModel);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.text
                    viewItemModelText = ViewModel.getHeading();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewItemModelText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView2.setItemModel(viewItemModelMaterialButtonModel);
        }
        // Flushes the included binding after its item model is set, so heading and button update
        // in one pass.
        executeBindingsOn(mboundView2);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.materialButtonModel
        flag 2 (0x4L): viewModel.text
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
