/*
 * Binds a form screen to a CommunicationViewObservable. The observable supplies a text field model
 * for an included bordered text field, a button model for an included next/cancel layout, and a
 * label and sublabel for two text views. Setting the observable, or a property change on it or on
 * its two nested models, ORs a bit into mDirtyFlags. executeBindings then refreshes only the views
 * whose masks match, re-registers observers on the nested models it re-reads, and finally runs
 * both included bindings. invalidateAll, setLifecycleOwner and hasPendingBindings also reach the
 * included bindings, which keeps them in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.communication.CommunicationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import buttons.ButtonModel;

public class CommunicationViewBinding extends CommunicationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Inside the LinearLayout at slot 1, the two included layouts take binding slots 4 and 5;
        // the superclass receives slot 4 as textField and this class keeps slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_with_border", "ucd_next_cancel_button"},
            new int[] {4, 5},
            new int[] {R.layout.dhs_text_field_with_border,
                R.layout.ucd_next_cancel_button});
        sViewsWithIds = null;
    }
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @Nullable
    public final NextCancelButtonBinding mboundView5;
    @NonNull
    public final TextView titleView;

    public CommunicationViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 through 5 of the bindings array that the next constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommunicationViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed-object slots: 0 for the observable, 1 for the text field model, 2 for the
        // button model and 3 for the included text field binding, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (TextFieldWithBorderBinding) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (NextCancelButtonBinding) bindings[5];
        // Being a contained binding routes the included layout's rebind requests through this
        // binding.
        setContainedBinding(this.mboundView5);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setContainedBinding(this.textField);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask in executeBindings; the included bindings are
                // invalidated too, so their own views are redrawn.
                mDirtyFlags = 0x40L;
        }
        textField.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, because executeBindings runs both of
        // them.
        if (textField.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((CommunicationViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable CommunicationViewObservable Observable) {
        // Slot 0 observes the new observable. A null value clears the previous registration, and
        // the next pass then writes null to every bound view.
        updateRegistration(0, Observable);
        this.viewObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textField.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((CommunicationViewObservable) object, fieldId);
            case 1 :
                return onChangeFieldModel((TextFieldModel) object, fieldId);
            case 2 :
                return onChangeBindingModel((ButtonModel) object, fieldId);
            case 3 :
                return onChangeSubModel((TextFieldWithBorderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(CommunicationViewObservable Observable, int fieldId) {
        // Field id 0 marks the whole observable; 100 marks the label, 101 the text field model and
        // 230 the sublabel. Each has its own bit, so only the matching view is refreshed, and any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldModel(TextFieldModel FieldModel, int fieldId) {
        // A change inside the nested text field model sets the same bit as field 101 on the
        // observable, so the model is re-read and handed to textField again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBindingModel(ButtonModel BindingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubModel(TextFieldWithBorderBinding SubModel, int fieldId) {
        // 0x8 appears in no mask of executeBindings, so this bit only keeps hasPendingBindings
        // true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        TextFieldModel FieldModel = null;
        CommunicationViewObservable Observable = viewObservable;
        ButtonModel BindingModel = null;
        CharSequence observableErrorMsg = null;
        String observableSubLabel = null;

        // 0x77 combines the four read masks below, and each mask pairs one property bit with 0x1
        // and 0x40. Example: field 100 sets 0x10; 0x10 & 0x51 is nonzero while the other three
        // masks give zero, so only the label is read and shown in statusText.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {
                if (Observable != null) {
                    FieldModel = Observable.getTextField();
                }
                // Runs even when the observable is null, so the listener on a replaced text field
                // model moves to the new model or is dropped when there is none.
                updateRegistration(1, FieldModel);
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (Observable != null) {
                    observableErrorMsg = Observable.getLabel();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (Observable != null) {
                    BindingModel = Observable.getButtons();
                }
                updateRegistration(2, BindingModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (Observable != null) {
                    observableSubLabel = Observable.getSublabel();
                }
            }
        }
        // Each view is written under the same mask its value was read under, so a value left null
        // because its mask missed is never written.
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView5.setSummaryModel(BindingModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, observableSubLabel);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.textField.setModel(FieldModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, observableErrorMsg);
        }
        // The included layouts bind last, after this pass has handed them their new models.
        executeBindingsOn(textField);
        executeBindingsOn(mboundView5);
    }
    /**
     * The constructor's invalidateAll replaces this start value, so the first pass runs from 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: observable
        0x2L: text field model
        0x4L: button model
        0x8L: included text field binding
        0x10L: observable label
        0x20L: observable sublabel
        0x40L: full rebind
    */
}
