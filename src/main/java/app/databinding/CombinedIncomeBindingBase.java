/*
 * Abstract binding base with no view fields; it declares two bindable values, an Integer and a
 * CombinedIncomeComponent, and passes its constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;

public abstract class CombinedIncomeBindingBase extends ViewDataBinding {
    @Bindable
    public Integer integerValue;
    @Bindable
    public CombinedIncomeComponent component;

    public CombinedIncomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
