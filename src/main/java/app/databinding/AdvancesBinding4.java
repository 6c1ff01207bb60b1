/*
 * Keeps a card layout in step with a list of change sets held in LiveData on the presentation
 * model. Setting the model, or a change in that LiveData, sets bits in mDirtyFlags and leads to a
 * rebind. executeBindings then takes and clears those bits under the lock, re-registers slot 0 on
 * the current LiveData and passes its value to ChangeSetBinders.bindChangeSets. The constructor
 * must end with invalidateAll so that the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class AdvancesBinding4 extends AdvancesBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the action bar id at slot 2 of the bindings array, which the constructor casts to the
   * TextView it passes to the super constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.action_bar, 2);
  }

  @NonNull
  public final RelativeLayout container;

  /**
   * Bit 0x1 means the summary LiveData changed, 0x2 means a new presentation model was set and 0x4
   * means full invalidation. It starts at -1 (every bit) until the constructor's invalidateAll
   * narrows it to 0x4.
   */
  public long mDirtyFlags = -1;

  public AdvancesBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the 3 views of the layout into slots 0 to 2 before the array constructor casts
    // them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public AdvancesBinding4(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // The local field count of 1 matches the one observed slot, 0, which holds the summary
    // LiveData.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (CardLayoutBindable) bindings[1]
        );
    this.cardLayout.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the 0x7 mask that executeBindings tests, so a full invalidation rebinds
      // the card even when no model is set.
      mDirtyFlags = 0x4L;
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
    if (307 == variableId) {
      setPresentationModel((AdvancesPresentationModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresentationModel(@Nullable AdvancesPresentationModel PresentationModel) {
    this.presentationModel = PresentationModel;
    synchronized(this) {
      // The next pass reads the model's LiveData afresh, so setting null binds null to the card
      // instead of keeping the old list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSummaryChangeSetChanged((LiveData<List<ChangeSet>>) object, fieldId);
    }
    return false;
  }

  public final boolean onSummaryChangeSetChanged(LiveData<List<ChangeSet>> SummaryChangeSet, int fieldId) {
    // Only field id 0 marks the list dirty; any other id returns false, so no rebind is asked for.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps flags raised by another thread during this pass
      // for the next rebind, instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<ChangeSet> changesetsValueJavaUtilListAuGovDhsElvinorExpressplusLibsCommonViewsCardviewChangeSet = null;
    LiveData<List<ChangeSet>> presentationModelLiveApplySummaryChangeSet = null;
    AdvancesPresentationModel presentationModel = this.presentationModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (presentationModel != null) {
          // read presentationModel.liveApplySummaryChangeSet
          presentationModelLiveApplySummaryChangeSet = presentationModel.liveApplySummaryChangeSet;
        }
        // Runs even with null, so the listener on a previous model's LiveData is dropped when the
        // model is removed or replaced.
        updateLiveDataRegistration(0, presentationModelLiveApplySummaryChangeSet);

        if (presentationModelLiveApplySummaryChangeSet != null) {
          // read presentationModel.liveApplySummaryChangeSet.getValue()
          changesetsValueJavaUtilListAuGovDhsElvinorExpressplusLibsCommonViewsCardviewChangeSet = presentationModelLiveApplySummaryChangeSet.getValue();
        }
    }
    // Every dirty bit lies inside 0x7, so any pending change rebinds the card; a null model or a
    // null LiveData value passes null to the binder.
    if ((dirtyFlags & 0x7L) != 0) {
      ChangeSetBinders.bindChangeSets(this.cardLayout, changesetsValueJavaUtilListAuGovDhsElvinorExpressplusLibsCommonViewsCardviewChangeSet);
    }
  }
}
