/*
 * Binds one form field item by handing a view model and a presenter to Binders.bindFormFieldItems,
 * together with the RecyclerView held by the superclass. Both setters, and any change reported by
 * the observed view model, set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then calls the binder if any of the three low bits
 * is set. Only the view model gets a change listener, so a change to the presenter is seen only
 * through setPresenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.ccr.Binders;
import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormFieldViewModel;

public class FormFieldItemBinding extends FormFieldListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    public FormFieldItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: index 0 is the root ConstraintLayout and index 1 is the
        // RecyclerView passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FormFieldItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed-field slots, which matches the single slot 0 used for the
        // view model.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.formFieldItems1.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4 alone. That bit lies inside the 0x7 mask,
        // so the first pass calls the binder even while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 307 or 379 returns false, which tells the caller that this binding
        // does not hold that variable.
        if (307 == variableId) {
            setFieldViewModel((FormFieldViewModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldViewModel(@Nullable FormFieldViewModel FieldViewModel) {
        // Moves the slot-0 listener onto the new view model, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, FieldViewModel);
        this.mItemViewModel = FieldViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable FormPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((FormFieldViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemViewModel(FormFieldViewModel ItemViewModel, int fieldId) {
        // Only fieldId 0, which data binding uses for a change of all properties, marks the view
        // model dirty; a single-property change returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // binder call sets fresh bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormFieldViewModel itemViewModel = mItemViewModel;
        FormPresenter presenter = mPresenter;

        // 0x7 covers the view model (0x1), the presenter (0x2) and full invalidation (0x4). For
        // example, setPresenter alone leaves 0x2, and 0x2 & 0x7 is nonzero, so the binder runs
        // with both current values.
        if ((dirtyFlags & 0x7L) != 0) {
                Binders.bindFormFieldItems(this.formFieldItems1, itemViewModel, presenter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
