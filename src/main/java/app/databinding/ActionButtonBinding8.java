/*
 * Binds a ButtonModel to a single Button, pushing the model's label, visibility and enabled state
 * into the button and sending clicks back to the model. Changes arrive from setModel/setVariable
 * or from property notifications on the registered model. Each source ORs a bit into mDirtyFlags.
 * executeBindings later snapshots those bits and refreshes only the button properties whose mask
 * they hit. Bit 0x10 means a full invalidation, and it is the only bit that attaches the click
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import app.listeners.ClickListener;

public class ActionButtonBinding8 extends WidgetModelBinding2 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final Button button;
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x10.
     */
    public long mDirtyFlags = -1;

    public ActionButtonBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActionButtonBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.button = (Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // Built once here and attached to the button only on a pass that carries bit 0x10.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier partial bits are dropped. Nothing is lost,
            // because 0x10 alone matches every mask in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted and any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (307 == variableId) {
            setModel((ButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ButtonModel model) {
        // Registering the model as local field 0 routes its property notifications to
        // onFieldChange case 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onItemFieldChanged((ButtonModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Maps a property id to its dirty bit. 0 sets 0x1, which refreshes all three values. 171 sets
     * 0x2, which affects enabled only via mask 0x13. 270 sets 0x4, which affects the label only
     * via 0x15. 545 sets 0x8, which affects visibility only via 0x19. Unknown ids return false and
     * mark nothing.
     */
    public final boolean onItemFieldChanged(ButtonModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 171) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use. A change arriving
        // while the views are being updated therefore sets a fresh bit for the next pass instead
        // of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the model is null: visibility 0 (View.VISIBLE), a null
        // label and disabled. A missing model therefore shows an empty, disabled button.
        int valueVisibility = 0;
        String valueLabelValue = null;
        boolean valueEnabled = false;
        ButtonModel valueModel = model;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (valueModel != null) {
                    valueLabelValue = valueModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (valueModel != null) {
                    valueVisibility = valueModel.getVisibility();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (valueModel != null) {
                    valueEnabled = valueModel.isEnabled();
                }
            }
        }
        // Example: after a notification for property 270 the flags are 0x4. 0x4 & 0x13 and 0x4 &
        // 0x19 are 0 while 0x4 & 0x15 is nonzero, so only the label is re-read and set.
        if ((dirtyFlags & 0x13L) != 0) {
            this.button.setEnabled(valueEnabled);
        }
        // setModel sets 0x1, which this test excludes, so the listener attached on the first full
        // pass stays in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.button, valueLabelValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.button.setVisibility(valueVisibility);
        }
    }

    @Override
    public final void handleClick(int index, View view) {
        // The model is read at click time, so a later setModel takes effect without re-attaching
        // the listener. With no model the click does nothing.
        ButtonModel model = this.model;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClick();
        }
    }
}
