/*
 * Binds a receipt view observable to a scrolling screen built from eleven included layouts: a
 * state block, four text views, three label items and three buttons. The constructor maps the
 * views, attaches each included binding as a child and marks everything dirty.
 * setReceiptObservable marks bit 0x800 and invalidateAll marks 0x1000, and each of the eleven
 * sub-observables the receipt exposes marks its own bit through onFieldChange; all of these bits
 * live in mDirtyFlags under the object lock. executeBindings then re-reads only the dirty
 * sub-observables, re-registers listeners on them, hands each one to its child binding and runs
 * every child's bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class AppointmentsFragmentReceiptBinding extends ReceiptObservableBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: slot 0 is the scroll view, slot 1 the content layout, and slots 2 to 12
        // are the included layouts nested inside slot 1.
        sIncludes = new IncludedLayouts(13);
        // The three arrays line up by position as layout name, binding slot and layout resource;
        // for example, the first entry puts the receipt_state_bt layout in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"receipt_state_bt", "dhs_text_view_bindable", "dhs_text_view_bindable", "dhs_text_view_bindable", "dhs_text_view_bindable", "dhs_label_text_item", "dhs_label_text_item", "dhs_label_text_item", "dhs_button_primary", "dhs_button_primary", "dhs_button_secondary"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.receipt_state_bt, R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable, R.layout.dhs_label_text_item, R.layout.dhs_label_text_item, R.layout.dhs_label_text_item, R.layout.dhs_button_primary, R.layout.dhs_button_primary, R.layout.dhs_button_secondary});
        // No views are mapped by id alone; every bound view comes from the tags and the includes
        // above.
        sViewsWithIds = null;
    }
    /**
     * Slot 1, the parent that holds all eleven included layouts.
     */
    public final android.widget.LinearLayout contentLayout;

    public final DhsTextBinding4 amountView;

    public final DhsTextBinding4 dateView;

    public final DhsTextBinding4 payeeView;

    public final DhsTextBinding4 noteView;

    public final ListItemBinding5 reasonLabel;

    public final ListItemBinding5 statusLabel;

    public final ListItemBinding5 totalLabel;

    public final ModelBinding5 secondaryButton;

    public final WidgetModelBinding2 primaryButton;

    public final WidgetModelBinding2 secondaryButtonTwo;

    /**
     * Slot 2, which receives the receipt status observable in executeBindings.
     */
    public final ObservableTextBinding receiptState;

    /**
     * Slot 0, the root view of the layout.
     */
    public final android.widget.ScrollView scrollView;

    public AppointmentsFragmentReceiptBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings sizes its array to 13 to match the slot count in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public AppointmentsFragmentReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observables registered in executeBindings (ids 0 to 10), which is
        // separate from the 13 view slots.
        super(bindingComponent, root, 11
        );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.receiptState = (ObservableTextBinding) bindings[2];
        // Each included binding is attached as a child right after its cast; the slots are read
        // out of order, but each index matches its position in sIncludes, for example
        // primaryButton at slot 11 and secondaryButton at slot 12.
        setContainedBinding(this.receiptState);
        this.primaryButton = (WidgetModelBinding2) bindings[11];
        setContainedBinding(this.primaryButton);
        this.secondaryButton = (ModelBinding5) bindings[12];
        setContainedBinding(this.secondaryButton);
        this.amountView = (DhsTextBinding4) bindings[3];
        setContainedBinding(this.amountView);
        this.dateView = (DhsTextBinding4) bindings[4];
        setContainedBinding(this.dateView);
        this.payeeView = (DhsTextBinding4) bindings[5];
        setContainedBinding(this.payeeView);
        this.noteView = (DhsTextBinding4) bindings[6];
        setContainedBinding(this.noteView);
        this.reasonLabel = (ListItemBinding5) bindings[7];
        setContainedBinding(this.reasonLabel);
        this.statusLabel = (ListItemBinding5) bindings[8];
        setContainedBinding(this.statusLabel);
        this.totalLabel = (ListItemBinding5) bindings[9];
        setContainedBinding(this.totalLabel);
        this.secondaryButtonTwo = (WidgetModelBinding2) bindings[10];
        setContainedBinding(this.secondaryButtonTwo);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);

        setRootTag(root);
        // Sets bit 0x1000 and invalidates every child, so the first pass binds all eleven
        // sub-observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1000 alone is enough here, because every mask in executeBindings includes it.
            mDirtyFlags = 0x1000L;
        }
        // Children are invalidated too, so a full rebind also recomputes their own expressions and
        // not only the values handed to them.
        receiptState.invalidateAll();
        amountView.invalidateAll();
        dateView.invalidateAll();
        payeeView.invalidateAll();
        noteView.invalidateAll();
        reasonLabel.invalidateAll();
        statusLabel.invalidateAll();
        totalLabel.invalidateAll();
        secondaryButtonTwo.invalidateAll();
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in a fixed order and the first pending one ends the search; the
        // binding counts as pending if it or any child has unapplied work.
        if (receiptState.hasPendingBindings()) {
            return true;
        }
        if (amountView.hasPendingBindings()) {
            return true;
        }
        if (dateView.hasPendingBindings()) {
            return true;
        }
        if (payeeView.hasPendingBindings()) {
            return true;
        }
        if (noteView.hasPendingBindings()) {
            return true;
        }
        if (reasonLabel.hasPendingBindings()) {
            return true;
        }
        if (statusLabel.hasPendingBindings()) {
            return true;
        }
        if (totalLabel.hasPendingBindings()) {
            return true;
        }
        if (secondaryButtonTwo.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id accepted; any other id returns false and changes nothing.
        if (307 == variableId) {
            setReceiptObservable((au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.ReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReceiptObservable(au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.ReceiptViewObservable ReceiptObservable) {
        this.mReceiptObservable = ReceiptObservable;
        synchronized(this) {
            // Bit 0x800 is part of every per-field mask, so a new observable makes the next pass
            // re-read all eleven sub-observables; with null, each of them is bound as null.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each included binding, so LiveData inside the children is
        // observed under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        receiptState.setLifecycleOwner(lifecycleOwner);
        amountView.setLifecycleOwner(lifecycleOwner);
        dateView.setLifecycleOwner(lifecycleOwner);
        payeeView.setLifecycleOwner(lifecycleOwner);
        noteView.setLifecycleOwner(lifecycleOwner);
        reasonLabel.setLifecycleOwner(lifecycleOwner);
        statusLabel.setLifecycleOwner(lifecycleOwner);
        totalLabel.setLifecycleOwner(lifecycleOwner);
        secondaryButtonTwo.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the registration slot n used in executeBindings, and its handler sets
        // bit 1 << n; for example, slot 3 holds the total label model and onDateChanged sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onAmountChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onStatusChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 2 :
                return onTextModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel) object, fieldId);
            case 3 :
                return onDateChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel) object, fieldId);
            case 4 :
                return onNoteChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 5 :
                return onValueModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 6 :
                return onPayeeChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 7 :
                return onValueModelBChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 8 :
                return onListChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable) object, fieldId);
            case 9 :
                return onTextModelBChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel) object, fieldId);
            case 10 :
                return onRecordChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onAmountChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ReceiptObservableAmount, int fieldId) {
        // Only a change reported with field id 0 marks the bit; other ids return false and request
        // no rebind. Every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ReceiptObservableStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel ReceiptObservableTextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDateChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel ReceiptObservableDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNoteChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ReceiptObservableNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ReceiptObservableValueModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPayeeChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ReceiptObservablePayee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueModelBChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ReceiptObservableValueModelB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the receipt status observable; its bit 0x100 also gates the state block setter
     * in executeBindings.
     */
    public final boolean onListChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable ReceiptObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextModelBChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel ReceiptObservableTextModelB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to 0x400, the highest per-field bit; 0x800 and 0x1000 are reserved for the
     * variable and the full invalidate.
     */
    public final boolean onRecordChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ReceiptObservableRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so any bit set while this pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ReceiptObservablePrimaryButtonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ReceiptObservableAmount = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel ReceiptObservableReasonLabelModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel ReceiptObservableTotalLabelModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ReceiptObservableDate = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ReceiptObservableSecondaryButtonTwoModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ReceiptObservablePayee = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ReceiptObservableSecondaryButtonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable ReceiptObservableRecord = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel ReceiptObservableStatusLabelModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ReceiptObservableNote = null;
        au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.ReceiptViewObservable ReceiptObservable = mReceiptObservable;

        // 0x1fff covers all thirteen bits; when nothing is dirty, no getter or setter runs, but
        // the children still run their own pending bindings at the end.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block's mask is its own field bit plus 0x800 and 0x1000; here 0x1801 = 0x1 |
            // 0x800 | 0x1000, so a primary button model change, a new receipt observable or a full
            // invalidate re-reads it.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.primaryButtonModel
                        ReceiptObservablePrimaryButtonModel = ReceiptObservable.getPrimaryButtonModel();
                    }
                    // Registering slot 0 on the fresh value replaces any listener on the previous
                    // model, or removes it when the value is null, so later changes reach
                    // onFieldChange with local id 0.
                    updateRegistration(0, ReceiptObservablePrimaryButtonModel);
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.amountObservable
                        ReceiptObservableAmount = ReceiptObservable.getAmountObservable();
                    }
                    // Slot 1 uses mask 0x1802; a change to this observable alone leaves the other
                    // ten blocks skipped and their locals null.
                    updateRegistration(1, ReceiptObservableAmount);
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.reasonLabelModel
                        ReceiptObservableReasonLabelModel = ReceiptObservable.getReasonLabelModel();
                    }
                    updateRegistration(2, ReceiptObservableReasonLabelModel);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.totalLabelModel
                        ReceiptObservableTotalLabelModel = ReceiptObservable.getTotalLabelModel();
                    }
                    updateRegistration(3, ReceiptObservableTotalLabelModel);
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.dateObservable
                        ReceiptObservableDate = ReceiptObservable.getDateObservable();
                    }
                    updateRegistration(4, ReceiptObservableDate);
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.secondaryButtonTwoModel
                        ReceiptObservableSecondaryButtonTwoModel = ReceiptObservable.getSecondaryButtonTwoModel();
                    }
                    updateRegistration(5, ReceiptObservableSecondaryButtonTwoModel);
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.payeeObservable
                        ReceiptObservablePayee = ReceiptObservable.getPayeeObservable();
                    }
                    updateRegistration(6, ReceiptObservablePayee);
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.secondaryButtonModel
                        ReceiptObservableSecondaryButtonModel = ReceiptObservable.getSecondaryButtonModel();
                    }
                    updateRegistration(7, ReceiptObservableSecondaryButtonModel);
            }
            // 0x1900 = 0x100 | 0x800 | 0x1000.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.receiptStatusObservable
                        ReceiptObservableRecord = ReceiptObservable.getReceiptStatusObservable();
                    }
                    updateRegistration(8, ReceiptObservableRecord);
            }
            // 0x1a00 = 0x200 | 0x800 | 0x1000.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.statusLabelModel
                        ReceiptObservableStatusLabelModel = ReceiptObservable.getStatusLabelModel();
                    }
                    updateRegistration(9, ReceiptObservableStatusLabelModel);
            }
            // 0x1c00 = 0x400 | 0x800 | 0x1000, and slot 10 is the last registration.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (ReceiptObservable != null) {
                        // read ReceiptObservable.noteObservable
                        ReceiptObservableNote = ReceiptObservable.getNoteObservable();
                    }
                    updateRegistration(10, ReceiptObservableNote);
            }
        }
        // Each setter below repeats the mask of the block that read its value, so a local left
        // null because its read was skipped is never handed to a child.
        if ((dirtyFlags & 0x1900L) != 0) {

            // Example: if only the status observable changed, dirtyFlags is 0x100; 0x100 & 0x1900
            // is non-zero, so the state block gets the re-read value, while every other mask tests
            // zero.
            this.receiptState.setObservable(ReceiptObservableRecord);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.primaryButton.setModel(ReceiptObservablePrimaryButtonModel);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.secondaryButton.setModelObservable(ReceiptObservableSecondaryButtonModel);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // The four text views receive DhsLabelObservable values through setViewObservable,
            // while the label items and buttons receive model objects.
            this.amountView.setViewObservable(ReceiptObservableAmount);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.dateView.setViewObservable(ReceiptObservableDate);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.payeeView.setViewObservable(ReceiptObservablePayee);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.noteView.setViewObservable(ReceiptObservableNote);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.reasonLabel.setModel(ReceiptObservableReasonLabelModel);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.statusLabel.setModel(ReceiptObservableStatusLabelModel);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.totalLabel.setModel(ReceiptObservableTotalLabelModel);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.secondaryButtonTwo.setModel(ReceiptObservableSecondaryButtonTwoModel);
        }
        // Each child's pending bindings run now, so the values set above reach the child views
        // within this same pass.
        executeBindingsOn(receiptState);
        executeBindingsOn(amountView);
        executeBindingsOn(dateView);
        executeBindingsOn(payeeView);
        executeBindingsOn(noteView);
        executeBindingsOn(reasonLabel);
        executeBindingsOn(statusLabel);
        executeBindingsOn(totalLabel);
        executeBindingsOn(secondaryButtonTwo);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ReceiptObservable.primaryButtonModel
        flag 1 (0x2L): ReceiptObservable.amountObservable
        flag 2 (0x4L): ReceiptObservable.reasonLabelModel
        flag 3 (0x8L): ReceiptObservable.totalLabelModel
        flag 4 (0x10L): ReceiptObservable.dateObservable
        flag 5 (0x20L): ReceiptObservable.secondaryButtonTwoModel
        flag 6 (0x40L): ReceiptObservable.payeeObservable
        flag 7 (0x80L): ReceiptObservable.secondaryButtonModel
        flag 8 (0x100L): ReceiptObservable.receiptStatusObservable
        flag 9 (0x200L): ReceiptObservable.statusLabelModel
        flag 10 (0x400L): ReceiptObservable.noteObservable
        flag 11 (0x800L): ReceiptObservable
        flag 12 (0x1000L): null
    flag mapping end*/
}
