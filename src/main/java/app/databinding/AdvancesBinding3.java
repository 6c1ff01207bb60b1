/*
 * Abstract data-binding base that holds a bindable presentation model plus two views from the
 * layout, a title text view and a card layout, which a concrete subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;

public abstract class AdvancesBinding3 extends ViewDataBinding {

    @Bindable
    public AdvancesPresentationModel presentationModel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardLayoutBindable cardLayout;

    /**
     * Both view references are final and set once here from views the subclass has already
     * located.
     */
    public AdvancesBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, CardLayoutBindable cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardLayout = cardLayout;
    }

}
