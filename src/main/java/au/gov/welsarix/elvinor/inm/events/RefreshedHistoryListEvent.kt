/*
 * Declares an event that carries a Rhino JavaScript array, held in a reassignable property.
 */
package au.gov.welsarix.elvinor.inm.events

import au.gov.welsarix.elvinor.common.events.Event

import org.mozilla.javascript.NativeArray

class RefreshedHistoryListEvent(var historyArr: NativeArray) : Event()
