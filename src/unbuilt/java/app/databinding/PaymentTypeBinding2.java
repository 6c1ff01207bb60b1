/*
 * Binds a PaymentTypePresentationModel to a clickable row. The title and subtitle TextViews show
 * the model's getTitle and getSubTitle, and tapping contentLayout calls the model's onClick. The
 * model is registered at slot 0, so setPaymentTypeModel and the model's field-id-0 notifications
 * mark 0x1. invalidateAll marks 0x2, which also installs the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.pch.presentationmodel.PaymentTypePresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;

public class PaymentTypeBinding2 extends PaymentTypeBinding implements ClickListener.ClickCallbackOwner {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    // Maps R.id.exclamation to slot 3, so mapBindings puts that view at bindings[3], the
    // IconTextView passed to the parent.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.exclamation, 3);
  }

  // views
  public final TextView titleText;

  public final TextView subtitleText;

  public long dirtyFlags = -1L;

  public PaymentTypeBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root LinearLayout at 0, the two TextViews at 1 and 2, and the exclamation
    // view at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  public PaymentTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (IconTextView) bindings[3], (LinearLayout) bindings[0]);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (307 == variableId) {
        setPaymentTypeModel((PaymentTypePresentationModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPaymentTypeModel(PaymentTypePresentationModel PaymentTypeModel) {
    // Replaces any previous model's registration at slot 0, so only the current model's
    // notifications reach onChangeModel.
    updateRegistration(0, PaymentTypeModel);
    this.paymentTypeModel = PaymentTypeModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((PaymentTypePresentationModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeModel(PaymentTypePresentationModel Model, int fieldId) {
    // Only field id 0 marks 0x1; any other field id returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PaymentTypePresentationModel paymentTypeModel = this.paymentTypeModel;
    String paymentTypeModelGetTitle = null;
    String paymentTypeModelGetSubTitle = null;

    // Both texts are reread on a model change (0x1) or a full refresh (0x2). With a null model,
    // both become null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (paymentTypeModel != null) {
          // read paymentTypeModel.getTitle()
          paymentTypeModelGetTitle = paymentTypeModel.getTitle();
          // read paymentTypeModel.getSubTitle()
          paymentTypeModelGetSubTitle = paymentTypeModel.getSubTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, paymentTypeModelGetTitle);
        TextViewBindingAdapter.setText(this.subtitleText, paymentTypeModelGetSubTitle);
    }
    // Only the full-refresh bit sets the listener, because clickCallback never changes. A new
    // model is picked up when the click happens.
    if ((dirtyFlags & 0x2L) != 0) {
        this.contentLayout.setOnClickListener(clickCallback);
    }
  }
  // Listeners
  public final View.OnClickListener clickCallback;

  /**
   * Reads the field once, so the null check and the onClick call see the same model. A click while
   * no model is set does nothing.
   */
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    PaymentTypePresentationModel paymentTypeModel = this.paymentTypeModel;
    boolean paymentTypeModelJavaLangObjectNull = false;

    paymentTypeModelJavaLangObjectNull = (paymentTypeModel) != (null);
    if (paymentTypeModelJavaLangObjectNull) {
      paymentTypeModel.onClick();
    }
  }
  /* flag mapping
      flag 0 (0x1L): paymentTypeModel
      flag 1 (0x2L): null
    flag mapping end*/
}
