/*
 * Abstract binding with no view references that exposes one bindable ReceiptSummaryModel slot,
 * mDetailItem, which stays null until it is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fie.receipt.ReceiptSummaryModel;

public abstract class DetailItemBinding extends ViewDataBinding {
    @Bindable
    public ReceiptSummaryModel mDetailItem;

    public DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
