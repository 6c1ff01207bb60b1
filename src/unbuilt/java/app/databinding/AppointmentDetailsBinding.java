/*
 * Abstract binding base for an appointment details layout that keeps a container and three
 * material cards as final view fields. It holds a @Bindable view observable and requires
 * subclasses to implement setObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentDetailsBinding extends ViewDataBinding {

    public final com.google.android.material.card.MaterialCardView bottomCard;
    public final android.widget.LinearLayout container;
    public final com.google.android.material.card.MaterialCardView middleCard;
    public final com.google.android.material.card.MaterialCardView topCard;
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.AppointmentDetailsViewObservable observable;


    /**
     * The caller passes the views in the order bottom card, container, middle card, top card; each
     * is stored once in a final field.
     */
    public AppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView bottomCard, android.widget.LinearLayout container, com.google.android.material.card.MaterialCardView middleCard, com.google.android.material.card.MaterialCardView topCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCard = bottomCard;
        this.container = container;
        this.middleCard = middleCard;
        this.topCard = topCard;
    }

    public abstract void setObservable(au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.AppointmentDetailsViewObservable observable);
}
