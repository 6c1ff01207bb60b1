/*
 * Abstract data-binding base for a layout with a scroll view, bound to a non-lodgement tax return
 * list option view observable. The subclass implements the setter, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.NonLodgementTaxReturnListOptionViewObservable;

public abstract class NltrOptionBindingBase extends ViewDataBinding {
  @NonNull
  public final ScrollView listView;

  @Bindable
  public NonLodgementTaxReturnListOptionViewObservable mViewObservable;

  public NltrOptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewObservable(
      @Nullable NonLodgementTaxReturnListOptionViewObservable viewObservable);
}
