/*
 * Binds the erdi_receipt_view layout so that four TextViews show values from a ReceiptModel and
 * four show captions from a ReceiptMessages object. Setting either object, or a property change
 * reported by one of them, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, calls only the getters whose bits are set, and
 * writes only the matching TextViews. Instances come from the static inflate and bind methods,
 * which check the root view's tag before constructing. The presenter variable is accepted but not
 * kept.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.receipt.ReceiptContract;
import au.gov.welsarix.elvinor.erdi.views.receipt.ReceiptMessages;
import au.gov.welsarix.elvinor.erdi.views.receipt.ReceiptModel;

public class ErdiReceiptViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Only the guideline is looked up by its view id, at index 9 of the array that mapBindings
        // fills; the root (0) and the eight TextViews (1 to 8) are placed there by mapBindings
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 9);
    }
    
    public final Guideline guideline;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvCrn;
    @NonNull
    public final TextView tvCrnLbl;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvCustomerNameLbl;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvDateTimeLbl;
    @NonNull
    public final TextView tvReceiptNo;
    @NonNull
    public final TextView tvReceiptNoTitle;
    // variables
    @Nullable
    private ReceiptModel mModel;
    @Nullable
    private ReceiptMessages mLabels;
    
    /**
     * Bits used: 0x1 model object, 0x2 labels object, 0x8 to 0x40 single model properties, 0x80 to
     * 0x400 single label properties, 0x800 everything. Starting at -1L (all bits set) makes
     * hasPendingBindings true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public ErdiReceiptViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the number of observed slots: 0 for the model and 1 for the labels, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Ten entries: the root plus nine child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags were only needed for mapBindings to find the views, so they are cleared once
        // the views are held in fields.
        this.mboundView0.setTag((Object) null);
        this.tvCrn = (TextView) bindings[6];
        this.tvCrn.setTag((Object) null);
        this.tvCrnLbl = (TextView) bindings[5];
        this.tvCrnLbl.setTag((Object) null);
        this.tvCustomerName = (TextView) bindings[4];
        this.tvCustomerName.setTag((Object) null);
        this.tvCustomerNameLbl = (TextView) bindings[3];
        this.tvCustomerNameLbl.setTag((Object) null);
        this.tvDateTime = (TextView) bindings[8];
        this.tvDateTime.setTag((Object) null);
        this.tvDateTimeLbl = (TextView) bindings[7];
        this.tvDateTimeLbl.setTag((Object) null);
        this.tvReceiptNo = (TextView) bindings[2];
        this.tvReceiptNo.setTag((Object) null);
        this.tvReceiptNoTitle = (TextView) bindings[1];
        this.tvReceiptNoTitle.setTag((Object) null);
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        this.setRootTag(root);
        // Marks everything dirty so the first pass writes all eight TextViews, leaving them with
        // no text if no variables have been set yet.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x800 is enough, because every mask in executeBindings includes it,
            // so every getter runs and every view is written.
            this.mDirtyFlags = 2048L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has taken and cleared the flags.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Unknown ids return false, so the caller knows this layout has no such variable; the
        // presenter id returns true even though nothing is stored.
        boolean variableSet = true;
        switch (variableId) {
            case 247: { // model
                this.setModel((ReceiptModel) variable);
                break;
            }
            case 308: { // presenter, not bound
                break;
            }
            case 225: { // labels
                this.setLabels((ReceiptMessages) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }
    
    public void setPresenter(@Nullable final ReceiptContract.Presenter Presenter) {
    }
    
    @Nullable
    public ReceiptContract.Presenter getPresenter() {
        return null;
    }
    
    public void setModel(@Nullable final ReceiptModel Model) {
        // Slot 0 moves the change listener from the previous model to this one, so later property
        // changes on it reach onChangeModel; null only unregisters.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 alone makes all four model views refresh, since each model mask contains it.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(247);
        // Schedules executeBindings instead of running it now, so setting both variables in a row
        // leads to one pass.
        super.requestRebind();
    }
    
    @Nullable
    public ReceiptModel getModel() {
        return this.mModel;
    }
    
    public void setLabels(@Nullable final ReceiptMessages Labels) {
        // Slot 1 ties this object's change events to onChangeLabels; bit 0x2 then refreshes all
        // four caption views.
        this.updateRegistration(1, Labels);
        this.mLabels = Labels;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(225);
        super.requestRebind();
    }
    
    @Nullable
    public ReceiptMessages getLabels() {
        return this.mLabels;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return this.onChangeModel((ReceiptModel) object, fieldId);
            }
            case 1: {
                return this.onChangeLabels((ReceiptMessages) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeModel(final ReceiptModel model, final int fieldId) {
        // Each named property sets only its own bit; for example a name change sets 0x10, which
        // later re-reads getName and rewrites tvCustomerName alone.
        switch (fieldId) {
            case 0: { // all properties
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 265: { // number
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 250: { // name
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 90: { // crn
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 405: { // timestamp
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
            default: {
                // Other properties of the model are not shown here, so they return false and cause
                // no rebind.
                return false;
            }
        }
    }
    
    private boolean onChangeLabels(final ReceiptMessages labels, final int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 326: { // receiptNumber
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Ids 250 and 90 match the model's cases, but set different bits, because the slot
            // chose which method runs.
            case 250: { // name
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 90: { // crn
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 118: { // dateTime
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String modelName = null;
        String modelTimestamp = null;
        String modelCrn = null;
        String modelNumber = null;
        String labelsReceiptNumber = null;
        String labelsName = null;
        String labelsDateTime = null;
        String labelsCrn = null;
        // Each variable is read once, so a setter running at the same time cannot swap it partway
        // through a pass.
        final ReceiptModel model = this.mModel;
        final ReceiptMessages labels = this.mLabels;
        // 0x879 is the union of the four model masks (0x800, 0x1 and 0x8 to 0x40); if none is set,
        // no model getter runs.
        if ((dirtyFlags & 0x879L) != 0x0L) {
            // Each mask is 0x800 plus the object bit plus one property bit: 0x811 matches
            // invalidateAll, setModel or a name change. A null model leaves the string null, so
            // that view shows no text.
            if ((dirtyFlags & 0x811L) != 0x0L && model != null) {
                modelName = model.getName();
            }
            if ((dirtyFlags & 0x841L) != 0x0L && model != null) {
                modelTimestamp = model.getTimestamp();
            }
            if ((dirtyFlags & 0x821L) != 0x0L && model != null) {
                modelCrn = model.getCrn();
            }
            if ((dirtyFlags & 0x809L) != 0x0L && model != null) {
                modelNumber = model.getNumber();
            }
        }
        // 0xF82 is the union of the caption masks: 0x800, 0x2 and 0x80 to 0x400.
        if ((dirtyFlags & 0xF82L) != 0x0L) {
            if ((dirtyFlags & 0x882L) != 0x0L && labels != null) {
                labelsReceiptNumber = labels.getReceiptNumber();
            }
            if ((dirtyFlags & 0x902L) != 0x0L && labels != null) {
                labelsName = labels.getName();
            }
            if ((dirtyFlags & 0xC02L) != 0x0L && labels != null) {
                labelsDateTime = labels.getDateTime();
            }
            if ((dirtyFlags & 0xA02L) != 0x0L && labels != null) {
                labelsCrn = labels.getCrn();
            }
        }
        // Views are written under the same masks that guarded their reads. For example, a
        // timestamp change sets only 0x40, which matches 0x841 alone, so only tvDateTime is
        // rewritten.
        if ((dirtyFlags & 0x821L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvCrn, modelCrn);
        }
        if ((dirtyFlags & 0xA02L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvCrnLbl, labelsCrn);
        }
        if ((dirtyFlags & 0x811L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvCustomerName, modelName);
        }
        if ((dirtyFlags & 0x902L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvCustomerNameLbl, labelsName);
        }
        if ((dirtyFlags & 0x841L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvDateTime, modelTimestamp);
        }
        if ((dirtyFlags & 0xC02L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvDateTimeLbl, labelsDateTime);
        }
        if ((dirtyFlags & 0x809L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvReceiptNo, modelNumber);
        }
        if ((dirtyFlags & 0x882L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvReceiptNoTitle, labelsReceiptNumber);
        }
    }
    
    @NonNull
    public static ErdiReceiptViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ErdiReceiptViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and constructs it through its
        // own lookup.
        return (ErdiReceiptViewBinding) DataBindingUtil.inflate(inflater, R.layout.erdi_receipt_view, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ErdiReceiptViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ErdiReceiptViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // With no parent, the root gets no layout params from a container; bind then verifies the
        // tag.
        return bind(inflater.inflate(R.layout.erdi_receipt_view, (ViewGroup) null, false), bindingComponent);
    }
    
    @NonNull
    public static ErdiReceiptViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ErdiReceiptViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout fails this check. A view with no tag also throws, because
        // equals(null) is false.
        if (!"layout/erdi_receipt_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErdiReceiptViewBinding(bindingComponent, view);
    }
}
