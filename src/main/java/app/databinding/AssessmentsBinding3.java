/*
 * Connects an assessments screen to its view model and presenter: it fills a RecyclerView through
 * Binders.bindAssessmentItems and shows a TextView only while the view model's assessment list is
 * empty. Setters and observer callbacks never touch views directly. They OR bits into mDirtyFlags
 * (0x1 view model, 0x2 list contents, 0x4 presenter, 0x8 full refresh) and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.Binders;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel;

public class AssessmentsBinding3 extends AssessmentsBinding2  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;

    public AssessmentsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    public AssessmentsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 holds the view model and slot 1 its
        // assessment list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((AssessmentsViewModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((AssessmentsContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AssessmentsViewModel ViewModel) {
        // Registering in slot 0 makes property changes on the view model arrive back through
        // onFieldChange as local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(AssessmentsContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AssessmentsViewModel) object, fieldId);
            case 1 :
                return onAssessmentsChanged((ObservableArrayList<AssessmentModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(AssessmentsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other property id is ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAssessmentsChanged(ObservableArrayList<AssessmentModel> mViewModelAssessments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            AssessmentsViewModel viewModel = mViewModel;
            AssessmentsContract.Presenter presenter = mPresenter;
        int viewModelAssessmentsEmptyVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb combines the full-refresh, list and view-model bits, so the list is re-read when
            // either the model or its contents changed; a presenter change alone (0x4) skips it.
            long assessmentsFlags = dirtyFlags & 0xbL;
            if (assessmentsFlags != 0) {
                ObservableArrayList<AssessmentModel> mViewModelAssessments;
                if (viewModel != null) {
                    mViewModelAssessments = viewModel.getAssessments();
                } else {
                    mViewModelAssessments = null;
                }
                boolean mViewModelAssessmentsEmpty = true;
                // Observing the list found in this pass in slot 1 means adding or removing items
                // later sets 0x2 through onAssessmentsChanged.
                updateRegistration(1, mViewModelAssessments);

                // A null view model or null list counts as size 0 and leaves the empty flag true,
                // so visibility stays at its default 0 (View.VISIBLE); a list of three items
                // clears the flag.
                if ((mViewModelAssessments != null ? mViewModelAssessments.size() : 0) != 0) {
                    mViewModelAssessmentsEmpty = false;
                }

                if (assessmentsFlags != 0) {
                    if (mViewModelAssessmentsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the empty-list text is shown only while there are no assessments
                if (!mViewModelAssessmentsEmpty) {
                    viewModelAssessmentsEmptyVisibility = View.INVISIBLE;
                }
            }
        }
        // 0xd is full refresh, presenter and view model, but not the list bit: a list change alone
        // (0x2 & 0xd == 0) updates the empty text but does not re-run bindAssessmentItems.
        if ((dirtyFlags & 0xdL) != 0) {
            Binders.bindAssessmentItems(this.recyclerView, viewModel, presenter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView2.setVisibility(viewModelAssessmentsEmptyVisibility);
        }
    }
}
