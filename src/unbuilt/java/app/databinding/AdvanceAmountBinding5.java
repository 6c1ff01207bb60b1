/*
 * Binds an advance amount screen whose root LinearLayout contains an included text field layout
 * with its own AdvEditTextBinding. The presentation model supplies the edit text view model and
 * its options. executeBindings hands these to the child binding and then runs the child's own
 * bindings. A tap on the root goes to onLayoutClicked. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the child, so the pair refreshes and observes together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceAmountPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AdvanceAmountBinding5 extends AdvanceAmountBinding4 implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    public final AdvEditTextBinding amountField;
    public final LinearLayout root;
    public final View.OnClickListener clickListener1;
    public long mDirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        // The root view at index 0 includes adv_text_field_item, whose binding lands at index 1 of
        // the mapped array.
        includes.setIncludes(0, new String[] {"adv_text_field_item"}, new int[] {1}, new int[] {R.layout.adv_text_field_item});
        sparseIncludes = null;
    }

    public AdvanceAmountBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sparseIncludes));
    }

    public AdvanceAmountBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.amountField = (AdvEditTextBinding) bindings[1];
        // Registers the child so that this binding's cycle drives it.
        setContainedBinding(this.amountField);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (307 == variableId) {
            setPresentationModel((AdvanceAmountPresentationModel) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresentationModel(AdvanceAmountPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }

        // The child is invalidated as well; otherwise its own views would wait for a separate
        // trigger.
        amountField.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean presentationModelJavaLangObjectNull = false;
        AdvEditTextViewModel editTextViewModel = null;
        EditTextBinder.EditTextOptions editTextOptions = null;
        AdvanceAmountPresentationModel presentationModel = this.presentationModel;

        // Runs on a new model or a full refresh. Example: setPresentationModel(null) gives flags
        // 0b01, both values stay null, and the child receives nulls for its model and options.
        if ((dirtyFlags & 0b11L) != 0) {

            presentationModelJavaLangObjectNull = (presentationModel) != (null);
            if (presentationModelJavaLangObjectNull) {

                editTextViewModel = presentationModel.getEditTextViewModel();
                editTextOptions = presentationModel.getEditTextOptions();
            }
        }
        if ((dirtyFlags & 0b11L) != 0) {
            this.amountField.setEditTextModel(editTextViewModel);
            this.amountField.setEditTextOptions(editTextOptions);
        }
        if ((dirtyFlags & 0b10L) != 0) {
            // The listener is attached only on a full refresh; its callback reads the model at tap
            // time.
            this.root.setOnClickListener(this.clickListener1);
        }
        // This comes after the setters above so the child binds the values just passed to it.
        executeBindingsOn(amountField);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for this binding too.
        if (amountField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that any LiveData it observes follows the same
        // lifecycle.
        amountField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        AdvanceAmountPresentationModel presentationModel = this.presentationModel;
        boolean model = presentationModel != null;
        // Taps that arrive before a model is set are ignored.
        if (model) {

            presentationModel.onLayoutClicked();

        }
    }
}
