/*
 * Binds a DhsTextSource to a single DhsTextView that is also the layout root, and shows the string
 * resource the source names. The source is only stored, with no observable slot, so the text
 * changes only when setTextSource is called again or the binding is invalidated. Bit 0x1 marks a
 * new source and 0x2 a full invalidation, and mask 0x3 covers both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextSourceBinding3 extends ActionTileBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public TextSourceBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TextSourceBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones starting value as the only bit, so the first pass
                // still gets through mask 0x3 even when no source has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setTextSource((au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextSource(@Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextSource TextSource) {
        this.source = TextSource;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextSource sourceStringRes = this.source;
        int sourceStringResInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (sourceStringRes != null) {
                    // read source.stringRes
                    sourceStringResInt0 = sourceStringRes.getStringRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-null source shows its string resource id through setText(int), and a null
            // source clears the text. The cast to CharSequence selects the text overload instead
            // of the resource-id one. Example: setTextSource(null) sets 0x1, so the next pass
            // takes the else branch and empties textView.
            if (sourceStringRes != null) {
                this.textView.setText(sourceStringResInt0);
            }
            else {
                this.textView.setText((CharSequence) null);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
