package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the summary list header layout (erdi_summary_list_header): its heading text,
 * found by id; the layout binds no variables.
 */
public abstract class ErdiSummaryListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSummaryHeader;

  protected ErdiSummaryListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSummaryHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSummaryHeader = tvSummaryHeader;
  }
}
