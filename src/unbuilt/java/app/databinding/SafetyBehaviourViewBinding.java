/*
 * Binds a form screen to a SafetyBehaviourViewObservable. A button model goes to an included
 * next/cancel layout, a text field model to an included bordered text field, the label to
 * messageText and the sublabel to titleView. Setting the observable, or a property change on it or
 * on its nested models, ORs bits into mDirtyFlags. executeBindings takes those bits, refreshes the
 * views whose masks match, re-registers observers on the nested models it re-reads, then runs both
 * included bindings. invalidateAll, setLifecycleOwner and hasPendingBindings also reach the
 * included bindings.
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
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.safetybehaviour.SafetyBehaviourViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import buttons.ButtonModel;

public class SafetyBehaviourViewBinding extends SafetyBehaviourBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The LinearLayout at slot 1 holds the included text field at slot 4 and the button layout
        // at slot 5; the superclass takes slot 4 as textField.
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

    public SafetyBehaviourViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SafetyBehaviourViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed-object slots: 0 for the observable, 1 for the button model, 2 for the text
        // field model and 3 for the included text field binding, matching the cases in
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
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 matches every mask in executeBindings; the included bindings are
                // invalidated as well.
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
        // Pending work in either included layout counts, because executeBindings runs both of them
        // at its end.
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
            setObservable((SafetyBehaviourViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable SafetyBehaviourViewObservable Observable) {
        // Slot 0 follows the new observable. Passing null drops the old registration, and the next
        // pass writes null to every bound view.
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
                return onChangeObservable((SafetyBehaviourViewObservable) object, fieldId);
            case 1 :
                return onChangeBindingModel((ButtonModel) object, fieldId);
            case 2 :
                return onChangeFieldModel((TextFieldModel) object, fieldId);
            case 3 :
                return onChangeSubModel((TextFieldWithBorderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(SafetyBehaviourViewObservable Observable, int fieldId) {
        // Id 0 marks the whole observable; 430 marks the label, 431 the text field model and 230
        // the sublabel, each on its own bit. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 431) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
    public final boolean onChangeBindingModel(ButtonModel BindingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldModel(TextFieldModel FieldModel, int fieldId) {
        // A change inside the text field model sets the same bit as field 431, so the model is
        // re-read and passed to textField again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubModel(TextFieldWithBorderBinding SubModel, int fieldId) {
        // No mask in executeBindings includes 0x8, so this bit only keeps hasPendingBindings true
        // until the next pass.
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
        ButtonModel BindingModel = null;
        CharSequence observableErrorMsg = null;
        TextFieldModel FieldModel = null;
        SafetyBehaviourViewObservable Observable = viewObservable;
        String observableSubLabel = null;

        // 0x77 is the union of the four read masks below, and each pairs one bit with 0x1 and
        // 0x40. Example: field 431 sets 0x4; 0x4 & 0x45 is nonzero, so the text field model is
        // re-read and re-registered, while the button, label and sublabel masks give zero.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {
                if (Observable != null) {
                    BindingModel = Observable.getButtons();
                }
                // Runs even with a null observable, so the observer moves from a replaced button
                // model to the new one or is cleared.
                updateRegistration(1, BindingModel);
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (Observable != null) {
                    observableErrorMsg = Observable.getLabel();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (Observable != null) {
                    FieldModel = Observable.getTextFieldModel();
                }
                updateRegistration(2, FieldModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (Observable != null) {
                    observableSubLabel = Observable.getSublabel();
                }
            }
        }
        // Each write repeats its read mask, so a value that stayed null because its mask missed is
        // never pushed to a view.
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView5.setSummaryModel(BindingModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, observableSubLabel);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.textField.setModel(FieldModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, observableErrorMsg);
        }
        // The included layouts run last, after receiving this pass's models.
        executeBindingsOn(textField);
        executeBindingsOn(mboundView5);
    }
    /**
     * The constructor's invalidateAll replaces this start value with 0x40 before the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: observable
        0x2L: button model
        0x4L: text field model
        0x8L: included text field binding
        0x10L: observable label
        0x20L: observable sublabel
        0x40L: full rebind
    */
}
