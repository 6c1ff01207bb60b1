/*
 * Binds an EatingDrinkingViewObservable to a label, a summary text, an included
 * text-field-with-border binding and an included next/cancel button binding. Local field ids 0 to
 * 2 watch the observable, its ButtonModel and its TextFieldModel, and id 3 is handled for the
 * text-field binding. Each change ORs a bit into dirtyFlags. executeBindings reads only the
 * properties whose masks match, re-registers the nested models it reads, pushes them into the
 * included bindings and then runs those bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all extend to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.widget.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.eatingdrinking.EatingDrinkingViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EatingDrinkingBinding2 extends EatingDrinkingBinding {

    /**
     * Six binding slots: 0 to 3 are views in this layout, and 4 and 5 hold the two included
     * bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(6);
    /**
     * Every view here is found through its binding tag, so no id lookup table is needed.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final ScrollView scrollView;
    public final LinearLayout linearLayout;
    public final NextCancelButtonBinding nextCancelButton;
    public final TextView summaryText;
    // One bit per bound source; 0x40 requests a full rebind.
    public long dirtyFlags = -1L;

    static {
        // Both layouts are included inside the view at slot 1. "dhs_text_field_with_border" goes
        // to slot 4 and "ucd_next_cancel_button" goes to slot 5.
        includedLayouts.setIncludes(
                1,
                new String[]{"dhs_text_field_with_border", "ucd_next_cancel_button"},
                new int[]{4, 5},
                new int[]{R.layout.dhs_text_field_with_border, R.layout.ucd_next_cancel_button});
    }

    public EatingDrinkingBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public EatingDrinkingBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, ids 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4, (TextFieldWithBorderBinding) bindings[4],
                (TextView) bindings[2]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.nextCancelButton = (NextCancelButtonBinding) bindings[5];
        // Marking the included binding as contained links it to this binding, so that its rebinds
        // are driven from here.
        setContainedBinding(this.nextCancelButton);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        setContainedBinding(this.childWidget);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // A full rebind here also forces each included binding to redo all of its own views.
        childWidget.invalidateAll();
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
        // Work pending in either included binding counts as pending for this one.
        if (childWidget.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((EatingDrinkingViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(@Nullable EatingDrinkingViewObservable Observable) {
        updateRegistration(0, Observable);
        this.observable = Observable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        childWidget.setLifecycleOwner(lifecycleOwner);
        nextCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((EatingDrinkingViewObservable) object, fieldId);
            case 1 :
                return onChangeTextFieldModel((ButtonModel) object, fieldId);
            case 2 :
                return onChangeItemModel((TextFieldModel) object, fieldId);
            case 3 :
                return onChangeFieldBinding((TextFieldWithBorderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeObservable(
            EatingDrinkingViewObservable objectObservable,
            int fieldId) {
        // Field id 0 means every property changed. 160 marks the label (0x10), 161 the text field
        // model (0x4) and 230 the sublabel (0x20).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 160) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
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

    public final boolean onChangeItemModel(TextFieldModel itemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The same bit 0x4 as observable field 161, so a change inside the model and a
                // swapped model both lead to setModel on the child widget.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldBinding(TextFieldWithBorderBinding FieldBinding,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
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
        EatingDrinkingViewObservable observable = this.observable;
        TextFieldModel textField = null;
        String observableSublabel = null;
        ButtonModel buttonActions = null;
        CharSequence observableLabel = null;

        // 0x77 joins the four masks below. Example: sublabel field 230 sets 0x20, which matches
        // only 0x61, so only getSublabel is read and only summaryText is set.
        if ((dirtyFlags & 0x77L) != 0) {

            if ((dirtyFlags & 0x43L) != 0) {

                if (observable != null) {
                    // read observable.buttonActions
                    buttonActions = observable.getButtonActions();
                }

                // Re-points local field 1 at the current ButtonModel, dropping any earlier one, so
                // later changes inside it set 0x2.
                updateRegistration(1, buttonActions);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (observable != null) {
                    // read observable.textField
                    textField = observable.getTextField();
                }

                // Likewise, local field 2 tracks the current TextFieldModel so that its changes
                // set 0x4.
                updateRegistration(2, textField);
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (observable != null) {
                    // read observable.label
                    observableLabel = observable.getLabel();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (observable != null) {
                    // read observable.sublabel
                    observableSublabel = observable.getSublabel();
                }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The included button binding gets the model even when it is null, for example when
            // the observable is null.
            this.nextCancelButton.setSummaryModel(buttonActions);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.summaryText,
                    observableSublabel);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.childWidget.setModel(textField);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.label, observableLabel);
        }
        // Runs the included bindings now, after their models were set above, so they show the new
        // models in this same pass.
        executeBindingsOn(childWidget);
        executeBindingsOn(nextCancelButton);
    }

}
