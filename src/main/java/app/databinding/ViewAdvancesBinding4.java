package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

/**
 * View Advances Data binding
 *
 */
public abstract class ViewAdvancesBinding4 extends ViewDataBinding {

    /**
     * Card container supplied through the constructor and never reassigned.
     */
    public final CardLayoutBindable cardLayout;
    @Bindable
    public ViewAdvancesPresentationModel presentationModel;

    /**
     * Only the card layout is set here; presentationModel stays unset until assigned elsewhere.
     */
    public ViewAdvancesBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            CardLayoutBindable cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }

}
