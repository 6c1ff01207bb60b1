/*
 * Keeps a bindable DeductionReceipt and no views of its own; subclasses supply setModel, which
 * accepts a null receipt, to hand the receipt to the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;

public abstract class DdnModelBinding extends ViewDataBinding {
    @Bindable
    public DeductionReceipt mModel;

    public DdnModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt model);
}
