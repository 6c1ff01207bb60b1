/*
 * Binds a Medicare details screen to a MedicareDetailsViewObservable. The observable supplies two
 * TextFieldModel objects for the left and right included text-field bindings. It also supplies a
 * LiveData<Integer> driving the visibility of the message box and subtitle, and a LiveData<String>
 * shown in the title. Each source has its own registration slot and dirty bit, so onFieldChange
 * marks only that source and executeBindings reruns only the branches whose masks include that
 * bit. Bits 0x40 (new observable) and 0x80 (invalidate) match every mask. The two includes are
 * invalidated, given the lifecycle owner and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.medicaredetails.MedicareDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddChildMedicareDetailsFragmentBinding extends MedicareDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView mboundView0;
    // Dirty-flag bits; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;

    static {
        // Bound view 2 contains the include bound at index 6, and view 3 the one at index 7; both
        // use the same bordered text-field layout. The two buttons have no expressions and are
        // found by id at indices 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[] { "dhs_text_field_with_border" }, new int[] { 6 }, new int[] { R.layout.dhs_text_field_with_border });
        sIncludes.setIncludes(3, new String[] { "dhs_text_field_with_border" }, new int[] { 7 }, new int[] { R.layout.dhs_text_field_with_border });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
    }

    public AddChildMedicareDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the tagged views, the two includes and the two id-only
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AddChildMedicareDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields give registration slots 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (Button) bindings[9]
                , (Button) bindings[8]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (TextInputBinding8) bindings[6]
                , (TextInputBinding8) bindings[7]
                , (DhsMessageBox) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.leftInclude);
        setContainedBinding(this.rightInclude);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageBox.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 replaces any pending bits. Both includes are also invalidated, so they
            // rebind fully with this one.
            mDirtyFlags = 0x80L;
        }
        leftInclude.invalidateAll();
        rightInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        if (rightInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setMedicareDetails((MedicareDetailsViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMedicareDetails(@Nullable MedicareDetailsViewObservable MedicareDetails) {
        this.medicareObservable = MedicareDetails;
        synchronized (this) {
            // 0x40 is part of every branch mask, so every value is re-read from the new observable
            // on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the registration calls in executeBindings: 0 is the visibility
        // LiveData, 1 the reference-number model, 3 the card-number model and 5 the child-name
        // LiveData.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 1:
                return onErrorChanged((TextFieldModel) object, fieldId);
            case 2:
                return onFirstFieldChanged((TextInputBinding8) object, fieldId);
            case 3:
                return onValidationChanged((TextFieldModel) object, fieldId);
            case 4:
                return onSecondFieldChanged((TextInputBinding8) object, fieldId);
            case 5:
                return onTitleChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onVisibilityChanged(LiveData<Integer> LiveData, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a dirty bit (0x1 here).
        // Single-property changes return false and trigger no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onErrorChanged(TextFieldModel Model, int fieldId) {
        // Sets 0x2 for the reference-number model, again only on a whole-object change.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onFirstFieldChanged(TextInputBinding8 FirstField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onValidationChanged(TextFieldModel Model, int fieldId) {
        // Sets 0x8 for the card-number model on a whole-object change.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onSecondFieldChanged(TextInputBinding8 SecondField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    public final boolean onTitleChanged(LiveData<String> LiveData, int fieldId) {
        // Sets 0x20 for the child-name LiveData; LiveData value changes arrive with fieldId 0, so
        // each new value lands here.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations only receive updates once an owner is set, so the owner is also
        // passed to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        leftInclude.setLifecycleOwner(lifecycleOwner);
        rightInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed atomically, so changes made during this pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tvChildNameTextView = null;
        MedicareDetailsViewObservable medicareObservable = this.medicareObservable;
        LiveData<Integer> visibilityLiveData = null;
        TextFieldModel expressplusLibsWidgetModelsTextFieldModelCardNumberFieldMedicareObservable = null;
        int visibilityLiveDataGetValueInt = 0;
        TextFieldModel expressplusLibsWidgetModelsTextFieldModelReferenceNumberFieldMedicareObservable = null;
        LiveData<String> childNameLiveData = null;

        // 0xeb is the union of the branch masks below, each of which is 0xc0 plus one source bit.
        // For example, a card-number change alone (0x8) runs only the 0xc8 branch and the left
        // include's setModel.
        if ((dirtyFlags & 0xebL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (medicareObservable != null) {
                    // read medicareObservable.visibilityLiveData
                    visibilityLiveData = medicareObservable.getVisibilityLiveData();
                }
                // Re-points slot 0 at whatever LiveData is current and drops the old one. A null
                // LiveData or value unboxes to 0, which is View.VISIBLE.
                updateLiveDataRegistration(0, visibilityLiveData);
                // read medicareObservable.visibilityLiveData.value
                visibilityLiveDataGetValueInt = safeUnbox(visibilityLiveData != null ? visibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (medicareObservable != null) {
                    // read medicareObservable.referenceNumberField
                    expressplusLibsWidgetModelsTextFieldModelReferenceNumberFieldMedicareObservable = medicareObservable.getReferenceNumberField();
                }
                updateRegistration(1, expressplusLibsWidgetModelsTextFieldModelReferenceNumberFieldMedicareObservable);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (medicareObservable != null) {
                    // read medicareObservable.cardNumberField
                    expressplusLibsWidgetModelsTextFieldModelCardNumberFieldMedicareObservable = medicareObservable.getCardNumberField();
                }
                updateRegistration(3, expressplusLibsWidgetModelsTextFieldModelCardNumberFieldMedicareObservable);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (medicareObservable != null) {
                    // read medicareObservable.childNameLiveData
                    childNameLiveData = medicareObservable.getChildNameLiveData();
                }
                updateLiveDataRegistration(5, childNameLiveData);
                // Without a LiveData, the title text stays null.
                if (childNameLiveData != null) {
                    // read medicareObservable.childNameLiveData.value
                    tvChildNameTextView = childNameLiveData.getValue();
                }
            }
        }
        // The models reach the includes before executeBindingsOn below, so each include binds its
        // new model in this same pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.leftInclude.setModel(expressplusLibsWidgetModelsTextFieldModelCardNumberFieldMedicareObservable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.rightInclude.setModel(expressplusLibsWidgetModelsTextFieldModelReferenceNumberFieldMedicareObservable);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Both views share the one value, so with no observable or no value both are set to
            // View.VISIBLE.
            this.messageBox.setVisibility(visibilityLiveDataGetValueInt);
            this.subtitleText.setVisibility(visibilityLiveDataGetValueInt);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The text goes through TextViewBindingAdapter rather than a direct setText; a null
            // name leaves the title empty.
            TextViewBindingAdapter.setText(this.titleText, tvChildNameTextView);
        }
        // The includes run last on every pass, which also flushes changes they scheduled
        // themselves.
        executeBindingsOn(leftInclude);
        executeBindingsOn(rightInclude);
    }
}
