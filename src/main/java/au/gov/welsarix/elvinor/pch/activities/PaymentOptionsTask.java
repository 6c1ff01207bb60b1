/*
 * Swaps the content frame to a PaymentOptionsView bound to paymentOptionsModel when the activity
 * enters PAYMENT_CHOICES. ViewSwapTask.call skips createView and getTransition when a
 * PaymentOptionsView is already the frame's first child.
 */
package au.gov.welsarix.elvinor.pch.activities;

import android.view.View;

import au.gov.welsarix.elvinor.pch.options.PaymentOptionsView;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

public class PaymentOptionsTask extends PchActivity.ViewSwapTask
{
    public final PchActivity owner;

    public PaymentOptionsTask(final PchActivity owner, final String taskName)
    {
        // A superclass that is an inner class must be constructed against an enclosing instance,
        // which owner supplies here.
        owner.super(taskName);
        this.owner = owner;
    }

    @Override
    public View createView()
    {
        final PaymentOptionsView view = new PaymentOptionsView(owner);
        view.layout(owner.paymentOptionsModel);
        return view;
    }

    @Override
    public BasePresentationModel getTransition()
    {
        return owner.paymentOptionsModel;
    }

    @Override
    public boolean isViewOfType(final View view)
    {
        return (view instanceof PaymentOptionsView);
    }
}
