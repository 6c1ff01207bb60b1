/*
 * Abstract data-binding base with a single bindable presentation model and no view fields;
 * construction just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

public abstract class ViewAdvancesDetailBinding extends ViewDataBinding {

    @Bindable
    public ViewAdvancesPresentationModel presentationModel;

    public ViewAdvancesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
