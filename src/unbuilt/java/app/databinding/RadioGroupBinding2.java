/*
 * Two-way binds a BooleanRadioModel to a LinearRadioGroup that is the layout's root view. In the
 * model-to-view direction, setModel registers the model in listener slot 0, onChangeModel turns
 * its property notifications into dirty bits, and executeBindings pushes getValue and getValues
 * into the group. In the view-to-model direction, radioChangeListener is attached on a
 * full-refresh pass and copies the group's current value back through setValue. mDirtyFlags,
 * guarded by synchronizing on this, decides which of these steps a pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup;

import java.util.List;

public class RadioGroupBinding2 extends ModelBinding4 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public final LinearRadioGroup radioGroup;
    /**
     * Reads the model field when the group reports a change, not when the listener is built, so it
     * writes into whichever model is current; with no model the value is dropped.
     */
    public InverseBindingListener radioChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getValue()
            String valueOfViewValue = bindingadapters.BindingAdapters2.getValue(radioGroup);
            // set it to model
            au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel modelInstance = model;
            if ((modelInstance) != null) {
                modelInstance.setValue(valueOfViewValue);
            }
        }
    };

    public long mDirtyFlags;


    static {
        // There are no included layouts and no id-only views, so mapBindings with count 1 maps
        // just the root.
        INCLUDES = null;
        VIEW_IDS = null;
    }


    public RadioGroupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    public RadioGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1;
        this.radioGroup = (au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup) bindings[0];
        // Clears the view's tag now that it has been mapped.
        this.radioGroup.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-refresh bit, and it is the only bit that attaches
            // radioChangeListener.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel Model) {
        // Registers before assigning so property notifications from the new model reach
        // onChangeModel; bit 0x1 then re-reads both the value and the values.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits: 0x1 for the whole model, 0x2 for field 539 and 0x4 for field 541. Any other field id
     * sets no bit and returns false.
     */
    public final boolean onChangeModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so notifications arriving later start a new pass.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel model = this.model;
        List<String> modelValues = null;
        java.lang.String modelValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xd covers a model change, field 541 and a full refresh; the values list is
                // read only then.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.getValues()
                            modelValues = model.getValues();
                        }
                }
                // Mask 0xb covers a model change, field 539 and a full refresh. Example: field 539
                // sets 0x2, so only getValue is re-read and set, and the values list is left as it
                // was.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (model != null) {
                            // read model.getValue()
                            modelValue = model.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            bindingadapters.BindingAdapters2.setValue(this.radioGroup, modelValue);
        }
        // Runs only on a full refresh, so the listener is attached once per invalidateAll rather
        // than on every pass.
        if ((dirtyFlags & 0x8L) != 0) {

            bindingadapters.BindingAdapters2.setValueChangedListener(this.radioGroup, radioChangeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model, modelValues stays null and null is passed to the group.
            this.radioGroup.setValues(modelValues);
        }
    }
}
