/*
 * Binds an edit text, its text input layout and its container to an AdvEditTextViewModel, the
 * model's TextFieldModel and editor options, and sends typed text back to the field model. Four
 * observed slots feed dirty bits: slot 0 is the field model (bit 1 for the whole object, bits 64
 * to 1024 for field ids 375, 396, 536, 292 and 539), and slots 1 to 3 are the visibility,
 * error-enabled and error-message LiveData (bits 2, 4 and 8). The setters add bits 16 and 32, and
 * invalidateAll sets 2048. executeBindings clears the bits, reads only the values whose masks
 * match, writes them to the views and then runs EditTextBinder.bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel;

import bindingadapters.ContentBindingAdapter;
import bindingadapters.ErrorBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextBinding extends AdvEditTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // Writes text typed into the edit text back to the field model
    public InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read first and dropped if no model or field model is bound, so typing
            // before a model is set changes only the view.
            String text = TextViewBindingAdapter.getTextString(inputEditText);
            AdvEditTextViewModel model = editTextModel;
            boolean present = model != null;
            if (present) {
                TextFieldModel fieldModel = model.getTextFieldModel();
                present = fieldModel != null;
                if (present) {
                    fieldModel.setValue(text);
                }
            }
        }
    };
    /**
     * -1 leaves all twelve bits pending until the constructor's invalidateAll sets just 2048,
     * which every write mask in executeBindings includes.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextInputLayout inputLayout;

    public EditTextBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 3 views: the container at 0, the input layout at 1 and the edit text at 2, which the
        // superclass holds as inputEditText.
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    public EditTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 4: slot 0 is the field model, 1 visibility, 2 error enabled and 3
        // error message.
        super(component, view, 4, (DhsTextInputEditText) bindings[2]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag((Object) null);
        this.inputLayout = (TextInputLayout) bindings[1];
        this.inputLayout.setTag((Object) null);
        this.inputEditText.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setEditTextModel(@Nullable AdvEditTextViewModel model) {
        this.editTextModel = model;
        synchronized (this) {
            // Bit 16 lies in mask 0xff1 and in the three LiveData masks, so a new model makes the
            // next pass fetch its field model and all three LiveData again.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setEditTextOptions(@Nullable EditTextBinder.EditTextOptions options) {
        this.editTextOptions = options;
        synchronized (this) {
            // Bit 32 appears only in mask 0x831, so new options rerun EditTextBinder.bind without
            // touching the other views.
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(331);
        super.requestRebind();
    }

    /**
     * Each known field id sets its own bit, so a change to one property rewrites only the views
     * whose masks include that bit; id 0 sets bit 1, which lies in every field-model mask.
     */
    public final boolean onModelFieldChanged(TextFieldModel fieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 375) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 396) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        } else if (fieldId == 536) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        } else if (fieldId == 292) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        } else if (fieldId == 539) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Each of the three LiveData handlers reacts only to field id 0 and sets one bit: error
     * message 8, error enabled 4, visibility 2.
     */
    public final boolean onErrorMessageChanged(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onErrorEnabledChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onVisibilityChanged(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AdvEditTextViewModel model = this.editTextModel;
        EditTextBinder.EditTextOptions options = this.editTextOptions;
        String errorMessageString = null;
        boolean errorEnabledBooleanUnboxed = false;
        int visibilityIntUnboxed = 0;
        final String dhsTypeString;
        String hintStringString;
        int maxLengthInt;
        String valueString;
        boolean enabledBoolean;
        int inputTypeInt;
        TextFieldModel fieldModel = null;

        // 0xfff is all twelve bits, so this is false only when nothing is dirty; every value then
        // keeps its default and no write below matches either.
        if ((0xfffL & dirty) != 0L) {
            // 0xff1 is every bit except the three LiveData bits; a LiveData-only change such as
            // dirty 2 leaves fieldModel null, and the writes that would use it are skipped because
            // their masks lack bits 2, 4 and 8.
            if ((0xff1L & dirty) != 0L) {
                if (model != null) {
                    fieldModel = model.getTextFieldModel();
                }

                // Re-registers slot 0 on each such pass, moving observation to the current field
                // model or dropping it when that is null.
                this.updateRegistration(0, fieldModel);
                // Example: a change with field id 536 gives dirty 0x100; 0x100 & 0xff1 is
                // non-zero, so the field model is fetched, and only 0x911 also matches, so the
                // input type is read and set while the other locals get defaults that are never
                // written.
                if ((dirty & 0x911L) != 0L && fieldModel != null) {
                    inputTypeInt = fieldModel.getInputType();
                } else {
                    inputTypeInt = 0;
                }
                if ((dirty & 0x891L) != 0L) {
                    boolean readOnly = false;
                    if (fieldModel != null) {
                        readOnly = fieldModel.isReadOnly();
                    }

                    // With no field model readOnly stays false, so the edit text is enabled.
                    enabledBoolean = !readOnly;
                } else {
                    enabledBoolean = false;
                }

                if ((dirty & 0x851L) != 0L && fieldModel != null) {
                    hintStringString = fieldModel.getHint();
                } else {
                    hintStringString = null;
                }

                if ((dirty & 0xa11L) != 0L && fieldModel != null) {
                    maxLengthInt = fieldModel.getMaxLength();
                } else {
                    maxLengthInt = 0;
                }
                if ((dirty & 0xc11L) != 0L && fieldModel != null) {
                    valueString = fieldModel.getValue();
                } else {
                    valueString = null;
                }
                if ((dirty & 0x811L) != 0L && fieldModel != null) {
                    dhsTypeString = fieldModel.getDhsType();
                } else {
                    dhsTypeString = null;
                }
            } else {
                valueString = null;
                enabledBoolean = false;
                inputTypeInt = 0;
                hintStringString = null;
                maxLengthInt = 0;
                dhsTypeString = null;
            }

            LiveData visibilityData = null;
            LiveData errorMessageData = null;
            LiveData errorEnabledData = null;
            if ((dirty & 0x812L) != 0L) {
                if (model != null) {
                    visibilityData = model.getVisibility();
                }

                // Slot 1 follows whichever visibility LiveData the model returns now, dropping the
                // old one.
                this.updateLiveDataRegistration(1, visibilityData);
                Integer visibility = (Integer) null;
                if (visibilityData != null) {
                    visibility = (Integer) visibilityData.getValue();
                }
                // safeUnbox turns a null value into 0, which is View.VISIBLE, so a missing
                // visibility shows the views.
                visibilityIntUnboxed = ViewDataBinding.safeUnbox(visibility);
            }

            if ((dirty & 0x814L) != 0L) {
                if (model != null) {
                    errorEnabledData = model.getErrorEnabled();
                }

                this.updateLiveDataRegistration(2, errorEnabledData);
                Boolean errorEnabled = (Boolean) null;
                if (errorEnabledData != null) {
                    errorEnabled = (Boolean) errorEnabledData.getValue();
                }

                // A null LiveData or null value unboxes to false, which turns the error display
                // off.
                errorEnabledBooleanUnboxed = ViewDataBinding.safeUnbox(errorEnabled);
            }

            if ((dirty & 0x818L) != 0L) {
                if (model != null) {
                    errorMessageData = model.getErrorMessage();
                }

                this.updateLiveDataRegistration(3, errorMessageData);
                // A null LiveData or null value leaves the error message null.
                if (errorMessageData != null) {
                    errorMessageString = (String) errorMessageData.getValue();
                }
            }
        } else {
            errorMessageString = null;
            hintStringString = null;
            dhsTypeString = null;
            valueString = null;
            enabledBoolean = false;
            maxLengthInt = 0;
            inputTypeInt = 0;
        }

        // 0x831 is bits 1, 16, 32 and 2048: the binder runs on a new field model, model, options
        // or full refresh, but not on a single property change.
        long binderDirty = dirty & 0x831L;
        // The container and the input layout always share the same visibility value.
        if ((dirty & 0x812L) != 0L) {
            this.containerLayout.setVisibility(visibilityIntUnboxed);
            this.inputLayout.setVisibility(visibilityIntUnboxed);
        }

        if ((dirty & 0x851L) != 0L) {
            this.inputLayout.setHint(hintStringString);
        }

        if ((dirty & 0x818L) != 0L) {
            ErrorBindingAdapter.setError(this.inputLayout, errorMessageString);
        }

        if ((dirty & 0x814L) != 0L) {
            this.inputLayout.setErrorEnabled(errorEnabledBooleanUnboxed);
        }

        if ((dirty & 0x891L) != 0L) {
            this.inputEditText.setEnabled(enabledBoolean);
        }

        // The input type is applied only when the build SDK level reported by ViewDataBinding is
        // at least 3.
        if ((dirty & 0x911L) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            this.inputEditText.setInputType(inputTypeInt);
        }

        if ((0xa11L & dirty) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.inputEditText, maxLengthInt);
        }

        if ((0xc11L & dirty) != 0L) {
            // On the first full pass this runs before the text watcher below is installed, so the
            // initial value is not sent back to the field model.
            TextViewBindingAdapter.setText(this.inputEditText, valueString);
        }

        if ((0x811L & dirty) != 0L) {
            ContentBindingAdapter.setDhsType(this.inputEditText, dhsTypeString);
        }

        if (binderDirty != 0L) {
            // Whenever binderDirty is set the field model fetch above ran, because mask 0x831 lies
            // inside 0xff1, so fieldModel is the current one or null.
            EditTextBinder.bind(this.inputEditText, fieldModel, options);
        }

        // Only bit 2048 installs the watcher, so it is set on a full refresh and not on each
        // change.
        if ((dirty & 0x800L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditText,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, this.textChangedListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the executeBindings that clears the bits.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2048 rather than OR-ing; since every write mask and 0xfff contain it, this
            // one bit forces a complete pass.
            this.dirtyFlags = 2048L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations made in executeBindings; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return this.onModelFieldChanged((TextFieldModel) object, fieldId);
            case 1:
                return this.onVisibilityChanged((LiveData) object, fieldId);
            case 2:
                return this.onErrorEnabledChanged((LiveData) object, fieldId);
            case 3:
                return this.onErrorMessageChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean accepted = true;
        boolean handled;
        // Returns true only for ids 307 and 331, which go to the model and options setters.
        if (307 == variableId) {
            this.setEditTextModel((AdvEditTextViewModel) variable);
            handled = true;
        } else if (331 == variableId) {
            this.setEditTextOptions((EditTextBinder.EditTextOptions) variable);
            handled = accepted;
        } else {
            handled = false;
        }

        return handled;
    }

}
