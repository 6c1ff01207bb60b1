/*
 * Presenter that turns a list of reason strings into view items. It handles a selected reason by
 * logging it, recording it in the DeclarationHolder singleton and telling the attached view.
 */
package telletia;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.pch.telletia.TelleTiaContract;

import app.model2.TelleTiaItem;

import declaration.DeclarationHolder;

import java.util.List;

public class TelleTiaPresenter implements TelleTiaContract.Presenter
{
    public TelleTiaContract.View view;
    
    @Override
    public void onTelleTiaSelected( final String reason )
    {
        DhsLogger.tag( "TelleTiaPresenter" )
            .log( String.format( "telleTiaSelected('%1$s')", reason ) );
        
        DeclarationHolder.getInstance().didSelectTelleTia( reason );
        // attachView must have run before any selection arrives, because view is used here without
        // a null check.
        this.view.didSelectTelleTia( reason );
    }
    
    @Override
    public void attachView( final TelleTiaContract.View view )
    {
        this.view = view;
    }

    @Override
    public void start()
    {
    }

    public void showReasons(final List<String> reasons )
    {
        // With no attached view, the reasons are dropped rather than kept for later.
        if( this.view != null )
        {
            this.view.setData( TelleTiaItem.createItems( this, reasons ) );
        }
    }
}
