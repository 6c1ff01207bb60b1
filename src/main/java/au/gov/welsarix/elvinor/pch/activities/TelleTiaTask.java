/*
 * Swaps the content frame to a TelleTiaView laid out from telleTiaModel, for the CCB_REASON step
 * started by showTelleTiaView. The reasons it shows come from onEvent(CcbReasonsEvent), which
 * writes them into the same model instance this view is bound to.
 */
package au.gov.welsarix.elvinor.pch.activities;

import android.view.View;

import au.gov.welsarix.elvinor.pch.telletia.TelleTiaView;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

/**
 * Shows a TelleTiaView bound to telleTiaModel. owner.super(...) is needed because ViewSwapTask
 * is an inner class of PchActivity.
 */
public class TelleTiaTask extends PchActivity.ViewSwapTask
{
    public final PchActivity owner;

    public TelleTiaTask(PchActivity owner, final String taskName)
    {
        owner.super(taskName);
        this.owner = owner;
    }

    @Override
    public View createView()
    {
        final TelleTiaView view = new TelleTiaView(owner);
        view.layout(owner.telleTiaModel);
        return view;
    }

    @Override
    public BasePresentationModel getTransition()
    {
        return owner.telleTiaModel;
    }

    @Override
    public boolean isViewOfType(final View view)
    {
        return (view instanceof TelleTiaView);
    }
}
