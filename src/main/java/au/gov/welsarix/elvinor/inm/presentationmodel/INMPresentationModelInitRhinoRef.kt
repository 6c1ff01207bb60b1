package au.gov.welsarix.elvinor.inm.presentationmodel

import au.gov.welsarix.elvinor.inm.rhino.InmJs
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to the [InmJs] instance held by the bound [INMPresentationModel].
 */
class INMPresentationModelInitRhinoRef: MutablePropertyReference0Impl(null, null, null, 0) {
    /**
     * The receiver must be an INMPresentationModel, or the cast throws. This class matches
     * INMPresentationModelHistoryFilterRef line for line.
     */
    override fun get(): Any? {
        return (receiver as INMPresentationModel).inmJs
    }

    /**
     * The value must be an InmJs, or the cast throws.
     */
    override fun set(value: Any?) {
        (receiver as INMPresentationModel).inmJs = value as InmJs
    }
}
