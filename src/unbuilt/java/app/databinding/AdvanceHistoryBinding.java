/*
 * Binds an AdvancePresentationModel to a list view and a text view. Three LiveData values are
 * observed: the button visibility in slot 0, the history list in slot 1 and the list visibility in
 * slot 2. A change in slot n sets bit 1<<n through onFieldChange, a new model sets 0x8 and
 * invalidateAll sets 0x10. executeBindings re-reads only the groups whose bits are set. It then
 * applies the list visibility, the list items with the model's layout id, and the text view's
 * visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ListBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancePresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.HistoryItemPresentationModel;

import java.util.List;

public class AdvanceHistoryBinding extends AdvanceBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  public static final SparseIntArray VIEW_IDS;

  public final LinearLayout rootLayout;

  public final ListView mboundView1;

  public final TextView mboundView2;

  /**
   * Pending-work bits: 0x1, 0x2 and 0x4 for LiveData slots 0 to 2, 0x8 for a new model, 0x10 for a
   * full rebind; 0x1f is all of them.
   */
  public long mDirtyFlags = -1L;

  static {
    INCLUDED_LAYOUTS = null;
    VIEW_IDS = null;
  }

  public AdvanceHistoryBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  public AdvanceHistoryBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Three observable slots, matching the three indexes passed to updateLiveDataRegistration in
    // executeBindings.
    super(bindingComponent, root, 3
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (ListView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask (0x19, 0x1a, 0x1c), so one pass refreshes all three groups.
        mDirtyFlags = 0x10L;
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
      // 307 is the id of the presentationModel variable
      if (307 == variableId) {
        setPresentationModel((AdvancePresentationModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setPresentationModel(AdvancePresentationModel PresentationModel) {
    this.presentationModel = PresentationModel;
    synchronized(this) {
      // 0x8 is also part of all three masks, so every LiveData is fetched again from the new model
      // and its observer is moved.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is filled in executeBindings with the LiveData from getButtonVisibility, so bit
        // 0x1 leads to the text view's visibility being refreshed.
        return onChangePresentationModelHistoryCount((LiveData) object, fieldId);
      case 1 :
        // Slot 1 holds the history list from getHistory and slot 2 the list visibility from
        // getVisibility.
        return onChangePresentationModelHistoryItems((LiveData) object, fieldId);
      case 2 :
        return onChangePresentationModelListVisibility((LiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePresentationModelHistoryCount(LiveData<Integer> PresentationModelHistoryCount, int fieldId) {
    // Only a whole-value change (field id 0) marks the slot; any other id returns false and
    // schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelHistoryItems(LiveData<List<HistoryItemPresentationModel>> PresentationModelHistoryItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelListVisibility(LiveData<Integer> PresentationModelListVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
      // Snapshot and clear under the lock, so changes that arrive while views are being updated
      // set new bits for a later pass.
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxPresentationModelListVisibility = 0;
    int androidxDatabindingViewDataBindingSafeUnboxPresentationModelButtonVisibility = 0;
    AdvancePresentationModel presentationModel = this.presentationModel;
    LiveData<List<HistoryItemPresentationModel>> presentationModelHistoryItems = null;
    int presentationModelLayoutId = 0;

    // With no bits set, nothing is read and no view is touched.
    if ((dirtyFlags & 0x1fL) != 0) {


        // Example: after the button-visibility LiveData changes, dirtyFlags is 0x1; 0x1 & 0x19 is
        // nonzero but 0x1 & 0x1a and 0x1 & 0x1c are 0, so only this block runs and only the text
        // view is updated.
        if ((dirtyFlags & 0x19L) != 0) {

                LiveData<Integer> presentationModelButtonVisibility = null;
                if (presentationModel != null) {
                    presentationModelButtonVisibility = presentationModel.getButtonVisibility();
                }
                updateLiveDataRegistration(0, presentationModelButtonVisibility);


                Integer presentationModelButtonVisibilityGetValue = null;
                if (presentationModelButtonVisibility != null) {
                    presentationModelButtonVisibilityGetValue = presentationModelButtonVisibility.getValue();
                }
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so with no model
                // or no value yet the text view is shown.
                androidxDatabindingViewDataBindingSafeUnboxPresentationModelButtonVisibility = ViewDataBinding.safeUnbox(presentationModelButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (presentationModel != null) {
                    presentationModelHistoryItems = presentationModel.getHistory();
                    // The layout id is only read when there is a model; otherwise 0 goes to the
                    // adapter.
                    presentationModelLayoutId = presentationModel.getLayoutId();
                }
                // Observing the new list LiveData here is what lets later list changes set bit
                // 0x2.
                updateLiveDataRegistration(1, presentationModelHistoryItems);


                if (presentationModelHistoryItems != null) {
                    presentationModelHistoryItems.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                LiveData<Integer> presentationModelListVisibility = null;
                if (presentationModel != null) {
                    presentationModelListVisibility = presentationModel.getVisibility();
                }
                updateLiveDataRegistration(2, presentationModelListVisibility);


                Integer presentationModelListVisibilityGetValue = null;
                if (presentationModelListVisibility != null) {
                    presentationModelListVisibilityGetValue = presentationModelListVisibility.getValue();
                }
                // As with the button visibility, a null value unboxes to 0 and leaves the list
                // visible.
                androidxDatabindingViewDataBindingSafeUnboxPresentationModelListVisibility = ViewDataBinding.safeUnbox(presentationModelListVisibilityGetValue);
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPresentationModelListVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The adapter gets the LiveData itself, not its current value, along with the row layout
        // id.
        ListBindingAdapter.bindItems(this.mboundView1, presentationModelLayoutId, presentationModelHistoryItems, null);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPresentationModelButtonVisibility);
    }
  }
}
