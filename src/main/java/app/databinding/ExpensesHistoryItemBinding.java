/*
 * Abstract data-binding base for one expenses history row: it only holds the bindable presentation
 * model that a concrete binding reads when it fills the row's views, and its constructor forwards
 * everything to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.ExpensesHistoryItemPresentationModel;

public abstract class ExpensesHistoryItemBinding extends ViewDataBinding {
    @Bindable
    public ExpensesHistoryItemPresentationModel mExpensesHistoryItem;

    public ExpensesHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
