/*
 * Defines the summary presenter as a plain ObservableCallback, without the roadblock dismiss
 * method.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.summary

import au.gov.welsarix.elvinor.expressplus.services.fie.ObservableCallback

interface SummaryContract {

    interface Presenter: ObservableCallback
}
