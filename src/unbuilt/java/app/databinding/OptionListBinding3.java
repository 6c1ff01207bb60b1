/*
 * Binds an OptionViewObservable to a scroll view that holds one included layout, and hands the
 * observable to that included binding as its model. Setting the option or invalidating sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * pushes the model only when needed, and always runs the included binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

@SuppressWarnings("unchecked")
public class OptionListBinding3 extends OptionBindingBase  {

    /**
     * There are two slots: the scroll view in slot 0, and the layout included inside it in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"sd_option_list_question_view"},
            new int[] {1},
            new int[] {R.layout.sd_option_list_question_view});
        sViewsWithIds = null;
    }

    public OptionListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Passes one local observable slot, which onFieldChange uses for the included binding. The
     * casts depend on the slot order in sIncludes.
     */
    public OptionListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (OptionBinding2) bindings[1]
            , (ScrollView) bindings[0]
            );
        setContainedBinding(this.includedOptionList);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in the 0x6 mask that executeBindings checks, so a full invalidation
                // pushes the model again.
                mDirtyFlags = 0x4L;
        }
        includedOptionList.invalidateAll();
        requestRebind();
    }

    /**
     * The own flags are checked under the lock, and the included binding is asked only after the
     * lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedOptionList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 307 is accepted, and any other id returns false. A wrong non-null type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setOption((OptionViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is also in the 0x6 mask. Null is accepted and is passed on as a null model.
     */
    public void setOption(@Nullable OptionViewObservable Option) {
        this.optionViewObservable = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedOptionList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSectionChanged((OptionBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * A full change on slot 0 sets only 0x1, which is outside 0x6. The next pass therefore does
     * not push the model again, but it still runs the included binding's pass.
     */
    public final boolean onSectionChanged(OptionBinding2 Section, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes made during the pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionViewObservable optionViewObservable = this.optionViewObservable;
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedOptionList.setModel(optionViewObservable);
        }
        executeBindingsOn(includedOptionList);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
