/*
 * Declares the roadblock presenter contract, which is an ObservableCallback that can also be
 * dismissed.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.roadblock

import au.gov.welsarix.elvinor.expressplus.services.fie.ObservableCallback

interface RoadBlockContract {

    interface Presenter: ObservableCallback {

        fun dismiss()
    }

}
