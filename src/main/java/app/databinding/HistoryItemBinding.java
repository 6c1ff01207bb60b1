/*
 * Abstract data-binding base for a list item bound to a HistoryItemPresentationModel. The
 * constructor only forwards its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.HistoryItemPresentationModel;

public abstract class HistoryItemBinding extends ViewDataBinding {
    @Bindable
    public HistoryItemPresentationModel mPresentationModel;

    public HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
              ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
