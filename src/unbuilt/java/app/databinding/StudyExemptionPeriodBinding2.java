/*
 * Binds a study-exemption-period screen to a StudyExemptionPeriodViewObservable: a progress bar, a
 * message built from a string resource, and two included date pickers fed with date models. Dirty
 * bit 1 tracks g() for the progress, 2 tracks s() for the message, 4 tracks u() for the first
 * picker and 8 tracks t() for the second. Bit 16 marks a new observable and bit 32 a full
 * invalidation. executeBindings reads only flagged values, re-registers them in slots 0 to 3,
 * pushes the models into the pickers and then runs both pickers.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionperiod.StudyExemptionPeriodViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StudyExemptionPeriodBinding2 extends StudyExemptionPeriodBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AmountInputBinding mboundView3;
    @NonNull
    public final AmountInputBinding mboundView4;

    public StudyExemptionPeriodBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves nine slots: 0 root, 1 progress bar, 2 message, 3 and 4 the picker containers, 5
        // and 6 the included pickers, and 7 and 8 the buttons found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public StudyExemptionPeriodBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 8, 7, 4, 3, 1 and 2 in that order; the views matched by
        // tag then have their tags cleared.
        super(bindingComponent, root, 4, (Button) bindings[8], (Button) bindings[7], (FrameLayout) bindings[4], (FrameLayout) bindings[3], (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.secondContainer.setTag((Object)null);
        this.firstContainer.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.mboundView3 = (AmountInputBinding) bindings[5];
        // Attaching each picker as a contained binding routes its rebind requests through this
        // binding; the lifecycle is passed on separately in setLifecycleOwner.
        this.setContainedBinding(this.mboundView3);
        this.mboundView4 = (AmountInputBinding) bindings[6];
        this.setContainedBinding(this.mboundView4);
        this.progressBar.setTag((Object)null);
        this.messageView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setViewObservable(@Nullable StudyExemptionPeriodViewObservable viewObservable) {
        // The observable is not registered itself; bit 16 forces the next pass to fetch and
        // register all four values.
        this.viewObservable = viewObservable;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int progressContentVisibility = 0;
        StudyExemptionPeriodViewObservable viewObservable = this.viewObservable;
        DatePickerModel endDateModel = null;
        String paragraphTextString = null;
        DatePickerModel startDateModel = null;
        // For example, a change in the u() model sets bit 4: 4 & 52 is non-zero while 4 & 49, 4 &
        // 50 and 4 & 56 are zero, so only the first picker gets a new model.
        if ((63L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                LiveData<Integer> progressInfo = viewObservable != null ? viewObservable.g() : null;
                this.updateLiveDataRegistration(0, progressInfo);
                // A missing LiveData or value unboxes to 0, so the progress bar then shows zero
                // progress.
                progressContentVisibility = ViewDataBinding.safeUnbox(progressInfo != null ? (Integer)progressInfo.getValue() : null);
            }

            if ((dirtyFlags & 50L) != 0L) {
                LiveData<String> careeFirstName = viewObservable != null ? viewObservable.s() : null;
                this.updateLiveDataRegistration(1, careeFirstName);
                String careeFirstNameString = careeFirstName != null ? (String)careeFirstName.getValue() : null;
                Resources resources = this.messageView.getResources();
                // The s() value is the only format argument of the paragraph resource, read
                // through the message view's resources.
                paragraphTextString = resources.getString(R.string.ccs_add_child_study_exemption_period_paragraph1, new Object[]{careeFirstNameString});
            }

            if ((dirtyFlags & 52L) != 0L) {
                startDateModel = viewObservable != null ? viewObservable.u() : null;
                // Date models are plain observables, so they use updateRegistration rather than
                // the LiveData variant; slot 2 holds u() and slot 3 holds t().
                this.updateRegistration(2, startDateModel);
            }

            if ((dirtyFlags & 56L) != 0L) {
                endDateModel = viewObservable != null ? viewObservable.t() : null;
                this.updateRegistration(3, endDateModel);
            }
        }

        if ((52L & dirtyFlags) != 0L) {
            this.mboundView3.setModel(startDateModel);
        }

        if ((56L & dirtyFlags) != 0L) {
            this.mboundView4.setModel(endDateModel);
        }

        if ((49L & dirtyFlags) != 0L) {
            this.progressBar.setProgress(progressContentVisibility);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, paragraphTextString);
        }

        // Both pickers run on every pass, after receiving their models, so their own pending
        // changes are applied too.
        ViewDataBinding.executeBindingsOn(this.mboundView3);
        ViewDataBinding.executeBindingsOn(this.mboundView4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding counts as pending while either picker still has work.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        } else if (this.mboundView4.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask, and both pickers are invalidated so the whole tree is
            // rebound on the next pass.
            this.mDirtyFlags = 32L;
        }

        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeProgress((LiveData)object, fieldId);
            case 1:
                return this.onChangeExemptionText((LiveData)object, fieldId);
            case 2:
                // Slot 2 holds the model from u() and slot 3 the one from t(); each handler marks
                // the bit of its slot.
                return this.onChangeEndDateModel((DatePickerModel)object, fieldId);
            case 3:
                return this.onChangeExemptionDates((DatePickerModel)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeProgress(LiveData<Integer> progressInfo, int fieldId) {
        // Only field id 0 flags a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeExemptionText(LiveData<String> careFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeEndDateModel(DatePickerModel startDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeExemptionDates(DatePickerModel endDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so LiveData inside the pickers is observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            this.setViewObservable((StudyExemptionPeriodViewObservable)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Each picker layout is included into its FrameLayout, slot 3 or 4, and binds into slot 5
        // or 6.
        sIncludes.setIncludes(3, new String[]{"dhs_date_picker"}, new int[]{5}, new int[]{R.layout.dhs_date_picker});
        sIncludes.setIncludes(4, new String[]{"dhs_date_picker"}, new int[]{6}, new int[]{R.layout.dhs_date_picker});
        sViewsWithIds = new SparseIntArray();
        // Only the two buttons are located by id; every other slot is matched by tag.
        sViewsWithIds.put(R.ViewIds.btn_next, 7);
        sViewsWithIds.put(R.ViewIds.btn_cancel, 8);
    }
}
