/*
 * Abstract data-binding holder for a layout containing a spinner and the binding of an included
 * panel, with one bindable observable field; unlike most of its siblings it declares no abstract
 * setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.DhsSpinner;
import au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged.AbstractNetAmountObservable;

public abstract class NetAmountBinding extends ViewDataBinding {

    public final InputBinding2 spinnerPanel;

    public final DhsSpinner spinner;

    @Bindable
    public AbstractNetAmountObservable mObservable;

    public NetAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, InputBinding2 spinnerPanel, DhsSpinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerPanel = spinnerPanel;
        this.spinner = spinner;
    }
}
