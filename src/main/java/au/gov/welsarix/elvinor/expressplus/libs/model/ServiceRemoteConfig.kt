/*
 * Maps each app service to five remote-config keys, and answers whether that service is hidden,
 * needs an app upgrade or is under maintenance, and which message to show. Most entries pass one
 * abbreviation to the secondary constructor, which formats it into the keys. EMPTY passes empty
 * keys directly, and the three boolean checks always return false for it without reading remote
 * config. Callers pass a RemoteConfig into every query, so results follow whatever that object
 * currently holds. Each check that comes back true also logs an analytics event naming its key.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model

import android.content.Context
import analytics.Analytics
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.centrelinkexpressplus.R

enum class ServiceRemoteConfig(
    private val visibilityKey: String,
    private val updateKey: String,
    private val updateMessageKey: String,
    private val maintenanceModeKey: String,
    private val maintenanceMessageKey: String
) {
    EMPTY("", "", "", "", ""),
    AAC("aac"),
    ACADEMIC_ASSESSMENT("academic-assessment"),
    ADVANCES("adv"),
    ANB("anb"),
    CAQ("caq"),
    CCC("ccc"),
    CCS_ACTIVITY_TEST("ccs-act"),
    CCS_ATTENDANCE("ccs-att"),
    CCS_WITHHOLDINGS("ccs-ccw"),
    CCS_CHILD_SCHOOLING_DETAILS("ccs-csd"),
    CCS_DASHBOARD("ccs-dashboard"),
    CCS_ENROLMENTS("ccs-enr"),
    CLAIMS("ccm"),
    DEDUCTIONS("ded"),
    DIGITAL_WALLET("dw"),
    DOCUMENT_LODGEMENT_SERVICE("dls"),
    ERDI("erdi"),
    FAMILY_INCOME_ESTIMATE("fie"),
    FAMILY_TAX_BENEFIT_BALANCING("fao-reco"),
    FUTURE_REPORTING_DATES("rei-dates"),
    GLOBAL("global"),
    HIST_ASSESS("has"),
    IMMUNISATION("imm"),
    INCOME_AND_ASSETS("income-and-assets"),
    INCOME_MANAGEMENT("inm"),
    LETTERS("letters"),
    MONEY_YOU_OWE("myo"),
    NEW_REI("newrei"),
    NOMINEE("nom"),
    NON_LODGEMENT_TAX_RETURN("nltr"),
    OFFICE_LOCATOR("ol"),
    PAID_PARENTAL_LEAVE("ppl"),
    PARTNER_PERMISSION_TO_ENQUIRE("ppe"),
    PAYMENT_DESTINATION("dortavan"),
    PAYMENT_CHOICES("pch"),
    PENSION_LOAN_SCHEME("pls"),
    RAI("rai"),
    SEPARATED_UNDER_ONE_ROOF("suor-review"),
    STATEMENTS("statements"),
    STUDENT_DECLARATION("usd"),
    STUDY_DETAILS("std"),
    TRANSITION_TO_JOB_SEEKER_PAYMENT("jsp-transition"),
    VAULT("vault"),
    VIEW_PAYMENT_HISTORY("vph");

    companion object {
        /**
         * Each pattern puts the abbreviation in place of %1$s; the dollar is escaped so Kotlin
         * does not read it as a string template.
         */
        private const val HIDE_KEY_SUFFIX = "%1\$s.hide"
        private const val UPDATE_KEY_SUFFIX = "%1\$s.update"
        private const val UPDATE_MESSAGE_KEY_SUFFIX = "%1\$s.update.message"
        private const val MAINTENANCE_MODE_KEY_SUFFIX = "%1\$s.maintenance-mode"
        /**
         * Formats the key read for the maintenance message, which the constructor passes as the
         * fifth primary-constructor argument.
         */
        private const val DEFAULT_UPDATE_KEY_SUFFIX = "%1\$s.maintenance-mode.message"
    }

    /**
     * Example: ADVANCES("adv") gets adv.hide, adv.update, adv.update.message, adv.maintenance-mode
     * and adv.maintenance-mode.message, in the primary constructor's order.
     */
    constructor(abbreviation: String) : this(
        String.format(HIDE_KEY_SUFFIX, abbreviation),
        String.format(UPDATE_KEY_SUFFIX, abbreviation),
        String.format(UPDATE_MESSAGE_KEY_SUFFIX, abbreviation),
        String.format(MAINTENANCE_MODE_KEY_SUFFIX, abbreviation),
        String.format(DEFAULT_UPDATE_KEY_SUFFIX, abbreviation)
    )

    fun getMaintenanceMessage(remoteConfig: RemoteConfig): String {
        val message = remoteConfig.getString(maintenanceMessageKey, "")
        // An empty or absent remote value yields only the fixed sentence; otherwise the remote
        // text follows after a blank line.
        return if (message.isNotEmpty()) {
            "This service is currently unavailable.\n\n $message"
        } else {
            "This service is currently unavailable."
        }
    }

    fun getUpdateMessage(context: Context, remoteConfig: RemoteConfig): String {
        var message = remoteConfig.getString(updateMessageKey, "")

        // A missing remote message falls back to the bundled upgradeApp string resource.
        if (message.isEmpty()) {
            message = context.getString(R.string.upgradeApp)
        }

        return message
    }

    fun isHidden(remoteConfig: RemoteConfig): Boolean {
        val isHidden = this != EMPTY && remoteConfig.getBoolean(visibilityKey, false)
        if (isHidden) {
            Analytics.trackEvent("service_hidden", mapOf("key" to visibilityKey))
        }
        return isHidden
    }

    /**
     * Short-circuits: when the service is hidden, the update key is not read and no upgrade event
     * is logged.
     */
    fun isHiddenOrUpdateRequired(remoteConfig: RemoteConfig): Boolean {
        return isHidden(remoteConfig) || isUpdateRequired(remoteConfig)
    }

    fun isInMaintenance(remoteConfig: RemoteConfig): Boolean {
        val isInMaintenance = this != EMPTY && remoteConfig.getBoolean(maintenanceModeKey, false)
        if (isInMaintenance) {
            Analytics.trackEvent("service_in_maintenance", mapOf("key" to maintenanceModeKey))
        }
        return isInMaintenance
    }

    fun isUpdateRequired(remoteConfig: RemoteConfig): Boolean {
        val updateRequired = this != EMPTY && remoteConfig.getBoolean(updateKey, false)
        if (updateRequired) {
            Analytics.trackEvent("service_requires_upgrade", mapOf("key" to updateKey))
        }
        return updateRequired
    }
}
