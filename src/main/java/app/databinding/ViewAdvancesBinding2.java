/*
 * Abstract data-binding base for a layout with no exposed child views, carrying only a
 * ViewAdvancesPresentationModel for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

public abstract class ViewAdvancesBinding2 extends ViewDataBinding {
    @Bindable
    public ViewAdvancesPresentationModel viewAdvancesModel;

    public ViewAdvancesBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
