/*
 * Abstract data-binding base that holds one bindable ActivityPresentationModel and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ActivityPresentationModel;

public abstract class ActivityBinding extends ViewDataBinding {
  /**
   * Starts null; nothing in this class assigns it.
   */
  @Bindable
  public ActivityPresentationModel mActivityModel;

  public ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
