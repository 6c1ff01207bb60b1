/*
 * Binds an appointment list card to an observable AppointmentItemViewModel. The model is
 * registered as local field 0, so its property changes arrive in onModelChange and each one sets
 * its own dirty bit. executeBindings then reads only the getters whose masks overlap the dirty
 * bits and writes the matching views. A click on the content layout is routed through a
 * BindingClickListener back to the model's onClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AppointmentItemBindingImpl extends AppointmentItemBinding implements app.listeners.BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: model, bits 1-3: model properties, bit 4: initial binding
    public long mDirtyFlags = -1L;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.LinearLayout contentLayout;
    public final android.view.View dividerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView dateText;
    public final android.view.View.OnClickListener mCallback1;

    public AppointmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped, indices 0 to 6, with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AppointmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the observable model registered at index 0 in
        // setModel.
        super(bindingComponent, root, 1
            );
        this.amountText = (android.widget.TextView) bindings[5];
        this.amountText.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[6];
        this.dateText.setTag(null);
        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        this.labelText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // The listener carries source id 1, which _internalCallbackOnClick receives, and it is
        // attached to the content layout only during the initial binding.
        mCallback1 = new app.listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone marks the initial binding; executeBindings treats it as overlapping
            // every mask, so every view is written.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((app.model.AppointmentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(app.model.AppointmentItemViewModel Model) {
        // Moves the property-change registration from the old model to the new one, so only the
        // current model can mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model, so its callbacks are sorted by property id in
                // onModelChange.
                return onModelChange((app.model.AppointmentItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChange(app.model.AppointmentItemViewModel Model, int fieldId) {
        // Field id 0 means the whole object changed, so it raises the same bit as setting a new
        // model, which recomputes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelAppointmentVisibility = 0;
        int modelStatusTextColor = 0;
        int modelDateAndTimeTextColor = 0;
        java.lang.String modelDateAndTime = null;
        app.model.AppointmentItemViewModel model = mModel;
        java.lang.String modelDate = null;
        java.lang.String modelTitle = null;

        // 0x1f is the union of bits 0 to 4; if none is set, nothing is read and nothing is
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is bits 0, 2 and 4. For example, a callback for field id 43 sets 0x4, and 0x4 &
            // 0x15 is nonzero, so only the visibility is read and only labelText's visibility is
            // updated.
            if ((dirtyFlags & 0x15L) != 0 && model != null) {
                modelAppointmentVisibility = model.getAppointmentVisibility();
            }
            if ((dirtyFlags & 0x13L) != 0 && model != null) {
                modelStatusTextColor = model.getStatusTextColor();
            }
            if ((dirtyFlags & 0x19L) != 0 && model != null) {
                modelDateAndTimeTextColor = model.getDateAndTimeTextColor();
            }
            // Title, date-and-time and date have no property bit of their own (mask 0x11 is bits 0
            // and 4), so they refresh only when the model is replaced or the binding is
            // invalidated.
            if ((dirtyFlags & 0x11L) != 0 && model != null) {
                modelTitle = model.getTitle();
                modelDateAndTime = model.getDateAndTime();
                modelDate = model.getDate();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.labelText.setVisibility(modelAppointmentVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The divider's background and the label's text color share the value read under mask
            // 0x13 (bits 0, 1 and 4), so both update together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStatusTextColor));
            this.labelText.setTextColor(modelStatusTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The date-and-time string is shown in amountText, while dateText receives the plain
            // date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, modelDateAndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, modelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.amountText.setTextColor(modelDateAndTimeTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the click happens, so a click before any model is set, or after
        // it is set to null, does nothing.
        app.model.AppointmentItemViewModel model = mModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClicked();
        }
    }
}
