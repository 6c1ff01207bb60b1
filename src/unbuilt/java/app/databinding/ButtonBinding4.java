/*
 * Binds a ButtonModel to a single button: the label and visibility come from the model, and clicks
 * call the model's onClick. Replacing the model, or a change notification from it, sets dirty
 * bits, and executeBindings re-reads just the getters whose bits are set. A full invalidation,
 * which the constructor triggers, binds both properties and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public class ButtonBinding4 extends ItemBinding4 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = null;
    public final View.OnClickListener clickListener;
    public final Button actionButton;
    /**
     * Bits: 0x1 model replaced or field 0, 0x2 field 270, 0x4 field 545, 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ButtonBinding4(DataBindingComponent bindingComponent, View root) {
        // One slot: the button is the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    public ButtonBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );

        this.actionButton = (Button) bindings[0];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created once with this handler and id 1; it is attached to the button only on a full
        // invalidation pass.
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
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
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setModel((ButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ButtonModel model) {
        // Registers the model as local field 0, so its notifications reach onModelChanged.
        updateRegistration(0, model);
        this.itemModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(ButtonModel model, int fieldId) {
        // Field 0 means all properties changed and sets 0x1, which both masks include; unknown
        // field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 545) {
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
        String modelLabel = null;
        // Stays 0 when the model is null, and 0 is View.VISIBLE, so a button without a model is
        // shown with empty text.
        int modelVisibility = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonModel viewModel = this.itemModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8|0x2|0x1, so the label is re-read on full invalidation, model replacement,
            // or field 270. A field 545 notification alone sets 0x4, which only 0xd matches, so
            // only the visibility is updated.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    modelLabel = viewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    modelVisibility = viewModel.getVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, modelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.actionButton.setVisibility(modelVisibility);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        // Reads the model at click time; with no model the click does nothing. The id and view
        // arguments are ignored.
        final ButtonModel model = this.itemModel;

        boolean modelJavaLangObjectNull = (model) != null;
        if (modelJavaLangObjectNull) {

            model.onClick();
        }
    }
}
