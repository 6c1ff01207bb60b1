/*
 * Binds a scrolling receipt screen to a ReceiptViewObservable. executeBindings reads six children
 * from it (a label observable, three ButtonModels, a status observable and a text message model)
 * and passes each to one of six included layouts. Each child is registered as a local observable
 * field, and a change it reports sets only its own dirty bit, so only that child is re-read and
 * re-applied. Bit 0x1000 marks a new receipt observable and 0x2000 a full refresh, and both appear
 * in every child mask. Invalidation, pending checks and the lifecycle owner are passed down to all
 * six includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReceiptDetailsBindingImpl extends ReceiptBinding22  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the container, holds six includes in slots 2 to 7. The list view's id maps to
        // slot 8, which makes up the nine slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                        new String[]{"receipt_state_bt", "dhs_text_view_bindable", "dhs_text_message_box", "dhs_button_primary", "dhs_button_primary", "dhs_button_secondary"},
                        new int[]{2,3,4,5,6,7},
                        new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.receipt_state_bt,
                            au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_view_bindable,
                            au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_message_box,
                            au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary,
                            au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary,
                            au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_secondary});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.receipt_fragment_details_items, 8);
    }
    /**
     * All bits set means pending until the constructor's invalidateAll assigns the single
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout container;

    public ReceiptDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ReceiptDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local field ids, 0 to 11, are reserved. onFieldChange maps each of them to one
        // dirty bit, from 0x1 up to 0x800.
        super(bindingComponent, root, 12
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView) bindings[8]
            , (WidgetModelBinding2) bindings[5]
            , (ModelBinding5) bindings[7]
            , (TextMessageBinding2) bindings[4]
            , (WidgetModelBinding2) bindings[6]
            , (ObservableTextBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (DhsTextBinding4) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        // Each include is registered as contained, so this binding drives its rebinding and checks
        // it for pending work.
        setContainedBinding(this.payerView);
        setContainedBinding(this.paymentView);
        setContainedBinding(this.dateView);
        setContainedBinding(this.ownerView);
        setContainedBinding(this.attachmentView);
        this.scrollView.setTag(null);
        setContainedBinding(this.footerView);
        setRootTag(root);
        // Runs after every field and include is assigned, to force the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is in every mask of executeBindings, so assigning it alone refreshes all
                // six includes.
                mDirtyFlags = 0x2000L;
        }
        // Includes are invalidated too, so their views refresh even when the models handed to them
        // are unchanged.
        attachmentView.invalidateAll();
        footerView.invalidateAll();
        dateView.invalidateAll();
        payerView.invalidateAll();
        ownerView.invalidateAll();
        paymentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, because their bindings run inside this
        // binding's pass.
        if (attachmentView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (dateView.hasPendingBindings()) {
            return true;
        }
        if (payerView.hasPendingBindings()) {
            return true;
        }
        if (ownerView.hasPendingBindings()) {
            return true;
        }
        if (paymentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateRegistration. The children read in
        // executeBindings use slots 1, 3, 5, 6, 8 and 11.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((DhsTextBinding4) object, fieldId);
            case 1 :
                return onChangeDetailsObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 2 :
                return onChangeTextItem((ModelBinding5) object, fieldId);
            case 3 :
                return onChangeStatusModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 4 :
                return onChangeLabelItem((WidgetModelBinding2) object, fieldId);
            case 5 :
                return onChangeDateObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable) object, fieldId);
            case 6 :
                return onChangeMessageViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel) object, fieldId);
            case 7 :
                return onChangeButtonState((ObservableTextBinding) object, fieldId);
            case 8 :
                return onChangeTotalModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 9 :
                return onChangeHeaderItem((WidgetModelBinding2) object, fieldId);
            case 10 :
                return onChangeReceiptItem((TextMessageBinding2) object, fieldId);
            case 11 :
                return onChangeAmountModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderState(DhsTextBinding4 HeaderState, int fieldId) {
        // Only field id 0 sets the bit and returns true to ask for a rebind. Every handler below
        // follows the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable DetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextItem(ModelBinding5 TextItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel StatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabelItem(WidgetModelBinding2 LabelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDateObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable DateObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel MessageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonState(ObservableTextBinding ButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTotalModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel TotalModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderItem(WidgetModelBinding2 HeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReceiptItem(TextMessageBinding2 ReceiptItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel AmountModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that every include observes lifecycle-aware data with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        attachmentView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        dateView.setLifecycleOwner(lifecycleOwner);
        payerView.setLifecycleOwner(lifecycleOwner);
        ownerView.setLifecycleOwner(lifecycleOwner);
        paymentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 belongs to this layout. Any other id returns false.
        if (307 == variableId) {
            setReceiptObservable((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReceiptObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReceiptViewObservable ReceiptObservable) {
        this.mReceiptObservable = ReceiptObservable;
        synchronized(this) {
            // 0x1000 is part of every child mask, so a new receipt observable causes all six
            // children to be re-read.
            mDirtyFlags |= 0x1000L;
        }
        // Tells property listeners of this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during the pass sets a fresh
        // bit and schedules another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReceiptViewObservable receiptObservable = mReceiptObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable detailsObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel statusModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable dateObservableText = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel dateViewModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel totalModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel amountModel = null;

        // only re-read the observable's children whose flags (or the observable itself) changed
        if ((dirtyFlags & 0x396aL) != 0) {


            // Each test joins the shared bits 0x3000 with one child bit, here 0x2 for the details
            // observable in slot 1.
            if ((dirtyFlags & 0x3002L) != 0) {
                    if (receiptObservable != null) {
                        // read ReceiptObservable.detailsObservable
                        detailsObservable = receiptObservable.getDetailsObservable();
                    }
                    // Swaps the slot 1 listener onto the new child. When the receipt observable or
                    // its child is null, the listener is dropped.
                    updateRegistration(1, detailsObservable);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    if (receiptObservable != null) {
                        // read ReceiptObservable.statusModel
                        statusModel = receiptObservable.getStatusModel();
                    }
                    updateRegistration(3, statusModel);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    if (receiptObservable != null) {
                        // read ReceiptObservable.DateObservable
                        dateObservableText = receiptObservable.getDateObservable();
                    }
                    updateRegistration(5, dateObservableText);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (receiptObservable != null) {
                        // read ReceiptObservable.MessageViewModel
                        dateViewModel = receiptObservable.getMessageViewModel();
                    }
                    updateRegistration(6, dateViewModel);
            }
            // Example: the total model reports a change, so the flags are 0x100. Then 0x100 &
            // 0x396a is non-zero, and of the six child masks only 0x3100 matches. So only
            // getTotalModel is re-read and registered again in slot 8.
            if ((dirtyFlags & 0x3100L) != 0) {
                    if (receiptObservable != null) {
                        // read ReceiptObservable.TotalModel
                        totalModel = receiptObservable.getTotalModel();
                    }
                    updateRegistration(8, totalModel);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    if (receiptObservable != null) {
                        // read ReceiptObservable.AmountModel
                        amountModel = receiptObservable.getAmountModel();
                    }
                    updateRegistration(11, amountModel);
            }
        }
        // Each hand-off uses the same mask as its read, so the null default of a skipped read
        // never reaches an include. After a null receipt observable is set, all six includes
        // receive null.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.payerView.setModel(statusModel);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.paymentView.setModelObservable(totalModel);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.dateView.setViewModel(dateViewModel);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.ownerView.setModel(amountModel);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.attachmentView.setObservable(dateObservableText);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.footerView.setViewObservable(detailsObservable);
        }
        // Includes run their pending bindings after receiving new models, so their views update
        // within this pass.
        executeBindingsOn(attachmentView);
        executeBindingsOn(footerView);
        executeBindingsOn(dateView);
        executeBindingsOn(payerView);
        executeBindingsOn(ownerView);
        executeBindingsOn(paymentView);
    }
           
}
