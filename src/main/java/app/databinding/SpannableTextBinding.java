/*
 * Shows the Spannable heading of a HeadingViewItem, held in the inherited mItem field, in a single
 * TextView. setModel registers the item for change notifications, and property changes set dirty
 * bits. executeBindings then rewrites the text whenever any bit is set.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.HeadingViewItem;

public class SpannableTextBinding extends ViewModelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public final TextView textView;
    /**
     * The bits are 0x1 for a new item or field 0, 0x2 for field 216, and 0x4 for a full refresh
     * from invalidateAll.
     */
    public long dirtyFlags = -1;

    public SpannableTextBinding(DataBindingComponent component, View root) {
        // The layout has one mapped view, the TextView at bindings[0], and no included layouts or
        // extra views with ids.
        this(component, root, mapBindings(component, root, 1, includedLayouts, viewsWithIds));
    }

    public SpannableTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
            setModel((HeadingViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable HeadingViewItem model) {
        // Registers the item in observable slot 0 so onFieldChange can route its changes to
        // onModelChanged; a null item only clears the slot.
        updateRegistration(0, model);
        this.mItem = model;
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
                return onModelChanged((HeadingViewItem) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(HeadingViewItem model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 216) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeadingViewItem item = this.mItem;
        Spannable modelHeading = null;

        // 0x7 is all three bits, so any change rereads the heading. Passing a Spannable to the
        // TextView keeps its styling spans.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null item leaves modelHeading null, so the TextView is emptied.
            if (item != null) {
                // read model.getHeading()
                modelHeading = item.getHeading();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView, modelHeading);
        }
    }
}
