/*
 * Concrete binding for the card button layout that puts the Button model's label in the root
 * TextView and forwards that view's clicks to the model's onClick. setButton and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only what the bits cover. Bit 0x1 marks the button variable as
 * changed, and bit 0x2 marks a full refresh, which is the only case that attaches the click
 * listener.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrCardButtonBindingImpl extends CcrCardButtonBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CcrCardButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot is mapped, and with no includes and no id-only views, bindings[0] is the
        // root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CcrCardButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means changes inside the Button object never trigger a rebind; only
        // calling setButton again refreshes the label.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass sees a full-refresh bit and fills both the text and
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 falls inside the 0x3 text mask (0x2 & 0x3 =
                // 0x2), so any pending label update is still applied.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves the binding unchanged.
        if (BR.button == variableId) {
            setButton((au.gov.welsarix.elvinor.reviewforms.model.Button) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButton(@Nullable au.gov.welsarix.elvinor.reviewforms.model.Button Button) {
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.button);
        // Schedules executeBindings; several setButton calls before the pass collapse into one
        // update because they only OR the same bit.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setButton that runs after this
            // point keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonLabel = null;
        au.gov.welsarix.elvinor.reviewforms.model.Button button = mButton;

        // Runs when the button changed or a full refresh is due; a null button leaves buttonLabel
        // null, so the TextView's text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (button != null) {
                    // read button.label
                    buttonLabel = button.getLabel();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The callback object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, buttonLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // button
        au.gov.welsarix.elvinor.reviewforms.model.Button button = mButton;
        // button != null
        boolean buttonJavaLangObjectNull = false;



        // Uses the local copy taken above, so a concurrent setButton cannot turn the field null
        // between this check and the onClick call.
        buttonJavaLangObjectNull = (button) != (null);
        if (buttonJavaLangObjectNull) {




            button.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): button
        flag 1 (0x2L): null
    flag mapping end*/
}
