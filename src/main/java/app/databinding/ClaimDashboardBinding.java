/*
 * Keeps three Button references and the ClaimDashboardViewObservable variable for a claim
 * dashboard layout, the buttons being supplied once by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.claimdashboard.ClaimDashboardViewObservable;

public abstract class ClaimDashboardBinding extends ViewDataBinding {
  @Bindable
  public ClaimDashboardViewObservable mClaimDashboardObservable;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  /**
   * The first, second and third Button arguments land in firstButton, secondButton and thirdButton
   * in that order, so swapping two arguments swaps which field holds each button.
   */
  public ClaimDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
