/*
 * Binds a Button model to one TextView. The view shows the model's label, and a click on the view
 * is passed to the model's onClick. Setters and invalidateAll set bits in dirtyFlags and ask for a
 * rebind. executeBindings then reads those bits and updates only the parts whose bits are set. Bit
 * 1 marks a new button and bit 2 a full refresh, which is also when the click listener is
 * attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.aci.model.Button;

public class ButtonLabelBinding2 extends ButtonBinding6 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;
    public final View.OnClickListener clickListener;
    public final TextView labelView;
    /**
     * The setter and the binding pass both use this field, so every read and write happens inside
     * synchronized(this).
     */
    public long dirtyFlags;

    public ButtonLabelBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includedLayouts, viewIdMap));
    }

    public ButtonLabelBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        this.labelView = (TextView) objArr[0];
        this.labelView.setTag(null);
        setRootTag(view);
        // Id 1 comes back to handleClick, which reads the current button when the click happens,
        // so a later setButton needs no new listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full refresh alone (bit 2) already satisfies
            // every guard in executeBindings; both masks there include bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 58 maps to the button; any other id returns false so the caller knows
        // it was not handled.
        if (58 != i) {
            return false;
        }
        setButton((Button) obj);
        return true;
    }

    public void setButton(Button button) {
        this.button = button;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Button button = this.button;
        // Mask 3 means a new button or a full refresh; a null button yields a null label, which
        // clears the text.
        if ((j & 3) == 0 || button == null) {
            str = null;
        } else {
            str = button.getLabel();
        }
        if ((2 & j) != 0) {
            this.labelView.setOnClickListener(this.clickListener);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelView, str);
        }
    }

    @Override
    public final void handleClick(int i, View view) {
        Button button = this.button;
        boolean z = button != null;
        if (z) {
            button.onClick();
        }
    }
}
