/*
 * Binds a SplitProgressViewItem to a LinearLayout that holds two text views and a progress bar.
 * setRecord observes the item in slot 0. Each observed property has its own dirty bit, so
 * executeBindings reads and writes only the views that property affects. Replacing the item (0x1)
 * or a full rebind (0x10) refreshes all three views.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.SplitProgressViewItem;

public class ProgressSummaryBinding extends SelectableItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIdsMap = null;

    public final TextView titleView;

    public final ProgressBar progressBar;

    public final TextView detailView;

    public final LinearLayout container;

    /**
     * 0x1 means the record was replaced, 0x2 that field 281 changed, 0x4 field 387, 0x8 field 426,
     * and 0x10 a full rebind.
     */
    public long dirtyFlags = -1;

    public ProgressSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Four mapped views: the container at 0, the title at 1, the progress bar at 2 and the
        // detail at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    public ProgressSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1
        );

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.detailView = (TextView) bindings[3];
        this.detailView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setRecord((SplitProgressViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecord(SplitProgressViewItem Record) {
        updateRegistration(0, Record);
        this.item = Record;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecord((SplitProgressViewItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeRecord(SplitProgressViewItem Record, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 281) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 387) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 426) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Spannable recordDetail = null;
        int recordSplitProgress = 0;
        Spannable recordTitle = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplitProgressViewItem Record = item;

        // 0x1f is the union of all bits. Each inner mask is 0x11 (record replaced or full rebind)
        // plus one property bit.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a change to field 281 sets 0x2, which matches 0x13 but neither 0x15 nor
            // 0x19, so only the left text is re-read and written.
            if ((dirtyFlags & 0x13L) != 0) {

                if (Record != null) {
                    // read Record.leftText
                    recordDetail = Record.getLeftText();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                // With a null record the value stays 0, so the bar is set to 0 rather than left as
                // it was.
                if (Record != null) {
                    // read Record.progress
                    recordSplitProgress = Record.getProgress();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (Record != null) {
                    // read Record.rightText
                    recordTitle = Record.getRightText();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The left text goes to titleView and the right text goes to detailView.
            TextViewBindingAdapter.setText(this.titleView, recordDetail);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setProgress(recordSplitProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.detailView, recordTitle);
        }
    }
}
