/*
 * Abstract binding base holding the claims RecyclerView and a bindable MyClaimsViewObservable; the
 * list view is fixed at construction while the observable is supplied later through setMyClaims.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccm.myclaims.MyClaimsViewObservable;

public abstract class MyClaimsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView claimsList;

  @Bindable
  public MyClaimsViewObservable myClaims;

  public MyClaimsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView claimsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimsList = claimsList;
  }

  /**
   * Accepts null; subclasses implement how the new observable is stored and rebound.
   */
  public abstract void setMyClaims(@Nullable MyClaimsViewObservable myClaims);
}
