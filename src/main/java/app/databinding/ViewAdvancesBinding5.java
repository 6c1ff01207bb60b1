/*
 * Abstract data-binding base holding one bindable presentation model and no views; its constructor
 * simply forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

public abstract class ViewAdvancesBinding5 extends ViewDataBinding {

    @Bindable
    public ViewAdvancesPresentationModel presentationModel;

    public ViewAdvancesBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
