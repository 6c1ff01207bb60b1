/*
 * Ties a year-selection screen to one view observable: an included spinner layout and a button.
 * setObservable registers the observable itself under local id 4, so both replacing it and its own
 * change notifications set bit 0x10. executeBindings then reads a date-select observable and a
 * button model from it, registers them under ids 2 and 3, and pushes them to the included spinner
 * binding and to the button. Field changes on the button model arrive through onFieldChange with
 * narrower bits, so text and visibility refresh separately. Clicks on the button go to the model's
 * onClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.yearselect.YearSelectViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class YearSelectSpinnerBinding extends YearSelectBinding implements app.listeners.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The ConstraintLayout in slot 1 hosts the included spinner
        // layout, whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_spinner_with_label"},
            new int[] {3},
            new int[] {R.layout.dhs_spinner_with_label});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public YearSelectSpinnerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the ScrollView, 1 the ConstraintLayout, 2 the button
        // and 3 the included spinner binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public YearSelectSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local field ids, 0 to 4. The button and the included binding are passed
        // to the superclass, and the fields button and headerBinding used below come from there.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[2]
            , (SpinnerBinding3) bindings[3]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marking the included binding as contained links it to this one, which runs it through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the invalidate-all bit. Every mask in executeBindings includes it,
                // so the next pass reads and applies everything, including the click listener.
                mDirtyFlags = 0x80L;
        }
        // The included spinner binding is invalidated too, so it re-applies its own views when
        // executeBindingsOn runs it.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding drives its
        // execution.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted: 61 goes to setModel and 543 goes to setObservable. Any
        // other id returns false.
        if (61 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) variable);
        }
        else if (543 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.yearselect.YearSelectViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * takes its button model from the observable, not from this field.
     */
    public void setModel(@Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel Model) {
        this.mSpinnerModel = Model;
    }
    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.yearselect.YearSelectViewObservable Observable) {
        // Registering in slot 4 routes the observable's own notifications to onObservableChanged.
        // Passing null drops a previous registration.
        updateRegistration(4, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(543);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to the included spinner binding, so it follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 2, 3 and 4 match the updateRegistration calls in this class. A true result
        // makes the base class schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onBindingChanged((SpinnerBinding3) object, fieldId);
            case 1 :
                return onSelectionModelChanged((ButtonModel) object, fieldId);
            case 2 :
                return onListItemChanged((DateSelectObservable) object, fieldId);
            case 3 :
                return onSelectedItemChanged((ButtonModel) object, fieldId);
            case 4 :
                return onObservableChanged((YearSelectViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onBindingChanged(SpinnerBinding3 Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSelectionModelChanged(ButtonModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onListItemChanged(DateSelectObservable ListItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSelectedItemChanged(ButtonModel SelectedItem, int fieldId) {
        // Field 0 sets bit 0x8, which both the text mask 0xb8 and the visibility mask 0xd8
        // include. Field 270 sets 0x20, which only 0xb8 includes. Field 545 sets 0x40, which only
        // 0xd8 includes. Any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 545: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onObservableChanged(YearSelectViewObservable Observable, int fieldId) {
        // Only a whole-object change is tracked. Bit 0x10 is in every child mask, so both the
        // date-select observable and the button model are re-read and re-registered.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a bit set after this point is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataSelectedItemText = null;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.yearselect.YearSelectViewObservable observable = mObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel spinnerModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable dataObservable = null;
        int dataSelectedItemVisibility = 0;

        // 0xfc holds bits 0x4 through 0x80. Bits 0x1 and 0x2 fall outside this mask and every
        // later one, so on their own they cause no reads or view updates here.
        if ((dirtyFlags & 0xfcL) != 0) {

            // 0x94 means invalidate-all, the observable replaced or changed, or a whole-object
            // change of the date-select observable.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (observable != null) {
                        // read observable.getDateSelectObservable()
                        dataObservable = observable.getDateSelectObservable();
                    }
                // This is called even with null, which drops a previous registration in slot 2.
                updateRegistration(2, dataObservable);
            }
            // 0xf8 is the union of the text mask 0xb8 and the visibility mask 0xd8. For example,
            // if only 0x40 is set, the model is re-read and registered and its visibility is read.
            // The label read is skipped because 0x40 is not in 0xb8.
            if ((dirtyFlags & 0xf8L) != 0) {

                    if (observable != null) {
                        // read observable.getButtonModel()
                        spinnerModel = observable.getButtonModel();
                    }
                updateRegistration(3, spinnerModel);
                if ((dirtyFlags & 0xb8L) != 0) {

                    if (spinnerModel != null) {
                        // read observable.getButtonModel().getLabel()
                        dataSelectedItemText = spinnerModel.getLabel();
                    }
                }
                if ((dirtyFlags & 0xd8L) != 0) {

                    if (spinnerModel != null) {
                        // read observable.getButtonModel().getVisibility()
                        dataSelectedItemVisibility = spinnerModel.getVisibility();
                    }
                }
            }
        }
        // The click listener is attached only on full invalidation, and the constructor's
        // invalidateAll ensures this on the first pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xb8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, dataSelectedItemText);
        }
        // If the observable or the model is null, visibility falls back to 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0xd8L) != 0) {

            this.button.setVisibility(dataSelectedItemVisibility);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // The date-select observable is handed to the included spinner binding before that
            // binding executes below.
            this.headerBinding.setObservable(dataObservable);
        }
        // The included binding runs last, so it applies the observable set just above in this same
        // pass.
        executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // observable != null
        boolean observableJavaLangObjectNull = false;
        // observable.getButtonModel() != null
        boolean buttonModelNotNull = false;
        // observable
        au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.yearselect.YearSelectViewObservable observable = mObservable;
        // observable.getButtonModel()
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel = null;




        // sourceId is not checked, so every click that reaches this method goes to the button
        // model. A null observable or a null model makes the click do nothing.
        observableJavaLangObjectNull = (observable) != (null);
        if (observableJavaLangObjectNull) {
            buttonModel = observable.getButtonModel();

            buttonModelNotNull = (buttonModel) != (null);
            if (buttonModelNotNull) {
                buttonModel.onClick();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
