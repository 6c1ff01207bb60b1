/*
 * Binds a single string label into a text view beside a divider view. The label is a plain String,
 * so nothing is observed, and only setLabel or invalidateAll trigger a rebind that writes the
 * text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WeekDividerBinding extends TextFieldBinding8  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The divider is found by id into slot 2. The root in slot 0 and the text view in slot 1
        // are found through binding tags, which is why only those two have their tags cleared.
        viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.v_week_1_divider_1, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public WeekDividerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public WeekDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1] 
            , (android.view.View) bindings[2] 
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 270 is the only variable this layout accepts; the cast throws ClassCastException if a
        // non-String is passed.
        if (270 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(@Nullable java.lang.String Label) {
        this.mText = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.mText;

        // Bit 0x1 is the label and 0x2 a full invalidate, so either one writes the stored text,
        // null included.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
