/*
 * Binds one history-row layout of eight views to seven LiveData values taken from a presentation
 * model: six strings for text views and one integer for the divider's visibility. Each LiveData
 * has its own dirty bit, the model has 0x80 and a full invalidate has 0x100. onFieldChange routes
 * a LiveData slot to a handler that sets its bit; setPresentationModel sets 0x80. executeBindings
 * reads and clears the bits, then for each value whose mask matches re-registers the LiveData in
 * its slot, reads the value and writes only the affected view, so one changed value touches one
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.ExpensesHistoryItemPresentationModel;

public class ExpensesHistoryItemBinding2 extends ExpensesHistoryItemBinding  {

    /**
     * Both tables are null because the layout has no includes and every bound view is found
     * through its binding tag alone.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static  {
    INCLUDES = null;
    VIEW_IDS = null;
    }

    public final LinearLayout root;
    public final View divider;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView footerView;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView noteView;

    // Dirty flags: one bit per LiveData (0x1..0x40), 0x80 presentation model, 0x100 invalidate all
    public long dirtyFlags = -1L;

    public ExpensesHistoryItemBinding2(DataBindingComponent _bindingComponent, View root) {
        // 8 is the number of views mapped from the layout, filling bindings[0] to bindings[7] read
        // by the next constructor.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    public ExpensesHistoryItemBinding2(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots, one per LiveData, which differs from the 8 mapped
        // views because the root layout observes nothing.
        super(_bindingComponent, root, 7
            );
        // Array indices follow the order in which mapBindings found the tagged views; each view's
        // tag is cleared once it is captured.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.detailView = (TextView) bindings[2];
        this.detailView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.footerView = (TextView) bindings[4];
        this.footerView.setTag(null);
        this.labelView = (TextView) bindings[5];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[6];
        this.valueView.setTag(null);
        this.noteView = (TextView) bindings[7];
        this.noteView.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidate so the first executeBindings pass reads every
        // LiveData even if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 alone is enough for a full rebind because every per-view mask in
            // executeBindings (0x181 to 0x1c0) includes it.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, whether from a model change, a LiveData change
            // or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object observable, int fieldID) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call in
        // executeBindings: 0 label, 1 value, 2 note, 3 detail, 4 subtitle, 5 divider visibility, 6
        // footer; any other slot is ignored.
        switch (localFieldID) {
            case 0 :
                return onLabelChanged((LiveData) observable, fieldID);
            case 1 :
                return onValueChanged((LiveData) observable, fieldID);
            case 2 :
                return onNoteChanged((LiveData) observable, fieldID);
            case 3 :
                return onDetailChanged((LiveData) observable, fieldID);
            case 4 :
                return onSubtitleChanged((LiveData) observable, fieldID);
            case 5 :
                return onVisibilityChanged((LiveData) observable, fieldID);
            case 6 :
                return onFooterChanged((LiveData) observable, fieldID);
        }
        return false;
    }

    /**
     * Each handler below follows the same rule: field id 0 means the whole LiveData value changed
     * and sets that value's own bit, here 0x1 for the label; any other id returns false so no
     * rebind is scheduled.
     */
    public final boolean onLabelChanged(LiveData<String> observable, int fieldID) {
        switch (fieldID) {
            case 0  :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }

    public final boolean onValueChanged(LiveData<String> observable, int fieldID) {
        switch (fieldID) {
            case 0  :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    return true;
                }
        }
        return false;
    }

    public final boolean onNoteChanged(LiveData<String> observable, int fieldID) {
        switch (fieldID) {
            case 0  :
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                    return true;
                }
        }
        return false;
    }

    public final boolean onDetailChanged(LiveData<String> observable, int fieldID) {
        switch (fieldID) {
            case 0  :
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                    return true;
                }
        }
        return false;
    }

    public final boolean onSubtitleChanged(LiveData<String> observable, int fieldID) {
        switch (fieldID) {
            case 0  :
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                    return true;
                }
        }
        return false;
    }

    /**
     * Unlike the other six handlers this LiveData carries an Integer, and its bit 0x20 drives only
     * the divider view.
     */
    public final boolean onVisibilityChanged(LiveData<Integer> observable, int fieldID) {
        switch (fieldID) {
            case 0  :
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                    return true;
                }
        }
        return false;
    }

    public final boolean onFooterChanged(LiveData<String> observable, int fieldID) {
        switch (fieldID) {
            case 0  :
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 307 is the only variable id accepted; other ids return false so the caller knows
            // nothing was applied.
            case 307:  {
                setPresentationModel((ExpensesHistoryItemPresentationModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setPresentationModel(ExpensesHistoryItemPresentationModel presentationModel) {
        // expensesHistoryItem is an inherited field, read back at the start of executeBindings.
        this.expensesHistoryItem = presentationModel;
        synchronized(this) {
            // 0x80 is in every per-view mask, so a new model makes all seven values get re-read
            // and re-registered against the new model's LiveData.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under one lock lets a change that arrives during binding
            // set new bits and schedule another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0 is the visibility used when no value exists, and it is also what safeUnbox yields for
        // a null Integer.
        int expensesHistoryItemVisibility = 0;
        String expensesHistoryItemLabel = null;
        String expensesHistoryItemValue = null;
        String expensesHistoryItemNote = null;
        String expensesHistoryItemDetail = null;
        String expensesHistoryItemSubtitle = null;
        String expensesHistoryItemFooter = null;
        ExpensesHistoryItemPresentationModel expensesHistoryItem = this.expensesHistoryItem;
        // 0x1ff is the union of all nine bits, so this outer block runs whenever anything at all
        // is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x181 is invalidate-all 0x100, model 0x80 and label 0x1; for example, a change
                // to the value LiveData alone sets 0x2, and 0x2 & 0x181 is 0, so the label is
                // neither re-read nor written.
                if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<String> labelData = null;
                    if (expensesHistoryItem != null) {
                        labelData = expensesHistoryItem.getLabel();
                    }
                    // Registering even a null LiveData moves slot 0 off any LiveData from a
                    // previous model, so old values stop marking this binding dirty.
                    updateLiveDataRegistration(0, labelData);
                    if (labelData != null) {
                        expensesHistoryItemLabel = labelData.getValue();
                    }
                }
                // 0x182 combines the invalidate and model bits with the value bit 0x2; the steps
                // follow the label block but use slot 1.
                if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<String> valueData = null;
                    if (expensesHistoryItem != null) {
                        valueData = expensesHistoryItem.getValue();
                    }
                    updateLiveDataRegistration(1, valueData);
                    if (valueData != null) {
                        expensesHistoryItemValue = valueData.getValue();
                    }
                }
                // 0x184 pairs the note bit 0x4 with the invalidate and model bits and uses slot 2.
                if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<String> noteData = null;
                    if (expensesHistoryItem != null) {
                        noteData = expensesHistoryItem.getNote();
                    }
                    updateLiveDataRegistration(2, noteData);
                    if (noteData != null) {
                        expensesHistoryItemNote = noteData.getValue();
                    }
                }
                // 0x188 pairs the detail bit 0x8 with the invalidate and model bits and uses slot
                // 3.
                if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<String> detailData = null;
                    if (expensesHistoryItem != null) {
                        detailData = expensesHistoryItem.getDetail();
                    }
                    updateLiveDataRegistration(3, detailData);
                    if (detailData != null) {
                        expensesHistoryItemDetail = detailData.getValue();
                    }
                }
                // 0x190 pairs the subtitle bit 0x10 with the invalidate and model bits and uses
                // slot 4.
                if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<String> subtitleData = null;
                    if (expensesHistoryItem != null) {
                        subtitleData = expensesHistoryItem.getSubtitle();
                    }
                    updateLiveDataRegistration(4, subtitleData);
                    if (subtitleData != null) {
                        expensesHistoryItemSubtitle = subtitleData.getValue();
                    }
                }
                // 0x1a0 pairs the divider bit 0x20 with the invalidate and model bits and uses
                // slot 5.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<Integer> visibilityData = null;
                    if (expensesHistoryItem != null) {
                        visibilityData = expensesHistoryItem.getDividerVisibility();
                    }
                    updateLiveDataRegistration(5, visibilityData);
                    // safeUnbox turns a missing LiveData or a null value into 0, so the divider
                    // always receives a plain int.
                    expensesHistoryItemVisibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
                }
                // 0x1c0 pairs the footer bit 0x40 with the invalidate and model bits and uses slot
                // 6.
                if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData<String> footerData = null;
                    if (expensesHistoryItem != null) {
                        footerData = expensesHistoryItem.getFooter();
                    }
                    updateLiveDataRegistration(6, footerData);
                    if (footerData != null) {
                        expensesHistoryItemFooter = footerData.getValue();
                    }
                }
        }
        // Each write below reuses the exact mask that gated the read above, so a view is only set
        // in a pass that freshly computed its value; the write order does not matter because no
        // view depends on another.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.divider.setVisibility(expensesHistoryItemVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // A null text reaches the adapter whenever the model, its LiveData or the LiveData's
            // value is missing.
            TextViewBindingAdapter.setText(this.detailView, expensesHistoryItemDetail);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, expensesHistoryItemSubtitle);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, expensesHistoryItemFooter);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, expensesHistoryItemLabel);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, expensesHistoryItemValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.noteView, expensesHistoryItemNote);
        }
    }
}
