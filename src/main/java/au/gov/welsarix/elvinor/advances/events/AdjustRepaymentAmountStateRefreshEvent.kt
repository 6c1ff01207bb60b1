/*
 * Event with no data, telling listeners that the adjust-repayment-amount state should refresh.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class AdjustRepaymentAmountStateRefreshEvent : Event()
