/*
 * Binds a single button to a ButtonModel: the button's enabled state, label and visibility are
 * pulled from the model, and its clicks are forwarded to the model. Changes arrive through
 * setViewModel or through property notifications on the registered model. Each one ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * touches only the button properties whose bits are set. Bit 0x10 marks a full invalidation, which
 * is also the only time the click listener is attached.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonBinding4 extends ButtonPrimaryBinding implements app.listeners.ClickListener.ClickHandler {

    /**
     * Both tables are null, so mapBindings relies only on binding tags, and the button is the
     * single tagged view at index 0.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActionButtonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 sizes the bindings array for the one tagged view that the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActionButtonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.button = (android.widget.Button) bindings[0];
        // The binding tag was only needed for mapBindings to locate the view, so it is cleared
        // once the reference is stored.
        this.button.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to handleClick, which ignores it because this binding has
        // only one clickable view.
        mCallback0 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x10. The
     * bits are 0x1 for the whole model, 0x2 for field 171 (enabled), 0x4 for field 270 (label),
     * 0x8 for field 545 (visibility) and 0x10 for a full rebind.
     */
    public long dirtyFlags = -1L;
    public final android.widget.Button button;
    public final View.OnClickListener mCallback0;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 rather than OR-ing it is enough, because every mask in
            // executeBindings includes 0x10, so all properties and the click listener get rebound.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns that this binding does not
        // accept it.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ViewModel) {
        // Registering at local slot 0 routes the model's property notifications to onFieldChange
        // with localFieldId 0, replacing any earlier model's registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onButtonModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onButtonModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel object, int fieldId) {
        // Field id 0 signals a whole-model change, so bit 0x1, which is in every mask, re-reads
        // all three properties. Unlisted field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so notifications arriving
            // during this pass set fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEnabled = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModel = this.viewModel;
        java.lang.String viewModelLabel = null;
        int viewModelVisibility = 0;

        // Example: a label change (field 270) leaves only 0x4 set. 0x4 & 0x15 is non-zero, so the
        // label is read and applied, while 0x4 & 0x13 and 0x4 & 0x19 are zero, so enabled and
        // visibility are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                // With a null model the defaults stay false, null and 0, so the button ends up
                // disabled, unlabelled and with visibility 0.
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isEnabled();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    viewModelLabel = viewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelVisibility = viewModel.getVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.button.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.button, viewModelLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.button.setVisibility(viewModelVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so clicks after setViewModel(null) do nothing.
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick();
        }
    }
}
