/*
 * Concrete data binding for a dropdown field: a spinner, a first text line, an error text line,
 * and the container and frame around them. All of these are driven by one DateSelectObservable and
 * the SelectionListModel it returns. Property changes on either object arrive through
 * onFieldChange and set bits in dirtyFlags, and a later executeBindings snapshots those bits and
 * reapplies only the views whose masks overlap them. Spinner selections flow the other way,
 * through handleItemSelected into the observable. A new observable or any model change makes the
 * model be fetched again and re-registered in listener slot 1.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ItemSelectedListener;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class DropdownFieldBindingImpl extends DropdownFieldBinding implements ItemSelectedListener.ItemSelectedHandler {

  /**
   * Both null: this layout has no included layouts and no extra id-only views for mapBindings to
   * find.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds = null;
  // views
  public final LinearLayout container;
  public final FrameLayout frame;
  // listeners
  public final AdapterViewBindingAdapter.OnItemSelected itemSelectedListener;
  // one bit per observed property; 0x200 marks a full rebind
  public long dirtyFlags = -1;

  public DropdownFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for five views; the next constructor reads the array slots by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public DropdownFieldBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
    // Two local fields, slot 0 for the observable and slot 1 for its model, matching the cases in
    // onFieldChange; slots 3, 1 and 4 become the spinner, first text and second text held by the
    // base class.
    super(bindingComponent, root, 2
        , (AppCompatSpinner) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.container = (LinearLayout) bindings[0];
    // Tags are cleared before setRootTag runs, so if root is one of these views the tag it gets
    // below is not erased.
    this.container.setTag(null);
    this.frame = (FrameLayout) bindings[2];
    this.frame.setTag(null);
    this.mSpinner.setTag(null);
    this.mFirstText.setTag(null);
    this.mSecondText.setTag(null);
    setRootTag(root);
    // listeners
    itemSelectedListener = new ItemSelectedListener(this, 1);
    // Sets the full-rebind bit, so the first executeBindings fills every view and also attaches
    // the spinner listener.
    invalidateAll();
  }

  @Override
  public void setObservable(DateSelectObservable observable) {
    // Moves the slot 0 listener from the previous observable to the new one.
    updateRegistration(0, observable);
    this.mObservable = observable;
    synchronized (this) {
      // Bit 0x1 is in every view mask below except the listener-only 0x200, so a new observable
      // refreshes every view.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  /**
   * Maps each watched property id of the observable to its own dirty bit and returns true so a
   * rebind follows; fieldId 0 means the whole object changed and sets 0x1, while unknown ids
   * return false.
   */
  public final boolean onObservableChanged(DateSelectObservable observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 335) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 525) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 443) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same scheme for the model in slot 1: fieldId 0 sets 0x2, and each listed property gets one bit
   * from 0x10 up to 0x100.
   */
  public final boolean onModelChanged(SelectionListModel model, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 479) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 257) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 275) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 181) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Each cast matches its slot: slot 0 was registered with the observable, slot 1 with its
        // model.
        return onObservableChanged((DateSelectObservable) object, fieldId);
      case 1:
        return onModelChanged((SelectionListModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SelectionListModel observableModel = null;
    DateSelectObservable observable = this.mObservable;
    int observableSelectedIndex = 0;
    String observableModelError = null;
    Drawable observableModelFieldErrorViewBundleRoundedFrame = null;
    int observableModelFieldErrorViewBundleRoundedFrameVisibilityVi = 0;
    int observableModelBoxVisibility = 0;
    List observableModelEntries = null;
    Spanned observableFirstText = null;
    boolean observableModelFieldError_1 = false;
    int observableFirstTextVisibility = 0;
    // 0x3ff covers every bit onFieldChange can set plus the full-rebind bit; with none of them
    // set, no getter runs.
    if ((dirtyFlags & 0x3ffL) != 0) {
      // 0x3f3 leaves out only 0x4 and 0x8, which concern observable properties alone, so any other
      // change fetches the model again and re-registers it in slot 1.
      if ((dirtyFlags & 0x3f3L) != 0) {
        observableModel = observable != null ? observable.getModel() : null;
        updateRegistration(1, observableModel);
        if ((dirtyFlags & 0x223L) != 0) {
          // Example: a model change with fieldId 479 sets 0x20; 0x20 overlaps 0x3f3 and 0x223 but
          // not 0x283 or 0x303, so only the first text is re-read and re-set.
          observableFirstText = observableModel != null ? observableModel.getFirstText() : null;
        }
        if ((dirtyFlags & 0x283L) != 0) {
          observableModelEntries = observableModel != null ? observableModel.getEntries() : null;
        }
        if ((dirtyFlags & 0x303L) != 0) {
          observableModelError = observableModel != null ? observableModel.getError() : null;
        }
        if ((dirtyFlags & 0x243L) != 0) {
          observableModelFieldError_1 = observableModel != null ? observableModel.isFieldError() : false;
          if ((dirtyFlags & 0x243L) != 0) {
            if (observableModelFieldError_1) {
              dirtyFlags |= 0x800L;
              dirtyFlags |= 0x2000L;
            } else {
              dirtyFlags |= 0x400L;
              dirtyFlags |= 0x1000L;
            }
          }
          // the error text is only shown while the field is in error
          observableModelFieldErrorViewBundleRoundedFrameVisibilityVi = observableModelFieldError_1 ? View.VISIBLE : View.GONE;
          // The frame border switches on the same flag as the error text, so the error drawable
          // and the message always appear together.
          observableModelFieldErrorViewBundleRoundedFrame = AppCompatResources.getDrawable(frame.getContext(),
              observableModelFieldError_1 ? R.drawable.bt_rounded_border_error : R.drawable.bt_rounded_border);
        }
        if ((dirtyFlags & 0x213L) != 0) {
          // A null model yields 0, which is View.VISIBLE, so the box stays shown.
          observableModelBoxVisibility = observableModel != null ? observableModel.getBoxVisibility() : 0;
        }
      }
      if ((dirtyFlags & 0x209L) != 0) {
        // With no observable, the spinner is moved to position 0 and the first text stays visible.
        observableSelectedIndex = observable != null ? observable.getSelectedIndex() : 0;
      }
      if ((dirtyFlags & 0x205L) != 0) {
        observableFirstTextVisibility = observable != null ? observable.getFirstTextVisibility() : 0;
      }
    }
    if ((dirtyFlags & 0x213L) != 0) {
      this.container.setVisibility(observableModelBoxVisibility);
    }
    if ((dirtyFlags & 0x243L) != 0) {
      ViewBindingAdapter.setBackground(this.frame, observableModelFieldErrorViewBundleRoundedFrame);
      this.mSecondText.setVisibility(observableModelFieldErrorViewBundleRoundedFrameVisibilityVi);
    }
    if ((dirtyFlags & 0x283L) != 0) {
      AbsSpinnerBindingAdapter.setEntries(this.mSpinner, observableModelEntries);
    }
    if ((dirtyFlags & 0x209L) != 0) {
      AdapterViewBindingAdapter.setSelectedItemPosition(this.mSpinner, observableSelectedIndex);
    }
    // The listener is attached only on a full rebind, because the listener object never changes
    // after construction.
    if ((dirtyFlags & 0x200L) != 0) {
      AdapterViewBindingAdapter.setOnItemSelectedListener(this.mSpinner, itemSelectedListener, null, null);
    }
    if ((dirtyFlags & 0x223L) != 0) {
      TextViewBindingAdapter.setText(this.mFirstText, observableFirstText);
    }
    if ((dirtyFlags & 0x205L) != 0) {
      this.mFirstText.setVisibility(observableFirstTextVisibility);
    }
    if ((dirtyFlags & 0x303L) != 0) {
      // The second text view carries the model's error message; its visibility was set above from
      // isFieldError.
      TextViewBindingAdapter.setText(this.mSecondText, observableModelError);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial full-rebind bit, counts as pending.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR drops queued bits, which is harmless because 0x200 is in every
      // mask and refreshes everything.
      dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 307 is accepted; any other id returns false.
    if (307 == variableId) {
      setObservable((DateSelectObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void handleItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
    // Reads the field once into a local, so the null check and the write use the same object.
    DateSelectObservable observable = mObservable;
    boolean observableJavaLangObjectNull = (observable) != (null);
    if (observableJavaLangObjectNull) {
      // Writes the user's choice back; if the observable then reports field 443, bit 0x8 sets the
      // spinner to the same position on the next pass.
      observable.setSelectedIndex(position);
    }
  }

}
