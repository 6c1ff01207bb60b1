/*
 * Binds a mobility screen to its view observable: the observable's label and sublabel fill two
 * text views, its text-field model goes to an included text-field binding, and its buttons model
 * goes to an included next/cancel binding. setObservable registers the observable in listener slot
 * 0. Because of that, individual property changes on it arrive through onObservableChanged and
 * mark only the bits of the affected view. executeBindings then tests each view's mask, re-reads
 * only those values and finally runs both child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.buttons.NextCancelButtonsModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.mobility.MobilityViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MobilityBinding2 extends MobilityBinding {

    /**
     * The content layout at index 1 hosts two included layouts, which land in binding slots 4 and
     * 5 of the six mapped entries.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;

    // Bit mask of the bindings that still have to be re-evaluated
    public long dirtyFlags = -1;

    public final ScrollView scrollView;

    public final LinearLayout contentLayout;

    public final SummaryBinding26 nextCancelButton;

    public final TextView helperText;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
                new String[]{"dhs_text_field_with_border", "ucd_next_cancel_button"},
                new int[]{4, 5},
                new int[]{R.layout.dhs_text_field_with_border, R.layout.ucd_next_cancel_button});
        viewsWithIds = null;
    }

    public MobilityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public MobilityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local listener slots are declared. bindings[4], the text-field include, becomes the
        // inherited includedHeaderBinding, and bindings[2] becomes the inherited titleView.
        super(bindingComponent, root, 4, (TextInputBinding8) bindings[4], (TextView) bindings[2]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelButton = (SummaryBinding26) bindings[5];
        setContainedBinding(this.nextCancelButton);
        this.helperText = (TextView) bindings[3];
        this.helperText.setTag(null);
        setContainedBinding(this.includedHeaderBinding);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask of executeBindings, so assigning it alone forces every value
            // to be re-read on the next pass.
            dirtyFlags = 0x40L;
        }
        includedHeaderBinding.invalidateAll();
        nextCancelButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableChanged((MobilityViewObservable) object, fieldId);
            case 1:
                return onNextCancelModelChanged((NextCancelButtonsModel) object, fieldId);
            case 2:
                return onTextFieldBindingChanged((TextInputBinding8) object, fieldId);
            case 3:
                return onTextFieldModelChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 dirties everything tied to the observable, while each numbered id dirties one
     * view: 305 sets 0x10 (label), 306 sets 0x8 (the text-field model, the same bit as
     * onTextFieldModelChanged) and 230 sets 0x20 (sublabel). Any other id returns false.
     */
    public final boolean onObservableChanged(MobilityViewObservable observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 305) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNextCancelModelChanged(NextCancelButtonsModel buttonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextFieldBindingChanged(TextInputBinding8 textFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextFieldModelChanged(TextFieldModel textFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeaderBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((MobilityViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(MobilityViewObservable Observable) {
        // Registering first moves the slot-0 listener to the new observable, so later property
        // changes on the old one no longer reach this binding.
        updateRegistration(0, Observable);
        this.mobilityViewObservable = Observable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes raised while views update are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NextCancelButtonsModel buttonModel = null;
        CharSequence labelGetValue = null;
        String sublabelGetValue = null;
        TextFieldModel textFieldModel = null;
        MobilityViewObservable Observable = this.mobilityViewObservable;

        // 0x7b is the union of the four masks below, so this one check skips all reads when none
        // of them applies.
        if ((dirtyFlags & 0x7bL) != 0) {
            // 0x43 is 0x40|0x2|0x1: invalidate, a new or wholly changed observable, or a change
            // inside the buttons model.
            if ((dirtyFlags & 0x43L) != 0) {
                buttonModel = Observable != null ? Observable.getButtons() : null;
                updateRegistration(1, buttonModel);
            }
            // 0x49 is 0x40|0x8|0x1, so property 306 or a text-field-model change re-fetches the
            // model and moves the slot-3 listener to it.
            if ((dirtyFlags & 0x49L) != 0) {
                textFieldModel = Observable != null ? Observable.getTextField() : null;
                updateRegistration(3, textFieldModel);
            }
            // Example: property 230 changes and flags become 0x20. 0x20 & 0x61 is non-zero, so the
            // sublabel is read, while 0x20 & 0x43, 0x49 and 0x51 are all 0, so nothing else is
            // touched.
            if ((dirtyFlags & 0x61L) != 0 && Observable != null) {
                sublabelGetValue = Observable.getSublabel();
            }
            if ((dirtyFlags & 0x51L) != 0 && Observable != null) {
                labelGetValue = Observable.getLabel();
            }
        }
        // Each value is pushed under the same mask that read it, so a local left null because its
        // mask missed never overwrites a view or child binding.
        if ((dirtyFlags & 0x43L) != 0) {
            this.nextCancelButton.setSummaryModel(buttonModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.helperText, sublabelGetValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.includedHeaderBinding.setModel(textFieldModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, labelGetValue);
        }
        // Children run after their models are set, so the header and buttons update in the same
        // pass.
        executeBindingsOn(includedHeaderBinding);
        executeBindingsOn(nextCancelButton);
    }
}
