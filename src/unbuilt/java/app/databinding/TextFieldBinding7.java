/*
 * Concrete binding for a tappable input field. It maps five views, observes one TapInputFieldModel
 * and mirrors its value, error text, error state and visibilities onto them, while a tap on the
 * input area calls notifyTapped on the model. Each observed property has its own bit in
 * mDirtyFlags, and executeBindings reads and writes only what those bits select. Only a full
 * refresh, which invalidateAll triggers at construction, installs the click listener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TapInputFieldModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.listeners.ClickListener;

public class TextFieldBinding7 extends ThreeTextBinding implements ClickListener.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Created once in the constructor with source id 1; it forwards each click to handleClick on
   * this binding.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback9;

  /**
   * Starts with every bit set until invalidateAll replaces it with 0x40.
   */
  public long mDirtyFlags = -1L;

  public TextFieldBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root ConstraintLayout and 1 to 4 go to the parent constructor;
    // sViewsWithIds is null, so every view comes from tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public TextFieldBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed slots; slot 0 holds the model registered in setModel.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to locate each view.
    this.inputLayout.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.valueText.setTag(null);
    this.errorLabel.setTag(null);
    this.errorText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new ClickListener(this, 1);
    // The listener is assigned before invalidateAll, because the full refresh that invalidateAll
    // schedules attaches it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-refresh bit: every mask in executeBindings includes it, and the click
      // listener is gated on 0x40 alone.
      mDirtyFlags = 0x40L;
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
      setModel((TapInputFieldModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable TapInputFieldModel model) {
    // Moves the slot-0 observer to the new model, so its field changes reach onModelFieldChanged.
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
        return onModelFieldChanged((TapInputFieldModel) object, fieldId);
    }
    return false;
  }
  public final boolean onModelFieldChanged(TapInputFieldModel object, int fieldId) {
    // Field 0 sets 0x1, 257 sets 0x2, 545 sets 0x4, 539 sets 0x8, 182 sets 0x10 and 181 sets 0x20;
    // any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 257) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 539) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 182) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 181) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting under the lock lets changes made during this pass set bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelValue = null;
    java.lang.String modelError = null;
    boolean modelIsError = false;
    Drawable modelIsErrorBackground = null;
    int modelErrorVisibility = 0;
    int modelVisibility = 0;
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.TapInputFieldModel model = this.model;

    // 0x7f covers bits 0x1 through 0x40; with a null model every local keeps its default, so both
    // texts become null and the visibilities become 0.
    if ((dirtyFlags & 0x7fL) != 0) {



        // 0x51 is 0x40|0x10|0x1, so field 182 alone (dirtyFlags 0x10) gives 0x10&0x51 = 0x10 and
        // refreshes only the two error visibilities.
        if ((dirtyFlags & 0x51L) != 0) {
              // read model.errorVisibility
              if (model != null) {
                  modelErrorVisibility = model.getErrorVisibility();
              }
        }
        if ((dirtyFlags & 0x61L) != 0) {
              // read model.error
              if (model != null) {
                  modelError = model.getError();
              }
        }
        // 0x43 selects field 257. The background drawable is chosen even when the model is null;
        // modelIsError then stays false and the plain border is used.
        if ((dirtyFlags & 0x43L) != 0) {
              // read model.isError
              if (model != null) {
                  modelIsError = model.isError();
              }
              if((dirtyFlags & 0x43L) != 0) {
                  if(modelIsError) {
                          dirtyFlags |= 0x100L;
                  }
                  else {
                          dirtyFlags |= 0x80L;
                  }
              }
              // read model.isError ? @drawable/bt_rounded_border_error : @drawable/bt_rounded_border
              modelIsErrorBackground = ((modelIsError) ? (AppCompatResources.getDrawable(inputLayout.getContext(), R.drawable.bt_rounded_border_error)) : (AppCompatResources.getDrawable(inputLayout.getContext(), R.drawable.bt_rounded_border)));
        }
        // 0x49 is 0x40|0x8|0x1, so field 539 refreshes only the value text.
        if ((dirtyFlags & 0x49L) != 0) {
              // read model.value
              if (model != null) {
                  modelValue = model.getValue();
              }
        }
        // 0x45 is 0x40|0x4|0x1, so field 545 refreshes only the input layout visibility.
        if ((dirtyFlags & 0x45L) != 0) {
              // read model.visibility
              if (model != null) {
                  modelVisibility = model.getVisibility();
              }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x43L) != 0) {
          // Runs whenever field 257, the model or a full refresh is dirty, so the border always
          // follows isError.
          androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputLayout, modelIsErrorBackground);
    }
    if ((dirtyFlags & 0x40) != 0) {
        // A model swap (0x1) does not reattach the listener; none is needed, because handleClick
        // reads this.model at click time.
        this.inputLayout.setOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0x45) != 0) {
        this.inputLayout.setVisibility(modelVisibility);
    }
    if ((dirtyFlags & 0x49) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelValue);
    }
    if ((dirtyFlags & 0x51) != 0) {
        // Both error views take the single value from getErrorVisibility, so they are always shown
        // or hidden together.
        this.errorLabel.setVisibility(modelErrorVisibility);
        this.errorText.setVisibility(modelErrorVisibility);
    }
    if ((dirtyFlags & 0x61) != 0) {
        // Set under 0x61, which is 0x40|0x20|0x1, so field 181 updates the error text without
        // touching its visibility.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, modelError);
    }
  }

  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // model
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.TapInputFieldModel model = this.model;
    // The model is read once into a local, so the null check and the call use the same reference
    // even if setModel runs in between.
    boolean modelJavaLangObjectNull = false;
    // model != null
    modelJavaLangObjectNull = (model) != (null);
    // sourceId is not examined, so any click routed here taps the current model; with no model
    // set, a click does nothing.
    if (modelJavaLangObjectNull) {


        model.notifyTapped();
    }
  }
}
