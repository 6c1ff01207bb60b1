package au.gov.welsarix.elvinor.common.events

class SNAEvent @JvmOverloads constructor(val isFinish: Boolean = false, val isSilent: Boolean = false) : Event()
