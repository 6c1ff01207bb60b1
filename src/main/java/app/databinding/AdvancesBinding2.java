/*
 * Abstract data-binding base for a layout with a label TextView and a CardLayoutBindable, bound to
 * an AdvancesPresentationModel that concrete subclasses wire up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;

public abstract class AdvancesBinding2 extends ViewDataBinding {
    public final TextView label;
    public final CardLayoutBindable cardLayout;
    @Bindable
    public AdvancesPresentationModel advancesModel;

    public AdvancesBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , CardLayoutBindable cardLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.cardLayout = cardLayout;
    }

}
