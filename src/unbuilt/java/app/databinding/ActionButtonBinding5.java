/*
 * Binds a single Button to a ButtonModel: text and visibility come from the model and clicks are
 * forwarded to it. setModel registers the model in observable slot 0, so its property changes
 * reach onFieldChange, which sets dirty bits; executeBindings then reads only the properties whose
 * masks match those bits. The click listener is built once in the constructor and attached only on
 * a full invalidation pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public class ActionButtonBinding5 extends ButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        INCLUDES = null;
        SPARSE_INT_ARRAY = null;
    }
    // views
    @NonNull
    public final Button button;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 model replaced or all its properties changed, 0x2 field 270, 0x4 field 545, 0x8
     * full invalidation; -1 marks everything dirty.
     */
    public long pendingFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        ButtonModel observableModel = this.model;
        // observableModel == null
        boolean observableModelJavaLangObjectNull = (observableModel) == (null);
        String observableModelLabel = null;
        // With a null model the label stays null and visibility stays 0, which is View.VISIBLE.
        int observableModelVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers bits 0x8, 0x2 and 0x1; for example setModel raises only 0x1, and 0x1 &
            // 0xb is nonzero, so the label is re-read; 0xd works the same way for visibility with
            // 0x4.
            if ((dirtyFlags & 0xbL) != 0 && !observableModelJavaLangObjectNull) {

                // read observableModel.label
                observableModelLabel = observableModel.getLabel();
            }
            if ((dirtyFlags & 0xdL) != 0 && !observableModelJavaLangObjectNull) {

                // read observableModel.visibility
                observableModelVisibility = observableModel.getVisibility();
            }
        }
        // Only a full invalidation matches 0x8, so setModel alone, raising 0x1, never reattaches
        // the listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, observableModelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.button.setVisibility(observableModelVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onActionChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onActionChanged(ButtonModel Model, int fieldId) {
        // Field id 0 signals that every property may have changed, so it raises the same bit as
        // setModel; any other unlisted id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 307 is the only variable accepted; any other id returns false and leaves the model
        // unchanged.
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setModel(@Nullable ButtonModel Model) {
        // Registers the new model in slot 0 so its changes are routed through onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public ActionButtonBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_INT_ARRAY));
    }
    public ActionButtonBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.button = (Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll schedules the first pass, which attaches it; source id 1
        // is passed to handleClick, which does not read it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void handleClick(int sourceId , android.view.View arg0) {
        // localize variables for thread safety
        ButtonModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = (model != null);
        if(modelJavaLangObjectNull)
        {
            model.onClick();
        }
    }
}
