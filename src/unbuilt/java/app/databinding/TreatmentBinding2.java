/*
 * Binds a treatment-details form inside a scroll view. A title and a sub-label come straight from
 * a TreatmentViewObservable, while two included child bindings are fed with the observable's text
 * field model and its button model. The observable and both models are registered for property
 * notifications, which set dirty bits. executeBindings reads only the values those bits select,
 * hands the models to the children and then runs each child's own bindings. Invalidation,
 * pending-work checks and the lifecycle owner are all forwarded to both children, so the three
 * bindings stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.treatment.TreatmentViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TreatmentBinding2 extends TreatmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots cover the scroll view, the container, the title, the label and the two
        // included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The text field and the next/cancel buttons are included layouts inside the container at index 1
        sIncludes.setIncludes(1, new String[]{"dhs_text_field_with_border", "ucd_next_cancel_button"}, new int[]{4, 5}, new int[]{R.layout.dhs_text_field_with_border, R.layout.ucd_next_cancel_button});
        sViewsWithIds = null;
    }

    public TreatmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TreatmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots. Index 2, the title, and index 4, the bordered
        // text field binding, go to the superclass as titleText and contentBinding.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[2]
                , (app.databinding.TextFieldWithBorderBinding) bindings[4]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.textFieldBinding = (app.databinding.SummaryBinding26) bindings[5];
        // Marking the included bindings as contained ties their rebind requests to this binding,
        // whose executeBindings runs them at the end of its pass.
        setContainedBinding(this.textFieldBinding);
        this.labelView = (android.widget.TextView) bindings[3];
        this.labelView.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bits are 0x1 when the observable is replaced or wholly changed, 0x2 for field 535 or a
     * whole text field model change, 0x4 for a whole button model change, 0x8 for a whole bordered
     * field change, 0x10 for field 534 (title), 0x20 for field 230 (sub-label) and 0x40 for a full
     * rebind.
     */
    public long dirtyFlags = -1L;
    public final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout container;
    public final app.databinding.SummaryBinding26 textFieldBinding;
    public final android.widget.TextView labelView;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, so a full invalidation re-reads all four values. The children
            // are invalidated explicitly because their dirty flags are separate from these.
            dirtyFlags = 0x40L;
        }
        contentBinding.invalidateAll();
        textFieldBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, since this binding runs the
        // children's bindings at the end of its own pass.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (textFieldBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setTreatment((TreatmentViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTreatment(TreatmentViewObservable Treatment) {
        updateRegistration(0, Treatment);
        this.viewObservable = Treatment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that both children observe with the same owner as this
        // binding.
        contentBinding.setLifecycleOwner(lifecycleOwner);
        textFieldBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTreatmentChanged((TreatmentViewObservable) object, fieldId);
            case 1:
                return onTextFieldChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 2:
                return onNextCancelChanged((nextcancel.ButtonModel) object, fieldId);
            case 3:
                return onBorderFieldChanged((app.databinding.TextFieldWithBorderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onTreatmentChanged(TreatmentViewObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 534) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 535) {
            // Field 535 shares bit 0x2 with a whole text field model change, so it triggers a
            // re-fetch and re-registration of the text field model.
            synchronized (this) {
                dirtyFlags |= 0x2L;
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

    public final boolean onNextCancelChanged(nextcancel.ButtonModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextFieldChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBorderFieldChanged(app.databinding.TextFieldWithBorderBinding object, int fieldId) {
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
        java.lang.CharSequence textFieldModelInputLabel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel textFieldPojo = null;
        java.lang.String textFieldModelLabel = null;
        TreatmentViewObservable treatmentViewObservable = viewObservable;
        nextcancel.ButtonModel nextCancelPojo = null;

        if ((dirtyFlags & 0x51L) != 0) {

            if (treatmentViewObservable != null) {
                textFieldModelInputLabel = treatmentViewObservable.getInputLabel();
            }
        }
        // Re-registering slot 1 here and slot 2 below makes notifications follow whichever models
        // the observable currently returns. With a null observable, neither slot observes a model.
        if ((dirtyFlags & 0x43L) != 0) {

            if (treatmentViewObservable != null) {
                textFieldPojo = treatmentViewObservable.getTextField();
            }
            updateRegistration(1, textFieldPojo);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            if (treatmentViewObservable != null) {
                nextCancelPojo = treatmentViewObservable.getButtons();
            }
            updateRegistration(2, nextCancelPojo);
        }
        // Example: field 230 sets 0x20. Only 0x20 & 0x61 is non-zero, so just the sub-label is
        // read and written to labelView, while the title and both children's models are left
        // alone.
        if ((dirtyFlags & 0x61L) != 0) {

            if (treatmentViewObservable != null) {
                textFieldModelLabel = treatmentViewObservable.getSublabel();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The button model from getButtons goes to the included binding held in
            // textFieldBinding, and that binding renders it during its own pass.
            this.textFieldBinding.setSummaryModel(nextCancelPojo);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, textFieldModelLabel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, textFieldModelInputLabel);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.contentBinding.setModel(textFieldPojo);
        }
        // The children run after receiving their new models, so the values assigned above appear
        // in the same pass.
        executeBindingsOn(contentBinding);
        executeBindingsOn(textFieldBinding);
    }
}
