/*
 * Defines the review presenter as the roadblock presenter exactly, with no methods of its own.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.review

import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.RoadBlockContract

interface ReviewContract {

    interface Presenter: RoadBlockContract.Presenter
}
