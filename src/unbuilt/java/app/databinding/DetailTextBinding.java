/*
 * Shows a PaymentDetail as four text views plus an included divider inside a LinearLayout.
 * setModel and the model's property notifications set bits in dirtyFlags and request a rebind.
 * executeBindings clears the bits under the lock, reads only the getters whose bits are set, and
 * pushes the results into the views before it flushes the divider binding. The visible flag
 * controls the visibility of the title and subtitle only, and the title gets no text from the
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.messages.PaymentDetail;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DetailTextBinding extends ObservableBinding3  {

  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;
  static {
    // Six slots are mapped: 0 is the root, 1 to 4 the title, subtitle, value and status views, and
    // 5 the divider include.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(0,
      new String[] {"dhs_divider"},
      new int[] {5},
      new int[] {R.layout.dhs_divider});
    viewsWithIds = null;
  }

  public final LinearLayout rootLayout;
  public final PlainBinding dividerBinding;
  public final DhsTextView titleView;
  public final DhsTextView subtitleView;
  public final DhsTextView valueView;
  public final DhsTextView statusView;

  /**
   * Bits: 0x1 whole model, 0x2 visible, 0x4 subtitle, 0x8 value, 0x10 status, 0x20 full refresh;
   * the constructor's invalidateAll replaces the starting -1 with 0x20.
   */
  public long dirtyFlags = -1L;

  public DetailTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }
  public DetailTextBinding(DataBindingComponent bindingComponent, View root, Object[] boundedValues) {
    super(bindingComponent, root, 1);
    this.rootLayout = (LinearLayout) boundedValues[0];
    this.rootLayout.setTag(null);
    this.dividerBinding = (PlainBinding) boundedValues[5];
    setContainedBinding(this.dividerBinding);;
    this.titleView = (DhsTextView) boundedValues[1];
    this.titleView.setTag(null);
    this.subtitleView = (DhsTextView) boundedValues[2];
    this.subtitleView.setTag(null);
    this.valueView = (DhsTextView) boundedValues[3];
    this.valueView.setTag(null);
    this.statusView = (DhsTextView) boundedValues[4];
    this.statusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    dividerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (dividerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 307 is accepted, as the PaymentDetail; any other id returns false.
    if (307 == variableId) {
      setModel((PaymentDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    dividerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((PaymentDetail) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 and the four property ids marked below set bits; any other change returns false
   * and schedules nothing.
   */
  public final boolean onChangeModel(PaymentDetail Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    // visible
    else if (fieldId == 546) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    // subtitle
    else if (fieldId == 131) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    // value
    else if (fieldId == 361) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    // status
    else if (fieldId == 22) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public void setModel(PaymentDetail Model) {
    // Local id 0 ties this model's notifications to onFieldChange case 0.
    updateRegistration(0, Model);
    this.observable = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String modelSubtitle = null;
    java.lang.String modelValue = null;
    java.lang.String modelStatus = null;
    app.messages.PaymentDetail model = observable;
    boolean modelVisible = false;
    int modelVisibleViewVISIBLEViewGONE = 0;

    // 0x3f covers every bit set so far; each inner mask pairs 0x21 with one property bit, so a
    // status change sets 0x10, matches only 0x31, and only getStatus is read and only the status
    // view is updated.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    modelSubtitle = model.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    modelStatus = model.getStatus();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    modelValue = model.getValue();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    modelVisible = model.getVisible();
                }

                if((dirtyFlags & 0x23L) != 0) {
                    if(modelVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // With a null model, modelVisible stays false, so the title and subtitle become
                // GONE and the three texts are set to null; the value and status views keep their
                // visibility.
                modelVisibleViewVISIBLEViewGONE = ((modelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x23L) != 0) {
        // The title view gets only its visibility here; its text is not bound from the model.
        this.titleView.setVisibility(modelVisibleViewVISIBLEViewGONE);
        this.subtitleView.setVisibility(modelVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x25L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, modelSubtitle);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        TextViewBindingAdapter.setText(this.valueView, modelValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.statusView, modelStatus);
    }
    // No variable of the divider is set here; flushing it runs any work the include has pending
    // within the same pass.
    executeBindingsOn(dividerBinding);
  }
}
