/*
 * Binds an AddPaymentWhatPresentationModel to a layout that holds an included text field item and
 * a text view. Setting the model or calling invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads the model's amount field, text-field callback and amount text
 * LiveData. It hands the first two to the nested item binding and shows the text's current value.
 * The one observed LiveData sits in slot 0, so its changes come back through onFieldChange and
 * mark only the text for refreshing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.amountinput.AmountInputViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhatPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddPaymentWhatBinding2 extends AddPaymentWhatBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  public static final SparseIntArray VIEW_IDS;

  static {
    // Four binding slots in all: the include inside view index 1 is stored at binding index 3, so
    // the constructor reads the nested binding from bindings[3] and the text view from
    // bindings[2].
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
    INCLUDED_LAYOUTS.setIncludes(1, 
                new String[] {"inm_text_field_item"},
                new int[] {3},
                new int[] {R.layout.inm_text_field_item});
    VIEW_IDS = null;
  }
  public final LinearLayout rootLayout;

  public final LinearLayout mboundView1;

  public final InmTextFieldItemBinding mboundView2;

  public final TextView mboundView3;

  /**
   * Pending-work bits: 0x1 means the amount text LiveData changed, 0x2 a new model, 0x4 a full
   * rebind; executeBindings reads and clears them together.
   */
  public long mDirtyFlags = -1L;

  public AddPaymentWhatBinding2(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  public AddPaymentWhatBinding2(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the number of observable slots; only slot 0 is used, by the amount text LiveData.
    super(bindingComponent, root, 1
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Each setTag(null) clears the tag by which mapBindings located the view, once the field holds
    // the reference.
    this.rootLayout.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (InmTextFieldItemBinding) bindings[3];
    // Marks the item binding as contained in this one; its pending work is then run from
    // executeBindings through executeBindingsOn.
    setContainedBinding(this.mboundView2);;
    this.mboundView3 = (TextView) bindings[2];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 instead of OR-ing is enough, because 0x4 passes every mask in
        // executeBindings, so no partial bit is needed alongside it.
        mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, so it also redraws completely on the next pass.
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested item binding also counts, so a caller waiting for settled
    // bindings waits for both.
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 307 is the id of the presentationModel variable
      if (307 == variableId) {
        setPresentationModel((AddPaymentWhatPresentationModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setPresentationModel(AddPaymentWhatPresentationModel PresentationModel) {
    this.presentationModel = PresentationModel;
    synchronized(this) {
      // 0x2 together with 0x4 forms mask 0x6, which re-reads the amount field and callback; the
      // text LiveData is re-read under the wider mask 0x7.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the nested binding observes its own LiveData with the same owner.
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresentationModelAmountText((LiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePresentationModelAmountText(LiveData<String> PresentationModelAmountText, int fieldId) {
    // Only field id 0, the whole-value change that LiveData observers report, sets bit 0x1;
    // returning true lets the base class schedule the rebind.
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
      // Flags are copied and cleared under the lock, so a change arriving during this pass sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String presentationModelAmountTextGetValue = null;
    AddPaymentWhatPresentationModel presentationModel = this.presentationModel;
    EditTextBinder.EditTextOptions presentationModelWhatToPayCallback = null;
    AmountInputViewModel presentationModelAmountField = null;

    if ((dirtyFlags & 0x7L) != 0) {


        // Example: a text-only change gives dirtyFlags 0x1; 0x1 & 0x6 is 0, so
        // createWhatToPayCallback is not called again and the nested binding keeps its model and
        // binder.
        if ((dirtyFlags & 0x6L) != 0) {

                if (presentationModel != null) {
                    presentationModelWhatToPayCallback = presentationModel.createWhatToPayCallback();
                    presentationModelAmountField = presentationModel.getAmountField();
                }
        }


                LiveData<String> presentationModelAmountText = null;
                if (presentationModel != null) {
                    presentationModelAmountText = presentationModel.getAmountText();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the model or
                // its LiveData is null.
                updateLiveDataRegistration(0, presentationModelAmountText);


                if (presentationModelAmountText != null) {
                    presentationModelAmountTextGetValue = presentationModelAmountText.getValue();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.mboundView2.setModel(presentationModelAmountField);
        this.mboundView2.setBinder(presentationModelWhatToPayCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, presentationModelAmountTextGetValue);
    }
    // Runs the nested binding's pending work in this same pass, after its model and binder have
    // been set above.
    executeBindingsOn(mboundView2);
  }
}
