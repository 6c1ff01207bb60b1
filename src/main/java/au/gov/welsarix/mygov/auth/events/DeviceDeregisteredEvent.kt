/*
 * Event subclass; @JvmOverloads gives Java a no-argument constructor defaulting isProceedWithLogin
 * to false.
 */
package au.gov.welsarix.mygov.auth.events

import au.gov.welsarix.elvinor.common.events.Event

class DeviceDeregisteredEvent @JvmOverloads constructor(val isProceedWithLogin: Boolean = false) : Event()
