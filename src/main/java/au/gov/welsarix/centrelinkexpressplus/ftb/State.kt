package au.gov.welsarix.centrelinkexpressplus.ftb

import common.app.core.feature.ftb.FtbState
import common.app.core.feature.ftb.entitlement.EntitlementLetterFtbState
import common.app.core.feature.ftb.information.InformationFtbState
import common.app.core.feature.ftb.initialising.InitialisingFtbState

/**
 * FTB JavaScript library state.
 *
 * Each state maps to the corresponding state of the JavaScript library.
 */
enum class State(val ftbState: FtbState) {
    /**
     * Constant names must match the JS state strings exactly. They also prefix jsProperty paths.
     * Each holds a single FtbState instance.
     */
    InitialisingState(InitialisingFtbState()),
    InformationState(InformationFtbState()),
    EntitlementLetterState(EntitlementLetterFtbState());

    companion object {
        /**
         * Convenience method to get the enum value from the string value of the state
         * received from the JavaScript library.
         */
        fun fromJavaScriptState(javaScriptState: String): State {
            // Case-sensitive match on the constant name.
            return valueOf(javaScriptState)
        }
    }

    val viewId: Int
        get() = ftbState.getViewId()
}
