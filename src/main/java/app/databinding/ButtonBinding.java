/*
 * Shows a Button model's label in one TextView and forwards taps on it to the model's onClick.
 * setButton or setVariable stores the model and sets a dirty bit under the binding's lock.
 * requestRebind then schedules executeBindings, which copies the label and, on a full
 * invalidation, attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.ha.model.Button;

public class ButtonBinding extends HaButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView labelView;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    // State
    public long dirtyFlags = -1L;

    public ButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to report and always returns false.
        super(bindingComponent, root, 0
            );
        this.labelView = (TextView) bindings[0];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags starts at -1, with every bit set. Bit 0x1 marks a new model and 0x2 a full
        // invalidation, which the constructor's invalidateAll assigns.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setButton(@Nullable Button mButton) {
        this.mButton = mButton;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, but 0x2 alone satisfies the 0x3 masks in
            // executeBindings, so nothing is skipped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 matches the id setButton notifies. Any other id returns false so the caller knows the
        // variable was not taken.
        if (58 == variableId) {
            setButton((Button) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a setButton arriving during the
        // view updates leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Button mButton = this.mButton;
        String buttonGetLabel = null;

        // With a null model the label stays null and setText still runs, which clears the view.
        if (((dirtyFlags & 0x3L) != 0) && (mButton != null)) {
            buttonGetLabel = mButton.getLabel();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.labelView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, buttonGetLabel);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        Button mButton = this.mButton;
        boolean buttonJavaLangObjectNull = false;

        // The model is read at click time, so taps while no model is set do nothing.
        buttonJavaLangObjectNull = (mButton) != (null);
        if (buttonJavaLangObjectNull) {
            mButton.onClick();
        }
    }
}
