package platform.shared.app.feature.modules.fullback.data

import au.gov.welsarix.elvinor.common.accounts.AccountUtils

/**
 * Resolves the fullback data sent with the virtual assistant handshake: the CRN stored for the
 * account on this device, or the given CRN when none is stored.
 */
class FullbackResolver {

    fun resolve(crn: String): String {
        val stored = AccountUtils.getInstance().fullbackData
        return if (stored.isNullOrEmpty()) crn else stored
    }
}
