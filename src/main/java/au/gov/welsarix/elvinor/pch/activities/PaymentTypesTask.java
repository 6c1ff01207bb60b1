/*
 * Swaps the content frame to a PaymentTypesView bound to paymentTypesModel for the PAYMENT_TYPES
 * step. ReceiptTask's isViewOfType matches the same view class. Moving between these two tasks
 * therefore keeps the existing view instead of rebuilding it.
 */
package au.gov.welsarix.elvinor.pch.activities;

import android.view.View;

import au.gov.welsarix.elvinor.pch.types.PaymentTypesView;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

public class PaymentTypesTask extends PchActivity.ViewSwapTask
{
    public final PchActivity owner;

    public PaymentTypesTask(final PchActivity owner, final String taskName)
    {
        owner.super(taskName);
        this.owner = owner;
    }

    @Override
    public View createView()
    {
        final PaymentTypesView view = new PaymentTypesView(owner);
        view.layout(owner.paymentTypesModel);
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
