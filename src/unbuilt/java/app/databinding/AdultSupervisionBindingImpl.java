/*
 * Drives a screen with a progress bar and two included layouts, an option list and a markdown
 * message box, from one AdultSupversionViewObservable. Setting the observable marks bit 8.
 * executeBindings then reads its progress LiveData, selection model and message view model,
 * registers them as local fields 0 to 2 so later changes come back through onFieldChange, and
 * pushes them into the progress bar and the child bindings. Dirty bits are 1 progress, 2 selection
 * model, 4 message model, 8 observable and 16 full refresh; each output is guarded by its own bit
 * plus 8 and 16.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.adultsupervision.AdultSupversionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AdultSupervisionBindingImpl extends AdultSupervisionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final IndexOptionsBinding3 mboundView4;
    public final SearchBindingBase mboundView5;
    public long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 root, 1 progress bar, 2 and 3 the holders that include the layouts at
        // slots 4 and 5, and 6 and 7 the buttons found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[] {"dhs_index_option_list_question_bt_text"}, new int[] {4}, 
            new int[] {R.layout.dhs_index_option_list_question_bt_text});

        sIncludes.setIncludes(3, new String[] {"dhs_markdown_text_message_box"}, new int[] {5}, 
            new int[] {R.layout.dhs_markdown_text_message_box});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }

    public AdultSupervisionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public AdultSupervisionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the progress LiveData, the selection model and the message
        // view model registered in executeBindings.
        super(bindingComponent, root, 3, (Button) bindings[7], (Button) bindings[6], (FrameLayout) bindings[3], (FrameLayout) bindings[2], (ProgressBar) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (IndexOptionsBinding3) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (SearchBindingBase) bindings[5];
        setContainedBinding(this.mboundView5);
        this.messageBoxHolder.setTag(null);
        this.optionListHolder.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so a full refresh re-reads all
            // three values and rewrites every view.
            this.mDirtyFlags = 16L;

        }
        // The included bindings keep their own dirty flags, so they must be invalidated separately
        // to redraw in full.
        this.mboundView4.invalidateAll();
        this.mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setAdultSupervisionViewObservable((AdultSupversionViewObservable) variable);
            return variableSet;
        }
        variableSet = false;

        return variableSet;
    }

    @Override
    public void setAdultSupervisionViewObservable(AdultSupversionViewObservable adultSupervisionViewObservable) {
        this.mAdultSupervisionViewObservable = adultSupervisionViewObservable;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new observable refreshes the progress, the
            // option list model and the message model together.
            this.mDirtyFlags |= 8;

        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included layouts get the same owner; LiveData registered through
        // updateLiveDataRegistration is observed against it.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGShowLoader((LiveData) object, fieldId);
            case 1:
                return onRModel((SelectionListModel) object, fieldId);
            case 2:
                return onRMessageViewModel((DhsMarkdownMessageViewModel) object, fieldId);
            default:

        }
        return false;
    }

    public final boolean onGShowLoader(LiveData<Integer> liveData, int fieldId) {
        // A LiveData change is reported with field id 0 and sets bit 1. Of the guarded updates
        // only mask 25 contains bit 1, so the next pass redoes just the progress bar; any other id
        // returns false and requests nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onRModel(SelectionListModel selectionListModel, int fieldId) {
        // Id 0 sets bit 2, which among the guarded updates only mask 26 covers, so only the option
        // list is given its model again.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onRMessageViewModel(DhsMarkdownMessageViewModel messageViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int progressBarRProgressBarProgress = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelectionListModel rModel = null;
        AdultSupversionViewObservable adultSupervisionViewObservable = this.mAdultSupervisionViewObservable;
        DhsMarkdownMessageViewModel dhsMarkdownMessageViewModel = null;
        // Mask 31 covers bits 1 to 16; with none set, nothing is read and only the children's own
        // bindings run.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<Integer> gShowLoader = null;
                if (adultSupervisionViewObservable != null) {
                    gShowLoader = adultSupervisionViewObservable.getProgress();
                }
                // Slot 0 now observes this LiveData instead of any earlier one; a null LiveData
                // just clears the slot.
                updateLiveDataRegistration(0, gShowLoader);
                // safeUnbox turns a missing LiveData or a null value into 0, so the bar shows 0
                // instead of failing on unboxing.
                progressBarRProgressBarProgress = ViewDataBinding.safeUnbox(gShowLoader != null ? gShowLoader.getValue() : null);
            }
            if ((dirtyFlags & 26) != 0) {
                if (adultSupervisionViewObservable != null) {
                    rModel = adultSupervisionViewObservable.getSelectionModel();
                }
                updateRegistration(1, rModel);
            }
            if ((dirtyFlags & 28) != 0) {
                if (adultSupervisionViewObservable != null) {
                    dhsMarkdownMessageViewModel = adultSupervisionViewObservable.getMessageViewModel();
                }
                updateRegistration(2, dhsMarkdownMessageViewModel);
            }
        }
        // The same masks as above are reused, so a child is handed a model only when it was just
        // re-read; otherwise rModel would still be its initial null.
        if ((dirtyFlags & 26) != 0) {
            this.mboundView4.setModel(rModel);
        }
        if ((dirtyFlags & 28) != 0) {
            this.mboundView5.setObservable(dhsMarkdownMessageViewModel);
        }
        if ((dirtyFlags & 25) != 0) {
            this.progressBar.setProgress(progressBarRProgressBarProgress);
        }
        // The included bindings run last so they see the models set just above in this same pass.
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView5);
    }
}
