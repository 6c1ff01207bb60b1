/*
 * Binds a study-exemption view observable to a screen whose only bound content is an included
 * option-list binding, fed with the observable's study-level model. setStudyExemption and
 * setVariable both reach setViewObservable, which stores the observable in the base's
 * studyExemption field and sets 0x2. executeBindings then reads getStudyLevel, observes it in slot
 * 0 and hands it to the include before running that binding's pending work. The next and cancel
 * buttons are passed to the base but get no listeners here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemption.StudyExemptionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StudyExemptionBinding2 extends StudyExemptionBinding {

    // region Variables

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    @Nullable
    public final IndexOptionsBinding3 mboundView2;

    /**
     * Pending bits: 0x1 study-level model changed, 0x2 new observable, 4 full invalidation; any of
     * them triggers the same single update.
     */
    public long mDirtyFlags = -1L;

    static {
        // Five views; the FrameLayout at index 1 hosts the include whose binding sits at index 2,
        // and the next and cancel buttons are found by id at indices 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                              new String[]{"dhs_index_option_list_question_bt_text"},
                              new int[]{2},
                              new int[]{R.layout.dhs_index_option_list_question_bt_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    // endregion

    // region Lifecycle

    public StudyExemptionBinding2(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public StudyExemptionBinding2(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  @NonNull Object[] bindings) {
        // One observable slot, for the study-level model; the cancel button (index 4) precedes
        // next (index 3) in the base constructor's arguments.
        super(bindingComponent,
              root,
              1,
              (android.widget.Button) bindings[4],
              (android.widget.Button) bindings[3],
              (android.widget.FrameLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (IndexOptionsBinding3) bindings[2];
        setContainedBinding(this.mboundView2);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        // The include is invalidated as well, so a full refresh reaches the option list.
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mboundView2.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(final int variableId,
                               final Object value) {
        boolean variableParsed = true;
        if(307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemption.StudyExemptionViewObservable)value);
        } else {
            variableParsed = false;
        }
        return variableParsed;
    }

    // endregion

    // region Properties and Binding Methods

    @Override
    public void setStudyExemption(@Nullable final StudyExemptionViewObservable studyExemption) {
        // Delegates so that the typed setter and setVariable id 307 take the same path.
        setViewObservable(studyExemption);
    }

    public void setViewObservable(@Nullable final StudyExemptionViewObservable viewObservable) {

        // The observable goes into the base's bindable studyExemption field, which executeBindings
        // reads back.
        this.studyExemption = viewObservable;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId,
                                 final Object object,
                                 final int fieldId) {
        boolean wasModified = false;
        switch(localFieldId) {
            case 0 :
                wasModified = updateModelRegistration((SelectionListModel) object,
                                                      fieldId);
                break;
        }
        return wasModified;
    }

    /**
     * Only a whole-object change (field id 0) on the study-level model marks it dirty; other
     * property ids return false.
     */
    public final boolean updateModelRegistration(final SelectionListModel studyLevel,
                                                 final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(StudyExemptionBinding2.this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    // endregion

    // region Binding Ally

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel modelStudyLevel = null;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemption.StudyExemptionViewObservable viewObservable = this.studyExemption;

        // Example: after setStudyExemption(null) the flags hold 0x2, so modelStudyLevel stays
        // null, slot 0 is unregistered and the include is given a null model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewObservable != null) {
                    // read viewObservable.getStudyLevel()
                    modelStudyLevel = viewObservable.getStudyLevel();
                }
                updateRegistration(0, modelStudyLevel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setModel(modelStudyLevel);
        }
        // Runs after setModel, so the include shows the new model in this same pass.
        executeBindingsOn(mboundView2);
    }

    // endregion
}
