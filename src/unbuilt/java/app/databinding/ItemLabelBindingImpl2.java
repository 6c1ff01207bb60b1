/*
 * Concrete data binding for a single label TextView, driven by one PillViewItem model registered
 * in slot 0. Model property changes set bits in dirtyFlags. executeBindings then reapplies only
 * the background, text, text colour or visibility whose masks overlap the snapshot. A null model
 * clears the background and text, sets colour 0 and hides the label.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.models.PillViewItem;

public class ItemLabelBindingImpl2 extends LabelBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds = null;
  // views
  public final TextView label;
  // one bit per observed property; 0x10 marks a full rebind
  public long dirtyFlags = -1;

  public ItemLabelBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // Only one view is mapped, and slot 0 is the label itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  public ItemLabelBindingImpl2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
    // One local field: the model.
    super(bindingComponent, root, 1);
    this.label = (TextView) bindings[0];
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(PillViewItem model) {
    updateRegistration(0, model);
    this.mModel = model;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // This is the same id that setVariable accepts for the model.
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  /**
   * fieldId 0 means the whole model changed and sets 0x1; ids 50, 270 and 271 set 0x2, 0x4 and
   * 0x8, which feed the background, text and text colour masks.
   */
  public final boolean onObservableChanged(PillViewItem model, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 50) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 271) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onObservableChanged((PillViewItem) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so changes during this pass are kept for the next one.
      this.dirtyFlags = 0;
    }
    PillViewItem model = this.mModel;
    String modelLabel = null;
    Drawable modelBindingStyleViewBinding = null;
    int modelLabelTextColor = 0;
    boolean modelLabelVisibilityIntGoneLab = false;
    int modelLabelVisibilityViewBindingAda = 0;
    if ((dirtyFlags & 0x1fL) != 0) {
      // Example: a change with fieldId 271 sets 0x8; only 0x19 overlaps it, so just the text
      // colour is re-read and applied.
      if ((dirtyFlags & 0x19L) != 0) {
        modelLabelTextColor = model != null ? model.getLabelTextColor() : 0;
      }
      if ((dirtyFlags & 0x13L) != 0) {
        modelBindingStyleViewBinding = model != null ? model.getBindingStyle() : null;
      }
      if ((dirtyFlags & 0x15L) != 0) {
        modelLabel = model != null ? model.getLabel() : null;
      }
      if ((dirtyFlags & 0x11L) != 0) {
        // read model == null
        modelLabelVisibilityIntGoneLab = model == null;
        if ((dirtyFlags & 0x11L) != 0) {
          if (modelLabelVisibilityIntGoneLab) {
            // 0x20 and 0x40 are set only in this local copy, to record whether a model is present;
            // 0x20 lets the visibility getter below run.
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      }
      // Set only when 0x11 was dirty and the model is non-null.
      if ((dirtyFlags & 0x20L) != 0) {
        modelLabelVisibilityViewBindingAda = model != null ? model.getLabelVisibility() : 0;
      }
    }
    int labelLabelVisibilityViewBindingAda = 0;
    if ((dirtyFlags & 0x11L) != 0) {
      // without a model the label is hidden
      labelLabelVisibilityViewBindingAda = modelLabelVisibilityIntGoneLab ? View.GONE : modelLabelVisibilityViewBindingAda;
    }
    if ((dirtyFlags & 0x13L) != 0) {
      ViewBindingAdapter.setBackground(this.label, modelBindingStyleViewBinding);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.label, modelLabel);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.label.setTextColor(modelLabelTextColor);
    }
    // Visibility is recomputed only when the model is replaced or on a full rebind, not on the
    // single-property bits.
    if ((dirtyFlags & 0x11L) != 0) {
      this.label.setVisibility(labelLabelVisibilityViewBindingAda);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment drops queued bits, but 0x10 is in every mask, so everything is refreshed
      // anyway.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false.
    if (307 == variableId) {
      setModel((PillViewItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
