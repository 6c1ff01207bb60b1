/*
 * Binds one Button to a ButtonModel held in the inherited modelObservable field, covering its
 * label, visibility and clicks. Setting the model or a model property change ORs a bit into
 * dirtyFlags under the binding's lock, and requestRebind schedules executeBindings. That method
 * snapshots the flags and refreshes only the views whose bits are set. Clicks reach handleClick,
 * which forwards to whichever model is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public class ActionButtonBinding2 extends app.databinding.ModelBinding5  implements app.listeners.ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public final Button button;
    public final View.OnClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8, the
     * full-refresh bit. The other bits are 0x1 for a replaced model or field id 0, 0x2 for field
     * id 270 and 0x4 for field id 545.
     */
    public long dirtyFlags = -1;

    public ActionButtonBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, includedLayouts, viewsWithIds));
    }

    public ActionButtonBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
        );
        this.button = (Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 alone already passes every mask in
            // executeBindings: 0xf, 0xb and 0xd all include it.
            dirtyFlags = 0x8L;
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
        // Only variable id 307 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (307 == variableId) {
            setModelObservable((ButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelObservable(@Nullable ButtonModel modelObservable) {
        // Registers the model in observable slot 0 so its property changes reach onFieldChange; a
        // null model just clears that slot.
        updateRegistration(0, modelObservable);
        this.modelObservable = modelObservable;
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
                return onModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(ButtonModel modelObservable, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as a new model and
        // refreshes both label and visibility; unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives while views are
            // updated sets a bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelLabel = null;
        ButtonModel model = this.modelObservable;
        int modelVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8|0x2|0x1, so the label is reread on a full refresh, a new model or field
            // 270. For example, a field 545 change leaves only 0x4; 0x4 & 0xb is 0, so the label
            // is skipped, while 0x4 & 0xd is not, so visibility updates.
            if ((dirtyFlags & 0xbL) != 0) {

                // With a null model the label stays null and visibility stays 0, which is
                // View.VISIBLE.
                if (model != null) {
                    // read model.getLabel()
                    modelLabel = model.getLabel();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.getVisibility()
                    modelVisibility = model.getVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener does not depend on the model, so it is attached only on a full refresh.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.button, modelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.button.setVisibility(modelVisibility);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick(int _id, android.view.View callbackArg_0) {

        ButtonModel model = this.modelObservable;
        boolean modelNotNull = false;
        // model != null
        modelNotNull = (model != null);
        if (modelNotNull) {
            model.onClick();
        }
    }

}
