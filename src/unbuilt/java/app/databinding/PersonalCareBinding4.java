/*
 * Binds a PersonalCareViewObservable to a scrolling form with a label text view, an included
 * option-list question fed with the observable's selection list, and an included next/cancel block
 * fed with its button model. setObservable registers the observable in slot 0. executeBindings
 * registers the button model and selection list in slots 1 and 2 whenever it re-reads them. Change
 * callbacks only set bits in mDirtyFlags, and executeBindings applies the matching updates before
 * running both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.personalcare.PersonalCareViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import buttons.NextCancelButtonModel;

public class PersonalCareBinding4 extends PersonalCareBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit in the ConstraintLayout at slot 1, with the question at slot 3 and the
        // button block at slot 4. No view is looked up by id.
        sIncludes.setIncludes(
            1, new String[] {"dhs_index_option_list_question", "ucd_next_cancel_button"},
            new int[] { 3, 4 }, new int[] { R.layout.dhs_index_option_list_question, R.layout.ucd_next_cancel_button });
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final SummaryBinding26 mboundView2;
    @NonNull
    public final ScrollView mboundView0;

    public PersonalCareBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PersonalCareBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (IndexOptionsBinding2) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The button block from slot 4 is held here, and the question binding from slot 3 is
        // passed to the base constructor. Both are made contained so this binding drives them.
        this.mboundView2 = (SummaryBinding26) bindings[4];
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.summaryView);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every value mask, so the next pass re-reads all three values. Both
                // includes are invalidated as well.
                mDirtyFlags = 0x20L;
        }
        summaryView.invalidateAll();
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
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((PersonalCareViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable PersonalCareViewObservable Observable) {
        // Registering slot 0 moves the listener from the old observable to the new one. Bit 0x1 is
        // in every value mask, so all three values are re-read.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe any LiveData they bind.
        super.setLifecycleOwner(lifecycleOwner);
        summaryView.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 3 is cast to the question binding. Its bit 0x8 is in no mask of executeBindings, so
        // it only causes a pass that runs the includes again.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((PersonalCareViewObservable) object, fieldId);
            case 1 :
                return onDetailChanged((NextCancelButtonModel) object, fieldId);
            case 2 :
                return onStatusChanged((SelectionListModel) object, fieldId);
            case 3 :
                return onCommandChanged((IndexOptionsBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(PersonalCareViewObservable Observable, int fieldId) {
        // Field id 0 refreshes everything through 0x1. Id 70 sets 0x10 and so refreshes only the
        // label, id 372 sets 0x4 and so refreshes only the selection list, and other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        if (fieldId == 70) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        if (fieldId == 372) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onDetailChanged(NextCancelButtonModel Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onStatusChanged(SelectionListModel Status, int fieldId) {
        // This bit is shared with field 372 of the observable, so replacing the list and changing
        // the list itself lead to the same refresh of summaryView.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onCommandChanged(IndexOptionsBinding2 ViewModelCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any change that lands during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalCareViewObservable personalCareObservable = mObservable;
        NextCancelButtonModel detail = null;
        SelectionListModel status = null;
        CharSequence personalCareObservablePersonalCareLabel = null;

        // Example: field 372 on the observable sets 0x4. It passes 0x37 and matches only 0x25, so
        // the selection list is re-read, slot 2 moves to it and it is passed to summaryView, while
        // the buttons and label stay as they were.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                        // With a null observable all three values are null, so the includes get
                        // null models and the label is cleared.
                        detail = (personalCareObservable != null) ? personalCareObservable.getButtons() : null;
                        updateRegistration(1, detail);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                        personalCareObservablePersonalCareLabel = (personalCareObservable != null) ? personalCareObservable.getPersonalCareLabel() : null;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                        status = (personalCareObservable != null) ? personalCareObservable.getPersonalCareSelect() : null;
                        updateRegistration(2, status);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView2.setSummaryModel(detail);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.summaryView.setModel(status);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, personalCareObservablePersonalCareLabel);
        }
        // The includes run after their models are set, so they reflect the new values in this same
        // pass.
        executeBindingsOn(summaryView);
        executeBindingsOn(mboundView2);
    }
    /**
     * This initializer runs before the constructor body, whose invalidateAll narrows the flags to
     * 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalCareObservable
        flag 1 (0x2L): personalCareObservable.buttons
        flag 2 (0x4L): personalCareObservable.personalCareSelect
        flag 3 (0x8L): summaryView binding
        flag 4 (0x10L): personalCareObservable.personalCareLabel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
