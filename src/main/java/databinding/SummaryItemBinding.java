package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract;

/**
 * Binding of a PRAO summary row (prao_list_item_summary): the section's title, its status icon and
 * the coloured bar beside it.
 */
public abstract class SummaryItemBinding extends ViewDataBinding {

    public final TextView icon;
    public final TextView title;
    public final View indicator;

    public SummaryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView icon, TextView title, View indicator) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.indicator = indicator;
    }

    public abstract void setSection(SummarySection section);

    public abstract void setPresenter(SummaryContract.Presenter presenter);
}
