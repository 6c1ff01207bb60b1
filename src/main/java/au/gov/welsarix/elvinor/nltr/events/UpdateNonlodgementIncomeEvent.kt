package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event

class UpdateNonlodgementIncomeEvent(val url: String, val json: String) : Event()
