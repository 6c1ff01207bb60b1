/*
 * Binds an employer-name screen to a view model. It maps six views from the inflated root: a
 * scroll view, a linear container, a text view and three included layouts. On each rebind it reads
 * the view model's name LiveData, two button models and an input-field model, and pushes them into
 * the text view and the three child bindings. Setters and change callbacks set bits in mDirtyFlags
 * under the instance lock. executeBindings takes and clears those bits, refreshes only the parts
 * whose bits are set, and then runs the child bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EmployerNameBindingImpl extends EmployerNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are six binding slots in all. The three included layouts are children of the view
        // at index 1 and go into slots 3, 4 and 5, which the second constructor casts to their
        // binding types.
        INCLUDES =
                new ViewDataBinding.IncludedLayouts(
                        6);
        INCLUDES.setIncludes(
                1,
                new String[] {
                        "dhs_text_field_with_border",
                        "dhs_bt_button_primary",
                        "dhs_bt_button_tertiary"
                },
                new int[] {3, 4, 5},
                new int[] {
                        R.layout.dhs_text_field_with_border,
                        R.layout.dhs_bt_button_primary,
                        R.layout.dhs_bt_button_tertiary
                });
        // With no id table, mapBindings fills the slots from the layout's binding tags and the
        // includes alone.
        VIEW_IDS = null;
    }

    @NonNull public final LinearLayout linearContainer;
    public final TextFieldWithBorderBinding textFieldBinding;
    @NonNull
    public final ScrollView scrollContainer;
    // dirty flag
    public long mDirtyFlags = -1;

    /**
     * Used when inflating: mapBindings walks root and fills a six-entry array, which the other
     * constructor unpacks by index.
     */
    public EmployerNameBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    public EmployerNameBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The superclass receives slots 5, 4 and 2, and slot 2 becomes nameText. headerLayout and
        // footerLayout are then registered as contained bindings, so their rebind requests are
        // routed through this binding.
        super(
                bindingComponent,
                root,
                6,
                (TertiaryButtonBinding) bindings[5],
                (ValueInputBinding) bindings[4],
                (DhsTextView) bindings[2]);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        this.scrollContainer = (ScrollView) bindings[0];
        // The binding tags only serve the mapping step, so clearing them leaves each view's tag
        // free after construction.
        this.scrollContainer.setTag(null);
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.textFieldBinding = (TextFieldWithBorderBinding) bindings[3];
        setContainedBinding(textFieldBinding);
        this.nameText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // This must stay last because invalidateAll calls into the three child bindings, which are
        // non-null only once assigned above. It also schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit. Every mask tested in executeBindings (0xd7, 0xc1,
            // 0xc2, 0xc4, 0xd0) includes it, so the next pass re-reads every view-model property.
            mDirtyFlags = 0x80L;
        }
        // Each child keeps its own dirty flags, so a full refresh must invalidate each child
        // separately.
        textFieldBinding.invalidateAll();
        footerLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock. Pending work in any child also counts,
            // because executeBindings ends by running all three children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textFieldBinding.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employername.EmployerNameViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(
            @Nullable
                    au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employername.EmployerNameViewObservable viewModel) {
        // The field is written before bit 0x40 is raised, so the rebind that follows reads the new
        // view model. The view model itself is not registered for callbacks; only the LiveData and
        // models taken from its getters are.
        this.viewObservable = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so the LiveData they bind is observed against the same
        // lifecycle.
        textFieldBinding.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which the changed object was registered. Each handler
        // sets its bit only for fieldId 0, the whole-object change, and returns false otherwise,
        // so no rebind is requested for other fields.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData<String>) object, fieldId);
            case 1:
                return onChangeButtonModel((ButtonModel) object, fieldId);
            case 2:
                return onChangeNextButtonModel((ButtonModel) object, fieldId);
            case 3:
                return onChangePrimaryButton((ValueInputBinding) object, fieldId);
            case 4:
                return onChangeTextFieldModel((TextFieldModel) object, fieldId);
            case 5:
                return onChangeTertiaryButton((TertiaryButtonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the employer-name LiveData that executeBindings registers, so a new value sets
     * bit 0x1.
     */
    public final boolean onChangeLiveData(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeButtonModel(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNextButtonModel(ButtonModel NextButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x8 here and 0x20 from slot 5 fall outside every mask in executeBindings. A pass
     * started by them changes no view directly; only the closing executeBindingsOn calls do work.
     */
    public final boolean onChangePrimaryButton(ValueInputBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldModel(TextFieldModel TextFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTertiaryButton(TertiaryButtonBinding TertiaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map for mDirtyFlags: 0x1 name LiveData, 0x2 slot-1 button model, 0x4 slot-2 button
     * model, 0x8 slot 3, 0x10 input-field model, 0x20 slot 5, 0x40 new view model, 0x80 full
     * refresh. The field starts at -1, but the constructor's invalidateAll replaces that with
     * 0x80.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a bit raised by another thread after this
        // point survives into the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmployerNameTextgetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmployerNameText = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModelPrimaryButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModelTertiaryButton = null;
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employername.EmployerNameViewObservable viewModel = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewModelInputField = null;

        // 0xd7 is the union of the four read masks below.
        if ((dirtyFlags & 0xd7L) != 0) {

            // Each read mask is one property bit plus 0x40 and 0x80. Example: a new name value
            // sets only 0x1. Since 0x1 & 0xc1 is nonzero, the text is re-read; 0x1 & 0xc2, 0xc4
            // and 0xd0 are all zero, so the button and field bindings keep their models.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.employerNameText
                    viewModelEmployerNameText = viewModel.getEmployerNameText();
                }
                // This runs even when viewModel is null. Registering null in slot 0 replaces the
                // earlier LiveData, so a removed view model stops sending name updates.
                updateLiveDataRegistration(0, viewModelEmployerNameText);


                // With no view model or no LiveData, the value stays null and the text view below
                // is set to null.
                if (viewModelEmployerNameText != null) {
                    // read viewModel.employerNameText.getValue()
                    viewModelEmployerNameTextgetValue = viewModelEmployerNameText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryButtonModel
                    viewModelPrimaryButton = viewModel.getPrimaryButtonModel();
                }
                // The button and text-field models are registered as observables, so their
                // whole-object change notifications set bits 0x2, 0x4 and 0x10.
                updateRegistration(1, viewModelPrimaryButton);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tertiaryButtonModel
                    viewModelTertiaryButton = viewModel.getTertiaryButtonModel();
                }
                updateRegistration(2, viewModelTertiaryButton);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputField
                    viewModelInputField = viewModel.getInputField();
                }
                updateRegistration(4, viewModelInputField);
            }
        }
        // Views are written only after every read, using the same masks, so each output refreshes
        // exactly when its source was re-read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.headerLayout.setViewModel(viewModelTertiaryButton);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.footerLayout.setViewModel(viewModelPrimaryButton);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.textFieldBinding.setModel(viewModelInputField);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelEmployerNameTextgetValue);
        }
        // Children run last, so a model assigned just above is bound within this same pass.
        ViewDataBinding.executeBindingsOn(textFieldBinding);
        ViewDataBinding.executeBindingsOn(footerLayout);
        ViewDataBinding.executeBindingsOn(headerLayout);
    }
}
