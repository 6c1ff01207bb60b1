/*
 * Keeps the assessments list screen in step with its view model and presenter. Changes are
 * recorded as bits in mDirtyFlags and applied in executeBindings. Setters and observable callbacks
 * only set bits and request a rebind. executeBindings later snapshots the bits and updates only
 * the views whose inputs changed. Two observable sources are watched: the view model itself in
 * slot 0 and its assessments list in slot 1, which is re-registered on every pass that reads it.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.ha.BR;
import au.gov.welsarix.elvinor.ha.Binders;

public class HaAssessmentsListBindingImpl extends HaAssessmentsListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Bits are 0x1 model, 0x2 model.assessments, 0x4 presenter and 0x8 full invalidation. Every
   * access is under synchronized(this), so a setter or change callback cannot be lost while a
   * binding pass reads and clears the flags.
   */
  private long mDirtyFlags = -1L;

  public HaAssessmentsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
      mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HaAssessmentsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are 2 observable slots. bindings[1] is the RecyclerView, bindings[0] the root
    // ConstraintLayout and bindings[2] the empty-list TextView.
    super(bindingComponent, root, 2
    , (androidx.recyclerview.widget.RecyclerView) bindings[1]
    );
    this.assessmentsRecyclerView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces the first pass to bind every view, even if no setter has been called yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x8 alone satisfies every mask used in executeBindings (0xb,
        // 0xd, 0xf), so all views refresh.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for variable ids this layout does not declare, so generic callers can detect
    // an unknown variable.
    if (BR.model == variableId) {
      setModel((au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel Model) {
    // Moves the slot 0 listener to the new model so that its change notifications reach
    // onFieldChange.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // The presenter is not observed. Replacing it sets 0x4, and only the adapter binding (mask
      // 0xd) reacts to that bit.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel) object, fieldId);
      case 1 :
        return onChangeModelAssessments((androidx.databinding.ObservableArrayList<au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModel(au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel ModelObj, int fieldId) {
    // Only whole-object notifications (BR._all) mark the model dirty. Property-level ids are
    // ignored and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelAssessments(androidx.databinding.ObservableArrayList<au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel> ModelAssessments, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel model = mModel;
    int modelAssessmentsSizeMEmpty = 0;
    androidx.databinding.ObservableArrayList<au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel> modelAssessments = null;
    au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract.Presenter presenter = mPresenter;
    int modelAssessmentsMEmptyInt0Visible4 = 0;
    boolean modelAssessmentsMEmpty = false;

    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0xb means the model, its list or a full invalidation is pending, so the list is read
      // again.
      if ((dirtyFlags & 0xbL) != 0) {
        if (model != null) {
          // read model.assessments
          modelAssessments = model.getAssessments();
        }
        // Re-points slot 1 at the current list on each pass, so replacing the list object in the
        // model moves the listener with it.
        updateRegistration(1, modelAssessments);


        // A null model or null list leaves the size at 0, so it counts as empty. For example, a
        // null model gives size 0, empty true and the text VISIBLE.
        if ((modelAssessments != null)) {
          // read model.assessments.size()
          modelAssessmentsSizeMEmpty = modelAssessments.size();
        }


        // read model.assessments.size().isEmpty()
        modelAssessmentsMEmpty = (modelAssessmentsSizeMEmpty)==(0);
        if((dirtyFlags & 0xbL) != 0) {
          if(modelAssessmentsMEmpty) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read model.assessments.size().isEmpty() ? View.VISIBLE : View.INVISIBLE
        modelAssessmentsMEmptyInt0Visible4 = ((modelAssessmentsMEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
    }
    // Mask 0xd covers the model, the presenter or a full invalidation. A change inside the list
    // alone (0x2) does not reach this call and only updates the empty text.
    if ((dirtyFlags & 0xdL) != 0) {

      Binders.bindAssessmentItems(this.assessmentsRecyclerView, model, presenter);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // INVISIBLE rather than GONE keeps the TextView's space in the layout while the list has
      // items.
      this.mboundView2.setVisibility(modelAssessmentsMEmptyInt0Visible4);
    }
  }
}
