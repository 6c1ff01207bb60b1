/*
 * Binds a PaymentRow to a row of two text views: one shows the paid date and the other the
 * adjusted amount. setModel stores the row, registers it in listener slot 0 and marks it dirty.
 * Property changes on the row arrive through onFieldChange and set narrower bits in mDirtyFlags.
 * executeBindings reads those bits once, clears them, and pushes only the affected strings into
 * the views, so a text view is set only when its mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.messages.PaymentRow;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class CamViewAdjustedAmountNormalPayBinding extends FieldObservableBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DhsTextView datePaidView;
    @NonNull
    public final DhsTextView adjustedAmountView;


    public CamViewAdjustedAmountNormalPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns three entries, indexed 0 to 2 to match
        // the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public CamViewAdjustedAmountNormalPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setModel uses the single slot 0.
        super(bindingComponent, root, 1
            );
        this.container = (LinearLayout) bindings[0];
        // Clearing each tag removes the layout marker that mapBindings used to locate the view.
        this.container.setTag(null);
        this.datePaidView = (DhsTextView) bindings[1];
        this.datePaidView.setTag(null);
        this.adjustedAmountView = (DhsTextView) bindings[2];
        this.adjustedAmountView.setTag(null);
        setRootTag(root);
        // Marks every binding stale, so the first pass sets both views even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the invalidate-all bit and lies in both the 0xb and 0xd masks of
                // executeBindings, so this one bit refreshes both views. Assigning instead of
                // OR-ing drops narrower bits that it already covers.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; any other id returns false, so the caller learns that
        // this binding has no such variable.
        if (307 == variableId) {
            setModel((PaymentRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PaymentRow Model) {
        // Moves the slot 0 listener onto the new row, so changes on the previous row no longer
        // reach this binding.
        updateRegistration(0, Model);
        this.mObservable = Model;
        synchronized(this) {
            // Bit 0x1 is in both masks, so replacing the row refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((PaymentRow) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(PaymentRow Model, int fieldId) {
        // Field id 0 reports a change of the whole row and sets 0x1, which refreshes both texts.
        // Id 131 sets 0x2 and only redraws the paid date (0xb = 0x8|0x2|0x1). Id 22 sets 0x4 and
        // only redraws the amount (0xd = 0x8|0x4|0x1). Any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives during this pass sets fresh bits
        // and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelDatePaid = null;
        // With a null model both strings stay null, and the matching views are still set, to null
        // text.
        PaymentRow model = mObservable;
        String modelAdjustedAmount = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                if (model != null) {
                    // read model.datePaid
                    modelDatePaid = model.getDatePaid();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.adjustedAmount
                    modelAdjustedAmount = model.getAdjustedAmount();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.datePaidView, modelDatePaid);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.adjustedAmountView, modelAdjustedAmount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
