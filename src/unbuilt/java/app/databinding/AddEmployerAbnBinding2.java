/*
 * Binds a scrolling form made of a ScrollView, a LinearLayout, a markdown message box and three
 * included layouts for a text field and primary and tertiary buttons. An
 * AddEmployerAbnViewObservable supplies the models. Setting it marks bit 64 and requests a rebind.
 * executeBindings then reads the dirty word to fetch only the affected models, re-register them
 * for change callbacks and push them into the matching views. Lifecycle owner, invalidation and
 * pending checks are all forwarded to the three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsStripeLabelViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.addemployerabn.AddEmployerAbnViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddEmployerAbnBinding2 extends AddEmployerAbnBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final ScrollView mboundView0;
    public final LinearLayout mboundView1;
    public final DhsMarkdownMessageBox mboundView2;
    public long mDirtyFlags;

    public AddEmployerAbnBinding2(DataBindingComponent dataBindingComponent, View root) {
        // The six slots are 0 for the ScrollView, 1 for the LinearLayout, 2 for the message box,
        // and 3 to 5 for the included text field, primary and tertiary layouts declared in the
        // static block.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, includedLayouts,
                viewIds));
    }

    public AddEmployerAbnBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objectArray) {
        // The 6 is the local field count and matches onFieldChange cases 0 to 5; slots 3 to 5 are
        // handed to the superclass as the three included bindings.
        super(dataBindingComponent, root, 6, (ItemBinding5) objectArray[5],
                (ValueInputBinding) objectArray[4],
                (TextInputBinding8) objectArray[3]);
        this.mDirtyFlags = -1L;
        // Marks each included binding as contained by this one, so its rebinds are driven from
        // this binding's pass.
        this.setContainedBinding(this.tertiaryButton);
        this.setContainedBinding(this.primaryButton);
        mboundView0 = (ScrollView) objectArray[0];
        this.mboundView0.setTag(null);
        mboundView1 = (LinearLayout) objectArray[1];
        this.mboundView1.setTag(null);
        mboundView2 = (DhsMarkdownMessageBox) objectArray[2];
        this.mboundView2.setTag(null);
        this.setContainedBinding(this.textField);
        this.setRootTag(root);
        // Replaces the -1 set above with 128, so the first executeBindings fetches every model.
        this.invalidateAll();
    }

    /**
     * Each on...Change method ORs in one bit when fieldId is 0 and reports the change handled. The
     * bits are 1 for the text model, 2 for the primary model, 4 for the tertiary model, 8 for the
     * primary binding, 16 for the text binding and 32 for the tertiary binding.
     */
    public final boolean onButtonTertiaryChange(ItemBinding5 viewDataBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonPrimaryChange(ValueInputBinding viewDataBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextFieldModelChange(TextFieldModel textFieldModel, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTertiaryModelChange(ButtonModel buttonModel, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrimaryModelChange(ButtonModel buttonModel, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextFieldBindingChange(TextInputBinding8 viewDataBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64 makes the next executeBindings refetch all four models, and it does so even when the
     * new observable is null.
     */
    public void setObservable(AddEmployerAbnViewObservable addEmployerAbnViewObservable) {
        this.mObservable = addEmployerAbnViewObservable;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        // 307 is the same id that setVariable accepts.
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        TextFieldModel textFieldModel;
        ButtonModel primaryButtonModel;
        ButtonModel tertiaryButtonModel;
        DhsStripeLabelViewModel messageBoxModel;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddEmployerAbnViewObservable observable = this.mObservable;
        // Bits 0-2 mark the observable's models, 64 the observable itself, 128 a full rebind
        if ((dirtyFlags & 199L) != 0L) {
            // 193 is 128+64+1. For example, flags equal to 2 skip this branch and leave the text
            // model alone.
            if ((dirtyFlags & 193L) != 0L) {
                textFieldModel = observable != null ? observable.getTextFieldModel() : null;
                // Moves the slot 0 listener to the freshly fetched model, so its later changes
                // reach onFieldChange case 0.
                this.updateRegistration(0, textFieldModel);
            } else {
                textFieldModel = null;
            }
            if ((dirtyFlags & 194L) != 0L) {
                primaryButtonModel = observable != null ? observable.getPrimaryButtonModel() : null;
                this.updateRegistration(1, primaryButtonModel);
            } else {
                primaryButtonModel = null;
            }
            if ((dirtyFlags & 196L) != 0L) {
                tertiaryButtonModel = observable != null ? observable.getTertiaryButtonModel() : null;
                this.updateRegistration(2, tertiaryButtonModel);
            } else {
                tertiaryButtonModel = null;
            }
            // The message box model is never registered, so it refreshes only on bit 64 or bit
            // 128.
            messageBoxModel = (dirtyFlags & 192L) != 0L && observable != null ? observable.getMessageBoxModel() : null;
        } else {
            messageBoxModel = null;
            textFieldModel = null;
            primaryButtonModel = null;
            tertiaryButtonModel = null;
        }
        // These checks reuse the masks above, so a view is set only when its model was fetched in
        // this pass; null is pushed when the observable is null.
        if ((dirtyFlags & 196L) != 0L) {
            this.tertiaryButton.setModel(tertiaryButtonModel);
        }
        if ((dirtyFlags & 194L) != 0L) {
            this.primaryButton.setModel(primaryButtonModel);
        }
        if ((dirtyFlags & 192L) != 0L) {
            this.mboundView2.setMarkdownMessageBoxModel(messageBoxModel);
        }
        if ((dirtyFlags & 193L) != 0L) {
            this.textField.setModel(textFieldModel);
        }
        // Included bindings run on every pass regardless of flags, which is how bits 8, 16 and 32
        // take effect.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.textField);
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.primaryButton);
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.tertiaryButton);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or any of the three included bindings still has work.
        if (this.textField.hasPendingBindings()) {
            return true;
        }
        if (this.primaryButton.hasPendingBindings()) {
            return true;
        }
        return this.tertiaryButton.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 drops any partial bits, since a full rebind already covers them.
            this.mDirtyFlags = 128L;
        }
        this.textField.invalidateAll();
        this.primaryButton.invalidateAll();
        this.tertiaryButton.invalidateAll();
        this.requestRebind();
    }

    public boolean onFieldChange(int n, Object object, int n2) {
        // Case 0 falls through past the switch to the text model handler.
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onButtonTertiaryChange((ItemBinding5) object, n2);
            }
            case 4: {
                return this.onTextFieldBindingChange((TextInputBinding8) object, n2);
            }
            case 3: {
                return this.onButtonPrimaryChange((ValueInputBinding) object, n2);
            }
            case 2: {
                return this.onTertiaryModelChange((ButtonModel) object, n2);
            }
            case 1: {
                return this.onPrimaryModelChange((ButtonModel) object, n2);
            }
            case 0: 
        }
        return this.onTextFieldModelChange((TextFieldModel) object, n2);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.textField.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        this.tertiaryButton.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int n, Object object) {
        // 307 matches the id notified in setObservable; any other id is rejected with false.
        if (307 == n) {
            this.setObservable((AddEmployerAbnViewObservable) object);
            return true;
        }
        return false;
    }

    static {
        viewIds = null;
        // The 6 matches the six slots. Index 1 records the three includes as children of the
        // LinearLayout, going into slots 3, 4 and 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"dhs_text_field_with_border", "dhs_bt_button_primary", "dhs_bt_button_tertiary"}, new int[]{3, 4, 5}, new int[]{R.layout.dhs_text_field_with_border, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
    }
}
