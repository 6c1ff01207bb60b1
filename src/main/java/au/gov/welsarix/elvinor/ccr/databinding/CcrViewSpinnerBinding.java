package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for ccr_view_spinner: a drop-down list with no bound variables.
 */
public abstract class CcrViewSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinner;

  public CcrViewSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }
}
