/*
 * A full-size LinearLayout that inflates the receipt layout into itself and binds a single
 * ReceiptModel to it. The model is created once and never replaced, so getModel hands callers the
 * same instance the binding holds. createObservables and disposeObservables pair up around the
 * view's life.
 */
package app.receipts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.script.ResBridgeScriptExtensions;
import au.gov.welsarix.elvinor.expressplus.services.res.State;
import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptModel;
import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptsContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class ReceiptView extends LinearLayout implements ReceiptViewContract
{
    private final ReceiptModel receiptModel = new ReceiptModel();

    private List<String> observableIds;

    public ReceiptView(Context context)
    {
        super(context);
    }

    @Override
    public void layout(ReceiptsContract.Presenter presenter)
    {
        // MATCH_PARENT on both axes makes the view fill its parent, and the inflated layout is
        // attached to this view directly.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.res_view_receipt, this, true);
        viewDataBinding.setVariable(307, receiptModel);
    }

    @Override
    public void createObservables(){
        observableIds = State.RECEIPT.listObservableIds(ResBridgeScriptExtensions.getInstance());
    }

    @Override
    public void disposeObservables(){
        // Needs createObservables to have run first, since it passes the stored id list.
        ResBridgeScriptExtensions.getInstance().unobserve(observableIds);
    }

    @Override
    public ReceiptModel getModel()
    {
        return receiptModel;
    }
}
