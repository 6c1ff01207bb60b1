/*
 * Binds one Button model to a single TextView root. setVariable routes id 58 to setButton, which
 * stores the model, marks bit 0x1 and schedules a rebind. executeBindings then copies the label
 * into the view and, after a full invalidation, attaches the click listener. A tap reaches
 * handleClick through the ClickListener built in the constructor, and handleClick forwards it to
 * the model's onClick. Dirty bit 0x1 means the button changed; 0x2 means everything must be
 * rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

public class ButtonBinding5 extends ReviewButtonBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView mboundView0;
    public final android.view.View.OnClickListener mCallback0;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    public long mDirtyFlags = -1;

    public ButtonBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings allocates one slot; with no includes and no id map, slot 0 is the root view
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ButtonBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no local fields, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.listeners.ClickListener(this, 1);
        // Sets bit 0x2 so the first pass both sets the label and attaches mCallback0.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setButton((au.gov.welsarix.elvinor.reviewforms.model.Button) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButton(au.gov.welsarix.elvinor.reviewforms.model.Button Button) {
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.reviewforms.model.Button button = mButton;
        java.lang.String buttonLabel = null;

        // Mask 0x3 covers a new button (0x1) or a full rebind (0x2); with a null button the label
        // stays null and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (button != null) {
                    buttonLabel = button.getLabel();
                }
        }
        // Only a full rebind reattaches the listener; a new button (flags 0x1) skips this, since
        // handleClick reads mButton at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, buttonLabel);
        }
    }

    @Override
    public final void handleClick(int callbackArg, View callbackArg_0) {
        au.gov.welsarix.elvinor.reviewforms.model.Button button = mButton;
        boolean buttonJavaLangObjectNull = false;

        buttonJavaLangObjectNull = (button) != (null);
        if (buttonJavaLangObjectNull) {
            button.onClick();
        }
    }
}
