/*
 * Shows the receipt step by reusing PaymentTypesView and paymentTypesModel, which
 * onEvent(ReceiptEvent) fills with the receipt. When a PaymentTypesView is already shown,
 * ViewSwapTask.call keeps it and scrolls it instead of calling createView.
 */
package au.gov.welsarix.elvinor.pch.activities;

import android.view.View;

import au.gov.welsarix.elvinor.pch.types.PaymentTypesView;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

public class ReceiptTask extends PchActivity.ViewSwapTask
{
    public final PchActivity owner;

    public ReceiptTask(final PchActivity owner, final String taskName)
    {
        owner.super(taskName);
        this.owner = owner;
    }

    @Override
    public View createView()
    {
        final PaymentTypesView view = new PaymentTypesView(owner);
        view.layout(owner.paymentTypesModel);
        // A new view is scrolled to its end here; the reuse path scrolls only when the task name
        // is "showReceiptView".
        view.scrollToBottom();
        return view;
    }

    @Override
    public BasePresentationModel getTransition()
    {
        return owner.paymentTypesModel;
    }

    @Override
    public boolean isViewOfType(final View view)
    {
        return (view instanceof PaymentTypesView);
    }
}
