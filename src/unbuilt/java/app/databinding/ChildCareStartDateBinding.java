/*
 * Abstract data binding for a child care start date step that exposes back and next buttons, both
 * driven by one ChildCareStartDateViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.childcarestartdate.ChildCareStartDateViewObservable;

public abstract class ChildCareStartDateBinding extends ViewDataBinding {
  public final Button backButton;

  public final Button nextButton;

  @Bindable
  public ChildCareStartDateViewObservable mViewObservable;

  public ChildCareStartDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, Button nextButton) {
    // Back comes before next in the parameters, matching the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  /**
   * Typed setter for mViewObservable; the implementing subclass decides how the buttons are
   * rebound from it.
   */
  public abstract void setViewObservable(ChildCareStartDateViewObservable viewObservable);
}
