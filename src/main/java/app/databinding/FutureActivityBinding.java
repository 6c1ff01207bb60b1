/*
 * Abstract binding that keeps a CardLayoutBindable view and exposes a
 * FutureActivityPresentationModel as the layout's bindable variable; a concrete subclass supplies
 * the rebinding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.FutureActivityPresentationModel;

public abstract class FutureActivityBinding extends ViewDataBinding {

    public final CardLayoutBindable cardLayout;

    @Bindable
    public FutureActivityPresentationModel presentationModel;

    /**
     * The card layout is passed in by the caller and held final, so it stays the same view for as
     * long as the binding lives.
     */
    public FutureActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CardLayoutBindable cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }

}
