/*
 * Binds a TextFieldModel to a Material text field: hint from the placeholder, visibility, error
 * string and flag, entered value, and a content setting taken from getDhsType and applied to the
 * edit text. setModel registers the model as local field 0, so its property changes arrive through
 * onFieldChange and onModelPropertyChanged as bits in pendingFlags. executeBindings takes and
 * clears those bits and updates only the matching parts of the input layout and edit text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ContentBindingAdapter;
import app.adapters.ErrorBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding5 extends TextInputBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    // One dirty bit per observed property; 0x40 requests a full rebind.
    public long pendingFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The title view is found by id into slot 3 and handed to the superclass; no code here
        // binds any value to it.
        viewIds.put(R.id.tv_title, 3);
    }

    public TextInputBinding5(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIds));
    }

    public TextInputBinding5(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 declares local field id 0 for the model; slots 2 and 3 become the superclass's
        // edit text and title view.
        super(component, root, 1, (TextInputEditText) bindings[2], (TextView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        inputLayout = (TextInputLayout) bindings[1];
        inputLayout.setTag(null);

        input.setTag(null);

        setRootTag(root);

        // Overwrites the all-ones initial value with the full bit 0x40, so the first pass sets
        // every bound property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 64L;
        }

        requestRebind();
    }

    public void setModel(@Nullable TextFieldModel model) {
        // Points local field 0's observer at the new model before the field is replaced.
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
            // Only this binding's own bits count; there are no included child bindings to check.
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
            setModel((TextFieldModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a change during the pass survive
            // for the next one.
            dirtyFlags = pendingFlags;

            pendingFlags = 0L;
        }

        TextFieldModel model = this.model;

        String error = null;
        boolean errorEnabled = false;
        // Without a model, visibility stays 0, View.VISIBLE, and the strings stay null.
        int visibility = 0;
        String stripText = null;
        String contentText = null;
        String hint = null;

        // 0x7f covers every bit, so this block is skipped only when no flags were pending.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x49L) != 0L) {
                if (model != null) {
                    error = model.getError();
                }
            }

            if ((dirtyFlags & 0x51L) != 0L) {
                if (model != null) {
                    errorEnabled = model.isErrorEnabled();
                }
            }

            if ((dirtyFlags & 0x61L) != 0L) {
                if (model != null) {
                    stripText = model.getValue();
                }
            }

            // Content uses mask 0x41 with no property bit, so it changes only on model
            // replacement, _all or a full rebind.
            if ((dirtyFlags & 0x41L) != 0L) {
                if (model != null) {
                    contentText = model.getDhsType();
                }
            }

            if ((dirtyFlags & 0x45L) != 0L) {
                if (model != null) {
                    visibility = model.getVisibility();
                }
            }

            // Example: id 375 sets 0x2, and only mask 0x43 contains it, so only the hint is reread
            // and reapplied.
            if ((dirtyFlags & 0x43L) != 0L) {
                if (model != null) {
                    hint = model.getPlaceholder();
                }
            }
        }

        if ((dirtyFlags & 0x43L) != 0L) {
            inputLayout.setHint(hint);
        }

        if ((dirtyFlags & 0x45L) != 0L) {
            inputLayout.setVisibility(visibility);
        }

        // Error string and error flag come from separate properties, 181 and 183, and are applied
        // independently.
        if ((dirtyFlags & 0x49L) != 0L) {
            ErrorBindingAdapter.setError(inputLayout, error);
        }

        if ((dirtyFlags & 0x51L) != 0L) {
            inputLayout.setErrorEnabled(errorEnabled);
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(input, stripText);
        }

        if ((dirtyFlags & 0x41L) != 0L) {
            ContentBindingAdapter.setContent(input, contentText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onModelPropertyChanged((TextFieldModel) object, fieldId);
        }

        return false;
    }

    // Property ids are the generated BR ids of the model's bindable properties.
    public final boolean onModelPropertyChanged(TextFieldModel model, int propertyId) {
        // Ids map to bits: 375 to 0x2, 545 to 0x4, 181 to 0x8, 183 to 0x10, 539 to 0x20; unlisted
        // ids return false and trigger no rebind.
        if (propertyId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                pendingFlags |= 1L;
            }

            return true;
        }

        if (propertyId == 375) {
            synchronized (this) {
                pendingFlags |= 2L;
            }

            return true;
        }

        if (propertyId == 545) {
            synchronized (this) {
                pendingFlags |= 4L;
            }

            return true;
        }

        if (propertyId == 181) {
            synchronized (this) {
                pendingFlags |= 8L;
            }

            return true;
        }

        if (propertyId == 183) {
            synchronized (this) {
                pendingFlags |= 16L;
            }

            return true;
        }

        if (propertyId == 539) {
            synchronized (this) {
                pendingFlags |= 32L;
            }

            return true;
        }

        return false;
    }
}
