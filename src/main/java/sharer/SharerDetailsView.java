/*
 * Declares the sharer details view as a ViewPresenter driven by a SharerDetailsContract.Presenter.
 */
package sharer;

import au.gov.welsarix.elvinor.expressplus.services.prao.views.sharer.SharerDetailsContract;

import app.model3.ViewPresenter;

public interface SharerDetailsView extends ViewPresenter<SharerDetailsContract.Presenter>
{
}
