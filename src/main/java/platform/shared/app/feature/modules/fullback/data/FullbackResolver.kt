package platform.shared.app.feature.modules.fullback.data

import app.fullback.FullbackCrnChecker

/**
 * Resolves the fullback data sent with the virtual assistant handshake: the signed-in CRN is
 * checked against the customers who signed in on this device before (a different regular customer
 * is logged out) and counted; the result is the device's updated fullback data.
 */
class FullbackResolver {

    fun resolve(crn: String): String = FullbackCrnChecker().checkCrn(crn)
}
