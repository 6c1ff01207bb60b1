/*
 * Binds the text of a DhsTextSource to one TextView inside a ConstraintLayout root. setTextSource,
 * also reached through setVariable with id 307, stores the source and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears those flags under the object's lock
 * and writes getText() to the view when either bit is set. The source itself is not observed,
 * since onFieldChange always returns false, so changes inside it show only after it is set again
 * or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.widget.models.actiontile.DhsTextSource;

public class DhsTextBindingImpl extends ActionTileTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mboundView0;
    public final TextView subTextView;
    public long mDirtyFlags = -1L;

    public DhsTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a two-element array from the inflated tree: slot 0 is the root layout
        // and slot 1 the text view, which matches the casts in the next constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public DhsTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTextView = (TextView) bindings[1];
        this.subTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 is enough for a full refresh because the mask 3 in executeBindings
            // covers it, so the next pass rewrites the text.
            this.mDirtyFlags = 2L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setTextSource((DhsTextSource) variable);
            return variableSet;
        }
        variableSet = false;

        return variableSet;
    }

    public void setTextSource(DhsTextSource dhsTextSource) {
        this.textSource = dhsTextSource;
        synchronized (this) {
            this.mDirtyFlags |= 1;

        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        CharSequence value = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed inside one lock, so a setTextSource call racing with
            // this pass marks a new bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DhsTextSource dhsTextSource = this.textSource;
        long j = dirtyFlags & 3;
        // With a null source the dirty check still passes and value stays null, so null is written
        // to the view rather than the old text being kept.
        if (j != 0 && dhsTextSource != null) {
            value = dhsTextSource.getText();
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.subTextView, value);
        }
    }
}
