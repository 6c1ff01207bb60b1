package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the erdi summary view layout; the view sets its model and presenter as binding
 * variables.
 */
public abstract class ErdiSummaryViewBinding extends ViewDataBinding {

  protected ErdiSummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
