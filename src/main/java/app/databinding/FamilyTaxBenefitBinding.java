/*
 * Abstract binding that keeps two DhsActionTile views and a title TextView along with a bindable
 * FamilyTaxBenefitViewObservable. It declares no setter, so storing the observable and applying it
 * to the views is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.FamilyTaxBenefitViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;

  public abstract class FamilyTaxBenefitBinding extends ViewDataBinding {

    public final DhsActionTile actionTileOne;
    public final DhsActionTile actionTileTwo;
    public final TextView titleView;
    @Bindable
    public FamilyTaxBenefitViewObservable mViewObservable;

    /**
     * Only the view references are stored here, and the observable stays null until a subclass
     * sets it.
     */
    public FamilyTaxBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount, DhsActionTile actionTileOne, DhsActionTile actionTileTwo, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTileOne = actionTileOne;
        this.actionTileTwo = actionTileTwo;
        this.titleView = titleView;
    }
}
