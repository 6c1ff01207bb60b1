/*
 * Binds a declaration dialog layout to a DeclarationDialog. A title view and an accept button take
 * their text from the dialog, a click on the accept button calls onAccept(), and a click on the
 * icon calls onIconClick(). The dialog is stored but never observed, so its texts are read only
 * when setDeclarationDialog or invalidateAll marks the binding dirty and a rebind runs. The parent
 * constructor receives the accept button, the web view and the title view, and this class then
 * clears the tags on those and on its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.DeclarationDialog;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.HalfScreenWebView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DeclarationDialogBinding2 extends DeclarationDialogBinding implements app.listeners.ClickListener.ClickHandler {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final IconTextView declarationIcon;

    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;

    public long mDirtyFlags = -1;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 4, the web view, is located by this id rather than by a binding tag, which is why
        // it is the only mapped view whose tag the constructor leaves alone.
        sViewsWithIds.put(R.id.declarationTextView, 4);
    }


    public DeclarationDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeclarationDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: onFieldChange has no cases and this class registers nothing.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (HalfScreenWebView) bindings[4]
            , (TextView) bindings[1]
        );
        this.acceptButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.declarationIcon = (IconTextView) bindings[2];
        this.declarationIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new app.listeners.ClickListener(this, 1);
        this.mCallback2 = new app.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    public void setDeclarationDialog(@Nullable DeclarationDialog DeclarationDialog) {
        this.dialog = DeclarationDialog;
        synchronized(this) {
            // 0x1 refreshes only the texts. The listeners need 0x2 and are already attached by the
            // constructor's full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the next executeBindings set both texts and attach both listeners.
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
        // Variable id 142 is the only one accepted. Any other id returns false and changes
        // nothing.
        if (142 == variableId) {
            setDeclarationDialog((DeclarationDialog) variable);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during binding are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence declarationDialogAcceptText = null;
        java.lang.CharSequence declarationDialogTitleText = null;
        DeclarationDialog declarationDialog = dialog;

        // Either bit refreshes both texts. Example: after setDeclarationDialog(null) the flags are
        // 0x1, both CharSequences stay null, and both views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                if (declarationDialog != null) {
                    // read declarationDialog.acceptText
                    declarationDialogAcceptText = declarationDialog.getAcceptText();
                    // read declarationDialog.titleText
                    declarationDialogTitleText = declarationDialog.getTitleText();
                }
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on a full rebind. handleClick reads dialog at click time.
            this.acceptButton.setOnClickListener(mCallback2);
            this.declarationIcon.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.acceptButton, declarationDialogAcceptText);
            TextViewBindingAdapter.setText(this.titleView, declarationDialogTitleText);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // declarationDialog != null
        boolean declarationDialogJavaLangObjectNull = false;
        // declarationDialog
        DeclarationDialog declarationDialog = dialog;


        // dialog is read once. A null dialog makes both clicks do nothing.
        switch(sourceId) {
            case 1: {
                // declarationDialog != null
                declarationDialogJavaLangObjectNull = (declarationDialog) != (null);
                if (declarationDialogJavaLangObjectNull) {


                    declarationDialog.onIconClick();
                }
                break;
            }
            case 2: {
                // declarationDialog != null
                declarationDialogJavaLangObjectNull = (declarationDialog) != (null);
                if (declarationDialogJavaLangObjectNull) {


                    declarationDialog.onAccept();
                }
            }
        }
    }
}
