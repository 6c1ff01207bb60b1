/*
 * Binds one income row: the Income's type label and formatted amount go into two TextViews, and a
 * tap on the row container passes the current Income to the presenter. Setters and field-change
 * callbacks only OR bits into mDirtyFlags and request a rebind, and executeBindings later takes
 * those bits and updates only the views whose mask they hit. Bit 1 marks a new Income, 2 a new
 * presenter, 4 a change to the Income's field 195, and 8 a full rebind from invalidateAll. The
 * presenter bit touches no view, because the presenter is read only when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.summary.SummaryContract;

public class IncomeItemBinding2 extends IncomeSummaryBinding4 implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * One listener for the whole binding, built with this handler and source id 1, which
     * handleClick does not check; it is attached to container only during a full rebind.
     */
    public final View.OnClickListener clickListener = new ClickListener(this, 1);
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView amountText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll at once replaces it with bit
     * 8 alone.
     */
    public long mDirtyFlags = -1L;

    public IncomeItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, in the order the other constructor reads them:
        // container, label, amount.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    public IncomeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves a single observed-object slot, slot 0, which setIncome fills with
        // the Income.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        // Stores this binding on the root view; invalidateAll must come last because it schedules
        // the first bind, which reads all three view fields.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone is enough because every mask in executeBindings
            // (13, 9, 8) contains it, so one full pass refreshes both texts and attaches the
            // listener.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 307 or 379 returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (307 == variableId) {
            this.setIncome((Income) variable);
        } else if (379 == variableId) {
            this.setPresenter((SummaryContract.Presenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setIncome(@Nullable Income Income) {
        // Moves observer slot 0 to the new Income, so its later property changes arrive through
        // onFieldChange; a null Income leaves the slot empty.
        this.updateRegistration(0, Income);
        this.income = Income;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(@Nullable SummaryContract.Presenter Presenter) {
        // No observer is registered and bit 2 is in none of executeBindings' masks, so a new
        // presenter updates no view; handleClick reads it when the row is tapped.
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(379);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean let;

        // Only slot 0 exists, so any other slot reports no change; a true result tells the caller
        // a rebind is needed.
        switch (localFieldId) {
            case 0:
                let = this.onIncomeChanged((Income) object, fieldId);
                break;
            default:
                let = false;
                break;
        }

        return let;
    }

    public final boolean onIncomeChanged(Income Income, int fieldId) {
        boolean let;

        // Field 0, a whole-object change, sets bit 1 so both texts refresh; field 195 sets bit 4,
        // which refreshes only the amount. Any other field id is ignored and schedules nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                let = true;
                break;
            case 195:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive while views
            // are being written set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String IncomeIncomeTypeDisplayValue = null;
        String IncomeFormattedAmount = null;
        Income Income = this.income;

        // Mask 13 is bits 1, 4 and 8. Example: only field 195 changed, dirtyFlags = 4, so 4 & 13 =
        // 4 re-reads the formatted amount, while 4 & 9 = 0 skips the label here and leaves
        // labelText untouched below.
        long flag = dirtyFlags & 13L;
        if (flag != 0L) {

            // With a null Income both strings stay null and the views are given null text.
            if (Income != null) {
                IncomeFormattedAmount = Income.getFormattedAmount();
            }

            if ((dirtyFlags & 9L) != 0L) {
                IncomeTypeEnum IncomeIncomeType = null;
                if (Income != null) {
                    IncomeIncomeType = Income.getIncomeType();
                }

                if (IncomeIncomeType != null) {
                    IncomeIncomeTypeDisplayValue = IncomeIncomeType.getDisplayValue();
                }
            }
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The listener object never changes, so attaching it once per full rebind is enough.
            this.container.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, IncomeIncomeTypeDisplayValue);
        }

        if (flag != 0L) {
            TextViewBindingAdapter.setText(this.amountText, IncomeFormattedAmount);
        }

    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The Income is read at click time and may be null; it is passed on as is. With no
        // presenter the tap does nothing.
        boolean IncomePresenterNotNull = false;
        Income Income = this.income;
        SummaryContract.Presenter Presenter = this.presenter;
        IncomePresenterNotNull = Presenter != null;
        if (IncomePresenterNotNull) {
            Presenter.onIncomeSelected(Income);
        }
    }
}
