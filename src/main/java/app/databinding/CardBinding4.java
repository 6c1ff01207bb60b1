/*
 * Base binding for a layout whose root holds one MaterialCardView, pairing that card, fixed at
 * construction, with a bindable ButtonModel slot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class CardBinding4 extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @Bindable
    public ButtonModel item;

    public CardBinding4(Object bindingComponent, View root, int index, MaterialCardView card) {
        super(bindingComponent, root, index);

        this.card = card;
    }

    /**
     * Null is accepted; a concrete subclass decides how the new model is stored and rebound.
     */
    public abstract void setItem(@Nullable ButtonModel item);
}
