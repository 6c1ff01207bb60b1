/*
 * Binds a ButtonModel and a title string to a row of two text views inside a ConstraintLayout, and
 * sends clicks on the primary text to the model. Each setter records which input changed as a bit
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The model is observed in registration slot 0, so
 * its property changes come back through onFieldChange and set the same bit as replacing it.
 * Clicks reach handleClick through the BindingClickListener built in the constructor, which reads
 * whichever model is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener;

public class ClickableLabelBinding extends ValueLabelBindingBase implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIdsMap = null;

    public final View.OnClickListener clickListener;

    public final ConstraintLayout container;

    /**
     * Bit 0x1 means the model was replaced or fully changed, 0x2 that the title was set, and 0x4 a
     * full rebind. The -1 start sets every bit, and the constructor then resets the value to 0x4
     * through invalidateAll.
     */
    public long dirtyFlags = -1;

    public ClickableLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the three tagged views of the inflated layout into a bindings array indexed 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    public ClickableLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // bindings[2] becomes the primary text and bindings[1] the secondary text, while the
        // container is taken from index 0 below.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);

        // Id 1 is the only click id, and this listener is attached to the primary text during the
        // first full bind.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-rebind bit 0x4 remains until the next
            // setter runs.
            dirtyFlags = 0x4L;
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
        // Only variable ids 307 and 215 are accepted; any other id returns false, so the caller
        // knows this binding has no such variable.
        if (307 == variableId) {
            setValueModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) variable);
        } else if (215 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValueModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ValueModel) {
        // Observes the new model in slot 0 in place of any earlier one, so its notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ValueModel);
        this.valueModel = ValueModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeValueModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeValueModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ValueModel, int fieldId) {
        // Field id 0 means the whole object changed. Other field ids return false because nothing
        // bound here reads a single model property.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        // The flags are taken and cleared under the lock. A setter that runs during this pass then
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryText.setOnClickListener(clickListener);
        }
        // Mask 0x6 covers a title change and a full rebind. A model change alone (flags 0x1) skips
        // both branches, so the secondary text keeps its old value.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, title);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ValueModel = valueModel;

        // ValueModel != null
        boolean hasValueModel = false;

        // With a null model the click does nothing.
        hasValueModel = (ValueModel) != (null);
        if (hasValueModel) {

            ValueModel.onClick();
        }
    }
}
