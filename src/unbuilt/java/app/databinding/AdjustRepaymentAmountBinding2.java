/*
 * Binds an adjust-repayment presentation model to three text views and an included edit-text item,
 * and routes clicks on the root layout back to the model. Setting the model, or a change in any of
 * its three LiveData strings, ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, re-reads only the affected values, re-registers the LiveData
 * observers and pushes the values to the views. The included edit-text binding is invalidated,
 * given the lifecycle owner and executed together with this one, so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding.callback.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdjustRepaymentAmountPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AdjustRepaymentAmountBinding2 extends AdjustRepaymentAmountBinding implements BindingClickListener.ClickCallbackOwner {

  /**
   * One include: the root view in slot 0 holds the adv_text_field_item layout, and its binding
   * lands in slot 4 of the five-slot bindings array.
   */
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final View.OnClickListener mCallback23;

  /**
   * Bits: 0x1 valueText, 0x2 labelText, 0x4 errorText, 0x8 presentation model, 0x10 full
   * invalidation; every read and write happens under synchronized(this).
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"adv_text_field_item"},
        new int[] {4},
        new int[] {R.layout.adv_text_field_item});
    sViewsWithIds = null;
  }

  public final LinearLayout mboundView0;

  public final AdvTextFieldItemBinding viewEditText;

  public final TextView mboundView1;

  public final TextView mboundView2;

  public final TextView mboundView3;

  public AdjustRepaymentAmountBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public AdjustRepaymentAmountBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local field slots match the three LiveData registrations made in executeBindings: 0
    // value, 1 label, 2 error.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewEditText = (AdvTextFieldItemBinding) bindings[4];
    // Links the included binding to this one as its container, so its rebinds are driven from
    // here.
    setContainedBinding(this.viewEditText);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback23 = new BindingClickListener(this, 1);
    // Starts with every binding pending, so the first executeBindings fills all views and attaches
    // the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone matches every mask tested in executeBindings, so all
        // views are refreshed.
        dirtyFlags = 0x10L;
    }
    viewEditText.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (viewEditText.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 307 is accepted, as the presentation model; any other id is left unset and
    // reported with false.
    if (307 == variableId) {
      setPresentationModel((AdjustRepaymentAmountPresentationModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresentationModel(AdjustRepaymentAmountPresentationModel PresentationModel) {
    // The model itself is not registered for change callbacks, so only replacing it through this
    // setter (bit 0x8) rereads its getters.
    this.mPresentationModel = PresentationModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and each LiveData change
    // arrives with fieldId 0 and sets its own bit. For example, a new valueText value sets 0x1, so
    // executeBindings updates only mboundView2.
    switch (localFieldId) {
      case 0 :
        return onChangePresentationModelValueText((LiveData<String>) object, fieldId);
      case 1 :
        return onChangePresentationModelLabelText((LiveData<String>) object, fieldId);
      case 2 :
        return onChangePresentationModelErrorText((LiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePresentationModelValueText(LiveData<String> PresentationModelValueText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangePresentationModelLabelText(LiveData<String> PresentationModelLabelText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangePresentationModelErrorText(LiveData<String> PresentationModelErrorText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes and clears the flags under the lock, so a change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EditTextBinder.EditTextOptions presentationModelEditTextOptions = null;
    AdvEditTextViewModel presentationModelEditTextModel = null;
    java.lang.String presentationModelValueTextGetValue = null;
    java.lang.String presentationModelErrorTextGetValue = null;
    AdjustRepaymentAmountPresentationModel presentationModel = mPresentationModel;
    java.lang.String presentationModelLabelTextGetValue = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x18 means the model was replaced or everything was invalidated; a null model leaves the
        // edit-text model and options null.
        if ((dirtyFlags & 0x18L) != 0 && presentationModel != null) {
            // read presentationModel.editTextModel
            presentationModelEditTextModel = presentationModel.getEditTextModel();
            // read presentationModel.editTextOptions
            presentationModelEditTextOptions = presentationModel.getEditTextOptions();
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read presentationModel.valueText
            LiveData<String> presentationModelValueText = presentationModel != null ? presentationModel.getValueText() : null;
            // Re-registering moves the observer to the current model's LiveData; a null LiveData
            // unregisters the slot and yields a null string.
            updateLiveDataRegistration(0, presentationModelValueText);
            presentationModelValueTextGetValue = (presentationModelValueText != null) ? presentationModelValueText.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read presentationModel.labelText
            LiveData<String> presentationModelLabelText = presentationModel != null ? presentationModel.getLabelText() : null;
            updateLiveDataRegistration(1, presentationModelLabelText);
            presentationModelLabelTextGetValue = (presentationModelLabelText != null) ? presentationModelLabelText.getValue() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // read presentationModel.errorText
            LiveData<String> presentationModelErrorText = presentationModel != null ? presentationModel.getErrorText() : null;
            updateLiveDataRegistration(2, presentationModelErrorText);
            presentationModelErrorTextGetValue = (presentationModelErrorText != null) ? presentationModelErrorText.getValue() : null;
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The listener object never changes, so it is attached only on full invalidation.
        this.mboundView0.setOnClickListener(mCallback23);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.viewEditText.setEditTextModel(presentationModelEditTextModel);
        this.viewEditText.setEditTextOptions(presentationModelEditTextOptions);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, presentationModelLabelTextGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, presentationModelValueTextGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, presentationModelErrorTextGetValue);
    }
    // Runs the included binding's pending work after its model and options were set above, within
    // this same pass.
    executeBindingsOn(viewEditText);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner.
    viewEditText.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presentationModel != null
    boolean presentationModelJavaLangObjectNull = false;
    // presentationModel
    AdjustRepaymentAmountPresentationModel presentationModel = mPresentationModel;

    // The model is read at click time, so the click goes to whichever model is current and does
    // nothing when none is set.
    presentationModelJavaLangObjectNull = (presentationModel) != (null);
    if (presentationModelJavaLangObjectNull) {

        presentationModel.onLayoutClicked();
    }
  }
}
