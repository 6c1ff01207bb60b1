/*
 * Abstract data-binding base for a card view: it keeps the layout's bindable card layout as a
 * final field and holds the bindable presentation model that a concrete subclass binds into that
 * card.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class INMCardBinding extends ViewDataBinding {
    public final au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable cardLayout;
    @Bindable
    public INMPresentationModel mInmPresentationModel;

    public INMCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }
}
