/*
 * Maps each service the app knows about to its More-menu presentation, to the remote-config keys
 * that hide it, force an update or put it in maintenance, and to the ident names or menu id that
 * recognise it among the user's portal services. Instance methods read those keys from a
 * RemoteConfig the caller passes in. The update check also posts an UpgradeEvent and the
 * maintenance check also builds a dialog, so callers use the silent variants when they only need a
 * yes or no. The companion builds the menu: createDefaultServices seeds a TreeSet, then
 * buildServicesForMenu adds listed entries whose ident name appears in the user's services and
 * whose hide flag is off, with special rules for reporting and reviews. findByIdentName maps an
 * incoming ident name back to an entry and falls back to UNKNOWN.
 */
package au.gov.welsarix.centrelinkexpressplus.library.common.model

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.widget.DhsDialog
import app.core.common.analytics.actions.NotificationPublisher
import au.gov.welsarix.elvinor.common.utils.EventUtils
import shared.app.base.ui.res.LayoutIds
import shared.app.base.ui.res.NotificationStrings
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton
import java.util.TreeSet

/**
 * This enum is used to deal with the ID value of the service as it appears in MyServices.
 */
enum class ServicesEnum private constructor(
    val moreMenuData: MoreMenuData,
    val sapMenuId: String,
    private val visibilityKey: String,
    private val updateKey: String,
    private val updateMessageKey: String,
    private val maintenanceModeKey: String,
    private val maintenanceMessageKey: String,
    val identNames: List<String>
) {
    /**
     * Has default menu data and no visibility key, and neither createDefaultServices nor
     * buildServicesForMenu adds it. It is reached by lookup, such as findByIdentName("AAC").
     */
    AAC(
        MoreMenuData(),
        "",
        "",
        "aac.update",
        "aac.update.message",
        "aac.maintenance-mode",
        "aac.maintenance-mode.message",
        listOf("AAC")

    )
    ,
    /**
     * buildServicesForMenu never adds this entry itself. If it is among the user's services and
     * NEW_REI is not, NEW_REI is added in its place. The positional MoreMenuData arguments give it
     * order -1 and a blank type.
     */
    ACDPUES(
        MoreMenuData(
            -1,
            NotificationStrings.ic_employment_status,
            "Update employment status",
            searchTags = listOf("work", "employment", "job")
        ),
        "",
        "acdpues.hide",
        "acdpues.update",
        "acdpues.update.message",
        "acdpues.maintenance-mode",
        "acdpues.maintenance-mode.message",
        listOf("ACDPUES")
    )
    ,
    /**
     * Shares order 50 with VIEW_PAYMENT_HISTORY.
     */
    ADVANCES(
        MoreMenuData(
            50,
            NotificationStrings.ic_advances,
            "Advances",
            searchTags = listOf("loan", "borrow", "money")
        ),
        "",
        "adv.hide",
        "adv.update",
        "adv.update.message",
        "adv.maintenance-mode",
        "adv.maintenance-mode.message",
        listOf("SAPAVC")
    )
    ,
    ANB(
        MoreMenuData(
            30,
            NotificationStrings.ic_add_child,
            "Add child",
            "item",
            searchTags = listOf("newborn", "baby", "kid", "ccs")
        ),
        "",
        "anb.hide",
        "anb.update",
        "anb.update.message",
        "anb.maintenance-mode",
        "anb.maintenance-mode.message",
        listOf("SAPANB")
    )
    ,
    CCC(
        MoreMenuData(),
        "",
        "",
        "ccc.update",
        "ccc.update.message",
        "ccc.maintenance-mode",
        "ccc.maintenance-mode.message",
        listOf("ccc")
    )
    ,
    /**
     * Seeded by createDefaultServices rather than matched against the user's services. The named
     * arguments give it order 0.
     */
    CCM(
        MoreMenuData(
            order = 0,
            icon = NotificationStrings.ic_my_claims,
            title = "My claims",
            type = "item",
            searchTags = listOf(
                "newstart",
                "youth",
                "allowance",
                "job",
                "seeker",
                "jobseeker",
                "dsp",
                "carer",
                "disability",
                "paid",
                "parental",
                "leave",
                "pension",
                "support"
            )
        ),
        "",
        "ccm.hide",
        "ccm.update",
        "ccm.update.message",
        "ccm.maintenance-mode",
        "ccm.maintenance-mode.message",
        listOf("ccm")
    )
    ,
    /**
     * Shares ident SAPCCSENR with CCS_ENROLMENTS. Because it is declared first, findByIdentName
     * returns it for that name. It is added to the menu when CCS_ENROLMENTS is found in the user's
     * services.
     */
    CCS_DASHBOARD(
        MoreMenuData(
            5,
            NotificationStrings.ic_child_care_subsidy,
            "Child Care Subsidy",
            "item",
            searchTags = listOf("ccs", "benefit")
        ),
        "",
        "ccs-dashboard.hide",
        "ccs-dashboard.update",
        "ccs-dashboard.message",
        "ccs-dashboard.maintenance-mode",
        "ccs-dashboard.maintenance-mode.message",
        listOf("SAPCCSENR")
    )
    ,
    /**
     * Serves as the lookup side of addMenuItemIfInServices. Its own hide flag and ident decide
     * whether CCS_DASHBOARD is considered, and it is not added to the menu itself.
     */
    CCS_ENROLMENTS(
        MoreMenuData(),
        "",
        "ccs-enr.hide",
        "ccs-enr.update",
        "ccs-enr.update.message",
        "ccs-enr.maintenance-mode",
        "ccs-enr.maintenance-mode.message",
        listOf("SAPCCSENR")
    )
    ,
    CUSTOMER_LETTERS(
        MoreMenuData(),
        "",
        "letters.hide",
        "letters.update",
        "letters.update.message",
        "letters.maintenance-mode",
        "letters.maintenance-mode.message",
        listOf("custletters")
    )
    ,
    DEDUCTIONS(
        MoreMenuData(
            150,
            NotificationStrings.ic_deductions,
            "Deductions",
            "item",
            searchTags = listOf("tax", "bill", "pay")
        ),
        "",
        "ded.hide",
        "ded.update",
        "ded.update.message",
        "ded.maintenance-mode",
        "ded.maintenance-mode.message",
        listOf("SAPDDN")
    )
    ,
    ERDI(
        MoreMenuData(),
        "",
        "",
        "erdi.update",
        "erdi.update.message",
        "erdi.maintenance-mode",
        "erdi.maintenance-mode.message",
        listOf("erdi")
    )
    ,
    ERDI_DLS(
        MoreMenuData(),
        "",
        "",
        "erdidls.update",
        "erdidls.update.message",
        "erdidls.maintenance-mode",
        "erdidls.maintenance-mode.message",
        listOf("erdidls")
    )
    ,

    FIE(
        MoreMenuData(
            80,
            NotificationStrings.ic_income_estimate,
            "Income estimate",
            "item",
            searchTags = listOf("family")
        ),
        "",
        "fie.hide",
        "fie.update",
        "fie.update.message",
        "fie.maintenance-mode",
        "fie.maintenance-mode.message",
        listOf("SAPFIE")
    )
    ,
    /**
     * Because type is given fourth, the fifth positional argument is searchTags.
     */
    FLEXIBLE_PPL(
        MoreMenuData(
            -1,
            NotificationStrings.ic_flexible_ppl,
            "Flexible Paid Parental Leave",
            "item",
            listOf("baby", "child", "ppl", "maternity")
        ),
        "",
        "flexible-ppl.hide",
        "flexible-ppl.update",
        "flexible-ppl.message",
        "flexible-ppl.maintenance-mode",
        "flexible-ppl.maintenance-mode.message",
        listOf("SAPPPL")
    )
    ,
    /**
     * With no ident names, ownsIdentName is false for every input and findByIdentName never
     * returns this entry.
     */
    FTB_BALANCING(
        MoreMenuData(),
        "",
        "fao-reco.hide",
        "fao-reco.update",
        "fao-reco.update.message",
        "fao-reco.maintenance-mode",
        "fao-reco.maintenance-mode.message",
        emptyList()
    )
    ,
    FUTURE_REPORTING_DATES(
        MoreMenuData(),
        "",
        "rei-dates.hide",
        "rei-dates.update",
        "rei-dates.message",
        "rei-dates.maintenance-mode",
        "rei-dates.maintenance-mode.message",
        listOf("reifuturedates")
    )
    ,
    /**
     * Has no ident names, so buildServicesForMenu finds it by its sap menu id "149" through
     * isInServicesForMenuSearchById, which searches folders recursively.
     */
    HIST_ASSESS(
        MoreMenuData(
            7,
            NotificationStrings.ic_my_reviews,
            "My reviews",
            "item",
            listOf("assessment", "history")
        ),
        "149",
        "ha.hide",
        "ha.update",
        "ha.update.message",
        "ha.maintenance-mode",
        "ha.maintenance-mode.message",
        emptyList()
    )
    ,
    IMMUNISATION(
        MoreMenuData(),
        "",
        "",
        "imm.update",
        "imm.update.message",
        "imm.maintenance-mode",
        "imm.maintenance-mode.message",
        listOf("imm")
    )
    ,
    INCOME_AND_ASSETS(
        MoreMenuData(
            300,
            NotificationStrings.ic_income_and_assets,
            "Manage income and assets",
            "item",
            searchTags = listOf("basics", "card", "bank", "account")
        ),
        "",
        "income-and-assets.hide",
        "income-and-assets.update",
        "income-and-assets.update.message",
        "income-and-assets.maintenance-mode",
        "income-and-assets.maintenance-mode.message",
        listOf("SAPUIANEW")
    )
    ,
    /**
     * Either SAPBAD or SAPEXPALCN among the user's services is enough to add it; primaryIdentName
     * returns SAPBAD.
     */
    INCOME_MANAGEMENT(
        MoreMenuData(
            20,
            NotificationStrings.ic_income_management,
            "Income management",
            "item",
            listOf("basics", "card", "bank", "account")
        ),
        "",
        "inm.hide",
        "inm.update",
        "inm.update.message",
        "inm.maintenance-mode",
        "inm.maintenance-mode.message",
        listOf("SAPBAD", "SAPEXPALCN")
    )
    ,
    MONEY_YOU_OWE(
        MoreMenuData(
            70,
            NotificationStrings.ic_money_you_owe,
            "Money you owe",
            "item",
            searchTags = listOf("debt", "pay", "repay")
        ),
        "",
        "myo.hide",
        "myo.update",
        "myo.update.message",
        "myo.maintenance-mode",
        "myo.maintenance-mode.message",
        listOf("SAPVMMR")
    )
    ,
    /**
     * One of the six entries seeded by createDefaultServices. All its remote-config keys are blank
     * strings.
     */
    M_CALCULATOR(
        MoreMenuData(
            2004,
            NotificationStrings.ic_calculator,
            "Calculator"
        ),
        "",
        "",
        "",
        "",
        "",
        "",
        listOf("M_CALCULATOR")
    )
    ,
    M_DIGITAL_WALLET(
        MoreMenuData(
            2002,
            NotificationStrings.ic_digital_wallet,
            "Digital Wallet",
            "item",
            searchTags = listOf(
                "card",
                "concession",
                "health",
                "care",
                "hcc",
                "pension",
                "low",
                "income"
            )
        ),
        "",
        "",
        "",
        "",
        "",
        "",
        listOf("M_DIGITAL_WALLET")
    )
    ,
    M_LOCATOR(
        MoreMenuData(
            2007,
            NotificationStrings.ic_office_locator,
            "Office locator",
            "item",
            listOf("where", "elvinor", "map", "find", "service", "centre", "center")
        ),
        "",
        "",
        "",
        "",
        "",
        "",
        listOf("M_LOCATOR")
    )
    ,
    /**
     * Unlike the other M_ entries, it has update and maintenance keys under the dls prefix, but it
     * still has no visibility key.
     */
    M_UPLOAD(
        MoreMenuData(
            2005,
            NotificationStrings.ic_upload_documents,
            "Upload documents",
            "item",
            listOf("send", "file", "document", "form", "certificate", "rent", "medical", "proof")
        ),
        "",
        "",
        "dls.update",
        "dls.update.message",
        "dls.maintenance-mode",
        "dls.maintenance-mode.message",
        listOf("M_UPLOAD")
    )
    ,
    M_VAULT(
        MoreMenuData(
            2001,
            NotificationStrings.ic_vault,
            "Vault",
            "item",
            searchTags = listOf("document", "photo")
        ),
        "",
        "", "", "", "", "",
        listOf("M_VAULT")
    )
    ,
    /**
     * Added by the reporting rule in buildServicesForMenu rather than by addMenuItem. It is added
     * when SAPREI, or failing that ACDPUES, is among the user's services.
     */
    NEW_REI(
        MoreMenuData(
            40,
            NotificationStrings.ic_report,
            "Report",
            "",
            searchTags = listOf(
                "income",
                "earnings",
                "work",
                "pay",
                "employment",
                "job",
                "obligation",
                "employer"
            )
        ),
        "",
        "newrei.hide",
        "newrei.update",
        "newrei.message",
        "newrei.maintenance-mode",
        "newrei.maintenance-mode.message",
        listOf("SAPREI")
    )
    ,
    /**
     * At runtime the order getter can replace its base order of 60; see order.
     */
    NLTR(
        MoreMenuData(
            60,
            NotificationStrings.ic_tax_non_lodgement,
            "Advise tax non-lodgement",
            "item",
            listOf("return")
        ),
        "",
        "nltr.hide",
        "nltr.update",
        "nltr.update.message",
        "nltr.maintenance-mode",
        "nltr.maintenance-mode.message",
        listOf("SAPNLTR")
    )
    ,
    /**
     * Reuses the maintenance keys of CUSTOMER_LETTERS, so one maintenance flag and one message
     * cover both letter services. Hiding and update use separate nominee keys.
     */
    NOMINEE_LETTERS(
        MoreMenuData(),
        "",
        "letters.nominee.hide",
        "letters.nominee.update",
        "letters.nominee.update.message",
        "letters.maintenance-mode",
        "letters.maintenance-mode.message",
        listOf("nomletters")
    )
    ,

    /**
     * Partner Permissions Enquiry Service
     */
    PARTNER_PERMISSION_ENQUIRE(
        MoreMenuData(),
        "",
        "ppe.hide",
        "ppe.update",
        "ppe.update.message",
        "ppe.maintenance-mode",
        "ppe.maintenance-mode.message",
        listOf("ppe")
    )
    ,
    DORTAVAN(
        MoreMenuData(),
        "",
        "",
        "dortavan.update",
        "dortavan.update.message",
        "dortavan.maintenance-mode",
        "dortavan.maintenance-mode.message",
        listOf("dortavan")
    )
    ,
    /**
     * Carries sap menu id "4015", but buildServicesForMenu matches it by the ident name SAPFPC.
     * Its order of 90 is what moves NLTR to 91.
     */
    PAYMENT_CHOICES(
        MoreMenuData(
            90,
            NotificationStrings.ic_payment_choices,
            "Payment choices",
            "item",
            searchTags = listOf("rent", "assistance", "family", "tax", "benefit")
        ),
        "4015",
        "pch.hide",
        "pch.update",
        "pch.update.message",
        "pch.maintenance-mode",
        "pch.maintenance-mode.message",
        listOf("SAPFPC")
    )
    ,
    RAI(
        MoreMenuData(),
        "",
        "",
        "rai.update",
        "rai.update.message",
        "rai.maintenance-mode",
        "rai.maintenance-mode.message",
        listOf("rai")
    )
    ,
    RAI_DLS(
        MoreMenuData(),
        "",
        "",
        "raidls.update",
        "raidls.update.message",
        "raidls.maintenance-mode",
        "raidls.maintenance-mode.message",
        listOf("raidls")
    )
    ,
    /**
     * Shares its title, icon and search tags with ACDPUES but has its own emp keys and order 10.
     */
    RRU(
        MoreMenuData(
            10,
            NotificationStrings.ic_employment_status,
            "Update employment status",
            "item",
            searchTags = listOf("work", "employment", "job")
        ),
        "",
        "emp.hide",
        "emp.update",
        "emp.update.message",
        "emp.maintenance-mode",
        "emp.maintenance-mode.message",
        listOf("RRU")
    )
    ,
    /**
     * The only entry whose menu type is folder.
     */
    STATEMENTS(
        MoreMenuData(
            140,
            NotificationStrings.ic_statements,
            "Statements",
            "folder",
            searchTags = listOf("income", "payment", "summary")
        ),
        "",
        "statements.hide",
        "statements.update",
        "statements.update.message",
        "statements.maintenance-mode",
        "statements.maintenance-mode.message",
        listOf("SAPRAD")
    )
    ,
    STUDENT_DECLARATION(
        MoreMenuData(),
        "",
        "",
        "usd.update",
        "usd.update.message",
        "usd.maintenance-mode",
        "usd.maintenance-mode.message",
        listOf("usd")
    )
    ,
    STUDY_DETAILS(
        MoreMenuData(
            240,
            NotificationStrings.ic_study_details,
            "Manage study details",
            "item",
            searchTags = listOf(
                "university",
                "tafe",
                "school",
                "institution",
                "provider",
                "loan",
                "scholarship",
                "load",
                "course"
            )
        ),
        "",
        "std.hide",
        "std.update",
        "std.update.message",
        "std.maintenance-mode",
        "std.maintenance-mode.message",
        listOf("SAPRFS")
    )
    ,
    /**
     * Added only together with NEW_REI when SAPREI is found. buildServicesForMenu never consults
     * its own ident name.
     */
    TIMESHEET(
        MoreMenuData(
            45,
            NotificationStrings.ic_employment_diary,
            "Employment diary",
            "item",
            searchTags = listOf(
                "income",
                "earnings",
                "work",
                "pay",
                "employment",
                "job",
                "employer",
                "timesheet"
            )
        ),
        "",
        "rei.hide",
        "rei.update",
        "rei.update.message",
        "rei.maintenance-mode",
        "rei.maintenance-mode.message",
        listOf("timesheet")
    )
    ,
    /**
     * Update Employment Income Notification
     */
    UPDATE_EMPLOYMENT_INCOME_NOTIFICATION(
        MoreMenuData(),
        "",
        "rei-UEInotification.hide",
        "rei-UEInotification.update",
        "rei-UEInotification.update.message",
        "rei-UEInotification.maintenance-mode",
        "rei-UEInotification.maintenance-mode.message",
        listOf("SAPUEI")
    )
    ,
    /**
     * Update Employment Income Statement
     */
    UPDATE_EMPLOYMENT_INCOME_STATEMENT(
        MoreMenuData(),
        "",
        "rei-UEIstatement.hide",
        "rei-UEIstatement.update",
        "rei-UEIstatement.update.message",
        "rei-UEIstatement.maintenance-mode",
        "rei-UEIstatement.maintenance-mode.message",
        listOf("SAPUEI")
    )
    ,
    /**
     * Unknown service - returned when no service matches an ident name.
     */
    UNKNOWN(MoreMenuData(), "", "", "", "", "", "", emptyList())
    ,
    /**
     * Has no ident names and blank maintenance keys, so isInServicesForMenu is false for it
     * whatever services are passed. buildServicesForMenu does not add it.
     */
    VIEW_PAYMENT_HISTORY(
        MoreMenuData(
            50,
            NotificationStrings.ic_payment_history,
            "View payment history"
        ),
        "",
        "vph.hide",
        "vph.update",
        "vph.update.message",
        "", "", emptyList()
    )

    ;

    /**
     * Data describing how a service appears in the More menu.
     */
    data class MoreMenuData(
        val order: Int = 2000,
        val icon: Int = NotificationStrings.ic_payment_history,
        val title: String? = null,
        val type: String = "",
        val searchTags: List<String> = emptyList()
    )

    /**
     * Menu sort value. For NLTR, when a PortalStore exists and its services include NLTR, the
     * value becomes one more than the order of PAYMENT_CHOICES, so 90 + 1 = 91 instead of its own
     * 60. Every other entry, and NLTR when there is no store or findByServicesEnum returns null,
     * uses moreMenuData.order.
     */
    val order: Int
        get() {
            // PortalStore.getInstance() may be null, and in that case no lookup is made.
            val portalStore = PortalStore.getInstance()
            return when {
                portalStore != null && NLTR == this -> {
                    val isShowNLTR =
                        PortalService.findByServicesEnum(NLTR, portalStore.getAllServices())
                    // PAYMENT_CHOICES.order takes the else branch, so this reads 90 without
                    // recursing back into the NLTR case.
                    if (isShowNLTR == null) moreMenuData.order else PAYMENT_CHOICES.order + 1
                }
                else -> moreMenuData.order
            }
        }

    /**
     * The first ident name, or an empty string for entries that have none, such as FTB_BALANCING,
     * HIST_ASSESS or UNKNOWN.
     */
    val primaryIdentName: String
        get() {
            return if (identNames.isEmpty()) {
                ""
            } else identNames[0]
        }

    /**
     * The result always starts with the unavailable sentence. A non-empty remote message is
     * appended after a blank line and a space, so the message "Try later" gives "This service is
     * currently unavailable.\n\n Try later".
     */
    fun getMaintenanceMessage(remoteConfig: RemoteConfig): String {
        val message = remoteConfig.getString(maintenanceMessageKey, "")

        return if (message.isNotEmpty()) {
            "This service is currently unavailable.\n\n " +
                    "$message"
        } else {
            "This service is currently unavailable."
        }
    }

    /**
     * Reads the key passed in, not this entry's own updateMessageKey field, and returns an empty
     * string when the key is unset.
     */
    fun getUpdateMessage(remoteConfig: RemoteConfig, updateMessageKey: String): String {
        return remoteConfig.getString(updateMessageKey, "")
    }

    /**
     * Shows the Maintenance Dialog if this service is in maintenance mode
     */
    fun showMaintenanceDialog(context: Context, remoteConfig: RemoteConfig): Boolean {
        // Returns false before touching the UI, so no dialog is built while the maintenance flag
        // is off.
        if (!isMaintenanceMode(remoteConfig)) {
            return false
        }

        // Each apply returns the same dialog, so the settings build up on one object and
        // build(context) runs last with all of them set. The message text comes from
        // getMaintenanceMessage.
        DhsDialog.createDefault()

            .apply {setFullscreen(true)}
            .apply {setCancelable(true)}
            .apply {setLayout(LayoutIds.maintenance_dialog)}
            .apply {setTitleStyle(NotificationStrings.maintenance_title_style)}
            .apply {setTitleText("Maintenance")}
            .apply {setMessageText(getMaintenanceMessage(remoteConfig))}
            .apply {setButtons(DialogButton("Close", DialogButton.closeAction()))}
            .apply {build(context)}
        // True tells callers such as isServiceNotAvailable that the service is in maintenance and
        // the dialog was built.
        return true
    }


    /**
     * Returns true if service is in in maintenance mode
     */
    fun isMaintenanceMode(remoteConfig: RemoteConfig): Boolean {
        return remoteConfig.isEnabled(maintenanceModeKey)
    }

    /**
     * Posts an [UpgradeEvent] if the update flag of this service is set.
     * It is sent to any listener on the EventBus.
     * Returns true if the [updateKey] was enabled.
     */
    fun notifyUpdateRequired(remoteConfig: RemoteConfig, defaultUpgradeMessage: Int): Boolean {
        // Checks this entry's own updateKey; without the flag, nothing is read or posted.
        if (!isUpdateFlagSet(remoteConfig, updateKey)) {
            return false
        }

        val message = getUpdateMessage(remoteConfig, updateMessageKey)
        // A missing or empty remote message falls back to the string resource passed in, resolved
        // through the application instance.
        val s = if (TextUtils.isEmpty(message)) {
            DHSApplication.getInstance().getString(defaultUpgradeMessage)
        } else message

        val eventBus = EventUtils.getInstance()
        // The chosen text is posted in an UpgradeEvent on the shared event bus. The post happens
        // on every call while the flag stays set, so repeated checks post repeated events.
        eventBus.getEventBus().post(UpgradeEvent(s));

        return true
    }

    /**
     * Will return true if the input key is enabled; otherwise, false.
     */
    fun isUpdateFlagSet(remoteConfig: RemoteConfig, updateKey: String): Boolean {
        return remoteConfig.isEnabled(updateKey)
    }

    fun isUnknown(): Boolean {
        return this == UNKNOWN
    }

    /**
     * Is this service in need of an upgrade to be usable?
     * If this service is in need of an upgrade then an event will be emitted.
     * Returns true if an upgrade is required, see [notifyUpdateRequired]
     */
    fun isUpdateRequired(remoteConfig: RemoteConfig): Boolean {
        // Passes the default upgrade string resource, so checking this posts an event as a side
        // effect.
        return notifyUpdateRequired(remoteConfig, NotificationStrings.default_upgrade_message)
    }

    /**
     * Like [isUpdateRequired] but without notification
     * Useful if you need to disable something or modify the behaviour if the service is available etc...
     */
    fun isUpdateRequiredSilent(remoteConfig: RemoteConfig): Boolean {
        return isUpdateFlagSet(remoteConfig, updateKey)
    }

    fun ownsIdentName(identName: String?): Boolean {
        if (identName == null) {
            return false
        }
        // Exact, case-sensitive match. CCM owns "ccm" but not "CCM", whereas
        // findByIdentName("CCM") still returns CCM because it ignores case.
        return identNames.contains(identName)
    }


    fun isHidden(remoteConfig: RemoteConfig): Boolean {
        // The visibility key works as a hide flag: when it is enabled, the service is hidden.
        return remoteConfig.isEnabled(visibilityKey)
    }

    fun isHiddenOrUpdateRequired(remoteConfig: RemoteConfig): Boolean {
        // Uses the silent update check, so this question posts no UpgradeEvent.
        return isHidden(remoteConfig) || isUpdateRequiredSilent(remoteConfig)
    }


    /**
     * Returns is this ServicesEnum in the list of services and is available (not hidden)
     */
    fun isInServicesForMenu(
            remoteConfig: RemoteConfig,
            services: Collection<PortalService>
    ): Boolean {
        // A hidden entry counts as absent even when the user has the service.
        if (isHidden(remoteConfig)) {
            return false
        }
        // Stops at the first service whose identName this entry owns; an empty collection yields
        // false.
        for (collectionService in services) {
            if (ownsIdentName(collectionService.identName)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns is this ServicesEnum in the list of collectionServices Any folders within the list of services
     * will be recursively searched.
     */
    fun isInServicesForMenuSearchById(collectionServices: Collection<PortalService>?): Boolean {
        // Only entries with a sap menu id, here HIST_ASSESS and PAYMENT_CHOICES, can ever match. A
        // folder whose children list is null also returns false here.
        if (collectionServices == null || sapMenuId.isEmpty()) {
            return false
        }
        for (collectionService in collectionServices) {
            // Searches depth-first: a folder's children are searched before the folder's own id is
            // compared. A false result from the children lets the loop go on to compare the folder
            // itself and then its siblings.
            if (collectionService.isFolder) {
                // Recursive call to search sub folders
                val subFolderResult =
                    isInServicesForMenuSearchById(collectionService.children)
                if (subFolderResult) {
                    return subFolderResult
                }
            }
            // Compares against the service id, not the ident name.
            if (sapMenuId == collectionService.id) {
                return true
            }
        }
        return false
    }

    /**
     * Is this service, hidden, not available or in a maintenance window?
     * Will notify anything listening to the event bus it in need of updating.
     * Reports whether the service is hidden to the monitoring action.
     */
    fun isServiceNotAvailable(context: Context, remoteConfig: RemoteConfig): Boolean {
        // Opens a monitoring action named after the entry, such as NLTR. The finally block always
        // closes it, even when a check throws.
        val module = NotificationPublisher.getInstance().enterAction(this.name)
        try {
            // The || chain stops at the first true check, in this order. A hidden service posts no
            // UpgradeEvent and shows no dialog, and a service that needs an update never reaches
            // the maintenance dialog.
            return if (this.isHidden(remoteConfig)
                || this.isUpdateRequired(remoteConfig)
                || this.showMaintenanceDialog(context, remoteConfig)
            ) {
                // Reported as hidden for any of the three causes, not only the hide flag.
                module.reportValue("hidden", "true")
                true
            } else {
                module.reportValue("hidden", "false")
                // Even when all three checks pass, the service counts as unavailable if no
                // PortalStore instance exists.
                PortalStore.getInstance() == null
            }
        } finally {
            module.leaveAction()
        }
    }

    companion object {

        /**
         * Every insertion goes through here. Hidden entries and UNKNOWN are skipped with a log
         * line. Others are wrapped in a PortalService built from the base URL, and the TreeSet
         * orders them by the PortalService comparison and ignores any element it considers equal
         * to one already present.
         */
        private fun addService(remoteConfig: RemoteConfig, se: ServicesEnum, services: TreeSet<PortalService>, baseUrl: String) {
            if (se.isHidden(remoteConfig) || se.isUnknown()) {
              Logger.tag("ServicesEnum").i("addMenuItem exiting early as " + se.name + " is flagged as hidden")
                return
            }
            Logger.tag("ServicesEnum").i("adding service: " + se.moreMenuData.title)
            services.add(PortalService(baseUrl, se))
        }

        /**
         * Adds the services as specified by their key and determined by their name.  Various criteria are then
         * used to determine whether the service can be displayed including if it is on the users's myServices list.
         */
        private fun addMenuItem(
            remoteConfig: RemoteConfig,
            servicesEnum: ServicesEnum,
            userServices: Collection<PortalService>,
            menuServices: TreeSet<PortalService>,
            baseUrl: String
        ) {
            // Uses the same entry for lookup and insertion, so its own ident names and hide flag
            // decide.
            addMenuItemIfInServices(
                remoteConfig,
                servicesEnum,
                servicesEnum,
                userServices,
                menuServices,
                baseUrl
            )
        }

        /**
         * Adds [servicesEnumSecondary] to the menu if [servicesEnum] is on the user's myServices list.
         *
         * @param servicesEnum          the service looked up in the user's services
         * @param servicesEnumSecondary the service added to the menu
         * @param userServices          the user's myServices list
         */
        private fun addMenuItemIfInServices(
            remoteConfig: RemoteConfig,
            servicesEnum: ServicesEnum,
            servicesEnumSecondary: ServicesEnum,
            userServices: Collection<PortalService>,
            menuServices: TreeSet<PortalService>,
            baseUrl: String
        ) {
            Logger.tag("ServicesEnum").i("addMenuItem: " + servicesEnum.moreMenuData.title)
            // Both entries must pass a hide check: the looked-up one here, and the added one
            // inside addService.
            if (servicesEnum.isInServicesForMenu(remoteConfig, userServices)) {
                addService(remoteConfig, servicesEnumSecondary, menuServices, baseUrl)
            }
        }



        /**
         * Starts from the default set and adds each listed entry by its own rule. For example, a
         * user whose services include identName SAPDDN gets DEDUCTIONS on top of the defaults
         * unless ded.hide is enabled.
         */
        fun buildServicesForMenu(
            remoteConfig: RemoteConfig,
            allServices: Collection<PortalService>,
            baseUrl: String
        ): TreeSet<PortalService> {

            // The defaults are added first and are not checked against the user's services.
            val menuServices = createDefaultServices(remoteConfig, baseUrl)

            // process all Services to see with we need to deal with
            addMenuItem(
                remoteConfig,
                ADVANCES,
                allServices,
                menuServices,
                baseUrl
            )
            addMenuItem(
                remoteConfig,
                ANB,
                allServices,
                menuServices,
                baseUrl)
            // The user's CCS enrolments service is what adds the CCS dashboard entry to the menu.
            addMenuItemIfInServices(
                remoteConfig,
                CCS_ENROLMENTS,
                CCS_DASHBOARD,
                allServices,
                menuServices,
                baseUrl
            ) // CCS Enrolments, CCS Dashboard
            addMenuItem(
                remoteConfig,
                DEDUCTIONS,
                allServices,
                menuServices,
                baseUrl)
            addMenuItem(remoteConfig, FIE, allServices, menuServices, baseUrl) // FIE FIE service

            addMenuItem(remoteConfig, FLEXIBLE_PPL, allServices, menuServices, baseUrl) // FlexPPL

            addMenuItem(
                remoteConfig,
                INCOME_AND_ASSETS,
                allServices,
                menuServices,
                baseUrl
            ) // UIA Income and assets

            addMenuItem(
                remoteConfig,
                INCOME_MANAGEMENT,
                allServices,
                menuServices,
                baseUrl
            ) // BAD IM: Income management ALCN
            addMenuItem(
                remoteConfig,
                MONEY_YOU_OWE,
                allServices,
                menuServices,
                baseUrl
            ) // VMMR MON Money you owe
            addMenuItem(
                remoteConfig,
                NLTR,
                allServices,
                menuServices,
                baseUrl)
            addMenuItem(
                remoteConfig,
                PAYMENT_CHOICES,
                allServices,
                menuServices,
                baseUrl
            ) // FPC PC Payment Choices
            addMenuItem(
                remoteConfig,
                RRU,
                allServices,
                menuServices,
                baseUrl
            )
            addMenuItem(
                remoteConfig,
                STATEMENTS,
                allServices,
                menuServices,
                baseUrl
            ) // RAD PS Payment summary
            addMenuItem(
                remoteConfig,
                STUDY_DETAILS,
                allServices,
                menuServices,
                baseUrl
            ) // RFS SD Study details

            // We want both NEW_REI and Timesheet to be shown if NEW_REI is in services.
            // If only ACDPUES is in services, NEW_REI is shown on its own.
            val isNewRei = NEW_REI.isInServicesForMenu(remoteConfig, allServices)
            // Both flags already exclude a hidden NEW_REI or ACDPUES, and addService checks the
            // hide flags of NEW_REI and TIMESHEET again.
            val isAcdpues = ACDPUES.isInServicesForMenu(remoteConfig, allServices)
            // If SAPREI is found, NEW_REI and TIMESHEET are added; if only ACDPUES is found,
            // NEW_REI alone; if neither, no reporting entry. ACDPUES itself is never added.
            if (isNewRei) {
                addService(remoteConfig, NEW_REI, menuServices, baseUrl)
                addService(remoteConfig, TIMESHEET, menuServices, baseUrl)
            } else if (isAcdpues) {
                addService(remoteConfig, NEW_REI, menuServices, baseUrl)
            }

            // HIST_ASSESS has no ident names, so it is found by its menu id 149 anywhere in the
            // folder tree.
            if (HIST_ASSESS.isInServicesForMenuSearchById(allServices)) {
                addService(remoteConfig, HIST_ASSESS, menuServices, baseUrl)
            }
            return menuServices
        }

        /**
         * Creates the set of services that are always offered in the menu.
         */
        fun createDefaultServices(remoteConfig: RemoteConfig, baseUrl: String): TreeSet<PortalService> {
            // Each default still goes through addService, so enabling its hide flag leaves it out
            // of the set.
            val services = TreeSet<PortalService>()
            addService(remoteConfig, CCM, services, baseUrl)
            addService(remoteConfig, M_CALCULATOR, services, baseUrl)
            addService(remoteConfig, M_DIGITAL_WALLET, services, baseUrl)
            addService(remoteConfig, M_LOCATOR, services, baseUrl)
            addService(remoteConfig, M_UPLOAD, services, baseUrl)
            addService(remoteConfig, M_VAULT, services, baseUrl)
            return services
        }

        /**
         * Returns the enum with the given ident name or the UNKNOWN enum if there is no match.
         */
        fun findByIdentName(identName: String?): ServicesEnum {
            if (identName == null) {
                return UNKNOWN
            }
            // Scans entries in declaration order and returns the first case-insensitive match, so
            // a shared name goes to the earlier entry: SAPCCSENR yields CCS_DASHBOARD, and SAPUEI
            // yields UPDATE_EMPLOYMENT_INCOME_NOTIFICATION.
            for (servicesEnum in values()) {
                for (serviceIdentName in servicesEnum.identNames) {
                    if (serviceIdentName.equals(identName, ignoreCase = true)) {
                        return servicesEnum
                    }
                }
            }
            return UNKNOWN
        }
    }

}
