/*
 * Binds a ButtonModel to a single Button: the model's label becomes the button text, its
 * visibility value becomes the button's visibility, and clicks are forwarded to the model's
 * onClick. setModel registers the model as observed slot 0, so its later change events reach
 * onChangeModel, which sets one dirty bit per field. executeBindings copies and clears the bits
 * under the lock and refreshes only the properties whose bits are set. The click listener is
 * attached only on the full-refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public class ButtonLabelBinding extends WidgetModelBinding implements callback.OnClickListener.Listener {

    public static final IncludedLayouts includes = null;
    /**
     * No views are looked up by id; the single slot holds the button.
     */
    public static final SparseIntArray viewsWithIds = null;

    // views
    public final Button button;
    // click listener forwarding to onCallbackClick
    public final View.OnClickListener clickCallback;

    public ButtonLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.button = (Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // Built in the constructor, so the listener already exists when bit 0x8 from invalidateAll
        // attaches it on the first executeBindings.
        this.clickCallback = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-refresh bit. Both masks 0xb and 0xd include it, so a full pass
            // reads the label and the visibility and also sets the click listener.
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
        if (307 == variableId) {
            setModel((ButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ButtonModel model) {
        // Registering before storing moves change listening from any previous model to this one;
        // bit 0x1 then refreshes both the label and the visibility.
        updateRegistration(0, model);
        this.model = model;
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
                return onChangeModel((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(ButtonModel model, int fieldId) {
        // Field id 0 flags every model property (0x1), 270 flags only the label (0x2) and 545
        // flags only the visibility (0x4). Returning true reports that the change affects this
        // binding; any other id returns false.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelVisibility = 0;
        java.lang.String modelLabel = null;
        ButtonModel model = this.model;

        // 0xf is the union of all four bits. For example, a change with field id 545 leaves only
        // 0x4 set, which matches 0xd but not 0xb, so only the visibility is read and applied and
        // the text keeps its value.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xbL) != 0)) {

                // With a null model the label stays null, and the button's text is set to null.
                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
            }


            if (((dirtyFlags & 0xdL) != 0)) {

                // With a null model the visibility stays 0, View.VISIBLE, and the button is shown.
                if (model != null) {
                    // read model visibility
                    modelVisibility = model.getVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.button, modelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.button.setVisibility(modelVisibility);
        }
    }

    /**
     * The model is read once into a local before the null check; with no model set the tap is
     * ignored.
     */
    @Override
    public final void onCallbackClick(int sourceView, View view) {
        // localize variables for thread safety
        ButtonModel model = this.model;

        boolean modelJavaLangObjectNull = false;
        // model != null

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onClick();

        }
    }

    // pending rebind flags
    public long dirtyFlags = -1L;

    public ButtonLabelBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the button view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
}
