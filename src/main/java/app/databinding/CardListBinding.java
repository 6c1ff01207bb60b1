/*
 * Abstract binding for a layout with title, subtitle and detail TextViews and a RecyclerView,
 * driven by a bindable CardModel. Subclasses implement setCardModel and do the binding work, while
 * this class only keeps the view references it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.CardModel;

  public abstract class CardListBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView cardList;
    public final TextView subtitleText;
    public final TextView detailText;
    @Bindable
    public CardModel mCardModel;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and the four views are stored as
     * passed.
     */
    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RecyclerView cardList, TextView subtitleText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardList = cardList;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setCardModel(CardModel CardModel);
}
