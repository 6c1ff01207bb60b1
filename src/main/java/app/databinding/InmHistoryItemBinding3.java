/*
 * Abstract data-binding base with a single bindable history-item presentation model, named item
 * rather than with the m prefix; the constructor passes its arguments through unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMHistoryItemPresentationModel;

public abstract class InmHistoryItemBinding3 extends ViewDataBinding {

    @Bindable
    public INMHistoryItemPresentationModel item;
    
    public InmHistoryItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
