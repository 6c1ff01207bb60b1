/*
 * Abstract data-binding base for a receipt layout that exposes two label-text lists and an
 * included layout's binding. It has one bindable receipt view observable for a subclass to apply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.LabelTextListView;
import au.gov.welsarix.immunisation.viewobservables.ReceiptViewObservable;

public abstract class ReceiptBinding13 extends ViewDataBinding {
  @NonNull
  public final LabelTextListView firstList;

  @NonNull
  public final LabelTextListView secondList;

  /**
   * Binding of an included layout, passed in by the caller so that its views are reachable through
   * this object.
   */
  @NonNull
  public final ObservableTextBinding includedBinding;

  @Bindable
  public ReceiptViewObservable mViewObservable;

  public ReceiptBinding13(Object _bindingComponent, View _root, int _localFieldCount,
      LabelTextListView firstList, LabelTextListView secondList,
      ObservableTextBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
    this.includedBinding = includedBinding;
  }
}
