/*
 * Abstract data-binding base for a receipt screen that exposes a title, a CustomWebView, a
 * CardView, a RecyclerView of items and eleven more TextViews. Two bindable variables drive it, a
 * ReceiptViewModel for the data and a ReceiptContract.Presenter for actions. Each has an abstract
 * setter that concrete subclasses implement, so the two can be supplied separately.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.views.CustomWebView;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptContract;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptViewModel;

public abstract class ReceiptBinding6 extends ViewDataBinding {
    public final TextView titleText;
    public final CustomWebView webView;
    /**
     * A CardView from the androidx cardview library, named in full in the declaration rather than
     * imported.
     */
    public final androidx.cardview.widget.CardView cardView;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView referenceText;
    public final TextView descriptionText;
    /**
     * The items list is only held here; its adapter and layout manager are set elsewhere.
     */
    public final RecyclerView itemsList;
    public final TextView totalText;
    public final TextView feeText;
    public final TextView dueText;
    public final TextView noteText;
    public final TextView footerText;
    public final TextView linkText;
    @Bindable
    public ReceiptViewModel receiptViewModel;
    @Bindable
    public ReceiptContract.Presenter receiptPresenter;

    public ReceiptBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , CustomWebView webView
        , androidx.cardview.widget.CardView cardView
        , TextView dateText
        , TextView amountText
        , TextView statusText
        , TextView referenceText
        , TextView descriptionText
        , RecyclerView itemsList
        , TextView totalText
        , TextView feeText
        , TextView dueText
        , TextView noteText
        , TextView footerText
        , TextView linkText
    ) {
        // The superclass keeps the binding component, root view and local field slot count before
        // the fifteen views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
        this.cardView = cardView;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.descriptionText = descriptionText;
        this.itemsList = itemsList;
        this.totalText = totalText;
        this.feeText = feeText;
        this.dueText = dueText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.linkText = linkText;
    }

    /**
     * Subclasses implement this to assign receiptViewModel and schedule a rebind.
     */
    public abstract void setReceiptViewModel(ReceiptViewModel receiptViewModel);

    /**
     * Subclasses implement this to assign receiptPresenter; it is independent of the view model
     * setter.
     */
    public abstract void setReceiptPresenter(ReceiptContract.Presenter receiptPresenter);

}
