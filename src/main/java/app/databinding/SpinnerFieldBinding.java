/*
 * Concrete binding for a labelled spinner row. It maps three views, observes one model and pushes
 * three model values onto the views. setModel and the field-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the lock,
 * calls only the getters whose bits are set, and then writes only the matching views. The spinner
 * is kept as a reference but is never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ExplanationTextModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SpinnerFieldBinding extends SpinnerBinding2 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The spinner has no binding tag, so mapBindings finds it by id and places it at index 2;
    // indexes 0 and 1 are filled from tags.
    sViewsWithIds.put(R.id.spinner, 2);
  }

  public long mDirtyFlags = -1L;

  public SpinnerFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the container, 1 the label and 2 the spinner, matching the casts in the
    // next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SpinnerFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed slots; slot 0 is the model registered in setModel.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.Spinner) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that mapBindings used; the spinner was found by id and has no tag to clear.
    this.container.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit, and every mask in executeBindings includes it, so all three
      // view updates run.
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
    if (307 == variableId) {
      setModel((OptionsListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable OptionsListModel model) {
    // Moves the slot-0 observer to the new model, so that model's field changes reach
    // onFieldChange and the old model's no longer do.
    updateRegistration(0, model);
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelFieldChanged((OptionsListModel) object, fieldId);
    }
    return false;
  }
  public final boolean onModelFieldChanged(OptionsListModel object, int fieldId) {
    // Field 0 sets 0x1, 545 sets 0x2 and 482 sets 0x4; any other id returns false and schedules
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 482) {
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
      // Copying and resetting under the lock means changes that arrive during this pass set fresh
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelExplanationTextVisibility = 0;
    String modelExplanationTextText = null;
    int modelVisibility = 0;
    ExplanationTextModel model = this.model;

    // 0xf covers every bit in use; when the model is null the locals keep their defaults, 0 and
    // null.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is 0x1|0x4|0x8, so a lone change to field 482 (dirtyFlags 0x4) refreshes only the
        // label visibility: 0x4&0xd is 4, while 0x4&0x9 and 0x4&0xb are 0.
        if ((dirtyFlags & 0xdL) != 0) {
              // read model.explanationTextVisibility
              if (model != null) {
                  modelExplanationTextVisibility = model.getExplanationTextVisibility();
              }
        }
        if ((dirtyFlags & 0x9L) != 0) {
              // read model.explanationText
              if (model != null) {
                  modelExplanationTextText = model.getExplanationText();
              }
        }
        if ((dirtyFlags & 0xbL) != 0) {
              // read model.visibility
              if (model != null) {
                  modelVisibility = model.getVisibility();
              }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
        // Runs under 0xb, which is 0x1|0x2|0x8, so field 545 on its own updates the container; a
        // null model writes 0, which is View.VISIBLE.
        this.container.setVisibility(modelVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, modelExplanationTextText);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.label.setVisibility(modelExplanationTextVisibility);
    }
  }
}
