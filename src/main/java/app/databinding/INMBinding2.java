/*
 * Abstract binding base that holds a bindable INMPresentationModel and passes the root view and
 * the count of observed sources up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class INMBinding2 extends ViewDataBinding {

  @Bindable public INMPresentationModel mPresentationModel;

  public INMBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
