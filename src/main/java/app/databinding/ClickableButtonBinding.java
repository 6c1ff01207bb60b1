/*
 * Binds a FirstUseDialogFragment to one button. setItem stores the fragment and marks dirty bit
 * 0x1, and invalidateAll marks bit 0x2. executeBindings, which runs after requestRebind, wraps the
 * fragment in a reusable ClickListener and installs it on actionButton. A click reaches the
 * fragment's onDoneClick between the Callback enter and exit calls. Dirty bits are read and
 * cleared under the instance lock, so a set that races with a rebind stays pending for the next
 * pass.
 */
package app.databinding;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.ddn.fragments.FirstUseDialogFragment;

public class ClickableButtonBinding extends SelectableItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button actionButton;
    public app.databinding.ClickableButtonBinding.ClickListener itemOnDoneClickAndroidViewViewOnClickListener;

    public ClickableButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the root view: slot 0 is the RelativeLayout and
        // slot 1 the Button, with no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ClickableButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, so this cuts the flags down to the
        // invalidateAll bit alone; that bit is enough for the first executeBindings to run every
        // block.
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
        // Only variable id 198 is accepted; any other id returns false, so the caller knows this
        // binding ignored it.
        if (198 == variableId) {
            setItem((FirstUseDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(FirstUseDialogFragment Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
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
        FirstUseDialogFragment item = this.mItem;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0x3 covers both the item bit and the invalidateAll bit. With a null item the local
        // listener stays null, so the button's listener is cleared below rather than left pointing
        // at an old fragment.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            if (itemOnDoneClickAndroidViewViewOnClickListener == null) {
                itemOnDoneClickAndroidViewViewOnClickListener = new ClickListener();
            }
            androidViewViewOnClickListener = itemOnDoneClickAndroidViewViewOnClickListener.setValue(item);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        public FirstUseDialogFragment value;
        /**
         * One listener instance is reused and its fragment is swapped in place; a null fragment
         * returns null, so no listener is installed.
         */
        public ClickListener setValue(FirstUseDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit calls wrap the delegated click, and finally makes sure the exit
            // call runs even if onDoneClick throws.
            Callback.onClick_ENTER(arg0);
            try {
                value.onDoneClick(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
