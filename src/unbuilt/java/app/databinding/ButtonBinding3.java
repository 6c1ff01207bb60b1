/*
 * Binds one text view to a Button model: the model's label becomes the text, and clicks on the
 * view call the model's onClick. The model is not registered as an observable, so the text changes
 * only when setButton is called or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.Button;

@SuppressWarnings("unchecked")
public class ButtonBinding3 extends ButtonBinding2 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final TextView labelView;
    public final View.OnClickListener clickCallback;
    /**
     * Bit 1 means a new button was set and bit 2 means a full invalidation. It holds -1 only until
     * the constructor's invalidateAll assigns 2.
     */
    public long dirtyFlags = -1;

    public ButtonBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                1, sIncludes, sViewsWithIds));
    }

    public ButtonBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 registration slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);


        labelView = (TextView) bindings[0];
        labelView.setTag(null);


        setRootTag(root);


        // Created before invalidateAll so it exists when the bit-2 rebind attaches it.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setButton(Button Button) {

        // Stored in the parent's button field, which handleClick also reads at click time.
        this.button = Button;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean localVariableSet = true;
        // Only variable 58 is accepted; other ids return false.
        if (58 == variableId) {
            setButton((Button) variable);
        } else {
            localVariableSet = false;
        }
        return localVariableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }

        Button Button = button;
        String label = null;

        // Mask 3 covers both bits, so a new button or a full invalidation rereads the label. A
        // null button clears the text.
        if ((dirtyFlagsCopy & 3) != 0) {
            if (Button != null) {
                // read button.label
                label = Button.getLabel();
            }
        }
        // The listener is attached only on a full invalidation, not on every setButton.
        if ((dirtyFlagsCopy & 2) != 0) {

            this.labelView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlagsCopy & 3) != 0) {

            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void handleClick(int Id, View view) {
        // With no button set, the click does nothing.
        Button Button = button;


        boolean ButtonNotNull = (Button != null) ? true : false;

        if (ButtonNotNull) {


            Button.onClick();
        }
    }

}
