/*
 * Binds an important-information dialog layout to an ImportantInformationDialog. A message view
 * and a close button take their text from the dialog, and a click on the close button calls
 * close(). The dialog is stored without being observed, so its texts are read only on a rebind
 * after setImportantInformationDialog or invalidateAll marks the binding dirty. The parent
 * constructor receives the close button, a content FrameLayout and the message view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ImportantInformationDialog;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ImportantInformationDialogBinding extends ImportantInformationBinding implements app.listeners.ClickListener.ClickHandler {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    // listeners
    @Nullable
    public final View.OnClickListener mCallback10;

    public long mDirtyFlags = -1;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content FrameLayout at index 3 is located by this id rather than by a binding tag,
        // so the constructor does not reset its tag.
        sViewsWithIds.put(R.id.fl_content, 3);
    }


    public ImportantInformationDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ImportantInformationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[1]
        );
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback10 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    public void setImportantInformationDialog(@Nullable ImportantInformationDialog ImportantInformationDialog) {
        this.dialog = ImportantInformationDialog;
        synchronized(this) {
            // 0x1 refreshes only the texts. The 0x2 bit from invalidateAll also attaches the
            // listener.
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
            setImportantInformationDialog((ImportantInformationDialog) variable);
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
        java.lang.String importantInformationDialogCloseText = null;
        java.lang.String importantInformationDialogMessageText = null;
        ImportantInformationDialog importantInformationDialog = dialog;

        // Either bit reads both texts. With a null dialog, both values stay null and both views
        // are given null text.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                if (importantInformationDialog != null) {
                    // read importantInformationDialog.closeText
                    importantInformationDialogCloseText = importantInformationDialog.getCloseText();
                    // read importantInformationDialog.messageText
                    importantInformationDialogMessageText = importantInformationDialog.getMessageText();
                }
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on a full rebind. The handler reads dialog at click time.
            this.closeButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.closeButton, importantInformationDialogCloseText);
            TextViewBindingAdapter.setText(this.messageView, importantInformationDialogMessageText);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // importantInformationDialog
        ImportantInformationDialog importantInformationDialog = dialog;
        // importantInformationDialog != null
        boolean importantInformationDialogJavaLangObjectNull = false;


        // importantInformationDialog != null
        importantInformationDialogJavaLangObjectNull = (importantInformationDialog) != (null);
        // The dialog was read once above. If it is null, for example before the setter has run,
        // the click does nothing.
        if (importantInformationDialogJavaLangObjectNull) {


            importantInformationDialog.close();
        }
    }
}
