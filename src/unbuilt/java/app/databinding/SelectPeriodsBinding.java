/*
 * Binds a SelectPeriodsViewObservable to a layout built from four included layouts (a bindable
 * text view and three buttons) and a RecyclerView found by id. setSelectPeriodsViewObservable
 * stores the observable and sets bit 0x40. executeBindings reads and clears the dirty bits. Then,
 * for each group of bits, it re-reads the heading text, start-time, end-time or button model,
 * registers it as an observed field and hands it to one child binding. Whole-object changes on
 * those models come back through onFieldChange and set only their group's bit, so only the
 * matching child is rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.SelectPeriodsViewObservable;

public class SelectPeriodsBinding extends SelectPeriodsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        // Seven slots: 0 the NestedScrollView root, 1 the LinearLayout holding the four includes
        // in slots 2 to 5 in the order named, and 6 the RecyclerView with id
        // sd_select_period_inputs.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_view_bindable", "dhs_button_primary", "dhs_button_secondary", "dhs_button_tertiary"},
            new int[] {2, 3, 4, 5},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_view_bindable,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_secondary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_tertiary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.sd_select_period_inputs, 6);
    }

    public final WidgetModelBinding2 primaryButtonBinding;
    public final WidgetModelBinding tertiaryButtonBinding;

    public SelectPeriodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SelectPeriodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, matching cases 0 to 5 in onFieldChange.
        // Slots 4 and 2 go to the superclass, cast to ModelBinding5 and DhsTextBinding4.
        super(bindingComponent, root, 6
            , (NestedScrollView) bindings[0]
            , (ModelBinding5) bindings[4]
            , (DhsTextBinding4) bindings[2]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Slots 3 and 5 are kept here. Each is registered as a child so its rebind requests route
        // through this binding.
        this.primaryButtonBinding = (WidgetModelBinding2) bindings[3];
        setContainedBinding(this.primaryButtonBinding);
        this.tertiaryButtonBinding = (WidgetModelBinding) bindings[5];
        setContainedBinding(this.tertiaryButtonBinding);
        this.scrollRoot.setTag(null);
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // A full rebind at construction makes the first pass fetch all four models and push them
        // to the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x80 alone. Every mask in executeBindings contains 0x80, so every fetch
                // and setter runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        mboundView2.invalidateAll();
        primaryButtonBinding.invalidateAll();
        mboundView1.invalidateAll();
        tertiaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits first, then each child in turn. The first one with
            // pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each of the four children gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        tertiaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The role of each field comes from the updateRegistration calls in executeBindings: 0
        // heading text, 2 start time, 3 end time, 4 button model. Go by these, not by the handler
        // names. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onPeriodListChanged((DhsLabelObservable) object, fieldId);
            case 1 :
                return onTextViewChanged((DhsTextBinding4) object, fieldId);
            case 2 :
                return onPeriodSelectionChanged((ButtonModel) object, fieldId);
            case 3 :
                return onPeriodStartChanged((ButtonModel) object, fieldId);
            case 4 :
                return onPeriodEndChanged((ButtonModel) object, fieldId);
            case 5 :
                return onSecondaryButtonChanged((ModelBinding5) object, fieldId);
        }
        return false;
    }
    public final boolean onPeriodListChanged(DhsLabelObservable PeriodListChanged, int fieldId) {
        // For a whole-object change on the heading text, bit 0x1 is inside only the 0xc1 group, so
        // just mboundView2 gets new text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextViewChanged(DhsTextBinding4 TextViewChanged, int fieldId) {
        // Bit 0x2 is in none of the masks in executeBindings. It keeps hasPendingBindings true
        // until the next pass clears it, and re-reads no model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPeriodStartChanged(ButtonModel PeriodStartChanged, int fieldId) {
        // Reached for local field 3, the end-time model. Bit 0x8 selects the 0xc8 group, which
        // feeds tertiaryButtonBinding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPeriodEndChanged(ButtonModel PeriodEndChanged, int fieldId) {
        // Reached for local field 4, the button model. Bit 0x10 selects the 0xd0 group, which
        // feeds mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPeriodSelectionChanged(ButtonModel PeriodSelectionChanged, int fieldId) {
        // Reached for local field 2, the start-time model. Bit 0x4 selects the 0xc4 group, which
        // feeds primaryButtonBinding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryButtonChanged(ModelBinding5 SecondaryButtonChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20, like 0x2, is outside every mask, so no model is re-read for it.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted. Any other id returns false so the caller knows it was
        // not set.
        if (307 == variableId) {
            setSelectPeriodsViewObservable((SelectPeriodsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectPeriodsViewObservable(SelectPeriodsViewObservable SelectPeriodsViewObservable) {
        this.mSelectPeriodsViewObservable = SelectPeriodsViewObservable;
        synchronized(this) {
            // Bit 0x40 is in all four group masks, so replacing the observable re-reads every
            // model. A null observable sends null to every child.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectPeriodsViewObservable selectPeriodsObservable = mSelectPeriodsViewObservable;
        // These locals start as null and change only inside their group's branch. Each setter
        // below tests the same mask, so a null from a skipped branch never reaches a child.
        DhsLabelObservable selectPeriodsObservableHeaderText = null;
        ButtonModel selectPeriodsObservableStartTime = null;
        ButtonModel selectPeriodsObservableEndTime = null;
        ButtonModel selectPeriodsObservableButton = null;

        // 0xdd is the union of the four group masks. Example: a start-time change sets 0x4. 0x4 &
        // 0xdd is nonzero, but of the groups only 0x4 & 0xc4 is nonzero, so only getStartTime is
        // re-read.
        if ((dirtyFlags & 0xddL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (selectPeriodsObservable != null) {
                    selectPeriodsObservableHeaderText = selectPeriodsObservable.getHeadingText();
                }
                // Re-points each observed field at the fresh model, or clears it on null, so a
                // replaced model stops reaching onFieldChange.
                updateRegistration(0, selectPeriodsObservableHeaderText);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (selectPeriodsObservable != null) {
                    selectPeriodsObservableStartTime = selectPeriodsObservable.getStartTime();
                }
                updateRegistration(2, selectPeriodsObservableStartTime);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (selectPeriodsObservable != null) {
                    selectPeriodsObservableEndTime = selectPeriodsObservable.getEndTime();
                }
                updateRegistration(3, selectPeriodsObservableEndTime);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (selectPeriodsObservable != null) {
                    selectPeriodsObservableButton = selectPeriodsObservable.getButton();
                }
                updateRegistration(4, selectPeriodsObservableButton);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.primaryButtonBinding.setModel(selectPeriodsObservableStartTime);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.tertiaryButtonBinding.setModel(selectPeriodsObservableEndTime);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The button model goes in through setModelObservable, while the start and end times
            // use setModel on the primary and tertiary bindings.
            this.mboundView1.setModelObservable(selectPeriodsObservableButton);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView2.setObservable(selectPeriodsObservableHeaderText);
        }

        // Children run after their new models were set above, in the same order they are
        // invalidated, so all of them show the new values in this pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(mboundView1);
        executeBindingsOn(tertiaryButtonBinding);
    }
    // one bit per observed field and the variable; 0x80 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
