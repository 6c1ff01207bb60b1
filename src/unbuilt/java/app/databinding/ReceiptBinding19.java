/*
 * Abstract binding base for a receipt layout, holding four text views, an included header binding
 * and a nullable bindable ReceiptViewObservable variable, mReceipt. Because it is abstract, a
 * subclass must supply the ViewDataBinding binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReceiptBinding19 extends ViewDataBinding {
    // views
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView amountText;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView dateText;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView nameText;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView referenceText;
    // variables
    @Bindable
    @Nullable
    public au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.receipt.ReceiptViewObservable mReceipt;

    /**
     * The header parameter is stored in headerBinding. Java allows that final field to be declared
     * after this constructor because it is assigned here exactly once.
     */
    public ReceiptBinding19(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ObservableTextBinding header
        , au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView amountText
        , au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView dateText
        , au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView nameText
        , au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView referenceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = header;
        this.amountText = amountText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.referenceText = referenceText;
    }
    /**
     * Holds the included header's binding and is set only by the constructor.
     */
    @NonNull
    public final ObservableTextBinding headerBinding;
}
