/*
 * Lists the task kinds the tasks module knows, each tied to a remote-config key that can switch
 * that kind off. A caller holding a RemoteConfig asks a constant whether its tasks should be
 * hidden. The hide key is the only per-constant value exposed as a property.
 */
package au.gov.welsarix.elvinor.tasks.model

import au.gov.welsarix.elvinor.rcfg.RemoteConfig

enum class TaskTypeEnum(val remoteConfigKey:String , updateKey:String = "" , updateMessage:String = "") {
    AAC_DLS("task.aac.hide"),
    ACI_DLS("task.aci-dls.hide"),
    ADD_CHILD("task.anb.hide"),
    APPT_REBOOK("task.appt.rebook.hide"),
    BOOK_APPT("task.book.appt.hide"),
    CAQ("task.caq.hide"),
    CART("task.cart.hide"),
    CCC("task.ccc.hide"),
    CCS_CTA("task.ccs-cta.hide"),
    CCS_ENROLMENT("task.ccs-enr.hide"),
    CHLD_SCH_DLS("task.chldschdls.hide"),
    CLAIM_CCM("task.claim-ccm.hide"),
    CLAIM_DLS("task.claim-dls.hide"),
    CLAIM_GRN("task.claim-grn.hide"),
    CLAIM_OTHER("task.claim-other.hide"),
    ERDI("task.erdi.hide"),
    ERDI_DLS("task.erdi-dls.hide"),
    ESTIMATE_REQUIRED("task.estimate-required.hide"),
    FIE_DUAL_YEAR("task.fie-dual-year.hide"),
    FIE_ENR("task.fie-enr.hide"),
    FIE_REQUIRED("task.fierequired.hide"),
    IAA_DLS("task.iaa-dls.hide"),
    IMU_LINKED_ERROR("task.imu-linked-error.hide"),
    IMU_NOT_LINKED("task.imu-not-linked.hide"),
    IMU_NOT_MET("task.imu-not-met.hide"),
    NLTR("task.nltr.hide"),
    PCH("task.pch.hide"),
    RAI("task.rai.hide"),
    RAI_DLS("task.rai-dls.hide"),
    REPORT("task.report.hide"),
    REPORT_CNT_PROVIDER("task.report.cntprovider.hide"),
    REPORT_CNT_US("task.reportcntus.hide"),
    RFI("task.rfi.hide"),
    /**
     * One of two constants that also pass an update key and an update message key after the hide
     * key.
     */
    TRANSITION2JSP("task.jsp-transition.hide" , "jsp-transition.update" , "jsp-transition.update.message"),
    UPD_FIE("task.updfie.hide"),
    UPD_PAY_DEST("task.updpaydest.hide" , "updpaydest.update" , "updpaydest.update.message"),
    UPLOAD_TASK("task.upload.hide"),
    USD("task.usd.hide");

    /**
     * Looks up this constant's own key, so each kind can be hidden on its own; false is passed as
     * the default value for the lookup.
     */
    fun isHidden(remoteConfig: RemoteConfig):Boolean{
        return remoteConfig.getBoolean(remoteConfigKey,false)
    }
}
