/*
 * Abstract data-binding class for a layout that holds a nested IndexOptionsBinding2 binding
 * (inputLayout), a status TextView and a bindable PersonalCareViewObservable. The constructor
 * passes the root and the observed-field count to ViewDataBinding, then stores the two view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.personalcare.PersonalCareViewObservable;

public abstract class PersonalCareBinding extends ViewDataBinding {

  @NonNull
  public final IndexOptionsBinding2 inputLayout;

  @NonNull
  public final TextView statusText;

  @Bindable
  public PersonalCareViewObservable personalCare;

  public PersonalCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsBinding2 inputLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.statusText = statusText;
  }
}
