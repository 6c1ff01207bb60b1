/*
 * An abstract type with an empty body whose whole purpose is the interfaces it implements. These
 * are fragment entry points and injectors for the secure screens: landing page, document naming,
 * dashboard, statements, accounts, financial profile, side menu, voice record, PDF, more menu and
 * virtual assistant. They also cover many service flows: address and accommodation, appointments,
 * CCM, sellanor add-child, attendance, reconciliation and withholdings, DLS, FTB, JSP, locator,
 * non-lodgement tax return, dortavan bank details, permission updates, employment income
 * reporting, caring details, study updates, document upload and payment history. The list also
 * includes an anonymous entry page entry point, fragment scope and bindings entry points, and
 * GeneratedComponent. One generated component object can therefore be cast to any of these types.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseEntryPoint;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts.AccountsFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.NameDocumentFragmentEntryPoint;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragmentEntryPoint;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragmentEntryPoint;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard.DashboardFragmentComponent;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyCoursesFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.CourseDetailsFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyIntroFragmentComponent;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyReceiptFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateQuanoLinFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddCourseInformationFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.HomeAddressFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.UploadReceiptFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.DocumentCaptureFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.DocumentReviewFragmentInjector;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments.ReceiptFragmentInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Two pairs of interfaces share a simple name across packages, DashboardFragmentComponent and
 * ReceiptFragmentInjector. Java allows only one single-type import per simple name, so one of each
 * pair is imported and the other is written fully qualified here. Renaming an import without
 * qualifying its twin breaks compilation. Including
 * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint lets Hilt's ViewComponentManager
 * obtain a builder for view components created inside a fragment from this component. Whether an
 * interface is imported or fully qualified makes no difference to behavior.
 */
public abstract class BaseSecureFragment implements
    au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.EntryPageFragmentEntryPoint,
        entrypoints.FragmentScopeEntryPoint,
        entrypoints.FragmentBindingsEntryPoint,
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.BmPdfFragmentEntryPoint,
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentMoreMenuEntryPoint,
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentVirtualAssistantEntryPoint,
        LandingPageBaseEntryPoint,
        NameDocumentFragmentEntryPoint,
        ReiDashboardFragmentEntryPoint,
        StatementsFragmentEntryPoint,
        AccountsFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.FinancialFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.SideMenuFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoiceRecordFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection.BrileTixCollectionFragmentInjector,
        DashboardFragmentComponent,
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.NotEligibleFragmentComponent,
        au.gov.welsarix.elvinor.expressplus.services.appointments.fragments.AppointmentsFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.ccm.CcmFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.selectdatetime.SelectDateTimeFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildAbstractFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.claimdashboard.ClaimDashboardFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.privacy.PrivacyFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.review.ReviewFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.startclaim.StartClaimFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.AttendanceFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.declaration.DeclarationFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.details.AttendanceDetailsInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary.SummaryFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base.BaseFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.balancedetail.BalanceDetailFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicaldetail.HistoricalDetailFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.WithholdingsFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary.WithholdingsSummaryFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.dls.fragments.DlsFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.dls.fragments.DlsListFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.dls.fragments.DlsDetailFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.ftb.FtbFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.ftb.information.FtbInformationFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.JspFragmentComponent,
        au.gov.welsarix.elvinor.expressplus.services.locator.fragments.LocatorFragmentComponent,
        au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.FragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments.BankDetailsFragmentInjector,
        ReceiptFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments.VerifyFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.ppe.ui.updatepermission.UpdatePermissionFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.ReportIncomeFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch.TradingNameSearchFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.caresummary.CareSummaryFragmentComponent,
        au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard.DashboardFragmentComponent,
        au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix.BrileTixFragmentComponent,
        au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt.ReceiptFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit.ReviewSubmitFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.StudyTypeFragmentInjector,
        AddCourseInformationFragmentInjector,
        HomeAddressFragmentInjector,
        CourseDetailsFragmentInjector,
        UpdateStudyCoursesFragmentInjector,
        UpdateStudyFragmentInjector,
        UpdateStudyIntroFragmentComponent,
        UpdateStudyReceiptFragmentInjector,
        UpdateQuanoLinFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.UploadDocumentsFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.DocumentTypeFragmentInjector,
        DocumentCaptureFragmentInjector,
        DocumentReviewFragmentInjector,
        UploadReceiptFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.PaymentHistoryFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentdetails.PaymentDetailsFragmentInjector,
        au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchFragmentInjector,
        pi.c,
        ti.a_2.b_2,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent
{
}
