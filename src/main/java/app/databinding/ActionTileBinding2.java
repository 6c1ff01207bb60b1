/*
 * Holds the text view of an action tile layout together with a bindable text source variable. The
 * class is abstract, so all binding work is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.models.actiontile.DhsTextSource;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class ActionTileBinding2 extends ViewDataBinding {
  public final DhsTextView text;

  @Bindable
  public DhsTextSource mSource;

  public ActionTileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DhsTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
