package androidx.databinding;

/**
 * The app's binder mapper, which the data-binding compiler normally writes and DataBindingUtil
 * instantiates: it joins the app module's mapper and the mappers of the feature modules in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new au.gov.welsarix.centrelinkexpressplus.DataBinderMapperImpl());
        addMapper(new au.gov.welsarix.elvinor.locator.DataBinderMapperImpl());
        addMapper(new au.gov.welsarix.elvinor.ha.DataBinderMapperImpl());
        addMapper(new au.gov.welsarix.elvinor.ccr.DataBinderMapperImpl());
        addMapper(new app.shared.base.modules.childcare.DataBinderMapperImpl());
        addMapper(new au.gov.welsarix.reviewforms.FormLayoutsBinderMapper());
        addMapper(new au.gov.welsarix.elvinor.inm.InmActivityBinderMapper());
        addMapper(new au.gov.welsarix.elvinor.advances.AdvancesActivityBinderMapper());
        addMapper(new au.gov.welsarix.elvinor.pch.PchLayoutsBinderMapper());
        addMapper(new au.gov.welsarix.activitytest.ActivityTestBinderMapper());
        addMapper(new au.gov.welsarix.childschoolingdetails.ChildSchoolingBinderMapper());
        addMapper(new lib.mobile.common.feature.ccm.CcmBinderMapper());
        addMapper(new au.gov.welsarix.tortaren.lib.DataBinderMapperImpl());
        addMapper(new au.gov.welsarix.tortaren.lib.StudyDetailsRowsBinderMapper());
        addMapper(new shared.app.core.features.caring.CaringDetailsBinderMapper());
        addMapper(new au.gov.welsarix.elvinor.dortavan.DortaVanBinderMapper());
        addMapper(new au.gov.welsarix.elvinor.expressplus.app.fragments.secure.SecureScreensBinderMapper());
        addMapper(new au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsBinderMapper());
        addMapper(new au.gov.welsarix.frd.FrdBinderMapper());
        addMapper(new au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerBinderMapper());
        addMapper(new au.gov.welsarix.immunisation.ImmunisationBinderMapper());
        addMapper(new au.gov.welsarix.elvinor.uploaddocuments.UploadDocumentsBinderMapper());
        addMapper(new app.core.base.feature.tasks.TasksBinderMapper());
        addMapper(new lib.app.core.feature.vault.VaultBinderMapper());
        // erdi screens
        addMapper(new au.gov.welsarix.elvinor.erdi.DataBinderMapperImpl());
        addMapper(new au.gov.welsarix.elvinor.erdi.ErdiScreensBinderMapper());
        // address, accommodation and contact details screens
        addMapper(new au.gov.welsarix.addressaccommodationcontact.AacBinderMapper());
        // update contact address pages
        addMapper(new au.gov.welsarix.lib.updatecontactaddress.UcaBinderMapper());
        // PRAO screens
        addMapper(new au.gov.welsarix.elvinor.prao.PraoLayoutsBinderMapper());
        // report employment income screens
        addMapper(new au.gov.welsarix.elvinor.reportemploymentincome.ReiBinderMapper());
        // partner permitted to enquire screens
        addMapper(new au.gov.welsarix.lib.ppe.DataBinderMapperImpl());
        // action tiles (inbox accounts)
        addMapper(new au.gov.welsarix.elvinor.expressplus.libs.widget.ActionTileBinderMapper());
        // payment history screens
        addMapper(new au.gov.welsarix.viewpaymenthistory.VphBinderMapper());
        // profile pages' list rows
        addMapper(new au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.ProfileBinderMapper());
        // family tax benefit balancing
        addMapper(new au.gov.welsarix.centrelinkexpressplus.ftb.databinding.FtbBinderMapper());
        addMapper(new app.shared.modules.lib.rfi.RfiBinderMapper());
        // myGov registration help
        addMapper(new au.gov.welsarix.centrelinkexpressplus.databinding.ShellScreensBinderMapper());
        // deductions screens
        addMapper(new au.gov.welsarix.elvinor.ddn.DdnBinderMapper());
        // paid parental leave screens
        addMapper(new au.gov.elvinor.paidparentalleave.databinding.PplBinderMapper());
        // income calculator screens
        addMapper(new au.gov.welsarix.elvinor.inc.databinding.IncBinderMapper());
        addMapper(new au.gov.welsarix.elvinor.claims.databinding.ClaimsBinderMapper());
        // manage-appointments step screens
        addMapper(new au.gov.welsarix.appointments.databinding.AppointmentsBinderMapper());
        // app.databinding bindings no module mapper names (list delegates' rows among them)
        addMapper(new app.databinding.AppBindingsBinderMapper());
        // update employment income screens
        addMapper(new au.gov.welsarix.update.employment.income.databinding.UpdateIncomeBinderMapper());
        // tax non-lodgement cards
        addMapper(new app.common.core.modules.nltr.databinding.NltrBinderMapper());
    }
}
