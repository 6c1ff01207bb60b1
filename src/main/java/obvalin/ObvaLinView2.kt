/*
 * View contract for the ObvaLin screen: an Observable2 parameterised by its presenter that renders
 * an ObvaLinSummary.
 */
package obvalin

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.obvalin.ObvaLinContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.ObvaLinSummary

interface ObvaLinView2 : Observable2<ObvaLinContract.Presenter> {
  fun showSummary(summary: ObvaLinSummary)
}
