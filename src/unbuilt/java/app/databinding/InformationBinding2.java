/*
 * Binds an information screen to an InformationViewObservable, which supplies a LiveData of
 * Spanned text for the label and three ButtonModel objects, each given to one included button
 * layout. setViewObservable, change callbacks from the registered models and LiveData, and
 * invalidateAll all set bits in the shared dirtyFlags field. executeBindings takes those bits,
 * re-reads only the values whose mask matches, then runs the included buttons' own pending
 * bindings. The lifecycle owner, invalidation and pending-binding checks are all passed on to the
 * three child bindings.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.ftb.information.InformationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class InformationBinding2 extends InformationBinding  {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // Six binding slots: the three included secondary-button layouts sit inside the view in
        // slot 1 and fill slots 3, 4 and 5.
        includes = new IncludedLayouts(6);
        includes.setIncludes(1
            , new String[] {"dhs_bt_button_secondary", "dhs_bt_button_secondary", "dhs_bt_button_secondary"}
            , new int[] {3, 4, 5}
            , new int[] {R.layout.dhs_bt_button_secondary, R.layout.dhs_bt_button_secondary, R.layout.dhs_bt_button_secondary});
        viewIds = null;
    }
    // views
    public final ButtonBinding firstButton;
    public final ButtonBinding secondButton;
    public final ButtonBinding thirdButton;
    public final NestedScrollView root;
    public final LinearLayout container;
    public final TextView label;

    public InformationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public InformationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four registration slots used in executeBindings:
        // 0 first model, 1 text LiveData, 2 third model, 3 second model.
        super(bindingComponent, root, 4
        );
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.firstButton = (ButtonBinding) bindings[3];
        setContainedBinding(this.firstButton);
        this.secondButton = (ButtonBinding) bindings[4];
        setContainedBinding(this.secondButton);
        this.thirdButton = (ButtonBinding) bindings[5];
        setContainedBinding(this.thirdButton);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so a full invalidation
                // refreshes the label and all three buttons.
                dirtyFlags = 0x20L;
        }
        firstButton.invalidateAll();
        secondButton.invalidateAll();
        thirdButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if any of the three included
        // buttons still has pending bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((InformationViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(InformationViewObservable ViewObservable) {
        // The observable itself is not registered for callbacks, so its getters are re-read only
        // when it is replaced, on invalidation, or when a value already read from it reports a
        // change.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes callbacks by registration slot; each cast matches what executeBindings registers
        // in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeData((LiveData<Spanned>) object, fieldId);
            case 2 :
                return onChangeThirdModel((ButtonModel) object, fieldId);
            case 3 :
                return onChangeSecondModel((ButtonModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange method sets one bit for its slot (0x1 first, 0x2 text, 0x4 third, 0x8 second)
     * only for field id 0; any other field id returns false and marks nothing.
     */
    public final boolean onChangeFirstModel(ButtonModel FirstModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    public final boolean onChangeData(LiveData<Spanned> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    public final boolean onChangeThirdModel(ButtonModel ThirdModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    public final boolean onChangeSecondModel(ButtonModel SecondModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registration and the buttons' own bindings use the owner, so it is passed
        // to all three children as well.
        super.setLifecycleOwner(lifecycleOwner);
        firstButton.setLifecycleOwner(lifecycleOwner);
        secondButton.setLifecycleOwner(lifecycleOwner);
        thirdButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonModel firstModel = null;
        InformationViewObservable viewObservable = this.viewObservable;
        ButtonModel secondModel = null;
        ButtonModel thirdModel = null;
        LiveData<Spanned> data = null;
        Spanned dataGetValue = null;

        // Each mask pairs a value's own bit with 0x10 (observable replaced) and 0x20
        // (invalidated): 0x31 first button, 0x32 label, 0x34 third, 0x38 second. For example, a
        // second-button model change sets only 0x8, so only 0x38 matches and only getSecondButton
        // is re-read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewObservable != null) {
                        firstModel = viewObservable.getFirstButton();
                    }
                    // Re-registers slot 0 with the current model, which is null when there is no
                    // observable.
                    updateRegistration(0, firstModel);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewObservable != null) {
                        data = viewObservable.getInformationText();
                    }
                    // Observes the LiveData through slot 1; its current value is read once here,
                    // and a null LiveData or a null value leaves the label text null.
                    updateLiveDataRegistration(1, data);

                    if (data != null) {
                        dataGetValue = data.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewObservable != null) {
                        thirdModel = viewObservable.getThirdButton();
                    }
                    updateRegistration(2, thirdModel);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewObservable != null) {
                        secondModel = viewObservable.getSecondButton();
                    }
                    updateRegistration(3, secondModel);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.firstButton.setModel(firstModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.secondButton.setModel(secondModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.thirdButton.setModel(thirdModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.label, dataGetValue);
        }
        // Runs the included buttons' pending bindings after their models are set, so the new
        // models show in this same pass.
        executeBindingsOn(firstButton);
        executeBindingsOn(secondButton);
        executeBindingsOn(thirdButton);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
