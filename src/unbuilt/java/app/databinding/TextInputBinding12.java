/*
 * Two-way binds a text input layout to an AmountInputViewModel. The model's textField supplies the
 * hint, enabled state, input type, max length, text and content type; three LiveData values drive
 * visibility and error display; and EditTextBinder applies the EditTextOptions. Edits typed into
 * the field flow back through textWatcherListener into the textField value. Each source sets its
 * own dirtyFlags bit, and executeBindings takes and clears the flags, re-reads only what the set
 * bits need and applies only those view properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ContentBindingAdapter;
import app.adapters.TextInputLayoutBindingAdapter;
import app.amountinput.AmountInputViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding12 extends TextInputBinding11 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final LinearLayout containerLayout;

    public final TextInputLayout inputLayout;

    /**
     * Runs when the edit text changes and writes the current text to model.textField.value. It
     * does nothing while the model or its textField is null. It reads mModel at call time, so it
     * follows whichever model was set last.
     */
    public InverseBindingListener textWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.textField.value: push the edited text back into the model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            AmountInputViewModel model = mModel;
            if (model != null) {
                TextFieldModel modelB = model.getTextField();
                if (modelB != null) {
                    // If this causes the value to be bound back, TextViewBindingAdapter.setText
                    // skips identical text, so the user's edit is not overwritten.
                    modelB.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 textField as a whole, 0x2 visibility, 0x4 errorEnabled, 0x8 error, 0x10 model,
     * 0x20 binder, 0x40 to 0x400 single textField properties, 0x800 full invalidation. The value
     * is -1 until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1;

    /**
     * Maps three views from the root: slot 0 is the container, slot 1 the TextInputLayout and slot
     * 2 the edit text.
     */
    public TextInputBinding12(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextInputBinding12(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 4 is the number of observed slots (0 to 3) that onFieldChange handles, which is separate
        // from the three mapped views.
        super(bindingComponent, root, 4
                , (DhsTextInputEditText) bindings[2]
                );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[1];
        this.inputLayout.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 lies in every mask of executeBindings and on its own triggers the
                // text-watcher installation, so a full pass re-reads everything and hooks up
                // two-way editing.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 307 takes the model and id 331 the options; any other id returns false.
        if (307 == variableId) {
            setModel((AmountInputViewModel) variable);
        }
        else if (331 == variableId) {
            setBinder((EditTextBinder.EditTextOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask except the bare 0x800 check, so a new model refreshes all bound
     * properties but leaves the installed text watcher in place.
     */
    @Override
    public void setModel(AmountInputViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches only 0xff1 and 0x831, so textField is re-read and EditTextBinder.bind runs
     * again, but no other view property is reapplied.
     */
    @Override
    public void setBinder(EditTextBinder.EditTextOptions Binder) {
        this.mBinder = Binder;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldModelChanged((TextFieldModel) object, fieldId);
            case 1 :
                return onVisibilityDataChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onErrorDataChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onTextDataChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldModelChanged(TextFieldModel FieldModel, int fieldId) {
        // fieldId 0 marks the whole textField as changed, which re-applies every property that
        // reads it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                    // Each specific property id sets one bit that matches a single apply mask: 375
                    // updates the hint (0x851), 396 the enabled state (0x891), 536 the input type
                    // (0x911), 292 the max length (0xa11) and 539 the text (0xc11).
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 536) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        // Other ids return false. The content type has no property bit, so it is refreshed only by
        // a whole-object change, a new model or invalidation.
        return false;
    }
    public final boolean onVisibilityDataChanged(LiveData<Integer> VisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorDataChanged(LiveData<Boolean> ErrorData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextDataChanged(LiveData<String> TextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock; bits set during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AmountInputViewModel model = this.mModel;
        EditTextBinder.EditTextOptions binder = this.mBinder;
        // Each local falls back to null, 0 or false when its mask is off. The apply step checks
        // the same mask, so those defaults never reach a view.
        TextFieldModel modelB;
        String modelCGetValue;
        boolean modelBEnabled;
        String modelBPlaceholder;
        int modelBMaxLength;
        String modelBValue;
        String modelBContentType;
        int modelBInputType;
        boolean modelDGetValue;
        int modelEGetValue;

        if ((dirtyFlags & 0xfffL) != 0) {
            // Binder changes (0x20) also re-read textField, because EditTextBinder.bind needs it.
            if ((dirtyFlags & 0xff1L) != 0) {
                // read model.textField
                if (model != null) {
                    modelB = model.getTextField();
                } else {
                    modelB = null;
                }
                // Moves the field-change listener to the current textField; a null textField just
                // clears slot 0.
                updateRegistration(0, modelB);
                // Example: a change with id 536 sets 0x100. 0x100 & 0x911 is non-zero, so only the
                // input type is read here and applied below.
                modelBInputType = (dirtyFlags & 0x911L) != 0 && modelB != null ? modelB.getInputType() : 0;
                // With a null textField the field ends up enabled, because isReadOnly is treated
                // as false.
                if ((dirtyFlags & 0x891L) != 0) {
                    // the field is editable unless it is read-only
                    modelBEnabled = !(modelB != null ? modelB.isReadOnly() : false);
                } else {
                    modelBEnabled = false;
                }
                if ((dirtyFlags & 0x851L) != 0 && modelB != null) {
                    modelBPlaceholder = modelB.getPlaceholder();
                } else {
                    modelBPlaceholder = null;
                }
                if ((dirtyFlags & 0xa11L) != 0 && modelB != null) {
                    modelBMaxLength = modelB.getMaxLength();
                } else {
                    modelBMaxLength = 0;
                }
                if ((dirtyFlags & 0xc11L) != 0 && modelB != null) {
                    modelBValue = modelB.getValue();
                } else {
                    modelBValue = null;
                }
                if ((dirtyFlags & 0x811L) != 0 && modelB != null) {
                    modelBContentType = modelB.getContentType();
                } else {
                    modelBContentType = null;
                }
            } else {
                modelB = null;
                modelBInputType = 0;
                modelBEnabled = false;
                modelBPlaceholder = null;
                modelBMaxLength = 0;
                modelBValue = null;
                modelBContentType = null;
            }
            if ((dirtyFlags & 0x812L) != 0) {
                LiveData<Integer> modelE;
                // read model.visibility
                if (model != null) {
                    modelE = model.getVisibility();
                } else {
                    modelE = null;
                }
                updateLiveDataRegistration(1, modelE);
                // safeUnbox turns a null LiveData or a null value into 0, which is View.VISIBLE,
                // so a missing model leaves the field shown.
                modelEGetValue = ViewDataBinding.safeUnbox(modelE != null ? modelE.getValue() : null);
            } else {
                modelEGetValue = 0;
            }
            if ((dirtyFlags & 0x814L) != 0) {
                LiveData<Boolean> modelD;
                // read model.errorEnabled
                if (model != null) {
                    modelD = model.getErrorEnabled();
                } else {
                    modelD = null;
                }
                updateLiveDataRegistration(2, modelD);
                // A missing errorEnabled value unboxes to false, which turns the error display
                // off.
                modelDGetValue = ViewDataBinding.safeUnbox(modelD != null ? modelD.getValue() : null);
            } else {
                modelDGetValue = false;
            }
            if ((dirtyFlags & 0x818L) != 0) {
                LiveData<String> modelC;
                // read model.error
                if (model != null) {
                    modelC = model.getError();
                } else {
                    modelC = null;
                }
                updateLiveDataRegistration(3, modelC);
                if (modelC != null) {
                    modelCGetValue = modelC.getValue();
                } else {
                    modelCGetValue = null;
                }
            } else {
                modelCGetValue = null;
            }
        } else {
            modelCGetValue = null;
            modelB = null;
            modelDGetValue = false;
            modelBEnabled = false;
            modelBInputType = 0;
            modelBMaxLength = 0;
            modelBPlaceholder = null;
            modelEGetValue = 0;
            modelBValue = null;
            modelBContentType = null;
        }
        if ((dirtyFlags & 0x812L) != 0) {

            this.containerLayout.setVisibility(modelEGetValue);
            this.inputLayout.setVisibility(modelEGetValue);
        }
        if ((dirtyFlags & 0x851L) != 0) {

            this.inputLayout.setHint(modelBPlaceholder);
        }
        if ((dirtyFlags & 0x818L) != 0) {

            TextInputLayoutBindingAdapter.setError(this.inputLayout, modelCGetValue);
        }
        if ((dirtyFlags & 0x814L) != 0) {

            this.inputLayout.setErrorEnabled(modelDGetValue);
        }
        if ((dirtyFlags & 0x891L) != 0) {

            this.editText.setEnabled(modelBEnabled);
        }
        if ((dirtyFlags & 0x911L) != 0 && getBuildSdkInt() >= 3) {

            this.editText.setInputType(modelBInputType);
        }
        if ((dirtyFlags & 0xa11L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.editText, modelBMaxLength);
        }
        if ((dirtyFlags & 0xc11L) != 0) {

            TextViewBindingAdapter.setText(this.editText, modelBValue);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            ContentBindingAdapter.setContentType(this.editText, modelBContentType);
        }
        // EditTextBinder.bind receives the textField and the options together, so it reruns when
        // either changes (bits 0x1, 0x10, 0x20) or on full invalidation.
        if ((dirtyFlags & 0x831L) != 0) {

            EditTextBinder.bind(this.editText, modelB, binder);
        }
        // The watcher is installed only on full invalidation (0x800), which includes construction.
        // Because textWatcherListener reads mModel when it fires, a later setModel needs no
        // reinstall.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcherListener);
        }
    }
}
