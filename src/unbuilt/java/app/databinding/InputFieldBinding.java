/*
 * Binds a DatePickerModel to a labelled Material text field with a separate error line. The model
 * supplies label text and visibility, hint, value, error string, error flag, error text and its
 * visibility, plus one visibility shared by the outer container and the input layout. Each
 * observed model property owns one bit in pendingFlags, and executeBindings reads and writes only
 * what the set bits require. Clicking the input calls the model's onClick, so the model decides
 * what a tap does.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.ErrorBindingAdapter;
import app.callback.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;

public class InputFieldBinding extends AmountInputBinding implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIds = null;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final View.OnClickListener clickListener;

    // One dirty bit per observed property; 0x200 requests a full rebind.
    public long pendingFlags = -1L;


    public InputFieldBinding(DataBindingComponent component, @NonNull View root) {
        // Five slots: container, label, input layout, edit text and error text, in that order, as
        // the casts below show.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, viewIds));
    }


    public InputFieldBinding(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 declares one observed field, local field id 0, which setModel points at the model.
        super(component, root, 1, (TextInputEditText) bindings[3], (TextView) bindings[4]);

        containerLayout = (LinearLayout) bindings[0];

        containerLayout.setTag(null);

        labelView = (TextView) bindings[1];
        labelView.setTag(null);

        inputLayout = (TextInputLayout) bindings[2];
        inputLayout.setTag(null);

        input.setTag(null);

        errorText.setTag(null);

        setRootTag(root);

        clickListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 appears in every mask in executeBindings, so setting it alone refreshes
            // every view and attaches the click listener.
            pendingFlags = 512L;
        }

        requestRebind();
    }

    @Override
    public void setModel(@Nullable DatePickerModel model) {
        // The observer moves to the new model before it is stored, so its property changes reach
        // onModelPropertyChanged through onFieldChange.
        updateRegistration(0, model);

        this.model = model;

        synchronized (this) {
            pendingFlags |= 1L;
        }

        notifyPropertyChanged(307);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (307 == variableId) {
            setModel((DatePickerModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = pendingFlags;

            pendingFlags = 0L;
        }

        DatePickerModel currentModel = model;

        Spanned labelText = null;
        int endIconMode = 0;
        int labelVisibility = 0;
        String hint = null;
        Spanned errorText = null;
        // Two error values: error, a String for the input layout's error, and errorText, a Spanned
        // for the separate error line.
        String error = null;
        boolean errorEnabled = false;
        int errorVisibility = 0;
        String stripText = null;

        // Each mask is 0x200 (full), 0x1 (model replaced or _all) and one property bit; for
        // example id 181 sets 0x20, so only the 0x221 branch reruns and only the error string is
        // reapplied.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x221L) != 0L) {
                if (currentModel != null) {
                    error = currentModel.getError();
                }
            }

            if ((dirtyFlags & 0x301L) != 0L) {
                if (currentModel != null) {
                    errorVisibility = currentModel.getErrorTextVisibility();
                }
            }

            if ((dirtyFlags & 0x205L) != 0L) {
                if (currentModel != null) {
                    labelText = currentModel.getLabelText();
                }
            }

            // Error text has no property bit of its own, so it refreshes only when the model is
            // replaced, on _all, or on a full rebind.
            if ((dirtyFlags & 0x201L) != 0L) {
                if (currentModel != null) {
                    errorText = currentModel.getErrorText();
                }
            }

            if ((dirtyFlags & 0x241L) != 0L) {
                if (currentModel != null) {
                    errorEnabled = currentModel.isErrorEnabled();
                }
            }

            if ((dirtyFlags & 0x281L) != 0L) {
                if (currentModel != null) {
                    stripText = currentModel.getValue();
                }
            }

            if ((dirtyFlags & 0x209L) != 0L) {
                if (currentModel != null) {
                    labelVisibility = currentModel.getLabelVisibility();
                }
            }

            // Property id 545 (bit 0x2) drives this value, which is applied as the visibility of
            // both the container and the input layout.
            if ((dirtyFlags & 0x203L) != 0L) {
                if (currentModel != null) {
                    endIconMode = currentModel.getContainerVisibility();
                }
            }

            if ((dirtyFlags & 0x211L) != 0L) {
                if (currentModel != null) {
                    hint = currentModel.getHint();
                }
            }
        }

        // With no model the value stays 0, View.VISIBLE, so both views remain shown.
        if ((dirtyFlags & 0x203L) != 0L) {
            containerLayout.setVisibility(endIconMode);
            inputLayout.setVisibility(endIconMode);
        }

        if ((dirtyFlags & 0x205L) != 0L) {
            TextViewBindingAdapter.setText(labelView, labelText);
        }

        if ((dirtyFlags & 0x209L) != 0L) {
            labelView.setVisibility(labelVisibility);
        }

        if ((dirtyFlags & 0x211L) != 0L) {
            inputLayout.setHint(hint);
        }

        // Error string and error flag are applied in separate branches, so either can change
        // without the other being reapplied.
        if ((dirtyFlags & 0x221L) != 0L) {
            ErrorBindingAdapter.setError(inputLayout, error);
        }

        if ((dirtyFlags & 0x241L) != 0L) {
            inputLayout.setErrorEnabled(errorEnabled);
        }

        // The listener is fixed, so it is attached only on a full rebind, never on a model swap.
        if ((dirtyFlags & 0x200L) != 0L) {
            input.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(input, stripText);
        }

        if ((dirtyFlags & 0x201L) != 0L) {
            // this. is needed because the local errorText, the Spanned value, shadows the field of
            // the same name.
            TextViewBindingAdapter.setText(this.errorText, errorText);
        }

        if ((dirtyFlags & 0x301L) != 0L) {
            this.errorText.setVisibility(errorVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onModelPropertyChanged((DatePickerModel) object, fieldId);
        }

        return false;
    }

    // Property ids are the generated BR ids of the model's bindable properties.
    public final boolean onModelPropertyChanged(DatePickerModel model, int propertyId) {
        // Ids map to bits: 545 to 0x2, 479 to 0x4, 480 to 0x8, 375 to 0x10, 181 to 0x20, 183 to
        // 0x40, 539 to 0x80, 482 to 0x100; any other id returns false and schedules nothing.
        if (propertyId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                pendingFlags |= 1L;
            }

            return true;
        }

        if (propertyId == 545) {
            synchronized (this) {
                pendingFlags |= 2L;
            }

            return true;
        }

        if (propertyId == 479) {
            synchronized (this) {
                pendingFlags |= 4L;
            }

            return true;
        }

        if (propertyId == 480) {
            synchronized (this) {
                pendingFlags |= 8L;
            }

            return true;
        }

        if (propertyId == 375) {
            synchronized (this) {
                pendingFlags |= 16L;
            }

            return true;
        }

        if (propertyId == 181) {
            synchronized (this) {
                pendingFlags |= 32L;
            }

            return true;
        }

        if (propertyId == 183) {
            synchronized (this) {
                pendingFlags |= 64L;
            }

            return true;
        }

        if (propertyId == 539) {
            synchronized (this) {
                pendingFlags |= 128L;
            }

            return true;
        }

        if (propertyId == 482) {
            synchronized (this) {
                pendingFlags |= 256L;
            }

            return true;
        }

        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        DatePickerModel currentModel = model;

        // A click before a model is bound, or after null is set, is ignored; sourceId is not
        // consulted.
        boolean temp = null != currentModel;

        if (temp) {
            currentModel.onClick();
        }
    }
}
