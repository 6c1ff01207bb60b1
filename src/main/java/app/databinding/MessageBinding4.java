/*
 * Abstract data-binding base whose layout exposes no view fields, only a bindable Message
 * variable; the root view and slot count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message;

public abstract class MessageBinding4 extends ViewDataBinding {

  // variables
  @Bindable
  public Message mMessage;

  public MessageBinding4(Object bindingComponent, View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }
}
