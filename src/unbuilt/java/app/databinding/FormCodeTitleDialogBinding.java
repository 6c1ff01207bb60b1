/*
 * Binds a selection dialog to a FormCodeTitleDialog. The dialog's title and default selection fill
 * a text view and a radio group, two visibility values show or hide two icons, and a message model
 * feeds an included message box. The radio group's choices come from
 * FormCodeTitleDialog.Companion.getValues and are set only on a full rebind. Setters and change
 * callbacks set bits in mDirtyFlags; executeBindings reads and clears them, updates the matching
 * views and then runs the message box binding. A click on titleText calls onCloseClicked on the
 * dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingAdapters2;
import au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.FormCodeTitleDialog;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;
import app.models.MessageBoxViewItem;

import java.util.List;

public class FormCodeTitleDialogBinding extends FormCodeTitleBinding implements ClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The LinearLayout at slot 3 contains the message box layout, which is bound at slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"dhs_message_box"},
            new int[] {7},
            new int[] {R.layout.dhs_message_box});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 hold views that have ids but no expressions; they reach the superclass as
        // its ConstraintLayout and ScrollView.
        sViewsWithIds.put(R.id.ll_nav_bar, 8);
        sViewsWithIds.put(R.id.sthv_content, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView3;
    @Nullable
    public final MessageBoxBinding mboundView7;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @Nullable
    public final View.OnClickListener mCallback1;

    public FormCodeTitleDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FormCodeTitleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-object slots: 0 for the dialog and 1 for the message box model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[8]
            , (LinearRadioGroup) bindings[4]
            , (ScrollView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.radioGroup.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (MessageBoxBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.startIcon = (ImageView) bindings[5];
        this.startIcon.setTag(null);
        this.endIcon = (ImageView) bindings[6];
        this.endIcon.setTag(null);
        this.titleText.setTag(null);
        this.textText.setTag(null);
        setRootTag(root);
        // Only one click callback exists, so source id 1 is not checked in
        // _internalCallbackOnClick.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask in executeBindings; the message box is invalidated as
                // well.
                mDirtyFlags = 0x10L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setDialog((FormCodeTitleDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable FormCodeTitleDialog Dialog) {
        // Slot 0 observes the new dialog so its property changes reach onChangeDialog; passing
        // null drops the old registration.
        updateRegistration(0, Dialog);
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialog((FormCodeTitleDialog) object, fieldId);
            case 1 :
                return onChangeOptionsModel((MessageBoxViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDialog(FormCodeTitleDialog Dialog, int fieldId) {
        // Id 0 marks the whole dialog. 295, 95 and 525 set the bits for the message model, the
        // form code visibility and the form title visibility, so each of them refreshes one view.
        // Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 525) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionsModel(MessageBoxViewItem OptionsModel, int fieldId) {
        // A change inside the message model sets the same bit as field 295, so the model is passed
        // to the message box again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both visibility values default to 0, which is View.VISIBLE, so a null dialog leaves both
        // icons shown.
        int dialogFormCodeVisibility = 0;
        List formCodeTitleDialogCompanionValues = null;
        String dialogSelection = null;
        MessageBoxViewItem dialogOptionsModel = null;
        int dialogSelectionVisibility = 0;
        FormCodeTitleDialog dialog = this.dialog;
        String dialogTitle = null;

        // 0x1f joins the four read masks, and each of them pairs one bit with 0x1 and 0x10.
        // Example: field 95 sets 0x4; 0x4 & 0x15 is nonzero while the other three masks give zero,
        // so only startIcon's visibility is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (dialog != null) {
                    dialogTitle = dialog.getTitle();
                    dialogSelection = dialog.getDefaultSelection();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (dialog != null) {
                    dialogSelectionVisibility = dialog.getFormTitleVisibility();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (dialog != null) {
                    dialogOptionsModel = dialog.getFormCodeHint();
                }
                // Called even when the dialog is null, so the observer moves from an old message
                // model to the new one or is removed.
                updateRegistration(1, dialogOptionsModel);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (dialog != null) {
                    dialogFormCodeVisibility = dialog.getFormCodeVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The choice list comes from a static source rather than from the dialog, so it is
                // fetched only on a full rebind.
                formCodeTitleDialogCompanionValues = FormCodeTitleDialog.Companion.getValues();
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The title and the default selection share mask 0x11, so the default selection is
            // applied again whenever the dialog object is set.
            BindingAdapters2.setSelectedValue(this.radioGroup, dialogSelection);
            TextViewBindingAdapter.setText(this.textText, dialogTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.radioGroup.setValues(formCodeTitleDialogCompanionValues);
            // The listener never changes, so it is attached only on a full rebind.
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView7.setObservable(dialogOptionsModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.startIcon.setVisibility(dialogFormCodeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.endIcon.setVisibility(dialogSelectionVisibility);
        }
        // The message box binds after this pass has given it its model.
        executeBindingsOn(mboundView7);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        FormCodeTitleDialog dialog = this.dialog;
        // Clicks are ignored until a dialog is set.
        boolean dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.onCloseClicked();
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: dialog
        0x2L: options model
        0x4L: form code visibility
        0x8L: form title visibility
        0x10L: full rebind
    */
}
