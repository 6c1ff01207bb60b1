/*
 * Binds a PersonalCareViewObservable to a status text, an included option-list question binding
 * and an included next/cancel button binding. Local field ids 0 to 3 watch the observable, its
 * ButtonModel, the question binding and the SelectionListModel. Each change ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings reads the matching properties, re-registers
 * the nested models it reads, sets them on the included bindings and runs those bindings last.
 * invalidateAll, hasPendingBindings and setLifecycleOwner cover both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.widget.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.personalcare.PersonalCareViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PersonalCareBinding2 extends PersonalCareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Five binding slots: 0 to 2 are views in this layout, and 3 and 4 hold the two included
        // bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included inside the constraint layout at slot 1, with the question
        // layout at slot 3 and the button layout at slot 4.
        includedLayouts.setIncludes(
                1,
                new String[]{"dhs_index_option_list_question", "ucd_next_cancel_button"},
                new int[]{3, 4},
                new int[]{R.layout.dhs_index_option_list_question, R.layout.ucd_next_cancel_button});
    }

    static {
        // All views are found through binding tags, so there is no id table.
        viewsWithIds = null;
    }

    public final ScrollView scrollView;
    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    // include
    @Nullable
    public final NextCancelButtonBinding nextCancelButton;
    // One bit per bound source; 0x20 requests a full rebind.
    public long dirtyFlags = -1L;

    public PersonalCareBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public PersonalCareBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, ids 0 to 3. Slot 3 becomes inputLayout and slot 2 the
        // status text.
        super(bindingComponent, root, 4, (IndexOptionListQuestionBinding) bindings[3],
                (TextView) bindings[2]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.nextCancelButton = (NextCancelButtonBinding) bindings[4];
        // Links the included binding to this one, so that its rebinds are driven from here.
        setContainedBinding(this.nextCancelButton);
        setContainedBinding(this.inputLayout);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, because 0x20 is in every mask executeBindings tests, so other bits
            // would add nothing.
            dirtyFlags = 0x20L;
        }
        // A full rebind also makes both included bindings redo all of their own views.
        inputLayout.invalidateAll();
        nextCancelButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside either included binding counts as pending here too.
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((PersonalCareViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(@Nullable PersonalCareViewObservable Observable) {
        // Ties the observable to local field 0 so its property changes arrive in onFieldChange.
        updateRegistration(0, Observable);
        this.observable = Observable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings observe with the same lifecycle owner as this binding.
        inputLayout.setLifecycleOwner(lifecycleOwner);
        nextCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((PersonalCareViewObservable) object, fieldId);
            case 1 :
                return onChangeTextFieldModel((ButtonModel) object, fieldId);
            case 2 :
                return onChangeQuestionBinding((IndexOptionListQuestionBinding) object,
                        fieldId);
            case 3 :
                return onChangeOptionListModel(
                        (SelectionListModel) object,
                        fieldId);
        }
        return false;
    }

    public final boolean onChangeObservable(
            PersonalCareViewObservable objectObservable,
            int fieldId) {
        // Field id 0 means every property changed. 452 marks the shared care label (0x10) and 451
        // marks the shared care selection (0x8).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 452) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 451) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextFieldModel(ButtonModel textFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOptionListModel(
            SelectionListModel optionListModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Shares bit 0x8 with observable field 451, so either a new selection model or a
                // change inside it leads to setModel on inputLayout.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeQuestionBinding(
            IndexOptionListQuestionBinding QuestionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 matches none of the masks that executeBindings tests, so it marks the
                // binding pending without re-reading any property.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonalCareViewObservable observable = this.observable;
        ButtonModel buttons = null;
        SelectionListModel sharedCareSelect =
                null;
        CharSequence observableSharedCareLabel = null;

        // 0x3b joins the three masks below. Example: field 452 sets 0x10, which matches only 0x31,
        // so only getSharedCareLabel is read and only statusText changes.
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {

                if (observable != null) {
                    // read observable.buttons
                    buttons = observable.getButtons();
                }

                // Re-points local field 1 at the current ButtonModel, dropping any earlier one, so
                // later changes inside it set 0x2.
                updateRegistration(1, buttons);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (observable != null) {
                    // read observable.sharedCareLabel
                    observableSharedCareLabel = observable.getSharedCareLabel();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (observable != null) {
                    // read observable.sharedCareSelect
                    sharedCareSelect = observable.getSharedCareSelect();
                }

                // Local field 3 follows the current selection model, so changes inside it set 0x8
                // and reach inputLayout on the next pass.
                updateRegistration(3, sharedCareSelect);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The model is passed even when null, for example when no observable is bound.
            this.nextCancelButton.setSummaryModel(buttons);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.inputLayout.setModel(sharedCareSelect);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.statusText,
                    observableSharedCareLabel);
        }
        // The included bindings run after their models are set above, so they show the new models
        // in this same pass.
        executeBindingsOn(inputLayout);
        executeBindingsOn(nextCancelButton);
    }

}
