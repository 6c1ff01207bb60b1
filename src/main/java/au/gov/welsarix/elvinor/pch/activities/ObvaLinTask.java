/*
 * Swaps the activity's content frame to an ObvaLinView laid out from the owner's obvaLinModel, for
 * the FINANCIAL_YEAR step started by PchActivity.showFinancialYearView on the UI thread.
 * ViewSwapTask.call checks isViewOfType first. It calls createView and getTransition only when the
 * frame is not already showing an ObvaLinView.
 */
package au.gov.welsarix.elvinor.pch.activities;

import android.view.View;

import au.gov.welsarix.elvinor.pch.obvalin.ObvaLinView;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

/**
 * Shows a ObvaLinView bound to obvaLinModel. owner.super(...) is needed because
 * ViewSwapTask is an inner class of PchActivity.
 */
public class ObvaLinTask extends PchActivity.ViewSwapTask
{
    public final PchActivity owner;

    public ObvaLinTask(final PchActivity owner, final String taskName)
    {
        owner.super(taskName);
        this.owner = owner;
    }

    @Override
    public View createView()
    {
        final ObvaLinView view = new ObvaLinView(owner);
        view.layout(owner.obvaLinModel);
        return view;
    }

    @Override
    public BasePresentationModel getTransition()
    {
        return owner.obvaLinModel;
    }

    @Override
    public boolean isViewOfType(final View view)
    {
        return (view instanceof ObvaLinView);
    }
}
