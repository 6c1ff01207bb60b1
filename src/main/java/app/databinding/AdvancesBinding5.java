/*
 * Abstract data binding for a layout with a heading TextView and a CardLayoutBindable, paired with
 * a bindable AdvancesPresentationModel. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding and stores both views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;

public abstract class AdvancesBinding5 extends ViewDataBinding {
    public final TextView headingText;

    public final CardLayoutBindable cardLayout;

    @Bindable
    public AdvancesPresentationModel mAdvancesModel;

    public AdvancesBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        TextView headingText, CardLayoutBindable cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
        this.cardLayout = cardLayout;
    }

}
