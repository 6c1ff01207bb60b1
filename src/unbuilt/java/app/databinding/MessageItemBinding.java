/*
 * Binds one OutcomeOfBalanceItem to a ConstraintLayout row, where six TextViews get their text or
 * visibility from the item and a seventh view is located by id. setModel registers the item in
 * local slot 0, so its change notifications arrive in onChangeMessageModel, which sets one bit in
 * mDirtyFlags per property. executeBindings takes and clears those bits under this object's lock,
 * re-reads only the getters whose masks match and updates only the views fed by them. Bit 0x1, for
 * a new item or a whole-object change, and bit 0x80, from invalidateAll, appear in every mask, so
 * either one refreshes the whole row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;
import models.OutcomeOfBalanceItem;

public class MessageItemBinding extends ReceiptHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static{
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // colourBar is the one view found by its id; it ends up at index 7 of the eight-entry
        // bindings array and is passed up as a plain View.
        sViewsWithIds.put(R.id.colourBar, 7);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    public MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local observable slot count, because the item registered in slot 0 is the only
        // object watched; the TextViews at indexes 1 to 6 are passed up in the order the parent
        // constructor expects.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The ConstraintLayout at index 0 is the row's root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.headerLabel.setTag((Object)null);
        this.detailLabel.setTag((Object)null);
        this.valueLabel.setTag((Object)null);
        this.actionLabel.setTag((Object)null);
        this.footerLabel.setTag((Object)null);
        this.noteLabel.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 sits above the property bits 0 to 6 and is included in every mask in executeBindings,
     * so the next pass refreshes every view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 307, cast to OutcomeOfBalanceItem; any other id returns false, and
     * a value of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((OutcomeOfBalanceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageModel((OutcomeOfBalanceItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the item changed as a whole and sets 0x1, which re-reads everything. Each
     * other listed id sets one bit: for example 522 sets 0x2, which in executeBindings matches
     * only mask 0x83, so only the title is read and set on noteLabel. An id that is not listed
     * returns false and sets nothing.
     */
    public final boolean onChangeMessageModel(OutcomeOfBalanceItem messageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable OutcomeOfBalanceItem Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock lets a change made during this pass set fresh bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelSecondaryValue = null;
        // Defaults for a null model: every string stays null, hidden stays false and detailVisible
        // false, so valueLabel and actionLabel end up VISIBLE and detailLabel ends up GONE.
        int modelHiddenViewGONEViewVISIBLE = 0;
        OutcomeOfBalanceItem model = this.model;
        java.lang.String modelValue = null;
        int modelHiddenViewGONEViewVISIBLE1 = 0;
        int modelDetailVisibility = 0;
        java.lang.String modelDetail = null;
        boolean modelHidden = false;
        boolean modelDetailVisible = false;
        java.lang.String modelMessage = null;

        // Bits 0 to 7 cover every read below, so if none of them is set, all reads are skipped.
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0x85L) != 0) {
                    if (model != null) {
                        // read model.message
                        modelMessage = model.getMessage();
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.secondaryValue
                        modelSecondaryValue = model.getSecondaryValue();
                    }
                }
                // hidden has its own bit 0x20; mask 0xa1 also matches on 0x1 and 0x80. Hidden true
                // gives View.GONE and false gives View.VISIBLE.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (model != null) {
                        // read model.hidden
                        modelHidden = model.getHidden();
                    }
                    if(modelHidden) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                    // read (model.hidden) ? View.GONE : View.VISIBLE
                    modelHiddenViewGONEViewVISIBLE = ((modelHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (model.hidden) ? View.GONE : View.VISIBLE
                    modelHiddenViewGONEViewVISIBLE1 = ((modelHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (model != null) {
                        // read model.detail
                        modelDetail = model.getDetail();
                    }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
                }
                // detailVisible has no bit of its own, so detailLabel's visibility is recomputed
                // only on 0x1 or 0x80, never on a single-property change.
                if ((dirtyFlags & 0x81L) != 0) {
                    if (model != null) {
                        // read model.detailVisible
                        modelDetailVisible = model.isDetailVisible();
                    }
                    if(modelDetailVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                    // read (model.detailVisible) ? View.VISIBLE : View.GONE
                    modelDetailVisibility = ((modelDetailVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Label names differ from their getters: headerLabel shows value, detailLabel shows
        // detail, valueLabel shows secondaryValue, footerLabel shows message and noteLabel shows
        // title.
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.headerLabel, modelValue);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.detailLabel, modelDetail);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.detailLabel.setVisibility(modelDetailVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.valueLabel, modelSecondaryValue);
        }
        // valueLabel and actionLabel share the hidden value, so when hidden is true both become
        // GONE together.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.valueLabel.setVisibility(modelHiddenViewGONEViewVISIBLE);
            this.actionLabel.setVisibility(modelHiddenViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.footerLabel, modelMessage);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.noteLabel, modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): messageModel
        flag 1 (0x2L): messageModel.title
        flag 2 (0x4L): messageModel.message
        flag 3 (0x8L): messageModel.value
        flag 4 (0x10L): messageModel.detail
        flag 5 (0x20L): messageModel.hidden
        flag 6 (0x40L): messageModel.secondaryValue
        flag 7 (0x80L): null
        flag 8 (0x100L): (messageModel.hidden) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): (messageModel.hidden) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): (messageModel.detailVisible) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (messageModel.detailVisible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
