/*
 * Binds an IconButtonModel to a row: the label and value go into two TextViews, and endVisibility
 * sets the visibility of the whole row. Each observed property has its own dirty bit, so
 * executeBindings reads and writes only the values whose bits are set; bit 0x10 stands for a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public class LabelValueBinding5 extends ModelBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 0x10.
     */
    public long mDirtyFlags = -1L;
    public LabelValueBinding5(@NonNull DataBindingComponent component, @NonNull View root) {
        // Three slots: the root LinearLayout at 0 and the two TextViews at 1 and 2.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public LabelValueBinding5(DataBindingComponent component, View root,
                               Object[] bindings) {
        // 1 observed field: the model, registered as local id 0.
        super(component, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in each of the masks 0x15, 0x19 and 0x13, so the next pass rewrites all
            // three views.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((IconButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((IconButtonModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 545 sets 0x2 (endVisibility), 270 sets 0x4 (label) and 539 sets 0x8 (value); 0 sets
     * 0x1, which every mask includes. Other ids are ignored.
     */
    public final boolean onChangeModel(IconButtonModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model in the inherited mModel field after moving the change listener to the new
     * object.
     */
    public void setModel(@Nullable IconButtonModel iconButtonModel) {
        updateRegistration(0, iconButtonModel);
        this.mModel = iconButtonModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconButtonModel model = mModel;
        String modelLabel = null;
        String modelValue = null;
        int modelEndVisibility = 0;

        // Example: a label change (field 270) gives 0x4, which matches 0x15 but not 0x19 or 0x13,
        // so only mboundView1 is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
            }
            // With a null model, modelEndVisibility stays 0, which is the value of View.VISIBLE,
            // so the row stays shown with null texts.
            if ((dirtyFlags & 0x13L) != 0) {

                if (model != null) {
                    // read model.endVisibility
                    modelEndVisibility = model.getEndVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // android:visibility
            mboundView0.setVisibility(modelEndVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // android:text
            TextViewBindingAdapter.setText(mboundView1, modelLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // android:text
            TextViewBindingAdapter.setText(mboundView2, modelValue);
        }
    }
}
