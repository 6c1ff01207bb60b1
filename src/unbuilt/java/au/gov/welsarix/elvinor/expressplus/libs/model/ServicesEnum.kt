/*
 * Maps each app service to its remote-config switches, its "more" menu entry and the identifiers
 * the server uses for it. It also builds the filtered menu from a server-supplied services list.
 * buildMenu seeds a sorted set with fixed entries, then adds each other entry only when an
 * identifier it owns appears in that list. In every case the entry must not be hidden by remote
 * config. Before a chosen service opens, isServiceNotAvailable checks hidden, update-required and
 * maintenance state in that order; an update posts an event and maintenance shows a dialog.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model

import android.content.Context

import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.centrelinkexpressplus.R

import analytics.Analytics

import java.util.TreeSet

/**
 * serviceRemoteConfig drives every hidden, maintenance and update check. sapMenuId is matched
 * against MenuService.id, and an empty value turns that lookup off. identNames are matched against
 * MenuService.identName, case-insensitively in byIdentName but with exact case in ownsIdentName.
 * Several entries may share one serviceRemoteConfig, so one remote switch can affect all of them.
 */
enum class ServicesEnum(
    private val serviceRemoteConfig: ServiceRemoteConfig,
    val moreMenuData: MoreMenuData,
    val sapMenuId: String,
    val identNames: List<String> = listOf()
){
    AAC(ServiceRemoteConfig.AAC, MoreMenuData(), "", listOf("AAC")),
    ACDPUES(ServiceRemoteConfig.EMPTY,
        MoreMenuData(R.string.fa_suitcase, "Update employment status", listOf("work", "employment", "job")), "", listOf("ACDPUES")),
    ADVANCES(ServiceRemoteConfig.ADVANCES, MoreMenuData(R.string.fa_exchange_alt, "Advances", listOf("loan", "borrow", "money")), "", listOf("SAPAVC")),
    ANB(ServiceRemoteConfig.ANB, MoreMenuData(R.string.fa_baby, "Add child", listOf("newborn", "baby", "kid", "ccs")), "", listOf("SAPANB")),
    CCC(ServiceRemoteConfig.CCC, MoreMenuData(), "", listOf("ccc")),
    CCM(ServiceRemoteConfig.CLAIMS, MoreMenuData(R.string.fa_folder_open, "My claims", listOf("newstart", "youth", "allowance", "job", "seeker", "jobseeker", "dsp", "carer", "disability", "paid", "parental", "leave", "pension", "support")), "", listOf("ccm")),
    CCS_DASHBOARD(ServiceRemoteConfig.CCS_DASHBOARD, MoreMenuData(R.string.fa_child, "Child Care Subsidy", listOf("ccs", "benefit")), "", listOf("SAPCCSENR")),
    /**
     * Shares the ident name "SAPCCSENR" with CCS_DASHBOARD. byIdentName walks values() in
     * declaration order, so byIdentName("sapccsenr") returns CCS_DASHBOARD and never this entry.
     */
    CCS_ENROLMENTS(ServiceRemoteConfig.CCS_ENROLMENTS, MoreMenuData(), "", listOf("SAPCCSENR")),
    CUSTOMER_LETTERS(ServiceRemoteConfig.LETTERS, MoreMenuData(), "", listOf("custletters")),
    DEDUCTIONS(ServiceRemoteConfig.DEDUCTIONS, MoreMenuData(R.string.fa_donate, "Deductions", listOf("tax", "bill", "pay")), "", listOf("SAPDDN")),
    ERDI(ServiceRemoteConfig.ERDI, MoreMenuData(), "", listOf("erdi")),
    ERDI_DLS(ServiceRemoteConfig.DOCUMENT_LODGEMENT_SERVICE, MoreMenuData(), "", listOf("erdidls")),
    FIE(ServiceRemoteConfig.FAMILY_INCOME_ESTIMATE, MoreMenuData(R.string.fa_money_bill_alt, "Income estimate", listOf("family")), "", listOf("SAPFIE")),
    /**
     * Has no identNames, so byIdentName can never return it and ownsIdentName is false for every
     * input.
     */
    FTB_BALANCING(ServiceRemoteConfig.FAMILY_TAX_BENEFIT_BALANCING, MoreMenuData(), ""),
    FUTURE_REPORTING_DATES(ServiceRemoteConfig.FUTURE_REPORTING_DATES, MoreMenuData(), "", listOf("reifuturedates")),
    /**
     * Has no identNames. buildMenu finds it only through sapMenuId "149" in
     * isInServicesForMenuSearchById.
     */
    HIST_ASSESS(ServiceRemoteConfig.HIST_ASSESS, MoreMenuData(R.string.fa_clipboard_list, "My reviews", listOf("assessment", "history")), "149"),
    IMMUNISATION(ServiceRemoteConfig.IMMUNISATION, MoreMenuData(), "", listOf("imm")),
    INCOME_AND_ASSETS(ServiceRemoteConfig.INCOME_AND_ASSETS, MoreMenuData(R.string.fa_file_invoice_dollar, "Manage income and assets", listOf("basics", "card", "bank", "account")), "", listOf("SAPUIANEW")),
    INCOME_MANAGEMENT(ServiceRemoteConfig.INCOME_MANAGEMENT, MoreMenuData(R.string.fa_money_check_alt, "Income management", listOf("basics", "card", "bank", "account")), "", listOf("SAPBAD", "SAPEXPALCN")),
    MONEY_YOU_OWE(ServiceRemoteConfig.MONEY_YOU_OWE, MoreMenuData(R.string.fa_chart_pie, "Money you owe", listOf("debt", "pay", "repay")), "", listOf("SAPVMMR")),
    M_CALCULATOR(ServiceRemoteConfig.EMPTY, MoreMenuData(R.string.fa_calculator, "Calculator"), "", listOf("M_CALCULATOR")),
    M_DIGITAL_WALLET(ServiceRemoteConfig.DIGITAL_WALLET, MoreMenuData(R.string.fa_credit_card, "Digital wallet", listOf("card", "concession", "health", "care", "hcc", "pension", "low", "income")), "", listOf("M_DIGITAL_WALLET")),
    M_LOCATOR(ServiceRemoteConfig.OFFICE_LOCATOR, MoreMenuData(R.string.fa_map_marker_alt, "Find us", listOf("where", "elvinor", "map", "find", "service", "centre", "center", "locate", "locator")), "", listOf("M_LOCATOR")),
    M_UPLOAD(ServiceRemoteConfig.DOCUMENT_LODGEMENT_SERVICE, MoreMenuData(R.string.fa_upload, "Upload documents", listOf("send", "file", "document", "form", "certificate", "rent", "medical", "proof")), "", listOf("M_UPLOAD")),
    M_VAULT(ServiceRemoteConfig.VAULT, MoreMenuData(R.string.fa_lock, "Vault", listOf("document", "photo")), "", listOf("M_VAULT")),
    NEW_REI(ServiceRemoteConfig.NEW_REI, MoreMenuData(R.string.fa_edit, "Report", listOf("income", "earnings", "work", "pay", "employment", "job", "obligation", "employer")), "", listOf("SAPREI")),
    NLTR(ServiceRemoteConfig.NON_LODGEMENT_TAX_RETURN, MoreMenuData(R.string.fa_file_alt, "Advise tax non-lodgement", listOf("return")), "", listOf("SAPNLTR")),
    NOMINEE(ServiceRemoteConfig.NOMINEE, MoreMenuData(R.string.fa_user_friends, "Nominee access", listOf("nominee", "principal")), "", listOf("SAPNOM")),
    PARTNER_PERMISSION_ENQUIRE(ServiceRemoteConfig.PARTNER_PERMISSION_TO_ENQUIRE, MoreMenuData(), "", listOf("ppe")),
    PAID_PARENTAL_LEAVE(ServiceRemoteConfig.PAID_PARENTAL_LEAVE, MoreMenuData(R.string.fa_baby_carriage, "Parental Leave Pay circumstances", listOf("baby", "child", "ppl", "maternity")), "", listOf("SAPPPL")),
    DORTAVAN(ServiceRemoteConfig.PAYMENT_DESTINATION, MoreMenuData(), "", listOf("dortavan")),
    /**
     * Has both a non-empty sapMenuId and an ident name, but buildMenu looks it up only by ident
     * name.
     */
    PAYMENT_CHOICES(ServiceRemoteConfig.PAYMENT_CHOICES, MoreMenuData(R.string.fa_dollar_sign, "Payment choices", listOf("rent", "assistance", "family", "tax", "benefit")), "4015", listOf("SAPFPC")),
    PENSION_LOAN_SCHEME(ServiceRemoteConfig.PENSION_LOAN_SCHEME,
        MoreMenuData(R.string.fa_hand_holding_usd, "Home Equity Access Scheme", listOf("Home", "Equity", "Access", "Scheme")), "PACPAYPLS", listOf("SAPPLS")),
    RAI(ServiceRemoteConfig.RAI, MoreMenuData(), "", listOf("rai")),
    RAI_DLS(ServiceRemoteConfig.DOCUMENT_LODGEMENT_SERVICE, MoreMenuData(), "", listOf("raidls")),
    RRU(ServiceRemoteConfig.EMPTY, MoreMenuData(R.string.fa_suitcase, "Update employment status", listOf("work", "employment", "job")), "", listOf("RRU")),
    STATEMENTS(ServiceRemoteConfig.STATEMENTS, MoreMenuData(R.string.fa_envelope_open_text, "Statements", listOf("income", "payment", "summary")), "", listOf("SAPRAD")),
    STUDENT_DECLARATION(ServiceRemoteConfig.STUDENT_DECLARATION, MoreMenuData(), "", listOf("usd")),
    STUDY_DETAILS(ServiceRemoteConfig.STUDY_DETAILS, MoreMenuData(R.string.fa_graduation_cap, "Manage study details", listOf("university", "tafe", "school", "institution", "provider", "loan", "scholarship", "load", "course")), "", listOf("SAPRFS")),
    UPDATE_EMPLOYMENT_INCOME_STATEMENT(ServiceRemoteConfig.EMPTY, MoreMenuData(), "", listOf("SAPUEI")),

    /* ---------------- Special entries --------------*/
    UNKNOWN(ServiceRemoteConfig.EMPTY, MoreMenuData(), ""),

    /**
     * Has no identNames and is not matched against the services list. buildMenuWithNativeServices
     * adds it directly unless remote config hides it.
     */
    VIEW_PAYMENT_HISTORY(ServiceRemoteConfig.VIEW_PAYMENT_HISTORY, MoreMenuData(R.string.fa_coin, "Payment history"), ""),
    ;

    companion object {
        private const val TAG = "ServicesEnum"

        /**
         * Returns the first entry in declaration order with any ident name equal to identName,
         * ignoring case. A null or unmatched name gives UNKNOWN, so callers never receive null.
         */
        fun byIdentName(identName: String?): ServicesEnum {
            if (identName == null) return UNKNOWN
            for(servicesEnum in values()) {
                for(tempName in servicesEnum.identNames) {
                    if (tempName.equals(identName, ignoreCase = true)) return servicesEnum
                }
            }
            return UNKNOWN
        }

        /**
         * UNKNOWN is rejected here as well as hidden entries, though the log text mentions only
         * hidden. TreeSet.add ignores an item that compares equal to one already present, so
         * adding the same service twice leaves one entry.
         */
        private fun addMenuItem(remoteConfig: RemoteConfig, serviceToAdd: ServicesEnum, filteredServices: TreeSet<MenuService>) {
            if (serviceToAdd.isHidden(remoteConfig) || serviceToAdd.isUnknown) {
                Logger.tag(TAG).debug("addMenuItem exiting early as ${serviceToAdd.name} is flagged as hidden")
            } else {
                Logger.tag(TAG).debug("adding service: ${serviceToAdd.moreMenuData.title}")
                filteredServices.add(MenuService(serviceToAdd))
            }
        }

        /**
         * Lets the presence of one service place a different entry in the menu. serviceToFind must
         * appear in allServices and not be hidden. serviceToAdd then gets its own hidden check in
         * addMenuItem. For example, finding CCS_ENROLMENTS adds CCS_DASHBOARD.
         */
        private fun checkAndAddMenuItem(remoteConfig: RemoteConfig, serviceToFind: ServicesEnum, serviceToAdd: ServicesEnum, allServices: Collection<MenuService>, filteredServices: TreeSet<MenuService>) {
            Logger.tag(TAG).debug("addMenuItem: ${serviceToFind.moreMenuData.title}")
            if (serviceToFind.isInServicesForMenu(remoteConfig, allServices)) {

                addMenuItem(remoteConfig, serviceToAdd, filteredServices)
            }
        }

        /**
         * Shorthand for the common case where the service looked up is the same one added.
         */
        private fun checkAndAddMenuItem(remoteConfig: RemoteConfig, serviceToFind: ServicesEnum, allServices: Collection<MenuService>, filteredServices: TreeSet<MenuService>) {
            checkAndAddMenuItem(remoteConfig, serviceToFind, serviceToFind, allServices, filteredServices)
        }

        /**
         * The services offered regardless of the services list
         */
        private fun buildMenuWithNativeServices(remoteConfig: RemoteConfig): TreeSet<MenuService> {
            // Each call returns a new set, so buildMenu can add to it without affecting other
            // menus.
            val filteredServices = TreeSet<MenuService>()
            addMenuItem(remoteConfig, CCM, filteredServices)
            addMenuItem(remoteConfig, M_DIGITAL_WALLET, filteredServices)
            addMenuItem(remoteConfig, M_LOCATOR, filteredServices)
            addMenuItem(remoteConfig, VIEW_PAYMENT_HISTORY, filteredServices)
            addMenuItem(remoteConfig, M_UPLOAD, filteredServices)
            addMenuItem(remoteConfig, M_VAULT, filteredServices)
            return filteredServices
        }

        /**
         * Built from the fixed entries first, then from entries found in allServices. Order in the
         * returned set comes from MenuService's comparison, not from the order of these calls.
         */
        fun buildMenu(session: Session, allServices: Collection<MenuService>): TreeSet<MenuService> {
            // start off with the services that are always offered
            val filteredServices = buildMenuWithNativeServices(session.remoteConfig)
            // add other services found in the services list
            checkAndAddMenuItem(session.remoteConfig, ADVANCES, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, ANB, allServices, filteredServices)
            // CCS_ENROLMENTS is the one looked up, but the menu shows CCS_DASHBOARD's icon, title
            // and tags.
            checkAndAddMenuItem(session.remoteConfig, CCS_ENROLMENTS, CCS_DASHBOARD, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, DEDUCTIONS, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, FIE, allServices, filteredServices)
            // With "fie.native" true, an FIE entry in allServices also adds M_CALCULATOR. With the
            // flag false or absent, M_CALCULATOR is never added.
            if (session.remoteConfig.getBoolean("fie.native", false))
            {
                checkAndAddMenuItem(session.remoteConfig, FIE, M_CALCULATOR, allServices, filteredServices)
            }
            checkAndAddMenuItem(session.remoteConfig, PAID_PARENTAL_LEAVE, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, PENSION_LOAN_SCHEME, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, INCOME_AND_ASSETS, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, INCOME_MANAGEMENT, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, MONEY_YOU_OWE, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, NLTR, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, PAYMENT_CHOICES, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, RRU, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, STATEMENTS, allServices, filteredServices)
            checkAndAddMenuItem(session.remoteConfig, STUDY_DETAILS, allServices, filteredServices)
            // NEW_REI has companion service ACDPUES
            val showNewRei = NEW_REI.isInServicesForMenu(session.remoteConfig, allServices) || ACDPUES.isInServicesForMenu(session.remoteConfig, allServices)
            if (showNewRei) {
                addMenuItem(session.remoteConfig, NEW_REI, filteredServices)
            }
            // HIST_ASSESS has no identName, so it is looked up by its SAP menu id
            if(HIST_ASSESS.isInServicesForMenuSearchById(allServices)) {
                addMenuItem(session.remoteConfig, HIST_ASSESS, filteredServices)
            }
            // NOMINEE is considered only for nominee sessions, even when it appears in
            // allServices.
            if (session.isNominee()) {
                checkAndAddMenuItem(session.remoteConfig, NOMINEE, allServices, filteredServices)
            }
            return filteredServices
        }

    }

    /**
     * Returns the first ident name, or "" when there are none (FTB_BALANCING, HIST_ASSESS,
     * UNKNOWN, VIEW_PAYMENT_HISTORY).
     */
    fun getPrimaryIdentName(): String {
        return when {
            identNames.isEmpty() -> ""
            else -> identNames[0]
        }
    }

    val isUnknown: Boolean get() = this == UNKNOWN

    /**
     * True only when this entry is not hidden and at least one element's identName is in
     * identNames. The comparison is case-sensitive, unlike byIdentName.
     */
    fun isInServicesForMenu(remoteConfig: RemoteConfig, services: Collection<MenuService>): Boolean {
        // A hidden entry reports false even when the server lists it.
        if (isHidden(remoteConfig)) return false
        services.forEach {
            if (ownsIdentName(it.identName)) return true
        }
        return false
    }

    /**
     * Returns false for a null collection or an empty sapMenuId. Without the empty-id check, an
     * element whose id is "" would match every entry that has no menu id.
     */
    fun isInServicesForMenuSearchById(services: Collection<MenuService>?): Boolean {
        if (null != services && sapMenuId.isNotEmpty()) {
            services.forEach {
                if (this.sapMenuId == it.id) return true
            }
        }
        return false
    }

    /**
     * Has a side effect: when remote config marks maintenance, it shows a cancelable dialog with
     * the configured message before returning true. Callers must therefore hold a Context that can
     * show a dialog.
     */
    private fun isInMaintenance(context: Context, remoteConfig: RemoteConfig): Boolean {

        if (serviceRemoteConfig.isInMaintenance(remoteConfig)) {
            DhsDialog.builder()
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .layout(R.layout.dhs_dialog_left_aligned_text)
                .icon(R.string.dhs_widgets_tools)
                .title("Maintenance")
                .message(serviceRemoteConfig.getMaintenanceMessage(remoteConfig))
                .addButton(DialogButton("Close", R.style.bt_button_primary_modal_information))
                .show(context)
            return true
        }
        return false
    }

    /**
     * When an update is required, it posts a sticky UpgradeEvent carrying the configured message
     * before returning true. Being sticky, the event stays available to a subscriber that
     * registers later.
     */
    fun isUpdateRequired(remoteConfig: RemoteConfig, context: Context): Boolean {
        if (serviceRemoteConfig.isUpdateRequired(remoteConfig)) {
            UpgradeEvent(serviceRemoteConfig.getUpdateMessage(context, remoteConfig)).postSticky()
            return true
        }
        return false
    }

    /**
     * Used by both menu building and availability checks, so one remote switch both removes the
     * menu entry and blocks the service.
     */
    fun isHidden(remoteConfig: RemoteConfig): Boolean {
        return serviceRemoteConfig.isHidden(remoteConfig)
    }

    /**
     * Returns true when the service must not be opened, and records the result under an analytics
     * action named after the entry.
     */
    fun isServiceNotAvailable(context: Context, remoteConfig: RemoteConfig): Boolean {
        val action = Analytics.instance.enterAction(this.name)
        try {
            // The || chain stops at the first true check, so the user gets at most one of the
            // upgrade event and the maintenance dialog. A hidden service triggers neither.
            if (this.isHidden(remoteConfig) ||
                this.isUpdateRequired(remoteConfig, context) ||
                this.isInMaintenance(context, remoteConfig)) {
                // The "hidden" value is "true" whenever the service is unavailable, including the
                // update-required and maintenance cases.
                action.reportValue("hidden", "true")
                return true
            }
            action.reportValue("hidden", "false")
            return false
        } finally {
            // Runs on every return and on any exception from the checks, so each entered action is
            // left exactly once.
            action.leaveAction()
        }
    }

    /**
     * Null gives false. Otherwise the match is exact, so "sapavc" does not match ADVANCES'
     * "SAPAVC" here, though byIdentName would match it.
     */
    fun ownsIdentName(identName: String?): Boolean {
        if (identName == null) return false
        return identNames.contains(identName)
    }

    /**
     * Entries built with MoreMenuData() get the ellipsis icon, a null title and no search tags.
     * Those entries show a null title in the "adding service" debug log when added to a menu.
     */
    data class MoreMenuData(
        val icon: Int = R.string.fa_ellipsis_h,
        val title: String? = null,
        val searchTags: List<String> = listOf()
    )
}
