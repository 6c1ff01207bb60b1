/*
 * Abstract binding for a receipt layout that holds a LabelTextListView and two child binding
 * objects. Its data source is a bindable ReceiptViewObservable slot, mReceipt.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.LabelTextListView;
import au.gov.welsarix.addressaccommodationcontact.views.receipt.ReceiptViewObservable;

public abstract class ReceiptBinding3 extends ViewDataBinding {
    @Bindable
    public ReceiptViewObservable mReceipt;
    public final LabelTextListView labelTextList;
    /**
     * These two fields are typed as binding objects rather than views, so callers reach those
     * sections' own views and variables through them.
     */
    public final ValueInputBinding valueInput;
    public final ObservableTextBinding observableText;

    public ReceiptBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LabelTextListView labelTextList
        , ValueInputBinding valueInput
        , ObservableTextBinding observableText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTextList = labelTextList;
        this.valueInput = valueInput;
        this.observableText = observableText;
    }
}
