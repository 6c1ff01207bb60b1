/*
 * Marker type for a view driven by a ReviewContract.Presenter.
 */
package app.galtetor.adapter

import au.gov.welsarix.elvinor.prao.views.review.ReviewContract
import app.model3.ViewPresenter

interface ReviewView : ViewPresenter<ReviewContract.Presenter>
