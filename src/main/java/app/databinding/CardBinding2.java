/*
 * An abstract data binding for a card layout. It holds final references to an action RecyclerView,
 * an IconTextView and three TextViews (title, subtitle, status), plus a bindable CardModel that a
 * concrete subclass applies to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.prao.model.CardModel;

public abstract class CardBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView actionList;
    @NonNull
    public final IconTextView iconText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    @Bindable
    public CardModel mCardModel;

    /**
     * Each view reference is assigned once here and stays final. The first three arguments pass
     * straight through to ViewDataBinding.
     */
    public CardBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView actionList, IconTextView iconText, TextView titleText, TextView subtitleText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionList = actionList;
        this.iconText = iconText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    /**
     * The method is abstract, so a subclass decides how a new model, or a null one (the annotation
     * allows it), reaches mCardModel and the views.
     */
    public abstract void setCardModel(@Nullable CardModel CardModel);

}
