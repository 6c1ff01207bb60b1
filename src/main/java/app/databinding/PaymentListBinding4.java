/*
 * Concrete binding for the payment-list layout. The first constructor uses mapBindings to collect
 * the single tagged view, and the second stores it and schedules a first rebind. mDirtyFlags
 * records pending work under the object's lock: invalidateAll and observable field changes set
 * bits, hasPendingBindings reports whether any bit is set, and executeBindings clears them without
 * touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.viewpaymenthistory.paymentlist.PaymentListViewObservable;

public class PaymentListBinding4 extends PaymentListBinding3 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x2.
   */
  public long mDirtyFlags = -1L;

  public PaymentListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a one-entry array whose entry 0 is the root ConstraintLayout; no
    // includes and no id-only views are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public PaymentListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.root = (ConstraintLayout) bindings[0];
    // Clears the tag that the layout used to mark this view for mapBindings.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only variable id 307 is accepted; any other id returns false, which tells the caller that
    // the variable does not belong to this layout.
    if (307 == variableId) {
      setViewObservable((PaymentListViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewObservable(@Nullable PaymentListViewObservable mViewObservable) {
    this.mViewObservable = mViewObservable;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onObservableFieldChanged((PaymentListViewObservable) object, fieldId);
    }
    return false;
  }
  public final boolean onObservableFieldChanged(PaymentListViewObservable object, int fieldId) {
    // Field id 0 marks bit 0x1; every other field id is ignored and returns false.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
