/*
 * Abstract data-binding base for a pager layout with a card on each side of a frame, bound to an
 * AdvancesPresentationModel. Concrete subclasses must implement setPresentationModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancesPresentationModel;

public abstract class AdvancesPresentationBinding extends ViewDataBinding {

    public final NavigationPager pager;

    public final CardLayoutBindable leftCard;

    public final FrameLayout container;

    public final CardLayoutBindable rightCard;

    @Bindable
    public AdvancesPresentationModel mPresentationModel;

    /**
     * Arguments are stored under position-based names: affordabilityCardLayout becomes leftCard,
     * persistentFrame becomes container and advanceCardLayout becomes rightCard. Callers must
     * therefore pass the pager, left card, frame and right card in that order.
     */
    public AdvancesPresentationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          NavigationPager navigationPager, CardLayoutBindable affordabilityCardLayout, FrameLayout persistentFrame,
                                          CardLayoutBindable advanceCardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = navigationPager;
        this.leftCard = affordabilityCardLayout;
        this.container = persistentFrame;
        this.rightCard = advanceCardLayout;
    }

    public abstract void setPresentationModel(AdvancesPresentationModel presentationModel);
}
