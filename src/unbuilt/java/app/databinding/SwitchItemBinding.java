/*
 * Binds a task status model to a single switch and its container using three LiveData values from
 * the model: checked state, label text and visibility. setTaskModel sets bit 0x8. executeBindings
 * then re-reads each LiveData from the model, registers it in its own slot so that later emissions
 * set bit 0x1, 0x2 or 0x4, and applies the current value to the views. The whole model is also
 * passed to SwitchBindings.bindModel, but only when the model changes or everything is
 * invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.bindings.SwitchBindings;
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.TaskStatusModel;

public class SwitchItemBinding extends SwitchBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sparseIds;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout containerLayout;

    static {
        includedLayouts = null;
        sparseIds = null;
    }

    public SwitchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts,
                sparseIds));
    }

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed objects, the three LiveData slots; slot 1 is the switch,
        // which the superclass keeps as switchControl.
        super(bindingComponent, root, 3
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
        );
        this.switchControl.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Emissions in slot 0 set 0x1, which only the checked mask 0x19 includes.
     */
    public final boolean onChangeCheckedData(LiveData<Boolean> CheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextData(LiveData<String> TextData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibilityData(LiveData<Integer> VisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setTaskModel((TaskStatusModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model itself is not observed; only its LiveData values are, once executeBindings
     * registers them.
     */
    public void setTaskModel(@Nullable TaskStatusModel TaskModel) {
        this.mTaskModel = TaskModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckedData((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTextData((LiveData<String>) object, fieldId);
            case 2:
                return onChangeVisibilityData((LiveData<Integer>) object, fieldId);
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
        TaskStatusModel taskModel = this.mTaskModel;
        boolean checkedDataGetValue = false;
        java.lang.String textDataDataGetValue = null;
        int visibilityDataGetValue = 0;

        // Each mask pairs its own LiveData bit with 0x8 for a new model and 0x10 for invalidation:
        // 0x19 is for checked, 0x1a for text and 0x1c for visibility; 0x1f is their union.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> checkedDataData = null;
                if (taskModel != null) {
                    // read taskModel.checkedData
                    checkedDataData = taskModel.getCheckedData();
                }
                // Registering with the LiveData just read keeps slot 0 on whatever the current
                // model exposes, so its emissions come back through onChangeCheckedData.
                updateLiveDataRegistration(0, checkedDataData);
                // safeUnbox turns a missing LiveData or a null value into false.
                checkedDataGetValue = ViewDataBinding.safeUnbox(checkedDataData != null ? checkedDataData.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> textDataData = null;
                if (taskModel != null) {
                    // read taskModel.textData
                    textDataData = taskModel.getTextData();
                }
                updateLiveDataRegistration(1, textDataData);

                // With no text LiveData or no value the switch text is set to null.
                if (textDataData != null) {
                    textDataDataGetValue = textDataData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> visibilityDataData = null;
                if (taskModel != null) {
                    // read taskModel.visibilityData
                    visibilityDataData = taskModel.getVisibilityData();
                }
                updateLiveDataRegistration(2, visibilityDataData);
                // A missing LiveData or null value unboxes to 0, which is View.VISIBLE, so the row
                // shows by default.
                visibilityDataGetValue = ViewDataBinding.safeUnbox(visibilityDataData != null ? visibilityDataData.getValue() : null);
            }
        }
        // Example: a new text value sets 0x2, and only 0x1a overlaps it, so the text is re-read
        // and set while checked state, visibility and bindModel are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchControl, checkedDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.switchControl, textDataDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The switch and its container always take the same visibility value.
            this.switchControl.setVisibility(visibilityDataGetValue);
            this.containerLayout.setVisibility(visibilityDataGetValue);
        }
        // 0x18 has none of the three LiveData bits, so LiveData emissions never run bindModel
        // again.
        if ((dirtyFlags & 0x18L) != 0) {

            SwitchBindings.bindModel(this.switchControl, taskModel);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so this gives a full pass including bindModel.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
