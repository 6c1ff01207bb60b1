/*
 * Abstract data-binding holder for a card layout: it keeps the card view passed to its constructor
 * and offers a bindable presentation-model field for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class InmCardBinding extends ViewDataBinding {


    @Bindable
    public INMPresentationModel mPresentationModel;

    public final CardLayoutBindable cardLayout;

    /**
     * The first three arguments go straight to ViewDataBinding, and the card view is then stored
     * in a final field that cannot be reassigned.
     */
    public InmCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable cardLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }
}
