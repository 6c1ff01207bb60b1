/*
 * Binds a three-line item layout from a DateClaimField model: its date, amount and claimed labels
 * go to the date, title and subtitle text views. The model is registered in listener slot 0 as
 * soon as it is set, so its property notifications reach onChangeDetailsModel, which turns each
 * watched property id into its own dirty bit. executeBindings then reads and sets only the labels
 * whose masks match.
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

import app.form.bindings.DateClaimField;

public class SummaryTextBinding extends PeriodItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no views looked up by id; all four views come from their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one bit per observed field and variable that still needs rebinding
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public SummaryTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public SummaryTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot for the model. Entry 1, the date label, goes to the base class, while
        // entries 0, 2 and 3 are kept here.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.dateLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    @SuppressWarnings("RestrictTo")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setDetailsModel((DateClaimField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsModel(@Nullable DateClaimField DetailsModel) {
        // Registering here, before the field is stored, moves the listener straight to the new
        // model instead of waiting for executeBindings.
        updateRegistration(0, DetailsModel);
        this.detailsModel = DetailsModel;
        synchronized(this) {
            // Bit 0x1 is in all three label masks, so a new model refreshes every label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsModel((DateClaimField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailsModel(DateClaimField DetailsModel, int fieldId) {
        // A whole-object change (id 0) sets 0x1 and refreshes everything. Ids 130, 32 and 90 each
        // set one bit, matched respectively by masks 0x13, 0x15 and 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that notifications during the pass trigger a
            // new pass.
            mDirtyFlags = 0;
        }
        DateClaimField detailsModel = this.detailsModel;
        java.lang.String detailsModelDateLabel = null;
        java.lang.String detailsModelAmountLabel = null;
        java.lang.String detailsModelClaimedLabel = null;

        // Each mask is 0x10 (full) plus 0x1 (model) plus one property bit. Example: a notification
        // with id 32 gives 0x4, which only 0x15 matches, so only getAmountLabel is read and the
        // title text set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                // A null model leaves the label null, and that null is still passed to setText
                // below.
                if (detailsModel != null) {
                    // read detailsModel.dateLabel
                    detailsModelDateLabel = detailsModel.getDateLabel();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (detailsModel != null) {
                    // read detailsModel.amountLabel
                    detailsModelAmountLabel = detailsModel.getAmountLabel();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (detailsModel != null) {
                    // read detailsModel.claimedLabel
                    detailsModelClaimedLabel = detailsModel.getClaimedLabel();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabel, detailsModelDateLabel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, detailsModelAmountLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, detailsModelClaimedLabel);
        }
    }
}
