/*
 * Binds a DatePresentationModel to one text view inside a frame layout. setPresentationModel, or
 * setVariable with id 126, stores the model, sets a dirty bit and asks for a rebind;
 * executeBindings later copies the model's literal text into dateTextView. A long of dirty flags,
 * guarded by the instance lock, carries pending work from the setters to executeBindings: bit 0
 * means the model changed and bit 1 means a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;

public class DateBindingImpl extends DatePresentationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * the full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;
    public final TextView dateTextView;

    public DateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and returns an array of two views: the root
        // frame layout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateTextView = (TextView) bindings[1];
        this.dateTextView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the text is written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (126 == variableId) {
            setPresentationModel((DatePresentationModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String dateText = null;
        DatePresentationModel presentationModel = mpresentationModel;

        // Mask 0x3 covers both the model bit and the full-refresh bit. A first bind with no model
        // still runs this branch, so the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presentationModel != null) {
                    dateText = presentationModel.getLiteral();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, dateText);
        }
    }

    @Override
    public void setPresentationModel(DatePresentationModel PresentationModel) {
        this.mpresentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
}
