/*
 * Abstract data-binding base that holds two card text fields and exposes one bindable view
 * observable for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.immunisation.viewobservables.MedicareCardViewObservable;

public abstract class MedicareCardBinding extends ViewDataBinding {

    @NonNull
    public final TextFieldWithBorderBinding firstCard;

    @NonNull
    public final TextFieldWithBorderBinding secondCard;

    @Bindable
    public MedicareCardViewObservable viewObservable;

    /**
     * Both card fields are stored once and stay final for the life of this binding.
     */
    public MedicareCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextFieldWithBorderBinding firstCard, TextFieldWithBorderBinding secondCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }
}
