/*
 * Binds a ButtonModel to a card: the model's enabled state and visibility go to the root CardView,
 * its label goes to the value text, and a click on the card calls the model's onClick. Setting the
 * model registers it for change events. Each change ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. The invalidate-all bit 0x10 is also the only bit that attaches the click listener, so
 * it must be set once, as the constructor does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SelectableCardBinding extends TextPairBinding2 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the chevron view at slot 2 of the three-slot bindings array; the constructor passes
        // that slot to the parent as its first TextView.
        sViewsWithIds.put(R.id.iv_chevron, 2);
    }
    // views
    @NonNull
    public final CardView rootCard;
    /**
     * Made once in the constructor and attached to the card only on a full invalidation.
     */
    public final android.view.View.OnClickListener clickCallback;

    public SelectableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SelectableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        // The field initializer has already set dirtyFlags to all ones; this call replaces that
        // with just 0x10, so the first pass reads every model field and wires the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((ButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ButtonModel Model) {
        // Moves slot 0's change listener to the new model, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mDetails = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(ButtonModel Model, int fieldId) {
        // Field id 0 marks the whole model (0x1). Ids 171, 545 and 270 each set one bit, which
        // executeBindings reads as enabled, visibility and label. Any other id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonModel model = this.mDetails;
        boolean modelHidden = false;
        int modelVisibility = 0;
        java.lang.String modelLabel = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Each mask is one field's bit plus the model bit 0x1 and invalidate-all 0x10.
                // Example: after only fieldId 171, dirtyFlags is 0x2. 0x2 & 0x13 is nonzero, so
                // enabled is read, while 0x2 & 0x15 and 0x2 & 0x19 are zero, so visibility and
                // label are skipped.
                if ((dirtyFlags & 0x13L) != 0 && model != null) {
                    // read model.enabled
                    modelHidden = model.isEnabled();
                }
                if ((dirtyFlags & 0x15L) != 0 && model != null) {
                    // read model.visibility
                    modelVisibility = model.getVisibility();
                }
                if ((dirtyFlags & 0x19L) != 0 && model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The enabled value is held in modelHidden; with a null model this passes false.
            this.rootCard.setEnabled(modelHidden);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.rootCard.setVisibility(modelVisibility);
        }
        // The listener reads the current model at click time, so swapping models does not need it
        // reattached.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootCard.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelLabel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int viewId, android.view.View callbackArg_0) {
        // model

        ButtonModel model = this.mDetails;

        // model != null

        boolean modelJavaLangObjectNull = false;


        // A click with no model set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onClick();
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: model.enabled
        0x4L: model.visibility
        0x8L: model.label
        0x10L: invalidate all
    flag mapping end*/
}
