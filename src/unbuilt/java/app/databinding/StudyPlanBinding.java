/*
 * Binds a screen built from three included layouts: a text message box, an option list question
 * and a next/cancel layout. The setter stores a view observable, marks a dirty bit and schedules a
 * rebind. executeBindings reads the observable's selection list model and text message model,
 * registers them in local field slots and passes them to the matching children. The whole
 * observable goes to the next/cancel layout. Changes in the registered models come back through
 * onFieldChange as dirty bits, so each pass re-reads only the affected paths. Invalidation,
 * pending checks and lifecycle owners are passed on to all three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.yaljsk.YalJskStudyPlanViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StudyPlanBinding extends YalJskStudyPlanBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Five slots are mapped: 0 is the root ScrollView, 1 is the LinearLayout holding the includes,
    // 2 is the text message box, 3 is the option list question and 4 is the next/cancel layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"dhs_text_message_box", "dhs_index_option_list_question_bt_text", "sd_next_cancel"},
        new int[] {2, 3, 4},
        new int[] {R.layout.dhs_text_message_box, R.layout.dhs_index_option_list_question_bt_text, R.layout.sd_next_cancel});
    sViewsWithIds = null;
  }

  // 0x1-0x8: observed fields, 0x10: bound view observable, 0x20: full rebind
  public long mDirtyFlags = -1L;

  public final android.widget.LinearLayout mboundView0;

  public final NextCancelBindingBase mboundView4;

  public StudyPlanBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a five-element array that the next constructor unpacks by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public StudyPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of local field slots, matching the four cases in onFieldChange; the
    // superclass receives slots 2, 0 and 3 in that order.
    super(bindingComponent, root, 4
        , (TextMessageBinding) bindings[2]
        , (android.widget.ScrollView) bindings[0]
        , (IndexOptionsBinding) bindings[3]
        );
    setContainedBinding(this.textMessageBox);
    this.mboundView0 = (android.widget.LinearLayout) bindings[1];
    // The tag that was used to find this view during mapping is cleared once the view is held in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView4 = (NextCancelBindingBase) bindings[4];
    setContainedBinding(this.mboundView4);
    this.contentScroll.setTag(null);
    setContainedBinding(this.questionModel);
    setRootTag(root);
    // A full rebind up front gives every child a value on the first pass, which is null while no
    // observable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so it replaces rather than joins the
        // pending bits.
        mDirtyFlags = 0x20L;
    }
    // The children are invalidated before the rebind request, so their passes, flushed at the end
    // of executeBindings, also redo everything.
    textMessageBox.invalidateAll();
    questionModel.invalidateAll();
    mboundView4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked under the lock, then each child in turn; any one pending source
        // returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (textMessageBox.hasPendingBindings()) {
        return true;
    }
    if (questionModel.hasPendingBindings()) {
        return true;
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    textMessageBox.setLifecycleOwner(lifecycleOwner);
    questionModel.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 307 is accepted; for other ids nothing is stored and false is returned.
    if (307 == variableId) {
      setStudyPlanViewObservable((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.yaljsk.YalJskStudyPlanViewObservable) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setStudyPlanViewObservable(
      au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.yaljsk.YalJskStudyPlanViewObservable StudyPlanViewObservable) {
    // The observable is stored before bit 0x10 is set, so the triggered pass reads the new value.
    this.mViewObservable = StudyPlanViewObservable;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change from a registered slot to its handler; an unknown slot returns false and
    // causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSelectionListModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
      case 1 :
        return onChangeQuestionModel((IndexOptionsBinding) object, fieldId);
      case 2 :
        return onChangeTextMessageBox((TextMessageBinding) object, fieldId);
      case 3 :
        return onChangeTextMessageViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSelectionListModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel SelectionListModel, int fieldId) {
    // Only fieldId 0, the catch-all property id, sets a bit; the other three handlers apply the
    // same rule to bits 0x2, 0x4 and 0x8.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeQuestionModel(IndexOptionsBinding QuestionModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTextMessageBox(TextMessageBinding TextMessageBox, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTextMessageViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel TextMessageViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step lets changes during this pass set fresh bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.yaljsk.YalJskStudyPlanViewObservable viewObservable = mViewObservable;
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel selectionListModel = null;
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel textMessageViewModel = null;

    // 0x39 is selection list (0x1), text message model (0x8), new observable (0x10) or full rebind
    // (0x20).
    if ((dirtyFlags & 0x39L) != 0) {



        // Example: only the text message model fires, setting 0x8. 0x8 & 0x31 is 0, so the
        // selection list is neither re-read nor re-applied to questionModel, while 0x8 & 0x38
        // re-reads and re-applies the text message model.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewObservable != null) {
                    // read studyPlanViewObservable.getSelectionListModel()
                    selectionListModel = viewObservable.getSelectionListModel();
                }
            // Points slot 0's listener at the current selection list model; null leaves the slot
            // unobserved.
            updateRegistration(0, selectionListModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewObservable != null) {
                    // read studyPlanViewObservable.getTextMessageViewModel()
                    textMessageViewModel = viewObservable.getTextMessageViewModel();
                }
            // Points slot 3's listener at the current text message model, so its changes set bit
            // 0x8.
            updateRegistration(3, textMessageViewModel);
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {

        this.textMessageBox.setViewModel(textMessageViewModel);
    }
    // Mask 0x30 is used because the next/cancel layout receives the whole observable, so only a
    // new observable or a full rebind updates it.
    if ((dirtyFlags & 0x30L) != 0) {

        this.mboundView4.setObservable(viewObservable);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        this.questionModel.setModel(selectionListModel);
    }
    // The children are flushed after their inputs are set, so the new values show in this same
    // pass.
    executeBindingsOn(textMessageBox);
    executeBindingsOn(questionModel);
    executeBindingsOn(mboundView4);
  }
}
