/*
 * Pairs a drawable, a label string and a service entry for a frequently used menu item, with
 * factories for each known item and a mapping from a portal service.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService

/**
 * As a data class, two items are equal when icon, label and service entry all match.
 */
data class FrequentlyUsedItem(val icon: Int, val labelText: Int, val menuItemEnum: ServicesEnum) {

  companion object {
    /**
     * Returns null for a null service, a null identName or a name no listed entry owns. The checks
     * run in order, so the first owning entry wins. It never returns the reporting-periods or
     * upload items.
     */
    fun fromPortalService(service: PortalService?): FrequentlyUsedItem? {
      var returnValue: FrequentlyUsedItem? = null

      service?.identName?.let {
        if(ServicesEnum.NEW_REI.ownsIdentName(it)) {
          returnValue = FrequentlyUsedItem.reportItem()
        } else if(ServicesEnum.INCOME_MANAGEMENT.ownsIdentName(it)) {
          returnValue = FrequentlyUsedItem.incomeManagementItem()
        } else if(ServicesEnum.FIE.ownsIdentName(it)) {
          returnValue = FrequentlyUsedItem.incomeEstimateItem()
        } else if(ServicesEnum.CCS_DASHBOARD.ownsIdentName(it)) {
          returnValue = FrequentlyUsedItem.childCareItem()
        } else if(ServicesEnum.ADVANCES.ownsIdentName(it)) {
          returnValue = FrequentlyUsedItem.advancesItem()
        } else if(ServicesEnum.DEDUCTIONS.ownsIdentName(it)) {
          returnValue = FrequentlyUsedItem.deductionsItem()
        } else if(ServicesEnum.CCM.ownsIdentName(it)) {
          returnValue = FrequentlyUsedItem.myClaimsItem()
        } else if(ServicesEnum.STATEMENTS.ownsIdentName(it)) {
          returnValue = FrequentlyUsedItem.statementsItem()
        }
      }

      return returnValue
    }

    /**
     * Shared builder that every item factory below goes through.
     */
    fun newItem(icon: Int, labelText: Int, servicesEnum: ServicesEnum) = FrequentlyUsedItem(icon = icon, labelText = labelText, menuItemEnum = servicesEnum)

    fun reportItem() = newItem(icon = R.drawable.bm_ic_report, labelText = R.string.bm_menu_report, servicesEnum = ServicesEnum.NEW_REI)
    /**
     * Reachable only by a direct call, since fromPortalService never maps to it.
     */
    fun reportingPeriodsItem() = newItem(icon = R.drawable.bm_ic_timesheet, labelText = R.string.bm_menu_reporting_periods, servicesEnum = ServicesEnum.FUTURE_REPORTING_DATES)
    fun incomeManagementItem() = newItem(icon = R.drawable.bm_ic_income_management, labelText = R.string.bm_menu_income_management, servicesEnum = ServicesEnum.INCOME_MANAGEMENT)
    fun incomeEstimateItem() = newItem(icon = R.drawable.bm_ic_income_estimate, labelText = R.string.bm_menu_income_estimate, servicesEnum = ServicesEnum.FIE)
    fun advancesItem() = newItem(icon = R.drawable.bm_ic_advances, labelText = R.string.bm_menu_advances, servicesEnum = ServicesEnum.ADVANCES)
    fun childCareItem() = newItem(icon = R.drawable.bm_ic_child_care, labelText = R.string.bm_menu_child_care_subsidy, servicesEnum = ServicesEnum.CCS_DASHBOARD)
    fun myClaimsItem() = newItem(icon = R.drawable.bm_ic_my_claims, labelText = R.string.bm_menu_my_claims, servicesEnum = ServicesEnum.CCM)
    fun statementsItem() = newItem(icon = R.drawable.bm_ic_statements, labelText = R.string.bm_menu_statements, servicesEnum = ServicesEnum.STATEMENTS)
    fun deductionsItem() = newItem(icon = R.drawable.bm_ic_deductions, labelText = R.string.bm_menu_deductions, servicesEnum = ServicesEnum.DEDUCTIONS)
    /**
     * Like reportingPeriodsItem, fromPortalService never produces this one.
     */
    fun uploadItem() = newItem(icon = R.drawable.bm_ic_upload, labelText = R.string.bm_menu_upload, servicesEnum = ServicesEnum.M_UPLOAD)
  }
}
