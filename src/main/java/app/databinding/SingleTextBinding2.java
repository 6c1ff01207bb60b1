/*
 * Concrete binding for a layout with a constraint-layout root and one text view; it pushes a
 * single text variable into that view. Bit 0x1 of a dirty mask marks the text as changed and bit
 * 0x2 marks a full invalidation. setText and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the mask under the object lock and writes the text when
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBinding2 extends SimpleTextBinding {

    /**
     * Both tables are null because the layout has no includes and no id-only views, so mapBindings
     * fills a two-slot array: index 0 is the root layout and index 1 the text view.
     */
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public SingleTextBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    public SingleTextBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0 means no observable objects are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // The tags were only needed by mapBindings to locate the views and are cleared once they
        // are assigned.
        textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setText(final String text) {
        this.text = text;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        // Notifies listeners under the same variable id that setVariable dispatches on, then
        // schedules executeBindings.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isSet = true;

        if (307 == variableId) {
            setText((String) variable);
        } else {
            isSet = false;
        }

        return isSet;
    }

    @Override
    public void executeBindings() {
        long liveDataFlags;
        synchronized (this) {
            liveDataFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        String text = this.text;

        // Mask 0x3 covers both bits. For example, right after construction the flags are 0x2, so
        // the view receives the current text, which is null if setText was never called.
        if ((liveDataFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(textView, text);
        }
    }

}
