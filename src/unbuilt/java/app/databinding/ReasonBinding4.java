/*
 * Binds a reason view model, and the options list model it exposes, into an options list view, a
 * label and a hint. Two observables are registered: setViewModel puts the view model in local
 * field 0, and each relevant pass puts its reasons list in local field 1. A property change in
 * either lands in onFieldChange and sets one dirty bit. executeBindings reads only the values
 * whose bits are set and pushes each one to its view. Because reasons is re-read and re-registered
 * on those passes, replacing the list inside the view model moves the listener to the new list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.OptionsBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.ReasonViewModel;

import java.util.List;

public class ReasonBinding4 extends ReasonBinding3 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;
    /**
     * Bits: 0x1 new view model, 0x2 view model field 399 or a whole-reasons change, 0x4 view model
     * field 299, 0x8 reasons field 270, 0x10 reasons field 448, 0x20 reasons field 180, 0x40 full
     * invalidation.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ReasonBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public final boolean onChangeViewModel(ReasonViewModel reasonViewModel, int fieldId) {
        // Field id 0 means the whole view model changed, so it shares bit 0x1 with the setter.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        } else if (fieldId == 399) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x2L;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeReasons(OptionsListModel reasons, int fieldId) {
        // Field id 0 here means the reasons object as a whole changed, so every write that depends
        // on reasons is redone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x8L;
            }
            return true;
        } else if (fieldId == 448) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String reasonViewModelMessages = null;
        String reasonsLabel = null;
        OptionsListModel reasons = null;
        List<String> reasonsSelectedLabels = null;
        List<String> reasonsLabels = null;
        ReasonViewModel reasonViewModel = this.reasonViewModel;
        // Mask 0x7f covers every bit, so the read block is skipped only when no bit is set.
        if (((dirtyFlags & 0x7fL) != 0)) {


            // Messages depend only on a new view model, field 299 or a full invalidation (0x1,
            // 0x4, 0x40).
            if (((dirtyFlags & 0x45L) != 0)) {

                if (reasonViewModel != null) {
                    // read reasonViewModel.getMessages()
                    reasonViewModelMessages = reasonViewModel.getMessages();
                }
            }
            if (((dirtyFlags & 0x7bL) != 0)) {

                if (reasonViewModel != null) {
                    // read reasonViewModel.getReasons()
                    reasons = reasonViewModel.getReasons();
                }
                // Runs even when the view model is null; reasons is then null, which drops the
                // listener in slot 1.
                updateRegistration(1, reasons);


                // Example: a change to reasons field 448 sets 0x10. Mask 0x7b lets reasons be
                // reread and 0x53 lets the selected labels be read, but 0x4b and 0x63 are clear,
                // so below only setSelectedLabels runs.
                if (((dirtyFlags & 0x4bL) != 0)) {

                    if (reasons != null) {
                        // read reasons.getLabel()
                        reasonsLabel = reasons.getLabel();
                    }
                }
                if (((dirtyFlags & 0x53L) != 0)) {

                    if (reasons != null) {
                        // read reasons.getSelectedLabels()
                        reasonsSelectedLabels = reasons.getSelectedLabels();
                    }
                }
                if (((dirtyFlags & 0x63L) != 0)) {

                    if (reasons != null) {
                        // read reasons.getLabels()
                        reasonsLabels = reasons.getLabels();
                    }
                }
            }
        }
        // Each write mask is a subset of the mask its value was read under, so no view is set from
        // a value skipped this pass. 0x43 leaves out the bits for changes inside reasons, so
        // setModel runs only when the reasons object itself may differ.
        if ((dirtyFlags & 0x43L) != 0) {

            OptionsBindingAdapter.setModel(this.optionsListView, reasons);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            OptionsBindingAdapter.setSelectedLabels(this.optionsListView, reasonsSelectedLabels);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            this.optionsListView.setValues(reasonsLabels);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, reasonViewModelMessages);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            TextViewBindingAdapter.setText(this.hintView, reasonsLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, but every mask includes 0x40, so a full invalidation redoes all
            // five writes.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the view model and slot 1 the reasons list, matching the two
        // updateRegistration calls.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((ReasonViewModel) object, fieldId);
            }
            case 1: {
                return onChangeReasons((OptionsListModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 307 returns false; a value of the wrong type throws ClassCastException
        // from the cast.
        if (307 == variableId) {
            setViewModel((ReasonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReasonViewModel reasonViewModel) {
        // Moves the listener in slot 0 to the new view model before storing it, so a replaced
        // model's events stop marking this binding dirty.
        updateRegistration(0, reasonViewModel);
        this.reasonViewModel = reasonViewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public ReasonBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two observable slots, for the view model and for
        // reasons.
        super(bindingComponent, root, 2
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.OptionsListView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsListView.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that writes all five values, even before a view model is set.
        invalidateAll();
    }

}
