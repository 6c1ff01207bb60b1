/*
 * Abstract data binding that keeps a reference to one CardLayoutBindable and declares a bindable
 * AffordabilityPresentationModel. Any rebinding logic must come from a concrete subclass, since no
 * setter or binding step is defined here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

public abstract class AffordabilityBinding9 extends ViewDataBinding {
    public final CardLayoutBindable cardLayout;

    @Bindable
    public AffordabilityPresentationModel mAffordabilityModel;

    public AffordabilityBinding9(Object _bindingComponent, View _root, int _localFieldCount,
        CardLayoutBindable cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }

}
