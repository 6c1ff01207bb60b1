/*
 * Event signalling a finish, flagging back press, with optional result code and arguments.
 */
package au.gov.welsarix.elvinor.common.events

import android.os.Bundle

class FinishEvent @JvmOverloads constructor(val isBackPressed: Boolean, val resultCode: Int? = null, val arguments: Bundle? = null) : Event()
