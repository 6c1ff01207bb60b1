/*
 * Event carrying the URL used to retrieve non-lodgement years.
 */
package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event

class RetrieveNonlodgementYearsEvent(val url:String) :  Event()
