/*
 * Binds a TextFieldModel to a labelled text input made of a TextInputLayout around an input field,
 * plus a separate label TextView. setFieldModel registers the model in slot 0 and marks it dirty.
 * The model's property callbacks then each set one dirty bit, and executeBindings reads only the
 * getters whose bits are set and applies them to the views, some through binding adapters. All
 * pending work lives in mDirtyFlags, which each pass takes and clears under a lock.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;

import app.databinding.adapters.ContentBindingAdapter;
import app.databinding.adapters.ErrorBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits: 1 is a new or wholly changed model, 2 to 256 each follow one model property id, and
 * 512 comes only from invalidateAll. Every mask in executeBindings includes 1 and 512, so a new
 * model or a full invalidation refreshes every view.
 */
public class TextFieldBinding2 extends TextInputBinding6 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final TextInputLayout inputLayout;
    // Bit mask of the bindings that still have to be re-evaluated.
    public long mDirtyFlags = -1L;

    public TextFieldBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the LinearLayout root, 1 the TextInputLayout, 2 the input field and 3 the
        // label. Both static tables are null, so there are no includes or id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TextFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single registration slot, used for the field model.
        super(bindingComponent, root, 1, (DhsTextInputEditText) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.inputLayout = (TextInputLayout) bindings[1];
        this.inputLayout.setTag((Object) null);
        this.inputField.setTag((Object) null);
        this.label.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is in every mask of executeBindings, so the next pass re-reads every property.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 307 is the only id taken here, and it sets the field model; any other id returns false.
        if (307 == variableId) {
            this.setFieldModel((TextFieldModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFieldModel(@Nullable TextFieldModel FieldModel) {
        // Registers before storing, so slot 0 follows the new model instead of the old one; a null
        // model clears the slot.
        this.updateRegistration(0, FieldModel);
        this.viewModel = FieldModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFieldModelChanged((TextFieldModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each property id the model reports to its own bit. For example, fieldId 181 sets bit 8,
     * which only mask 521 tests, so only the error message is re-read and set. fieldId 0 sets bit
     * 1 and refreshes everything.
     */
    public final boolean onFieldModelChanged(TextFieldModel TextFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 270) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 545) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 181) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 396) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 536) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == 292) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 539) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else if (fieldId == 482) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear in one locked step, so a change that arrives mid-pass stays
            // pending.
            this.mDirtyFlags = 0L;
        }

        // These defaults are pushed when the model is null: null text, 0 for length and input
        // type, 0 (View.VISIBLE) for both visibilities, and an enabled field.
        String errorMessageProperty = null;
        int maxLengthProperty = 0;
        int labelVisibilityProperty = 0;
        boolean readOnlyProperty = false;
        String dhsTypeProperty = null;
        int inputTypeProperty = 0;
        String labelProperty = null;
        int inputVisibilityProperty = 0;
        String valueProperty = null;
        Spanned spannedLabelProperty = null;
        TextFieldModel FieldModel = this.viewModel;
        // 1023 covers every bit from 1 to 512, so any dirty flag enters this block.
        long secondButtonField = dirtyFlags & 1023L;
        if (secondButtonField != 0L) {
            boolean summaryLabelField = (dirtyFlags & 521L) != 0L;
            if (summaryLabelField && FieldModel != null) {
                errorMessageProperty = FieldModel.getError();
            }

            summaryLabelField = (dirtyFlags & 577L) != 0L;
            if (summaryLabelField && FieldModel != null) {
                maxLengthProperty = FieldModel.getMaxLength();
            }

            secondButtonField = dirtyFlags & 769L;
            if (secondButtonField != 0L && FieldModel != null) {
                labelVisibilityProperty = FieldModel.getLabelVisibility();
            }

            secondButtonField = dirtyFlags & 529L;
            if (secondButtonField != 0L) {
                boolean secondButtonProperty = false;
                if (FieldModel != null) {
                    secondButtonProperty = FieldModel.isReadOnly();
                }

                // Holds the inverse of isReadOnly, so a read-only model disables the field and a
                // null model leaves it enabled.
                readOnlyProperty = !secondButtonProperty;
            }

            // Mask 513 is only bits 1 and 512, so the type and spanned label refresh only when the
            // model is replaced, changes as a whole, or everything is invalidated.
            summaryLabelField = (dirtyFlags & 513L) != 0L;
            if (summaryLabelField && FieldModel != null) {
                dhsTypeProperty = FieldModel.getDhsType();
                spannedLabelProperty = FieldModel.getSpannedLabel();
            }

            summaryLabelField = (dirtyFlags & 545L) != 0L;
            if (summaryLabelField && FieldModel != null) {
                inputTypeProperty = FieldModel.getInputType();
            }

            secondButtonField = dirtyFlags & 515L;
            if (secondButtonField != 0L && FieldModel != null) {
                labelProperty = FieldModel.getLabel();
            }

            summaryLabelField = (dirtyFlags & 641L) != 0L;
            if (summaryLabelField && FieldModel != null) {
                valueProperty = FieldModel.getValue();
            }

            secondButtonField = dirtyFlags & 517L;
            if (secondButtonField != 0L && FieldModel != null) {
                inputVisibilityProperty = FieldModel.getInputVisibility();
            }
        }

        // The plain label becomes the input layout's hint, while the label view gets the spanned
        // label further down.
        if ((dirtyFlags & 515L) != 0L) {
            this.inputLayout.setHint(labelProperty);
        }

        if ((dirtyFlags & 517L) != 0L) {
            this.inputLayout.setVisibility(inputVisibilityProperty);
        }

        if ((dirtyFlags & 521L) != 0L) {
            ErrorBindingAdapter.setError(this.inputLayout, errorMessageProperty);
        }

        if ((dirtyFlags & 529L) != 0L) {
            this.inputField.setEnabled(readOnlyProperty);
        }

        // setInputType is skipped when the build SDK int is below 3.
        if ((dirtyFlags & 545L) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            this.inputField.setInputType(inputTypeProperty);
        }

        if ((dirtyFlags & 577L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.inputField, maxLengthProperty);
        }

        if ((dirtyFlags & 641L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, valueProperty);
        }

        if ((dirtyFlags & 513L) != 0L) {
            ContentBindingAdapter.setDhsType(this.inputField, dhsTypeProperty);
            TextViewBindingAdapter.setText(this.label, spannedLabelProperty);
        }

        if ((dirtyFlags & 769L) != 0L) {
            this.label.setVisibility(labelVisibilityProperty);
        }

    }

    static {
        // No included layouts and no id-mapped views.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
