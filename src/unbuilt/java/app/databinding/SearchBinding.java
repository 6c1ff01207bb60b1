/*
 * Abstract data-binding class for a search form. It holds a root FrameLayout, a status Spinner,
 * two nested TextInputBinding8 bindings (startRange and endRange), a nested RadioGroupBinding, and
 * two bindable variables, a SearchViewObservable and a RadioObservable. The constructor only
 * stores these references; setting the two variables is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchViewObservable;

public abstract class SearchBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final TextInputBinding8 startRange;

  @NonNull
  public final TextInputBinding8 endRange;

  @NonNull
  public final RadioGroupBinding fieldGroup;

  @Bindable
  public SearchViewObservable search;

  @Bindable
  public RadioObservable picker;

  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, Spinner statusSpinner, TextInputBinding8 startRange,
      TextInputBinding8 endRange, RadioGroupBinding fieldGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.statusSpinner = statusSpinner;
    this.startRange = startRange;
    this.endRange = endRange;
    this.fieldGroup = fieldGroup;
  }

  public abstract void setSearch(@Nullable SearchViewObservable search);

  public abstract void setPicker(@Nullable RadioObservable picker);
}
