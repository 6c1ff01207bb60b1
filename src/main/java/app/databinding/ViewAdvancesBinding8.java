/*
 * Abstract data-binding base for a layout bound to a ViewAdvancesPresentationModel, held in the
 * field mViewModel. The constructor just forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

public abstract class ViewAdvancesBinding8 extends ViewDataBinding {

    @Bindable
    public ViewAdvancesPresentationModel mViewModel;

    public ViewAdvancesBinding8(Object _bindingComponent, View _root, int _localFieldCount
              ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
