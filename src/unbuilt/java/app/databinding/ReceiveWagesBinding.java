/*
 * Declares an abstract binding with an included IndexOptionListBinding header, a message TextView
 * and a bindable ReceiveWagesViewObservable. The constructor forwards the base arguments to
 * ViewDataBinding and stores the header and message.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receivewages.ReceiveWagesViewObservable;

public abstract class ReceiveWagesBinding extends ViewDataBinding {
  public final IndexOptionListBinding header;

  public final TextView messageText;

  @Bindable
  public ReceiveWagesViewObservable viewObservable;

  public ReceiveWagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionListBinding header, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.messageText = messageText;
  }
}
