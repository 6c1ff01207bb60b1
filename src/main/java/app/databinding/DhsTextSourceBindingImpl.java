/*
 * Shows the text of a DhsTextSource in a DhsTextView inside a linear layout. setTextSource, or
 * setVariable with id 307, stores the source and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the object lock, then copies the text into
 * the view when either bit is set. The source is never registered for change notifications and
 * onFieldChange always returns false, so later edits to it appear only after another set or
 * invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.widget.models.actiontile.DhsTextSource;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class DhsTextSourceBindingImpl extends TextSourceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final DhsTextView textView;

    public DhsTextSourceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's two views into an array by index: index 0 is the
        // container and index 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DhsTextSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (DhsTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the text view even when no
        // source has been set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setTextSource((DhsTextSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextSource(DhsTextSource textSource) {
        this.source = textSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DhsTextSource textSource = this.source;
        // Mask 0x3 joins the source bit 0x1 and the invalidate bit 0x2. With a null source the
        // view is given null text rather than keeping what it showed before.
        long textSourceDirty = dirtyFlags & 0x3L;
        // read textSource.text
        CharSequence textSourceText = textSourceDirty != 0 && textSource != null ? textSource.getText() : null;
        if (textSourceDirty != 0) {
            TextViewBindingAdapter.setText(this.textView, textSourceText);
        }
    }
}
