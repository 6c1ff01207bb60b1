/*
 * Binds an affordability screen. A label shows the model's info text, an included text-field
 * binding gets the model's edit model and commit options, and a tap on the root layout calls the
 * model's notifyAdvance. dirtyFlags uses bit 1 for the info LiveData, bit 2 for a new model and
 * bit 4 for a full invalidate. Setters and the observer OR in bits, and executeBindings takes and
 * clears them to decide which views to refresh. The nested field binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AffordabilityPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AffordabilityBinding6 extends AffordabilityBinding5 implements ClickListener.ClickHandler {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AdvEditTextBinding fieldBinding;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelView;
    public long dirtyFlags;
    public final View.OnClickListener clickListener;

    static {
        // Three views are mapped; the included text-field layout sits inside view 0 and lands in
        // bindings slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"adv_text_field_item"},
                new int[]{2},
                new int[]{R.layout.adv_text_field_item});
        sViewsWithIds = null;
    }

    public AffordabilityBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AffordabilityBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, slot 0, and it tracks the info LiveData.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        fieldBinding = (AdvEditTextBinding) bindings[2];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinding.
        setContainedBinding(fieldBinding);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        setRootTag(root);
        // Built once with source id 1; clicks come back to handleClick on this binding.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public final boolean onChangeFieldText(LiveData<String> FieldText, int fieldId) {
        // Bit 1 is picked up only by the outer 0x7 mask, so an info change refreshes the label
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setPresentationModel(@Nullable AffordabilityPresentationModel PresentationModel) {
        this.presentationModel = PresentationModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives mid-pass set new bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> fieldText = null;
        String fieldTextGetValue = null;
        EditTextBinder.EditTextOptions createCommitListener = null;
        AdvEditTextViewModel editModel = null;
        AffordabilityPresentationModel presentationModel = this.presentationModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 is bits 2 and 4, so the edit model and commit listener are read again only
            // when the model is replaced or everything is invalidated, not when only the info text
            // changes.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getEditModel()
                        editModel = presentationModel.getEditModel();
                        // read presentationModel.createCommitListener()
                        createCommitListener = presentationModel.createCommitListener();
                    }
            }
            // The info text is read whenever any of the three bits is set; for example, flags of 1
            // alone reach this read but skip the edit-model block above.
            if (presentationModel != null) {
                // read presentationModel.getInfo()
                fieldText = presentationModel.getInfo();
            }
            // Moves slot 0 onto the current info LiveData; a null model passes null and drops the
            // earlier observer.
            updateLiveDataRegistration(0, fieldText);


            if (fieldText != null) {
                // read presentationModel.getInfo().getValue()
                fieldTextGetValue = fieldText.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.fieldBinding.setEditTextModel(editModel);
            this.fieldBinding.setEditTextOptions(createCommitListener);
        }
        // The listener never changes, so it is attached only on a full invalidate, which the
        // constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, fieldTextGetValue);
        }
        // Runs the child's pending bindings now, so the text field is updated in the same pass.
        ViewDataBinding.executeBindingsOn(fieldBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding too.
        if (fieldBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The child is invalidated as well, so it redraws fully on the next pass.
        fieldBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeFieldText((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the child's LiveData observers follow the same lifecycle.
        fieldBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((AffordabilityPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        boolean presentationModelNotNull = false;
        AffordabilityPresentationModel presentationModel = this.presentationModel;


        // The model is read once into a local, so the check and the call use the same reference; a
        // tap with no model does nothing, and sourceId is not consulted.
        presentationModelNotNull = (presentationModel) != (null);
        if (presentationModelNotNull) {


            presentationModel.notifyAdvance();
        }
    }
}
