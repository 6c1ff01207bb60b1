/*
 * Binds a receipt details screen to a ReceiptViewObservable. Three ButtonModels drive the label,
 * visibility and click action of three buttons, while the description goes to one included binding
 * and the receipt status to the other. Change callbacks set bits in dirtyFlags. executeBindings
 * takes those bits, registers on whatever observables the current view observable returns, writes
 * only the affected views, and then runs both included bindings in the same pass. Clicks pass
 * through three fixed ClickListener objects into handleClick, which looks up the current button
 * model at click time; invalidateAll, hasPendingBindings and setLifecycleOwner also reach both
 * included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.viewobservables.ReceiptViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptDetailsBindingImpl2 extends ReceiptBinding13 implements ClickListener.ClickHandler {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIntArray;
    public final DhsTextBinding4 receiptStateBinding;
    public final LinearLayout rootLayout;
    public final NestedScrollView scrollView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final View.OnClickListener thirdListener;
    public final View.OnClickListener firstListener;
    public final View.OnClickListener secondListener;
    /**
     * Pending-change bits: 0x1 second button, 0x2 description, 0x4 first button, 0x8 third button,
     * 0x10 receipt status, 0x20 included observable, 0x40 view observable variable, 0x80 and 0x100
     * second button fields 270 and 545, 0x200 and 0x400 first button fields 270 and 545, 0x800
     * third button field 270, 0x1000 full invalidation.
     */
    public long dirtyFlags;

    static {
        // Nine binding slots: the view in slot 1 includes two layouts whose bindings land in slots
        // 5 and 6, and two views that have no binding expressions are located by id into slots 7
        // and 8.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(1,
                new String[]{"receipt_state_bt", "dhs_text_view_bindable"},
                new int[]{5, 6},
                new int[]{R.layout.receipt_state_bt, R.layout.dhs_text_view_bindable});
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.ViewIds.ltv_submission_details, 7);
        sparseIntArray.put(R.ViewIds.ltv_receipt_details, 8);
    }

    public ReceiptDetailsBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sparseIntArray));
    }

    public ReceiptDetailsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 7 go up as the two list views and slot 5 as an ObservableTextBinding; the 6
        // is the number of local observable ids, 0 to 5, that onFieldChange handles.
        super(bindingComponent, root, 6,
                (LabelTextListView) bindings[8],
                (LabelTextListView) bindings[7],
                (ObservableTextBinding) bindings[5]
        );
        this.dirtyFlags = -1L;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.receiptStateBinding = (DhsTextBinding4) bindings[6];
        // A contained binding routes its rebind requests through this binding, which flushes it at
        // the end of executeBindings.
        setContainedBinding(this.receiptStateBinding);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[3];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[4];
        this.thirdButton.setTag(null);
        setContainedBinding(includedBinding);
        setRootTag(root);
        // The listeners are built once, with ids 1 to 3 matching the cases in handleClick, and are
        // attached to the buttons only during a full-invalidation pass.
        this.thirdListener = new ClickListener(this, 3);
        this.firstListener = new ClickListener(this, 1);
        this.secondListener = new ClickListener(this, 2);
        // Leaves only 0x1000 set and invalidates both included bindings before the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because this binding's
        // executeBindings is what runs them.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (receiptStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, a bit that every mask in executeBindings contains, so the next pass
            // refreshes everything and attaches the click listeners again.
            dirtyFlags = 4096;
        }
        includedBinding.invalidateAll();
        receiptStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots: 0 second button, 1 description, 2 first button,
        // 3 third button, 4 receipt status, 5 the included observable; other ids return false.
        switch (localFieldId) {
            case 0:
                return onSecondModelChanged((ButtonModel) object, fieldId);
            case 1:
                return onDescriptionChanged((DhsLabelObservable) object, fieldId);
            case 2:
                return onFirstModelChanged((ButtonModel) object, fieldId);
            case 3:
                return onThirdModelChanged((ButtonModel) object, fieldId);
            case 4:
                return onListChanged((ReceiptStatusObservable) object, fieldId);
            case 5:
                return onObservableChanged((ObservableTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Passing the owner down lets LiveData observed inside the included bindings follow the
        // same lifecycle as this binding.
        super.setLifecycleOwner(owner);
        includedBinding.setLifecycleOwner(owner);
        receiptStateBinding.setLifecycleOwner(owner);
    }

    public final boolean onSecondModelChanged(ButtonModel secondModel, int fieldId) {
        // Field 0 marks the whole second button; 270 marks only its label path (0x80) and 545 only
        // its visibility path (0x100), as the inner masks in executeBindings show; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDescriptionChanged(DhsLabelObservable description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFirstModelChanged(ButtonModel firstModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdModelChanged(ButtonModel third, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onListChanged(ReceiptStatusObservable list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onObservableChanged(ObservableTextBinding observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setViewObservable((ReceiptViewObservable) variable);
        } else {
            set = false;
        }
        return set;
    }

    public void setViewObservable(ReceiptViewObservable viewObservable) {
        // The view observable is stored but not registered; bit 0x40 makes executeBindings fetch
        // and register each child observable it returns.
        this.viewObservable = viewObservable;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes made during the pass schedule
        // another one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReceiptViewObservable viewObservable = this.viewObservable;
        int firstModelVisibilityObservableGetVisibilityF = 0;
        String firstModelLabel = null;
        int secondModelVisibilityObservableGetVisibility = 0;
        String secondModelLabel = null;
        DhsLabelObservable description = null;
        ButtonModel firstModel = null;
        ButtonModel thirdModel = null;
        String thirdModelLabel = null;
        ReceiptStatusObservable list = null;
        ButtonModel secondModel = null;

        // 0x1fdf covers every bit tested in the fetch blocks below.
        if (((0x1fdf & dirtyFlags) != 0)) {


            // 0x11c1 joins every second-button bit with 0x40 and 0x1000, so the model is fetched
            // and registered on any of them, while the inner masks read only what changed: a label
            // change leaves 0x80, which passes 0x10c1 but not 0x1141, so only the label is read
            // and written.
            if (((dirtyFlags & 0x11c1) != 0)) {
                if (viewObservable != null) {
                    secondModel = viewObservable.getSecondButton();
                }
                // Registering null unregisters the previous model, so buttons from a replaced view
                // observable stop causing rebinds.
                updateRegistration(0, secondModel);

                if (((dirtyFlags & 0x1141) != 0)) {

                    if (secondModel != null) {
                        // With no model the visibility stays 0, which is View.VISIBLE.
                        secondModelVisibilityObservableGetVisibility = secondModel.getVisibility();
                    }
                }
                if (((dirtyFlags & 0x10c1) != 0)) {

                    if (secondModel != null) {
                        secondModelLabel = secondModel.getLabel();
                    }
                }
            }
            if (((dirtyFlags & 0x1042) != 0)) {
                if (viewObservable != null) {
                    description = viewObservable.getDescription();
                }
                updateRegistration(1, description);
            }
            // The first button follows the same pattern with its own bits: 0x1244 selects the
            // label and 0x1444 the visibility.
            if (((dirtyFlags & 0x1644) != 0)) {
                if (viewObservable != null) {
                    firstModel = viewObservable.getFirstButton();
                }
                updateRegistration(2, firstModel);

                if (((dirtyFlags & 0x1444) != 0)) {

                    if (firstModel != null) {
                        firstModelVisibilityObservableGetVisibilityF = firstModel.getVisibility();
                    }
                }
                if (((dirtyFlags & 0x1244) != 0)) {

                    if (firstModel != null) {
                        firstModelLabel = firstModel.getLabel();
                    }
                }
            }
            // The third button has only a label path, so any of its bits, 0x40 or 0x1000 re-read
            // that label.
            if (((dirtyFlags & 0x1848) != 0)) {
                if (viewObservable != null) {
                    thirdModel = viewObservable.getThirdButton();
                }
                updateRegistration(3, thirdModel);
                if (thirdModel != null) {
                    thirdModelLabel = thirdModel.getLabel();
                }
            }
            if (((dirtyFlags & 0x1050) != 0)) {
                if (viewObservable != null) {
                    list = viewObservable.getReceiptStatus();
                }
                updateRegistration(4, list);
            }
        }
        // The description object goes to the included receipt-state binding whenever it changes or
        // is replaced; that binding reads from it itself.
        if (((dirtyFlags & 0x1042) != 0)) {
            receiptStateBinding.setViewObservable(description);
        }
        // The listeners are fixed objects that look up the current button model when clicked, so
        // attaching them once per full invalidation is enough even after the view observable
        // changes.
        if (((dirtyFlags & 0x1000) != 0)) {
            this.firstButton.setOnClickListener(this.firstListener);
            this.secondButton.setOnClickListener(this.secondListener);
            this.thirdButton.setOnClickListener(this.thirdListener);
        }
        if (((dirtyFlags & 0x1244) != 0)) {
            TextViewBindingAdapter.setText(this.firstButton, firstModelLabel);
        }
        if (((dirtyFlags & 0x1444) != 0)) {
            this.firstButton.setVisibility(firstModelVisibilityObservableGetVisibilityF);
        }

        if (((dirtyFlags & 0x10c1) != 0)) {
            TextViewBindingAdapter.setText(this.secondButton, secondModelLabel);
        }
        if (((dirtyFlags & 0x1141) != 0)) {
            // The third button follows the second button's visibility
            this.secondButton.setVisibility(secondModelVisibilityObservableGetVisibility);
            this.thirdButton.setVisibility(secondModelVisibilityObservableGetVisibility);
        }

        if (((dirtyFlags & 0x1848) != 0)) {
            TextViewBindingAdapter.setText(this.thirdButton, thirdModelLabel);
        }
        if (((dirtyFlags & 0x1050) != 0)) {
            // The receipt status object is handed to the included binding that the superclass
            // holds, which binds it during its own pass.
            includedBinding.setObservable(list);
        }
        // The included bindings run after their new inputs are handed over, so they show the new
        // values within this same pass.
        executeBindingsOn(includedBinding);
        executeBindingsOn(receiptStateBinding);
    }

    @Override
    public final void handleClick(int id, View view) {
        // Ids 1 to 3 come from the listeners built in the constructor. The view observable and the
        // button model are read at click time, not taken from the last bind, and if either is null
        // the click does nothing; any other id is ignored.
        switch (id) {
            case 1: {
                ReceiptViewObservable viewObservable = this.viewObservable;
                if ((viewObservable != null)) {
                    ButtonModel firstModel = viewObservable.getFirstButton();
                    boolean firstModelNull = firstModel != null;
                    if (firstModelNull) {
                        firstModel.onClick();
                    }
                }
                break;
            }
            case 2: {
                ReceiptViewObservable viewObservable = this.viewObservable;
                boolean viewObservableNull = (viewObservable != null);
                if (viewObservableNull) {
                    ButtonModel secondModel = viewObservable.getSecondButton();
                    boolean secondModelNull = secondModel != null;
                    if (secondModelNull) {
                        secondModel.onClick();
                    }
                }
                break;
            }
            case 3: {
                ReceiptViewObservable viewObservable = this.viewObservable;
                boolean viewObservableNull = (viewObservable != null);
                if (viewObservableNull) {
                    ButtonModel thirdModel = viewObservable.getThirdButton();
                    boolean thirdModelNull = thirdModel != null;
                    if (thirdModelNull) {
                        thirdModel.onClick();
                    }
                }
                break;
            }
        }
    }
}
