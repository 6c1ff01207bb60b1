/*
 * Abstract data-binding base whose bindable variable is a Header item, with an abstract setter the
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.model.Header;

public abstract class HeaderBinding2 extends ViewDataBinding {
  @Bindable
  public Header mData;

  public HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setter is abstract and takes a nullable Header.
   */
  public abstract void setHeaderItemData(@Nullable Header data);
}
