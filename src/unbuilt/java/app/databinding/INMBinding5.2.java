/*
 * Abstract data-binding base for a pager layout with left, center and right cards and a frame. It
 * holds the INMPresentationModel that the layout's expressions read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public abstract class INMBinding5 extends ViewDataBinding {

    public final CardLayoutBindable leftCard;

    public final NavigationPager pager;

    public final CardLayoutBindable centerCard;

    public final FrameLayout container;

    public final CardLayoutBindable rightCard;

    @Bindable
    public INMPresentationModel mPresentationModel;

    /**
     * The argument order differs from the field order: left card, pager, center card, frame, right
     * card. paymentCardLayout, addPaymentCardLayout and paymentHistoryCardLayout become leftCard,
     * centerCard and rightCard, so callers must keep this order.
     */
    public INMBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                          CardLayoutBindable paymentCardLayout, NavigationPager navigationPager, CardLayoutBindable addPaymentCardLayout,
                          FrameLayout persistentFrame, CardLayoutBindable paymentHistoryCardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftCard = paymentCardLayout;
        this.pager = navigationPager;
        this.centerCard = addPaymentCardLayout;
        this.container = persistentFrame;
        this.rightCard = paymentHistoryCardLayout;
    }

}
