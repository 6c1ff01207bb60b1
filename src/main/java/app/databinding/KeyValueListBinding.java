/*
 * Declares an abstract binding with two ListViews and a bindable KeyValue. The constructor hands
 * the binding component, root and local field count to ViewDataBinding and keeps both lists as
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.presentationmodel.KeyValue;

public abstract class KeyValueListBinding extends ViewDataBinding {
  public final ListView firstList;

  public final ListView secondList;

  @Bindable
  public KeyValue keyValue;

  public KeyValueListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView firstList, ListView secondList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
  }
}
