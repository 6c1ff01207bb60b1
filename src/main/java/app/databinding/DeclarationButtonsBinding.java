/*
 * Binds a two-button layout to a DeclarationDialogController: a click on the first button calls
 * agree() and a click on the second calls cancel() on whichever controller is set when the click
 * happens. The constructor maps the views, builds two ClickListener objects with source ids 1 and
 * 2 that route back into handleClick, and marks a full rebind. executeBindings attaches the
 * listeners only on that full rebind. Setting the controller marks a dirty bit that no binding
 * step reads, so the controller matters only when handleClick reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.DeclarationDialogController;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DeclarationButtonsBinding extends FrameWidgetBinding implements app.listeners.ClickListener.ClickHandler {

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;

    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback6;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 3 is the FrameLayout handed to the parent constructor. It is located by this id
        // rather than by a binding tag, which is why the constructor does not reset its tag.
        sViewsWithIds.put(R.id.declarationFrameLayout, 3);
    }

    public DeclarationButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DeclarationButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback7 = new app.listeners.ClickListener(this, 2);
        this.mCallback6 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    public void setDeclarationViewModel(@Nullable DeclarationDialogController DeclarationViewModel) {
        this.observable = DeclarationViewModel;
        synchronized(this) {
            // Bit 0x1 records a new controller. executeBindings tests only 0x2, so this bit alone
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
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
            // Any set bit counts as pending, including 0x1 from a controller swap, even though
            // that bit leads to no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 142 is the only one accepted. Any other id leaves the binding untouched and
        // returns false.
        if (142 == variableId) {
            setDeclarationViewModel((DeclarationDialogController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by another thread while binding runs
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback6);
            this.secondButton.setOnClickListener(mCallback7);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // declarationViewModel != null
        boolean declarationViewModelJavaLangObjectNull = false;
        // declarationViewModel
        DeclarationDialogController observable = this.observable;


        // The controller was read once above, so the click acts on the controller set at that
        // moment, and a null controller makes it do nothing. Case 1 is the last case, so it needs
        // no break.
        switch(sourceId) {
            case 2: {
                // declarationViewModel != null
                declarationViewModelJavaLangObjectNull = (observable) != (null);
                if (declarationViewModelJavaLangObjectNull) {


                    observable.cancel();
                }
                break;
            }
            case 1: {
                // declarationViewModel != null
                declarationViewModelJavaLangObjectNull = (observable) != (null);
                if (declarationViewModelJavaLangObjectNull) {


                    observable.agree();
                }
            }
        }
    }
}
