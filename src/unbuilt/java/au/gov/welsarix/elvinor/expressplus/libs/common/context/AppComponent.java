/*
 * Builds the app's objects through a tree of nested components: the outer class owns one provider
 * per app-wide service, and each nested builder and implementation pair adds a level for
 * activity-retained, activity, fragment, view, fragment-view or view-model use, keeping references
 * to the levels above it. A provider picks its factory call by switching on an integer id and
 * fetches that factory's arguments from other providers through the outer instance, so one get can
 * pull in a chain of others. Inject methods fill activities, fragments and views through static
 * member injectors, while view models come from a second id switch listed under class-name keys.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import au.gov.welsarix.elvinor.expressplus.app.activities.VaultActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.ActivityHelp;
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.ActivityHelpInfo;
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.ActivityHelp_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.CommonEntryPageActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.CommonEntryPageActivity_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.EntryPageActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.ForceUpdateActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.PushNotificationReceiverActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.BmPDFActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.HistoryActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.OnBoardingActivity;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.Settings;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsLicenses;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsPrivacy;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsTermsAndConditions;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsTheme;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.EntryPageViewModel;
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LandingPageViewModel;
import au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.EntryPageFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.login.LoginWebViewFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.login.TermsAndConditionsFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.BmPdfFragmentWithActionBar;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentMoreMenu;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentVirtualAssistant;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.NameDocumentFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts.AccountsFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.NameDocumentFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.FragmentProfileFinancialDetails;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.HistoryListBrowserFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels.VirtualAssistantViewModel;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoiceRecordFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.libs.core.base.AbstractProgressActivity;
import au.gov.welsarix.elvinor.expressplus.libs.core.base.BaseActivity_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.libs.ipp.view.IppView;
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.widget.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView;
import au.gov.welsarix.elvinor.expressplus.services.aci.activities.AciMainActivity;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.views.ActivityDetails;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.views.ReviewAndSubmitView;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactActivity;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection.BrileTixCollectionFragment;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.NotEligibleFragment;
import au.gov.welsarix.elvinor.expressplus.services.advances.activities.AdvancesActivity;
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsActivity;
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsViewModel;
import au.gov.welsarix.elvinor.expressplus.services.appointments.fragments.TimeSlotFragment;
import au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageFragment;
import au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.AbstractCcmFragment;
import au.gov.welsarix.elvinor.expressplus.services.ccm.CcmActivity;
import au.gov.welsarix.elvinor.expressplus.services.ccm.CcmViewModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.selectdatetime.SelectDateTimeFragment;
import au.gov.welsarix.elvinor.expressplus.services.ccr.activities.CcrMainActivity;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildActivity;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.claimdashboard.ClaimDashboardFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.privacy.PrivacyFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.review.ReviewFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.startclaim.StartClaimFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceAbstractFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceActivity;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.viewmodels.SellaNorAttendanceViewModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.viewmodels.SellaNorAttendanceViewModel_HiltModules_KeyModule_ProvideFactory;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.declaration.DeclarationFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.details.AttendanceDetailsFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary.SummaryFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.CcsDashboardActivity;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.AbsencesYearSelectionView;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardCardView;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardEmptyView;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.CcsReconciliationActivity;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base.CcsBaseFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.balancedetail.BalanceDetailFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicaldetail.HistoricalDetailFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsJsEngineViewModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingAbstractFragment;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingViewModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingsActivity;
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.ChildSchoolingDetailsActivity;
import au.gov.welsarix.elvinor.expressplus.services.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.CropActivity;
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.GalleryActivity;
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.PDFActivity;
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.PdfAttachmentViewerActivity;
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.PrintDialogActivity;
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.VaultCaptureActivity;
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.PDFActivity_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.EditImageFragment;
import au.gov.welsarix.elvinor.expressplus.services.erdi.activities.ErdiMainActivity;
import au.gov.welsarix.elvinor.expressplus.services.erdi.activities.ErdiMainActivity_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.fie.FieActivity;
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesActivity;
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesViewModel;
import au.gov.welsarix.elvinor.expressplus.services.ftb.FtbAbstractFragment;
import au.gov.welsarix.elvinor.expressplus.services.ftb.FtbActivity;
import au.gov.welsarix.elvinor.expressplus.services.ftb.FtbViewModel;
import au.gov.welsarix.elvinor.expressplus.services.ftb.information.InformationFragment;
import au.gov.welsarix.elvinor.expressplus.services.ha.activities.HistoricalAssessmentMainActivity;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivity;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.viewmodels.ImmunisationViewModel;
import au.gov.welsarix.elvinor.expressplus.services.inm.activities.IncomeManageActivity;
import au.gov.welsarix.elvinor.expressplus.services.jsp.JspGrantNoticeActivity;
import au.gov.welsarix.elvinor.expressplus.services.locator.LocatorActivity;
import au.gov.welsarix.elvinor.expressplus.services.locator.fragments.LocatorFragment;
import au.gov.welsarix.elvinor.expressplus.services.locator.viewmodels.LocatorViewModel;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnActivity;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.AbstractNonLodgementTaxReturnFragment;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.DortaVanActivity;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.DortaVanViewModel;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments.BankDetailsFragment;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments.ReceiptFragment;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments.VerifyFragment;
import au.gov.welsarix.elvinor.expressplus.services.pch.activities.PchActivity;
import au.gov.welsarix.elvinor.expressplus.services.ppe.PpeActivity;
import au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel;
import au.gov.welsarix.elvinor.expressplus.services.ppe.ui.updatepermission.UpdatePermissionFragment;
import au.gov.welsarix.elvinor.expressplus.services.prao.activities.PraoMainActivity;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.MiraVikIncomeActivity;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.ReiDashboardViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch.TradingNameSearchFragment;
import au.gov.welsarix.elvinor.expressplus.services.res.EmpStatusActivity;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenActivity;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel;
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerActivity;
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerViewModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexActivity;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.caresummary.CareSummaryFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard.DashboardFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix.BrileTixFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit.ReviewSubmitFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.activities.UpdateStudyActivity;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddCourseFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddCourseInformationFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.HomeAddressFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.SearchInstitutionFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyCoursesFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyIntroFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyReceiptFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateQuanoLinFragment;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.HomeAddressFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyCoursesFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.SearchInstitutionFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyIntroFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyReceiptFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateQuanoLinFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.activities.UploadDocumentsActivity;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.AbstractUploadDocumentFragment;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.AttachmentsFragment;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.DocumentSelectionFragment;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.UploadHistoryFragment;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.UploadHistoryFragment_MembersInjector;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentRetrofitViewModel;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentRetrofitViewModel_HiltModules_KeyModule_ProvideFactory;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentsViewModel;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentsViewModel_HiltModules_KeyModule_ProvideFactory;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryAbstractFragment;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryActivity;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryViewModel;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentdetails.PaymentDetailsFragment;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchFragment;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import pdf.content.ProvideAdvancesServiceFactory;
import pdf.content.ProvideAppPreferencesFactory;
import pdf.content.ProvideAppUtilsFactory;
import pdf.content.ProvideCloudMessagingServiceFactory;
import pdf.content.ProvideConfigServiceFactory;
import pdf.content.ProvideCoreBaseHelperFactory;
import pdf.content.ProvideDatabaseRepositoryFactory;
import pdf.content.ProvideDeductionsServiceFactory;
import pdf.content.ProvideDefaultDispatcherFactory;
import pdf.content.ProvideDhsConnectionManagerFactory;
import pdf.content.ProvideDhsOfficesAndMerchantsServiceFactory;
import pdf.content.ProvideDlsServiceFactory;
import pdf.content.ProvideIoDispatcherFactory;
import pdf.content.ProvideJSRemoteServiceFactory;
import pdf.content.ProvideLandingPageConfigFactory;
import pdf.content.ProvideLandingPageHandlerFactory;
import pdf.content.ProvideLandingPageHelperFactory;
import pdf.content.ProvideLandingPageLoaderFactory;
import pdf.content.ProvideLettersServiceFactory;
import pdf.content.ProvideLocatorServiceFactory;
import pdf.content.ProvideMainDispatcherFactory;
import pdf.content.ProvideMessageServiceFactory;
import pdf.content.ProvideDortaVanRepositoryFactory;
import pdf.content.ProvideDortaVanServiceFactory;
import pdf.content.ProvidePaymentsServiceFactory;
import pdf.content.ProvideRetrofitBuilderFactory;
import pdf.content.ProvideSessionServiceFactory;
import pdf.content.ProvideStartUpRepositoryFactory;
import pdf.content.ProvideStudiesRepositoryFactory;
import pdf.content.ProvideTasksServiceFactory;
import pdf.content.ProvideVirtualAssistantServiceFactory;

import okhttp3.y_2;

/**
 * The outer, app-wide level. Every nested class is static and is handed this instance explicitly,
 * then reads the app-wide provider fields through it. Below this level only ActivityRetainedImpl
 * (one lifecycle provider) and ViewModelCImpl (its view model providers) hold providers of their
 * own; the activity, fragment, view and fragment-view levels hold nothing but references upward.
 */
public final class AppComponent extends DhsSingletonComponent {
  /**
   * Final and set in the constructor before initialize runs. Provider cases 0, 1 and 12 read it
   * through ui.c.a. The view model cases, except 13 and 22, and
   * ActivityCImpl.viewModelFactoryBuilder read it through ui.b_2.a instead.
   */
  public final ui.a_2 applicationContextModule;

  /**
   * A field initializer, so it already refers to this object when the constructor body calls
   * initialize. The nested provider and builder classes are static and have no implicit outer
   * instance, so this reference is what each of them is given in order to reach the fields below.
   */
  public final AppComponent appComponent = this;

  /**
   * Read by provider cases 0, 5 and 17, by the MiraVikIncome view model case, and by many activity
   * and fragment injectors as well as injectDhsApplicationMembers. Case 1 builds it from the
   * context alone, so it is the end point of the databaseRepository, coreBaseHelper and
   * sessionService chains.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils> appUtils;

  /**
   * Its case 0 takes the context, appUtils and the IO dispatcher. The only readers are case 2,
   * which builds coreBaseHelper from it, and injectDhsApplicationMembers.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository> databaseRepository;

  /**
   * Case 2 builds it from databaseRepository alone. It is read by sessionService's case 10, by the
   * LandingPage view model case and by injectDhsApplicationMembers, so each of those depends on
   * case 0 and, through it, on appUtils.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.libs.core.base.CoreBaseHelper> coreBaseHelper;

  /**
   * Case 3 calls its factory with no arguments. Only three injectors read it: LandingPageActivity,
   * CommonEntryPageActivity and EntryPageActivity.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService> dhsOfficesAndMerchantsService;

  /**
   * Case 6 calls its factory with no arguments, yet cases 5, 7 and 8 through 24, and case 26, all
   * read this field, as do several view model cases and injectors. Because case 6 itself reads
   * nothing, depending on it can never lead back into another provider.
   */
  public ik.a_2<DhsConnectionManager> connectionManager;

  /**
   * Case 7 builds it from connectionManager and the IO dispatcher. Its only reader is case 5, the
   * landingPageConfig factory call.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.libs.services.ConfigService> configService;

  /**
   * Case 5 needs connectionManager, appUtils, configService and the IO dispatcher.
   * connectionManager is read twice along this path, once directly and once inside configService's
   * case 7. Readers are case 4 and injectLandingPageActivityMembers.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageConfig> landingPageConfig;

  /**
   * Case 4 passes only landingPageConfig to its factory, so the whole case 5 chain sits behind it.
   * The two entry page activity injectors are its only readers.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.repositories.StartUpRepository> startUpRepository;

  /**
   * Case 8 builds it from connectionManager. It is the most widely read provider here: 18 of the
   * 26 view model cases, six activity injectors and most view injectors pass it on.
   */
  public ik.a_2<JSRemoteService> jsRemoteService;

  /**
   * Case 9 builds it from connectionManager; injectAdvancesActivityMembers is the only reader.
   */
  public ik.a_2<app.advances.service.AdvancesService> advancesService;

  /**
   * Case 10 takes connectionManager, coreBaseHelper and both the default and IO dispatchers.
   * Through coreBaseHelper it depends on databaseRepository and appUtils. It is read by the Ccm,
   * LandingPage and MiraVikIncome view model cases and by the MiraVikIncome, CcsDashboard,
   * FragmentVirtualAssistant and InformationFragment injectors.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.libs.services.SessionService> sessionService;

  /**
   * Case 11 builds it from connectionManager; injectDeductionsMainActivityMembers is the only
   * reader.
   */
  public ik.a_2<deductions.DeductionsService> ddnService;

  /**
   * Case 12 is the only case besides 0 and 1 that reads the context through ui.c.a, alongside
   * connectionManager and the IO dispatcher. PDFActivity and the LandingPage view model case read
   * it.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.tasks.services.TasksService> tasksService;

  /**
   * Case 13 builds it from connectionManager. Readers are PDFActivity and the dls
   * DocumentsFragment.
   */
  public ik.a_2<app.dls.DlsService> dlsService;

  /**
   * Case 14 builds it from connectionManager; IncomeManageActivity is the only reader.
   */
  public ik.a_2<preferences.AppPreferences> appPreferences;

  /**
   * Case 15 builds it from connectionManager. It is read by eight update study fragments:
   * HomeAddress, SearchInstitution, UpdateStudyCourses, UpdateStudyIntro, UpdateStudyReceipt,
   * UpdateQuanoLin, AddCourse and AddCourseInformation. UpdateStudyFragment's override is empty
   * and gets none of it.
   */
  public ik.a_2<studies.StudiesRepository> studiesRepository;

  /**
   * Case 16 builds it from connectionManager and the IO dispatcher. Only the Ftb and LandingPage
   * view model cases read it.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageLoader> landingPageLoader;

  /**
   * Case 17 takes appUtils, connectionManager and the IO dispatcher. Its only reader is the
   * LandingPage view model case.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.cloudmessaging.CloudMessagingService> cloudMessaging;

  /**
   * This field and the five after it, through virtualAssistantService, come from cases 18 to 23.
   * Each of those cases calls its factory with connectionManager and the IO dispatcher only, and
   * the LandingPage view model case is the only reader of all six.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageHelper> landingPageHelper;

  public ik.a_2<au.gov.welsarix.elvinor.expressplus.libs.payments.services.PaymentsService> paymentsService;

  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageHandler> landingPageHandler;

  public ik.a_2<au.gov.welsarix.elvinor.expressplus.libs.services.MessageService> messageService;

  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.letters.service.LettersService> lettersService;

  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.virtualassistant.VirtualAssistantService> virtualAssistantService;

  /**
   * Case 24 takes connectionManager plus the default and IO dispatchers. The Locator view model
   * case is its only reader.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.locator.services.LocatorService> locatorService;

  /**
   * Nothing outside SwitchingProvider reads this field. The DortaVan view model gets at it only
   * indirectly, through dortaVanRepository.
   */
  public ik.a_2<au.gov.welsarix.elvinor.expressplus.services.dortavan.services.DortaVanService> dortaVanService;

  /**
   * Read only by view model case 15, DortaVanViewModel. No activity or fragment injector reads it.
   */
  public ik.a_2<dortavan.DortaVanRepository> dortaVanRepository;

  /**
   * Case 27 calls its factory with no arguments. Only UploadDocumentRetrofitViewModel, view model
   * case 22, reads it, and that view model takes no context or dispatchers.
   */
  public ik.a_2<y_2.a_2> retrofitBuilder;

  /**
   * Stores the module, then fills the 28 provider fields through initialize. SwitchingProvider's
   * constructor only records the component and the id, so making the providers runs no factory
   * call by itself.
   */
  public AppComponent(ui.a_2 applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);
  }

  /**
   * Each call starts a separate Builder. Its build runs wi.b_2.a on the stored module before
   * constructing the component, and the module stays null if applicationContextModule was never
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field wraps a SwitchingProvider, and its id picks the case in SwitchingProvider.get. Ids
   * do not follow field order. Fields are assigned after the fields their case reads: appUtils
   * before databaseRepository, connectionManager and configService before landingPageConfig,
   * landingPageConfig before startUpRepository, and dortaVanService before dortaVanRepository. Place
   * a new entry below its dependencies and give it an id that has a case.
   */
  public final void initialize(ui.a_2 applicationContextModuleParam) {
    // Every assignment has the same shape: a SwitchingProvider for one id, passed through
    // wi.a_2.a, then stored in the field whose type argument matches that id's factory. The type
    // argument is only a compile-time label. get casts unchecked, so a mismatched id shows up
    // later as a ClassCastException where the value is used, not here.
    this.appUtils = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils>(appComponent, 1));
    this.databaseRepository = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository>(appComponent, 0));
    this.coreBaseHelper = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.libs.core.base.CoreBaseHelper>(appComponent, 2));
    this.dhsOfficesAndMerchantsService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService>(appComponent, 3));
    this.connectionManager = wi.a_2.a(new SwitchingProvider<DhsConnectionManager>(appComponent, 6));
    this.configService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.libs.services.ConfigService>(appComponent, 7));
    this.landingPageConfig = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageConfig>(appComponent, 5));
    this.startUpRepository = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.repositories.StartUpRepository>(appComponent, 4));
    this.jsRemoteService = wi.a_2.a(new SwitchingProvider<JSRemoteService>(appComponent, 8));
    this.advancesService = wi.a_2.a(new SwitchingProvider<app.advances.service.AdvancesService>(appComponent, 9));
    this.sessionService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.libs.services.SessionService>(appComponent, 10));
    this.ddnService = wi.a_2.a(new SwitchingProvider<deductions.DeductionsService>(appComponent, 11));
    this.tasksService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.tasks.services.TasksService>(appComponent, 12));
    this.dlsService = wi.a_2.a(new SwitchingProvider<app.dls.DlsService>(appComponent, 13));
    this.appPreferences = wi.a_2.a(new SwitchingProvider<preferences.AppPreferences>(appComponent, 14));
    this.studiesRepository = wi.a_2.a(new SwitchingProvider<studies.StudiesRepository>(appComponent, 15));
    this.landingPageLoader = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageLoader>(appComponent, 16));
    this.cloudMessaging = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.cloudmessaging.CloudMessagingService>(appComponent, 17));
    this.landingPageHelper = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageHelper>(appComponent, 18));
    this.paymentsService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.libs.payments.services.PaymentsService>(appComponent, 19));
    this.landingPageHandler = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageHandler>(appComponent, 20));
    this.messageService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.libs.services.MessageService>(appComponent, 21));
    this.lettersService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.letters.service.LettersService>(appComponent, 22));
    this.virtualAssistantService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.virtualassistant.VirtualAssistantService>(appComponent, 23));
    this.locatorService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.locator.services.LocatorService>(appComponent, 24));
    // dortaVanService has id 26 but is assigned before dortaVanRepository (id 25), because the case
    // for 25 reads dortaVanService.
    this.dortaVanService = wi.a_2.a(new SwitchingProvider<au.gov.welsarix.elvinor.expressplus.services.dortavan.services.DortaVanService>(appComponent, 26));
    this.dortaVanRepository = wi.a_2.a(new SwitchingProvider<dortavan.DortaVanRepository>(appComponent, 25));
    // Case 27 reads no other field and no case reads retrofitBuilder, so this line has no ordering
    // constraint with the ones above it.
    this.retrofitBuilder = wi.a_2.a(new SwitchingProvider<y_2.a_2>(appComponent, 27));
  }

  /**
   * Forwards to injectDhsApplicationMembers and discards its return value; the application object
   * is filled in place.
   */
  @Override
  public void injectApplication(DHSApplication dhsApplication) {
    injectDhsApplicationMembers(dhsApplication);
  }

  /**
   * Returns an empty Guava ImmutableSet. Callers cannot add to it, because mutators on
   * ImmutableSet throw UnsupportedOperationException.
   */
  @Override
  public Set<Boolean> disabledModules() {
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Sets four fields in order: databaseRepository, coreBaseHelper, appUtils, then the IO
   * dispatcher. coreBaseHelper's case reads databaseRepository, and that case reads appUtils, so
   * all three provider fields used here lead back to appUtils's provider.
   */
  public final DHSApplication injectDhsApplicationMembers(DHSApplication instance) {
    DHSApplication_MembersInjector.injectDatabaseRepository(instance, databaseRepository.get());
    DHSApplication_MembersInjector.injectCoreBaseHelper(instance, coreBaseHelper.get());
    DHSApplication_MembersInjector.injectAppUtils(instance, appUtils.get());
    // The dispatcher is taken from its static factory at each injection rather than from a stored
    // provider field; the same holds for every dispatcher argument in this class.
    DHSApplication_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
    return instance;
  }

  /**
   * Makes a separate ActivityRetainedCBuilder on every call. This level keeps no reference to the
   * builders it hands out.
   */
  @Override
  public si.b_2 activityRetainedComponentBuilder() {
    return new ActivityRetainedCBuilder(appComponent);
  }

  /**
   * Implements ik.a_2 through get alone. An instance holds only the outer component and an id, so
   * all of its work happens when get is called.
   */
  public static final class SwitchingProvider<T> implements ik.a_2<T> {
    public final AppComponent appComponent;

    /**
     * Fixed at construction. The switch handles 0 through 27, one id per provider field, and any
     * other value reaches the default branch.
     */
    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    /**
     * Reads the outer component's fields each time get runs rather than capturing them in the
     * constructor. A provider created before another field was assigned therefore still sees that
     * field, provided it has been set by the time get is called.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Case numbers are not in field order. For example, id 5 calls
      // ProvideLandingPageConfigFactory with connectionManager (id 6), appUtils (id 1) and
      // configService (id 7), and configService's own case in turn reads connectionManager.
      switch (id) {
        case 0:
          // Depends on case 1 through appUtils. The context is taken from the module through
          // ui.c.a, the same way as in cases 1 and 12.
          return (T) ProvideDatabaseRepositoryFactory.provide(ui.c.a(appComponent.applicationContextModule), appComponent.appUtils.get(), ProvideIoDispatcherFactory.provide());
        case 1:
          return (T) ProvideAppUtilsFactory.provide(ui.c.a(appComponent.applicationContextModule));
        case 2:
          // A single dependency, but a deep one: databaseRepository leads to case 0, and case 0
          // leads to case 1.
          return (T) ProvideCoreBaseHelperFactory.provide(appComponent.databaseRepository.get());
        case 3:
          // No arguments, so this case never reads another field.
          return (T) ProvideDhsOfficesAndMerchantsServiceFactory.provide();
        case 4:
          // The only argument is landingPageConfig. Everything case 5 needs, including
          // configService's case 7, sits behind this one call.
          return (T) ProvideStartUpRepositoryFactory.provide(appComponent.landingPageConfig.get());
        case 5:
          return (T) ProvideLandingPageConfigFactory.provide(appComponent.connectionManager.get(), appComponent.appUtils.get(), appComponent.configService.get(), ProvideIoDispatcherFactory.provide());
        case 6:
          // No arguments. This is what lets connectionManager be read by nearly every other case
          // without any of them depending on each other through it.
          return (T) ProvideDhsConnectionManagerFactory.provide();
        case 7:
          return (T) ProvideConfigServiceFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 8:
          return (T) ProvideJSRemoteServiceFactory.provide(appComponent.connectionManager.get());
        case 9:
          return (T) ProvideAdvancesServiceFactory.provide(appComponent.connectionManager.get());
        case 10:
          // The only app-wide case that takes both the default and the IO dispatcher besides case
          // 24. Its coreBaseHelper argument ties it to cases 2, 0 and 1.
          return (T) ProvideSessionServiceFactory.provide(appComponent.connectionManager.get(), appComponent.coreBaseHelper.get(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide());
        case 11:
          return (T) ProvideDeductionsServiceFactory.provide(appComponent.connectionManager.get());
        case 12:
          // The context through ui.c.a comes first, then connectionManager and the IO dispatcher.
          return (T) ProvideTasksServiceFactory.provide(ui.c.a(appComponent.applicationContextModule), appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 13:
          return (T) ProvideDlsServiceFactory.provide(appComponent.connectionManager.get());
        case 14:
          return (T) ProvideAppPreferencesFactory.provide(appComponent.connectionManager.get());
        case 15:
          return (T) ProvideStudiesRepositoryFactory.provide(appComponent.connectionManager.get());
        case 16:
          return (T) ProvideLandingPageLoaderFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 17:
          // Reads appUtils and connectionManager, the two providers most injectors here also read.
          return (T) ProvideCloudMessagingServiceFactory.provide(appComponent.appUtils.get(), appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 18:
          return (T) ProvideLandingPageHelperFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 19:
          return (T) ProvidePaymentsServiceFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 20:
          return (T) ProvideLandingPageHandlerFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 21:
          return (T) ProvideMessageServiceFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 22:
          return (T) ProvideLettersServiceFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 23:
          return (T) ProvideVirtualAssistantServiceFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 24:
          // The default dispatcher comes before the IO dispatcher, the same order case 10 uses.
          return (T) ProvideLocatorServiceFactory.provide(appComponent.connectionManager.get(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide());
        case 25:
          return (T) ProvideDortaVanRepositoryFactory.provide(appComponent.dortaVanService.get());
        case 26:
          return (T) ProvideDortaVanServiceFactory.provide(appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide());
        case 27:
          // No arguments, like cases 3 and 6.
          return (T) ProvideRetrofitBuilderFactory.provide();
        default:
          // Throws AssertionError carrying the bad id. AssertionError is an Error, so a caller
          // catching Exception will not catch it.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Has no setters: build needs nothing beyond the outer component. Each build call returns a
   * separate ActivityRetainedImpl with its own lifecycle provider.
   */
  public static final class ActivityRetainedCBuilder implements si.b_2 {
    public final AppComponent appComponent;

    @Override
    public DhsActivityRetainedComponent build() {
      return new ActivityRetainedImpl(appComponent);
    }

    public ActivityRetainedCBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Holds a single provider, for the retained lifecycle. The activity builders it creates pass
   * this instance on, so the activity, fragment, view and view model levels below keep a reference
   * to it.
   */
  public static final class ActivityRetainedImpl extends DhsActivityRetainedComponent {
    /**
     * A field initializer, set before the constructor body calls initialize, so the provider built
     * there receives a non-null reference.
     */
    public final ActivityRetainedImpl activityRetainedImpl = this;

    public final AppComponent appComponent;

    /**
     * Wraps an ActivityRetainedProvider with id 0, the only id its get accepts.
     */
    public ik.a_2<oi.a_2> lifecycleProvider;

    public ActivityRetainedImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    /**
     * Called once from the constructor. It creates the provider and runs no factory itself.
     */
    public final void initialize() {
      this.lifecycleProvider = wi.a_2.a(new ActivityRetainedProvider<oi.a_2>(appComponent, activityRetainedImpl, 0));
    }

    /**
     * Delegates to lifecycleProvider, whose get returns the result of
     * dagger.hilt.android.internal.managers.c.a().
     */
    @Override
    public oi.a_2 activityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Builds a separate ActivityCBuilder on each call. Every activity component built from it
     * shares this retained component and the outer component.
     */
    @Override
    public si.a_2 activityComponentBuilder() {
      return new ActivityCBuilder(appComponent, activityRetainedImpl);
    }

    /**
     * Has the same structure as SwitchingProvider, with one extra reference for the retained
     * level, but only one id is valid.
     */
    public static final class ActivityRetainedProvider<T> implements ik.a_2<T> {
      public final AppComponent appComponent;

      public final ActivityRetainedImpl activityRetainedImpl;

      public final int id;

      public ActivityRetainedProvider(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
          int id) {
        this.appComponent = appComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Any id other than 0 throws AssertionError before the factory call is reached.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The cast is unchecked, so the result's type is only checked where the caller uses it.
        return (T) dagger.hilt.android.internal.managers.c.a();
      }
    }
  }

  /**
   * Collects the SavedStateHandle for one view model component.
   * ActivityCImpl.viewModelFactoryBuilder creates a new instance of this builder on each call and
   * passes it to ti.b_2.a.
   */
  public static final class ViewModelCBuilder implements si.e_2 {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    /**
     * Stays null until a is called. Every view model that takes a handle later reads this same
     * reference, through ViewModelCImpl.savedStateHandle.
     */
    public SavedStateHandle savedStateHandle;

    @Override
    public DhsViewModelComponent build() {
      // The field and its class go to wi.b_2.a before construction. That call runs even when the
      // field is still null, which is the case if a was skipped.
      wi.b_2.a(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(appComponent, activityRetainedImpl, savedStateHandle);
    }

    /**
     * Stores the handle, passed through wi.b_2.b, and returns this so calls can chain as
     * a(handle).build(). A second call replaces the stored handle.
     */
    @Override
    public ViewModelCBuilder a(SavedStateHandle handle) {
      this.savedStateHandle = wi.b_2.b(handle);
      return this;
    }

    public ViewModelCBuilder(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
    }
  }

  /**
   * One instance per ViewModelCBuilder.build. It fixes one SavedStateHandle and holds 26 view
   * model providers. These providers are not passed through wi.a_2.a, and each case calls new, so
   * every get on them constructs a fresh view model.
   */
  public static final class ViewModelCImpl extends DhsViewModelComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    /**
     * Final. The switch cases read it directly through viewModelCImpl, so every view model built
     * by this component receives the same handle.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Set by a field initializer before the constructor body calls initialize. Each
     * ViewModelSwitchingProvider needs it to reach savedStateHandle.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * The fields are declared in a different order from their ids. The id passed in initialize,
     * not the position here, selects the case.
     */
    public ik.a_2<UploadDocumentRetrofitViewModel> uploadDocumentRetrofitViewModel;

    public ik.a_2<UploadDocumentsViewModel> uploadDocumentsViewModel;

    public ik.a_2<ViewPaymentHistoryViewModel> viewPaymentHistoryViewModel;

    public ik.a_2<VirtualAssistantViewModel> virtualAssistantViewModel;

    public ik.a_2<AddressAccommodationContactViewModel> addressAccommodationContactViewModel;

    public ik.a_2<AppointmentsLandingPageViewModel> appointmentsLandingPageViewModel;

    public ik.a_2<AppointmentsViewModel> appointmentsViewModel;

    public ik.a_2<CcmViewModel> ccmViewModel;

    public ik.a_2<CcsJsEngineViewModel> ccsJsEngineViewModel;

    public ik.a_2<SellaNorAddChildViewModel> sellaNorAddChildViewModel;

    public ik.a_2<SellaNorAttendanceViewModel> sellaNorAttendanceViewModel;

    public ik.a_2<SellaNorWithholdingViewModel> sellaNorWithholdingViewModel;

    public ik.a_2<EntryPageViewModel> entryPageViewModel;

    public ik.a_2<FtbViewModel> ftbViewModel;

    public ik.a_2<FutureReportingDatesViewModel> futureReportingDatesViewModel;

    public ik.a_2<ImmunisationViewModel> immunisationViewModel;

    public ik.a_2<LandingPageViewModel> landingPageViewModel;

    public ik.a_2<LocatorViewModel> locatorViewModel;

    public ik.a_2<NonLodgementTaxReturnViewModel> nonLodgementTaxReturnViewModel;

    public ik.a_2<DortaVanViewModel> dortaVanViewModel;

    public ik.a_2<PpeViewModel> ppeViewModel;

    public ik.a_2<ReiDashboardViewModel> reiDashboardViewModel;

    public ik.a_2<MiraVikIncomeViewModel> miraVikIncomeViewModel;

    public ik.a_2<TortaRenViewModel> tortaRenViewModel;

    public ik.a_2<TransitionToJobSeekerViewModel> transitionToJobSeekerViewModel;

    public ik.a_2<UpdateTortaRexViewModel> updateTortaRexViewModel;

    public ViewModelCImpl(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
        SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);
    }

    /**
     * Assigns ids 0 to 25 in the same order as the case labels and the map entries in
     * getHiltViewModelMap. Adding a view model means a new field, a new id here, a new case, a new
     * map entry and a new key in hiltViewModelKeys. The savedStateHandleParam argument is not
     * read; the cases use the field instead.
     */
    public final void initialize(SavedStateHandle savedStateHandleParam) {
      this.addressAccommodationContactViewModel = new ViewModelSwitchingProvider<AddressAccommodationContactViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 0);
      this.appointmentsLandingPageViewModel = new ViewModelSwitchingProvider<AppointmentsLandingPageViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 1);
      this.appointmentsViewModel = new ViewModelSwitchingProvider<AppointmentsViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 2);
      this.ccmViewModel = new ViewModelSwitchingProvider<CcmViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 3);
      this.ccsJsEngineViewModel = new ViewModelSwitchingProvider<CcsJsEngineViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 4);
      this.sellaNorAddChildViewModel = new ViewModelSwitchingProvider<SellaNorAddChildViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 5);
      this.sellaNorAttendanceViewModel = new ViewModelSwitchingProvider<SellaNorAttendanceViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 6);
      this.sellaNorWithholdingViewModel = new ViewModelSwitchingProvider<SellaNorWithholdingViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 7);
      this.entryPageViewModel = new ViewModelSwitchingProvider<EntryPageViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 8);
      this.ftbViewModel = new ViewModelSwitchingProvider<FtbViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 9);
      this.futureReportingDatesViewModel = new ViewModelSwitchingProvider<FutureReportingDatesViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 10);
      this.immunisationViewModel = new ViewModelSwitchingProvider<ImmunisationViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 11);
      this.landingPageViewModel = new ViewModelSwitchingProvider<LandingPageViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 12);
      this.locatorViewModel = new ViewModelSwitchingProvider<LocatorViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 13);
      this.nonLodgementTaxReturnViewModel = new ViewModelSwitchingProvider<NonLodgementTaxReturnViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 14);
      this.dortaVanViewModel = new ViewModelSwitchingProvider<DortaVanViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 15);
      this.ppeViewModel = new ViewModelSwitchingProvider<PpeViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 16);
      this.reiDashboardViewModel = new ViewModelSwitchingProvider<ReiDashboardViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 17);
      this.miraVikIncomeViewModel = new ViewModelSwitchingProvider<MiraVikIncomeViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 18);
      this.tortaRenViewModel = new ViewModelSwitchingProvider<TortaRenViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 19);
      this.transitionToJobSeekerViewModel = new ViewModelSwitchingProvider<TransitionToJobSeekerViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 20);
      this.updateTortaRexViewModel = new ViewModelSwitchingProvider<UpdateTortaRexViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 21);
      this.uploadDocumentRetrofitViewModel = new ViewModelSwitchingProvider<UploadDocumentRetrofitViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 22);
      this.uploadDocumentsViewModel = new ViewModelSwitchingProvider<UploadDocumentsViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 23);
      this.viewPaymentHistoryViewModel = new ViewModelSwitchingProvider<ViewPaymentHistoryViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 24);
      this.virtualAssistantViewModel = new ViewModelSwitchingProvider<VirtualAssistantViewModel>(appComponent, activityRetainedImpl, viewModelCImpl, 25);
    }

    /**
     * Starts a new builder sized for 26 entries on every call. Each key is the view model's fully
     * qualified class name written as a string literal, and each value is its provider cast to the
     * raw ik.a_2 type to fit the ik.a_2<ViewModel> value type. A class that is renamed or moved
     * keeps its old key until its literal is edited.
     */
    @Override
    public Map<String, ik.a_2<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, ik.a_2<ViewModel>>builderWithExpectedSize(26).put("au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel", ((ik.a_2) addressAccommodationContactViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageViewModel", ((ik.a_2) appointmentsLandingPageViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsViewModel", ((ik.a_2) appointmentsViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.ccm.CcmViewModel", ((ik.a_2) ccmViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsJsEngineViewModel", ((ik.a_2) ccsJsEngineViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel", ((ik.a_2) sellaNorAddChildViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.viewmodels.SellaNorAttendanceViewModel", ((ik.a_2) sellaNorAttendanceViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingViewModel", ((ik.a_2) sellaNorWithholdingViewModel)).put("au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.EntryPageViewModel", ((ik.a_2) entryPageViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.ftb.FtbViewModel", ((ik.a_2) ftbViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesViewModel", ((ik.a_2) futureReportingDatesViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.immunisation.viewmodels.ImmunisationViewModel", ((ik.a_2) immunisationViewModel)).put("au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LandingPageViewModel", ((ik.a_2) landingPageViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.locator.viewmodels.LocatorViewModel", ((ik.a_2) locatorViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel", ((ik.a_2) nonLodgementTaxReturnViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.dortavan.DortaVanViewModel", ((ik.a_2) dortaVanViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel", ((ik.a_2) ppeViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.ReiDashboardViewModel", ((ik.a_2) reiDashboardViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel", ((ik.a_2) miraVikIncomeViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel", ((ik.a_2) tortaRenViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerViewModel", ((ik.a_2) transitionToJobSeekerViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel", ((ik.a_2) updateTortaRexViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentRetrofitViewModel", ((ik.a_2) uploadDocumentRetrofitViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentsViewModel", ((ik.a_2) uploadDocumentsViewModel)).put("au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryViewModel", ((ik.a_2) viewPaymentHistoryViewModel)).put("au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels.VirtualAssistantViewModel", ((ik.a_2) virtualAssistantViewModel)).a();
    }

    /**
     * Works like the outer SwitchingProvider, but also holds the view model level. That lets its
     * cases read viewModelCImpl.savedStateHandle as well as the app-wide providers.
     */
    public static final class ViewModelSwitchingProvider<T> implements ik.a_2<T> {
      public final AppComponent appComponent;

      public final ActivityRetainedImpl activityRetainedImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; 0 to 25 match the cases below, and any other value throws.
       */
      public final int id;

      public ViewModelSwitchingProvider(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case constructs a new instance with new, reading app-wide providers through
        // appComponent at that moment. Case 12, for example, reads twelve provider fields, so one
        // get can touch most of the outer switch.
        switch (id) {
          case 0: // au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
          // Most cases share this argument order: the value from ui.b_2.a, jsRemoteService, the
          // main and IO dispatchers, then the handle. Cases that also need sessionService,
          // landingPageLoader or the default dispatcher insert it among these.
          return (T) new AddressAccommodationContactViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 1: // au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageViewModel
          return (T) new AppointmentsLandingPageViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 2: // au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsViewModel
          return (T) new AppointmentsViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 3: // au.gov.welsarix.elvinor.expressplus.services.ccm.CcmViewModel
          // Adds sessionService after jsRemoteService. That brings in case 10 and, through
          // coreBaseHelper, cases 2, 0 and 1.
          return (T) new CcmViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), appComponent.sessionService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 4: // au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsJsEngineViewModel
          // Takes only the value from ui.b_2.a: no remote service, no dispatchers and no saved
          // state handle.
          return (T) new CcsJsEngineViewModel(ui.b_2.a(appComponent.applicationContextModule));

          case 5: // au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
          return (T) new SellaNorAddChildViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 6: // au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.viewmodels.SellaNorAttendanceViewModel
          return (T) new SellaNorAttendanceViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 7: // au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingViewModel
          return (T) new SellaNorWithholdingViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 8: // au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.EntryPageViewModel
          // Uses connectionManager in place of jsRemoteService. Together with case 4, it is one of
          // only two cases that take no handle.
          return (T) new EntryPageViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.connectionManager.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide());

          case 9: // au.gov.welsarix.elvinor.expressplus.services.ftb.FtbViewModel
          // landingPageLoader comes before jsRemoteService. This and case 12 are the only readers
          // of that provider.
          return (T) new FtbViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.landingPageLoader.get(), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 10: // au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesViewModel
          // Takes all three dispatchers, with the default dispatcher placed between the main and
          // IO dispatchers.
          return (T) new FutureReportingDatesViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 11: // au.gov.welsarix.elvinor.expressplus.services.immunisation.viewmodels.ImmunisationViewModel
          return (T) new ImmunisationViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 12: // au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LandingPageViewModel
          // Reads twelve app-wide providers: cloudMessaging, landingPageLoader, landingPageHelper,
          // paymentsService, landingPageHandler, tasksService, sessionService, coreBaseHelper,
          // messageService, lettersService, virtualAssistantService and connectionManager. It is
          // then given the default and IO dispatchers and the handle, but not the main dispatcher.
          return (T) new LandingPageViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.cloudMessaging.get(), appComponent.landingPageLoader.get(), appComponent.landingPageHelper.get(), appComponent.paymentsService.get(), appComponent.landingPageHandler.get(), appComponent.tasksService.get(), appComponent.sessionService.get(), appComponent.coreBaseHelper.get(), appComponent.messageService.get(), appComponent.lettersService.get(), appComponent.virtualAssistantService.get(), appComponent.connectionManager.get(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 13: // au.gov.welsarix.elvinor.expressplus.services.locator.viewmodels.LocatorViewModel
          // One of two cases, with 22, that take nothing from ui.b_2.a. Its providers are
          // locatorService and the main and default dispatchers.
          return (T) new LocatorViewModel(appComponent.locatorService.get(), ProvideMainDispatcherFactory.provide(), ProvideDefaultDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 14: // au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
          return (T) new NonLodgementTaxReturnViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 15: // au.gov.welsarix.elvinor.expressplus.services.dortavan.DortaVanViewModel
          // Reads dortaVanRepository, whose own case resolves dortaVanService first.
          return (T) new DortaVanViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.dortaVanRepository.get(), ProvideDefaultDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 16: // au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel
          // Differs from the common shape only by the default dispatcher between the main and IO
          // dispatchers.
          return (T) new PpeViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 17: // au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.ReiDashboardViewModel
          // Uses connectionManager instead of jsRemoteService, as case 8 does, but unlike case 8
          // it also takes the handle.
          return (T) new ReiDashboardViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.connectionManager.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 18: // au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
          // Takes the most arguments of any case after 12. These are appUtils, connectionManager,
          // sessionService and jsRemoteService, then all three dispatchers and the handle, so its
          // dependencies include cases 1, 2, 6, 8 and 10.
          return (T) new MiraVikIncomeViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.appUtils.get(), appComponent.connectionManager.get(), appComponent.sessionService.get(), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 19: // au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
          return (T) new TortaRenViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 20: // au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerViewModel
          return (T) new TransitionToJobSeekerViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 21: // au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
          return (T) new UpdateTortaRexViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 22: // au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentRetrofitViewModel
          // The handle comes first here, followed by retrofitBuilder. There is no ui.b_2.a value
          // and no dispatcher.
          return (T) new UploadDocumentRetrofitViewModel(viewModelCImpl.savedStateHandle, appComponent.retrofitBuilder.get());

          case 23: // au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentsViewModel
          // Same shape as cases 24, 20 and 21: all three dispatchers plus jsRemoteService and the
          // handle.
          return (T) new UploadDocumentsViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 24: // au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryViewModel
          return (T) new ViewPaymentHistoryViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.jsRemoteService.get(), ProvideMainDispatcherFactory.provide(), ProvideDefaultDispatcherFactory.provide(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          case 25: // au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels.VirtualAssistantViewModel
          // connectionManager and the IO dispatcher only, with no jsRemoteService and no main
          // dispatcher.
          return (T) new VirtualAssistantViewModel(ui.b_2.a(appComponent.applicationContextModule), appComponent.connectionManager.get(), ProvideIoDispatcherFactory.provide(), viewModelCImpl.savedStateHandle);

          // Ids outside 0 to 25 throw AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity for one activity component. a stores it through wi.b_2.b and returns
   * this, and build checks the field with wi.b_2.a before constructing ActivityCImpl.
   */
  public static final class ActivityCBuilder implements si.a_2 {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    public Activity activity;

    @Override
    public ActivityCBuilder a(Activity arg0) {
      this.activity = wi.b_2.b(arg0);
      return this;
    }

    @Override
    public DhsActivityComponent build() {
      // Runs even when activity is still null, which is the case if a was never called.
      wi.b_2.a(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedImpl, activity);
    }

    public ActivityCBuilder(AppComponent appComponent,
        ActivityRetainedImpl activityRetainedImpl) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
    }
  }

  /**
   * The activity level. Each override takes a target and, unless its body is empty, forwards to a
   * matching inject...Members method, which sets fields through static member injector calls and
   * returns the same instance. Most of those methods begin with the three
   * BaseActivity_MembersInjector dispatcher calls and then add fields read from app-wide
   * providers.
   */
  public static final class ActivityCImpl extends DhsActivityComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    /**
     * Passed down by viewCBuilder and fragmentCBuilder, so the view and fragment levels can reach
     * this level. FragmentCImpl uses it for viewModelFactoryBuilder.
     */
    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
        Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    /**
     * The activity itself only gets dispatchers. jsRemoteService and the handle go to
     * ImmunisationViewModel through view model case 11.
     */
    @Override
    public void injectImmunisationActivity(ImmunisationActivity immunisationActivity) {
      injectImmunisationActivityMembers(immunisationActivity);
    }

    /**
     * The three BaseActivity dispatcher calls come before the class's own injector, here and in
     * every other activity method in this class that has both, so base fields are set before the
     * class-specific ones.
     */
    public final ErdiMainActivity injectErdiMainActivityMembers(ErdiMainActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      ErdiMainActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    /**
     * Forwards and discards the returned instance, as every non-empty override in this class does.
     */
    @Override
    public void injectFtbActivity(FtbActivity ftbActivity) {
      injectFtbActivityMembers(ftbActivity);
    }

    /**
     * Sets only the dispatchers. No app-wide provider is read, so injecting this activity runs no
     * SwitchingProvider case.
     */
    public final FieActivity injectFieActivityMembers(FieActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectFieActivity(FieActivity fieActivity) {
      injectFieActivityMembers(fieActivity);
    }

    /**
     * FtbActivity gets no provider field, even though FtbViewModel, case 9, needs
     * landingPageLoader and jsRemoteService; those reach the view model through its own case.
     */
    public final FtbActivity injectFtbActivityMembers(FtbActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectGalleryActivity(GalleryActivity galleryActivity) {
      injectGalleryActivityMembers(galleryActivity);
    }

    /**
     * Dispatchers only. Its view model, case 10, is where jsRemoteService and the handle are
     * supplied.
     */
    public final FutureReportingDatesActivity injectFutureReportingDatesActivityMembers(FutureReportingDatesActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    /**
     * The body is empty: the activity is accepted, but nothing is set on it, not even the
     * dispatchers.
     */
    @Override
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {}

    /**
     * Dispatchers only. Among the dls activities, only PDFActivity and CropActivity also get
     * providers; GalleryActivity, PdfAttachmentViewerActivity, PrintDialogActivity and
     * VaultCaptureActivity do not.
     */
    public final GalleryActivity injectGalleryActivityMembers(GalleryActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectAddressAccommodationContactActivity(
        AddressAccommodationContactActivity addressAccommodationContactActivity) {
      injectAddressAccommodationContactActivityMembers(addressAccommodationContactActivity);
    }

    /**
     * Dispatchers only; this activity reads no app-wide provider.
     */
    public final HistoricalAssessmentMainActivity injectHistoricalAssessmentMainActivityMembers(HistoricalAssessmentMainActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectAdvancesActivity(AdvancesActivity advancesActivity) {
      injectAdvancesActivityMembers(advancesActivity);
    }

    /**
     * Dispatchers only. The side-menu HistoryListBrowserFragment gets just the IO dispatcher at
     * the fragment level.
     */
    public final HistoryActivity injectHistoryActivityMembers(HistoryActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectPdfAttachmentViewerActivity(
        PdfAttachmentViewerActivity pdfAttachmentViewerActivity) {
      injectPdfAttachmentViewerActivityMembers(pdfAttachmentViewerActivity);
    }

    public final ImmunisationActivity injectImmunisationActivityMembers(ImmunisationActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectJspGrantNoticeActivity(JspGrantNoticeActivity jspGrantNoticeActivity) {
      injectJspGrantNoticeActivityMembers(jspGrantNoticeActivity);
    }

    /**
     * Adds appUtils and then appPreferences, the only reader of case 14. The injector class is
     * named with a short incomemanage package prefix rather than imported.
     */
    public final IncomeManageActivity injectIncomeManageActivityMembers(IncomeManageActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      incomemanage.IncomeManageActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      incomemanage.IncomeManageActivity_MembersInjector.injectAppPreferences(instance, appComponent.appPreferences.get());
      return instance;
    }

    @Override
    public void injectCropActivity(CropActivity cropActivity) {
      injectCropActivityMembers(cropActivity);
    }

    /**
     * Adds connectionManager only. JspFragment, at the fragment level, gets just the main
     * dispatcher.
     */
    public final JspGrantNoticeActivity injectJspGrantNoticeActivityMembers(JspGrantNoticeActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.jsp.JspGrantNoticeActivity_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      return instance;
    }

    @Override
    public void injectAciMainActivity(AciMainActivity aciMainActivity) {
      injectAciMainActivityMembers(aciMainActivity);
    }

    /**
     * Reads four app-wide providers: appUtils, landingPageConfig, connectionManager and
     * dhsOfficesAndMerchantsService. landingPageConfig's case 5 reads the same appUtils and
     * connectionManager fields that are injected here.
     */
    public final LandingPageActivity injectLandingPageActivityMembers(LandingPageActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity_MembersInjector.injectLandingPageConfig(instance, appComponent.landingPageConfig.get());
      au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity_MembersInjector.injectDhsOfficesAndMerchantsService(instance, appComponent.dhsOfficesAndMerchantsService.get());
      return instance;
    }

    @Override
    public void injectCcmActivity(CcmActivity ccmActivity) {
      injectCcmActivityMembers(ccmActivity);
    }

    /**
     * Dispatchers only. locatorService reaches this feature through LocatorViewModel, and
     * LocatorFragment gets the default dispatcher.
     */
    public final LocatorActivity injectLocatorActivityMembers(LocatorActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    /**
     * Each call returns a separate ViewCBuilder carrying the outer, retained and activity levels.
     */
    @Override
    public si.d_2 viewCBuilder() {
      return new ViewCBuilder(appComponent, activityRetainedImpl, activityCImpl);
    }

    /**
     * Adds appUtils. The matching view model, case 14, is the one that gets jsRemoteService.
     */
    public final NonLodgementTaxReturnActivity injectNonLodgementTaxReturnActivityMembers(NonLodgementTaxReturnActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectDeductionsMainActivity(DeductionsMainActivity deductionsMainActivity) {
      injectDeductionsMainActivityMembers(deductionsMainActivity);
    }

    /**
     * Adds tasksService, connectionManager and dlsService. tasksService's case 12 reads
     * connectionManager and dlsService's case 13 reads it too, so all three lead back to case 6.
     */
    public final PDFActivity injectPDFActivityMembers(PDFActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      PDFActivity_MembersInjector.injectTasksService(instance, appComponent.tasksService.get());
      PDFActivity_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      PDFActivity_MembersInjector.injectDlsService(instance, appComponent.dlsService.get());
      return instance;
    }

    @Override
    public void injectFutureReportingDatesActivity(
        FutureReportingDatesActivity futureReportingDatesActivity) {
      injectFutureReportingDatesActivityMembers(futureReportingDatesActivity);
    }

    /**
     * Adds appUtils and connectionManager. It gets neither dortaVanService nor dortaVanRepository;
     * those are used only by the repository's case and the view model.
     */
    public final DortaVanActivity injectDortaVanActivityMembers(DortaVanActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.dortavan.DortaVanActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      au.gov.welsarix.elvinor.expressplus.services.dortavan.DortaVanActivity_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      return instance;
    }

    @Override
    public void injectDortaVanActivity(DortaVanActivity dortaVanActivity) {
      injectDortaVanActivityMembers(dortaVanActivity);
    }

    /**
     * Dispatchers only.
     */
    public final PchActivity injectPchActivityMembers(PchActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectSettings(Settings settings) {
      injectSettingsMembers(settings);
    }

    /**
     * This is the PdfAttachmentViewerActivity imported from the dls package. The uploaddocuments
     * class with the same simple name has its own pair of methods with an Upload prefix.
     */
    public final PdfAttachmentViewerActivity injectPdfAttachmentViewerActivityMembers(PdfAttachmentViewerActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectAppointmentsActivity(AppointmentsActivity appointmentsActivity) {
      injectAppointmentsActivityMembers(appointmentsActivity);
    }

    /**
     * Takes the uploaddocuments type, written out in full. It sets the same three dispatchers as
     * the dls method above, but it is a separate method because the parameter types differ.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.activities.PdfAttachmentViewerActivity injectUploadPdfAttachmentViewerActivityMembers(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.activities.PdfAttachmentViewerActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectHistoryActivity(HistoryActivity historyActivity) {
      injectHistoryActivityMembers(historyActivity);
    }

    /**
     * Dispatchers only. UpdatePermissionFragment gets the main dispatcher, and PpeViewModel gets
     * jsRemoteService.
     */
    public final PpeActivity injectPpeActivityMembers(PpeActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectMiraVikIncomeActivity(
        MiraVikIncomeActivity miraVikIncomeActivity) {
      injectMiraVikIncomeActivityMembers(miraVikIncomeActivity);
    }

    /**
     * Dispatchers only.
     */
    public final PraoMainActivity injectPraoMainActivityMembers(PraoMainActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectSellaNorAttendanceActivity(
        SellaNorAttendanceActivity sellaNorAttendanceActivity) {
      injectSellaNorAttendanceActivityMembers(sellaNorAttendanceActivity);
    }

    /**
     * Dispatchers only.
     */
    public final PrintDialogActivity injectPrintDialogActivityMembers(PrintDialogActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectLocatorActivity(LocatorActivity locatorActivity) {
      injectLocatorActivityMembers(locatorActivity);
    }

    /**
     * Adds appUtils and then sessionService. sessionService's case 10 depends on coreBaseHelper,
     * databaseRepository and appUtils, so both fields here lead back to appUtils's provider.
     */
    public final MiraVikIncomeActivity injectMiraVikIncomeActivityMembers(MiraVikIncomeActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.MiraVikIncomeActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.MiraVikIncomeActivity_MembersInjector.injectSessionService(instance, appComponent.sessionService.get());
      return instance;
    }

    @Override
    public void injectViewPaymentHistoryActivity(
        ViewPaymentHistoryActivity viewPaymentHistoryActivity) {
      injectViewPaymentHistoryActivityMembers(viewPaymentHistoryActivity);
    }

    /**
     * Settings gets the dispatchers, while SettingsLicenses, SettingsPrivacy,
     * SettingsTermsAndConditions and SettingsTheme have empty overrides and get nothing.
     */
    public final Settings injectSettingsMembers(Settings instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectNonLodgementTaxReturnActivity(
        NonLodgementTaxReturnActivity nonLodgementTaxReturnActivity) {
      injectNonLodgementTaxReturnActivityMembers(nonLodgementTaxReturnActivity);
    }

    /**
     * Adds appUtils; the TortaRen view model, case 19, receives jsRemoteService instead.
     */
    public final TortaRenActivity injectTortaRenActivityMembers(TortaRenActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectEmpStatusActivity(EmpStatusActivity empStatusActivity) {
      injectEmpStatusActivityMembers(empStatusActivity);
    }

    /**
     * Adds appUtils; the matching view model, case 20, takes jsRemoteService and all three
     * dispatchers.
     */
    public final TransitionToJobSeekerActivity injectTransitionToJobSeekerActivityMembers(TransitionToJobSeekerActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    /**
     * Each call returns a separate FragmentCBuilder carrying the outer, retained and activity
     * levels.
     */
    @Override
    public si.c fragmentCBuilder() {
      return new FragmentCBuilder(appComponent, activityRetainedImpl, activityCImpl);
    }

    /**
     * Dispatchers only. Its view model, case 21, takes jsRemoteService and the handle.
     */
    public final UpdateTortaRexActivity injectUpdateTortaRexActivityMembers(UpdateTortaRexActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    /**
     * Passes the value from ui.b_2.a, a freshly built key set and a new ViewModelCBuilder to
     * ti.b_2.a. Nothing is reused between calls: both the key set and the builder are made again
     * each time.
     */
    @Override
    public ti.a_2.c viewModelFactoryBuilder() {
      return ti.b_2.a(ui.b_2.a(appComponent.applicationContextModule), hiltViewModelKeys(), new ViewModelCBuilder(appComponent, activityRetainedImpl));
    }

    @Override
    public void injectUpdateTortaRexActivity(
        UpdateTortaRexActivity updateTortaRexActivity) {
      injectUpdateTortaRexActivityMembers(updateTortaRexActivity);
    }

    /**
     * Dispatchers only. The study fragments under this activity are the ones that receive
     * studiesRepository.
     */
    public final UpdateStudyActivity injectUpdateStudyActivityMembers(UpdateStudyActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectCcsDashboardActivity(CcsDashboardActivity ccsDashboardActivity) {
      injectCcsDashboardActivityMembers(ccsDashboardActivity);
    }

    @Override
    public void injectUpdateStudyActivity(UpdateStudyActivity updateStudyActivity) {
      injectUpdateStudyActivityMembers(updateStudyActivity);
    }

    /**
     * Adds appUtils. The two upload view models, cases 22 and 23, get retrofitBuilder and
     * jsRemoteService respectively.
     */
    public final UploadDocumentsActivity injectUploadDocumentsActivityMembers(UploadDocumentsActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.activities.UploadDocumentsActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectPchActivity(PchActivity pchActivity) {
      injectPchActivityMembers(pchActivity);
    }

    @Override
    public void injectChildSchoolingDetailsActivity(
        ChildSchoolingDetailsActivity childSchoolingDetailsActivity) {
      injectChildSchoolingDetailsActivityMembers(childSchoolingDetailsActivity);
    }

    /**
     * Dispatchers only.
     */
    public final VaultActivity injectVaultActivityMembers(VaultActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectUploadDocumentsActivity(UploadDocumentsActivity uploadDocumentsActivity) {
      injectUploadDocumentsActivityMembers(uploadDocumentsActivity);
    }

    /**
     * Collects 26 key strings from the view models' key factories, covering the same view models
     * as getHiltViewModelMap. ImmutableSet.of takes six leading elements plus an array for the
     * rest. Guava's ImmutableSet drops duplicates without error, so two factories returning the
     * same string would give a set of 25.
     */
    public Set<String> hiltViewModelKeys() {
      return ImmutableSet.of(au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.ccm.CcmViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsJsEngineViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          new String[]{SellaNorAttendanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.EntryPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.ftb.FtbViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.immunisation.viewmodels.ImmunisationViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LandingPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          locator.LocatorViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.dortavan.DortaVanViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.ReiDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          UploadDocumentRetrofitViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          UploadDocumentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels.VirtualAssistantViewModel_HiltModules_KeyModule_ProvideFactory.provide()});
    }

    /**
     * Dispatchers only.
     */
    public final VaultCaptureActivity injectVaultCaptureActivityMembers(VaultCaptureActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectPraoMainActivity(PraoMainActivity praoMainActivity) {
      injectPraoMainActivityMembers(praoMainActivity);
    }

    /**
     * Dispatchers only, set through the same BaseActivity calls as the concrete activities.
     */
    public final AbstractProgressActivity injectAbstractProgressActivityMembers(AbstractProgressActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    /**
     * Dispatchers only. The view model for this feature, case 24, supplies jsRemoteService and all
     * three dispatchers.
     */
    public final ViewPaymentHistoryActivity injectViewPaymentHistoryActivityMembers(ViewPaymentHistoryActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectCcsReconciliationActivity(CcsReconciliationActivity ccsReconciliationActivity) {
      injectCcsReconciliationActivityMembers(ccsReconciliationActivity);
    }

    /**
     * Dispatchers only.
     */
    public final AciMainActivity injectAciMainActivityMembers(AciMainActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectUploadPdfAttachmentViewerActivity(
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.activities.PdfAttachmentViewerActivity activity) {
      injectUploadPdfAttachmentViewerActivityMembers(activity);
    }

    /**
     * Unlike the other activities, only the main dispatcher is set, and through
     * ActivityHelp_MembersInjector rather than BaseActivity_MembersInjector. ActivityHelpInfo's
     * override is empty.
     */
    public final ActivityHelp injectActivityHelpMembers(ActivityHelp instance) {
      ActivityHelp_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectAbstractProgressActivity(AbstractProgressActivity abstractProgressActivity) {
      injectAbstractProgressActivityMembers(abstractProgressActivity);
    }

    /**
     * Adds jsRemoteService. The activity test views get the same provider through
     * ActivityTestView_MembersInjector at the view level.
     */
    public final ActivityTestActivity injectActivityTestActivityMembers(ActivityTestActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectTortaRenActivity(TortaRenActivity tortaRenActivity) {
      injectTortaRenActivityMembers(tortaRenActivity);
    }

    /**
     * Adds appUtils; the matching view model, case 0, supplies jsRemoteService and the handle.
     */
    public final AddressAccommodationContactActivity injectAddressAccommodationContactActivityMembers(AddressAccommodationContactActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectActivityHelp(ActivityHelp activityHelp) {
      injectActivityHelpMembers(activityHelp);
    }

    /**
     * Empty body; nothing is set on this activity.
     */
    @Override
    public void injectActivityHelpInfo(ActivityHelpInfo activityHelpInfo) {}

    @Override
    public void injectCcrMainActivity(CcrMainActivity ccrMainActivity) {
      injectCcrMainActivityMembers(ccrMainActivity);
    }

    @Override
    public void injectCommonEntryPageActivity(CommonEntryPageActivity commonEntryPageActivity) {
      injectCommonEntryPageActivityMembers(commonEntryPageActivity);
    }

    @Override
    public void injectEntryPageActivity(EntryPageActivity entryPageActivity) {
      injectEntryPageActivityMembers(entryPageActivity);
    }

    @Override
    public void injectErdiMainActivity(ErdiMainActivity erdiMainActivity) {
      injectErdiMainActivityMembers(erdiMainActivity);
    }

    /**
     * Empty body; nothing is set, so no provider is read for this activity.
     */
    @Override
    public void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity) {}

    @Override
    public void injectHistoricalAssessmentMainActivity(
        HistoricalAssessmentMainActivity historicalAssessmentMainActivity) {
      injectHistoricalAssessmentMainActivityMembers(historicalAssessmentMainActivity);
    }

    /**
     * Empty body; nothing is set.
     */
    @Override
    public void injectPushNotificationReceiverActivity(
        PushNotificationReceiverActivity pushNotificationReceiverActivity) {}

    @Override
    public void injectLandingPageActivity(LandingPageActivity landingPageActivity) {
      injectLandingPageActivityMembers(landingPageActivity);
    }

    /**
     * Adds appUtils and advancesService. This is the only reader of case 9.
     */
    public final AdvancesActivity injectAdvancesActivityMembers(AdvancesActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.advances.activities.AdvancesActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      au.gov.welsarix.elvinor.expressplus.services.advances.activities.AdvancesActivity_MembersInjector.injectAdvancesService(instance, appComponent.advancesService.get());
      return instance;
    }

    @Override
    public void injectIncomeManageActivity(IncomeManageActivity incomeManageActivity) {
      injectIncomeManageActivityMembers(incomeManageActivity);
    }

    /**
     * Adds appUtils. The two appointments view models, cases 1 and 2, get jsRemoteService.
     */
    public final AppointmentsActivity injectAppointmentsActivityMembers(AppointmentsActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectPpeActivity(PpeActivity ppeActivity) {
      injectPpeActivityMembers(ppeActivity);
    }

    /**
     * Dispatchers only. BmPdfFragmentWithActionBar, at the fragment level, additionally gets
     * connectionManager.
     */
    public final BmPDFActivity injectBmPDFActivityMembers(BmPDFActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectVaultCaptureActivity(VaultCaptureActivity vaultCaptureActivity) {
      injectVaultCaptureActivityMembers(vaultCaptureActivity);
    }

    /**
     * Adds appUtils. CcmViewModel, case 3, is where sessionService is supplied for this feature.
     */
    public final CcmActivity injectCcmActivityMembers(CcmActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.ccm.CcmActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectSellaNorWithholdingsActivity(
        SellaNorWithholdingsActivity sellaNorWithholdingsActivity) {
      injectSellaNorWithholdingsActivityMembers(sellaNorWithholdingsActivity);
    }

    /**
     * Dispatchers only.
     */
    public final CcrMainActivity injectCcrMainActivityMembers(CcrMainActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectCcsEnrolmentActivity(CcsEnrolmentActivity ccsEnrolmentActivity) {
      injectCcsEnrolmentActivityMembers(ccsEnrolmentActivity);
    }

    /**
     * Adds jsRemoteService and then sessionService. The dashboard views inside it receive
     * jsRemoteService again at the view level.
     */
    public final CcsDashboardActivity injectCcsDashboardActivityMembers(CcsDashboardActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.CcsDashboardActivity_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.CcsDashboardActivity_MembersInjector.injectSessionService(instance, appComponent.sessionService.get());
      return instance;
    }

    @Override
    public void injectPDFActivity(PDFActivity pdfActivity) {
      injectPDFActivityMembers(pdfActivity);
    }

    /**
     * Adds jsRemoteService before appUtils, the reverse of the order MiraVikIncomeActivity uses
     * for its two fields.
     */
    public final CcsEnrolmentActivity injectCcsEnrolmentActivityMembers(CcsEnrolmentActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectVaultActivity(VaultActivity vaultActivity) {
      injectVaultActivityMembers(vaultActivity);
    }

    /**
     * Adds jsRemoteService. CcsJsEngineViewModel, case 4, takes none of the app-wide providers.
     */
    public final CcsReconciliationActivity injectCcsReconciliationActivityMembers(CcsReconciliationActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.CcsReconciliationActivity_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectTransitionToJobSeekerActivity(
        TransitionToJobSeekerActivity transitionToJobSeekerActivity) {
      injectTransitionToJobSeekerActivityMembers(transitionToJobSeekerActivity);
    }

    /**
     * Adds appUtils.
     */
    public final SellaNorAddChildActivity injectSellaNorAddChildActivityMembers(SellaNorAddChildActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectSettingsLicenses(SettingsLicenses settingsLicenses) {}

    /**
     * Dispatchers only; its fragments get the main dispatcher at the fragment level.
     */
    public final SellaNorAttendanceActivity injectSellaNorAttendanceActivityMembers(SellaNorAttendanceActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectSellaNorAddChildActivity(
        SellaNorAddChildActivity sellaNorAddChildActivity) {
      injectSellaNorAddChildActivityMembers(sellaNorAddChildActivity);
    }

    /**
     * Dispatchers only; the withholding SummaryFragment gets the default dispatcher.
     */
    public final SellaNorWithholdingsActivity injectSellaNorWithholdingsActivityMembers(SellaNorWithholdingsActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectSettingsTermsAndConditions(SettingsTermsAndConditions settingsTermsAndConditions) {}

    /**
     * Adds jsRemoteService.
     */
    public final ChildSchoolingDetailsActivity injectChildSchoolingDetailsActivityMembers(ChildSchoolingDetailsActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.ChildSchoolingDetailsActivity_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectSettingsPrivacy(SettingsPrivacy settingsPrivacy) {}

    /**
     * Adds appUtils, dhsOfficesAndMerchantsService and startUpRepository. startUpRepository's case
     * 4 reads landingPageConfig, whose case 5 reads connectionManager, appUtils and configService,
     * and configService's case 7 reads connectionManager again. Injecting this activity therefore
     * depends on cases 1, 3, 4, 5, 6 and 7.
     */
    public final CommonEntryPageActivity injectCommonEntryPageActivityMembers(CommonEntryPageActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      CommonEntryPageActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      CommonEntryPageActivity_MembersInjector.injectDhsOfficesAndMerchantsService(instance, appComponent.dhsOfficesAndMerchantsService.get());
      CommonEntryPageActivity_MembersInjector.injectStartUpRepository(instance, appComponent.startUpRepository.get());
      return instance;
    }

    @Override
    public void injectSettingsTheme(SettingsTheme settingsTheme) {}

    /**
     * Adds connectionManager.
     */
    public final CropActivity injectCropActivityMembers(CropActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.dls.activities.CropActivity_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      return instance;
    }

    @Override
    public void injectPrintDialogActivity(PrintDialogActivity printDialogActivity) {
      injectPrintDialogActivityMembers(printDialogActivity);
    }

    /**
     * Adds ddnService, the only reader of case 11.
     */
    public final DeductionsMainActivity injectDeductionsMainActivityMembers(DeductionsMainActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.ddn.activities.DeductionsMainActivity_MembersInjector.injectDeductionsService(instance, appComponent.ddnService.get());
      return instance;
    }

    @Override
    public void injectActivityTestActivity(ActivityTestActivity activityTestActivity) {
      injectActivityTestActivityMembers(activityTestActivity);
    }

    /**
     * Dispatchers only.
     */
    public final EmpStatusActivity injectEmpStatusActivityMembers(EmpStatusActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectBmPDFActivity(BmPDFActivity bmPDFActivity) {
      injectBmPDFActivityMembers(bmPDFActivity);
    }

    /**
     * Sets the same six fields, in the same order and through the same
     * CommonEntryPageActivity_MembersInjector calls, as injectCommonEntryPageActivityMembers, so
     * it has the same dependency chain down to case 7.
     */
    public final EntryPageActivity injectEntryPageActivityMembers(EntryPageActivity instance) {
      BaseActivity_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      BaseActivity_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      CommonEntryPageActivity_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      CommonEntryPageActivity_MembersInjector.injectDhsOfficesAndMerchantsService(instance, appComponent.dhsOfficesAndMerchantsService.get());
      CommonEntryPageActivity_MembersInjector.injectStartUpRepository(instance, appComponent.startUpRepository.get());
      return instance;
    }
  }

  /**
   * Collects the View for one view component. a stores it through wi.b_2.b, and build checks the
   * field with wi.b_2.a before constructing ViewCImpl with the three levels above.
   */
  public static final class ViewCBuilder implements si.d_2 {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    @Override
    public DhsViewComponent build() {
      // Runs even if a was never called and view is still null.
      wi.b_2.a(view, View.class);
      return new ViewCImpl(appComponent, activityRetainedImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder a(View arg0) {
      this.view = wi.b_2.b(arg0);
      return this;
    }

    public ViewCBuilder(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * The view level. Each override forwards to an inject...Members method that sets one or two
   * fields. Most views get jsRemoteService through one of four base injectors: DashboardView,
   * FormView, WidgetView or ActivityTestView.
   */
  public static final class ViewCImpl extends DhsViewComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectDashboardSummaryView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardSummaryView view) {
      injectDashboardSummaryViewMembers(view);
    }

    @Override
    public void injectWidgetItemView(widgetviews.WidgetItemView view) {
      injectWidgetItemViewMembers(view);
    }

    @Override
    public void injectDashboardFooterView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardFooterView view) {
      injectDashboardFooterViewMembers(view);
    }

    @Override
    public void injectFormButtonView(formviews.FormButtonView view) {
      injectFormButtonViewMembers(view);
    }

    @Override
    public void injectActivityTestDeclarationView(activitytest.ActivityTestDeclarationView view) {
      injectActivityTestDeclarationViewMembers(view);
    }

    @Override
    public void injectActivityTestHoursView(activitytest.ActivityTestHoursView view) {
      injectActivityTestHoursViewMembers(view);
    }

    @Override
    public void injectFormSelectView(formviews.FormSelectView view) {
      injectFormSelectViewMembers(view);
    }

    /**
     * Each sellanor dashboard view, from this summary view to the empty view and
     * AbsencesYearSelectionView, is set through DashboardView_MembersInjector with jsRemoteService
     * as its only field.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardSummaryView injectDashboardSummaryViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardSummaryView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final AbsencesYearSelectionView injectAbsencesYearSelectionViewMembers(AbsencesYearSelectionView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    /**
     * ActivityDetails uses ActivityTestView_MembersInjector, like the views in the activitytest
     * package, so it gets jsRemoteService only.
     */
    public final ActivityDetails injectActivityDetailsMembers(ActivityDetails instance) {
      activitytest.ActivityTestView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardHeaderView injectDashboardHeaderViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardHeaderView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    /**
     * The form views (text, select, date, checkbox, radio, button) all go through
     * FormView_MembersInjector with jsRemoteService only.
     */
    public final formviews.FormTextView injectFormTextViewMembers(formviews.FormTextView instance) {
      formviews.FormView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final activitytest.ActivityTestIntroView injectActivityTestIntroViewMembers(activitytest.ActivityTestIntroView instance) {
      activitytest.ActivityTestView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final formviews.FormSelectView injectFormSelectViewMembers(formviews.FormSelectView instance) {
      formviews.FormView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardListView injectDashboardListViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardListView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardListItemView injectDashboardListItemViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardListItemView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardDetailView injectDashboardDetailViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardDetailView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardMessageView injectDashboardMessageViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardMessageView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardFooterView injectDashboardFooterViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardFooterView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardSectionView injectDashboardSectionViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardSectionView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardRowView injectDashboardRowViewMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardRowView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    public final activitytest.ActivityTestSummaryView injectActivityTestSummaryViewMembers(activitytest.ActivityTestSummaryView instance) {
      activitytest.ActivityTestView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    /**
     * The widget views (header, list, item, footer) all go through WidgetView_MembersInjector with
     * jsRemoteService only.
     */
    public final widgetviews.WidgetHeaderView injectWidgetHeaderViewMembers(widgetviews.WidgetHeaderView instance) {
      widgetviews.WidgetView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    /**
     * Gets the main dispatcher alone. DhsActionTile, LabelTextListView and NavigationPager are the
     * views that take a dispatcher and no remote service.
     */
    public final DhsActionTile injectDhsActionTileMembers(DhsActionTile instance) {
      au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    public final formviews.FormDateView injectFormDateViewMembers(formviews.FormDateView instance) {
      formviews.FormView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    /**
     * The only view that receives connectionManager. It also gets the default dispatcher and no
     * jsRemoteService.
     */
    public final IppView injectIppViewMembers(IppView instance) {
      ipp.IppView_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      ipp.IppView_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectIppView(IppView ippView) {
      injectIppViewMembers(ippView);
    }

    /**
     * Main dispatcher only, through this view's own injector.
     */
    public final LabelTextListView injectLabelTextListViewMembers(LabelTextListView instance) {
      au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectWidgetListView(widgetviews.WidgetListView view) {
      injectWidgetListViewMembers(view);
    }

    /**
     * Main dispatcher only, through this view's own injector.
     */
    public final NavigationPager injectNavigationPagerMembers(NavigationPager instance) {
      au.gov.welsarix.elvinor.expressplus.libs.widget.NavigationPager_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectActivityTestSummaryView(activitytest.ActivityTestSummaryView view) {
      injectActivityTestSummaryViewMembers(view);
    }

    public final widgetviews.WidgetListView injectWidgetListViewMembers(widgetviews.WidgetListView instance) {
      widgetviews.WidgetView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectDashboardMessageView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardMessageView view) {
      injectDashboardMessageViewMembers(view);
    }

    public final activitytest.ActivityTestQuestionView injectActivityTestQuestionViewMembers(activitytest.ActivityTestQuestionView instance) {
      activitytest.ActivityTestView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectDashboardDetailView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardDetailView view) {
      injectDashboardDetailViewMembers(view);
    }

    public final formviews.FormCheckboxView injectFormCheckboxViewMembers(formviews.FormCheckboxView instance) {
      formviews.FormView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectActivityTestIntroView(activitytest.ActivityTestIntroView view) {
      injectActivityTestIntroViewMembers(view);
    }

    public final formviews.FormRadioView injectFormRadioViewMembers(formviews.FormRadioView instance) {
      formviews.FormView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectFormRadioView(formviews.FormRadioView view) {
      injectFormRadioViewMembers(view);
    }

    public final widgetviews.WidgetItemView injectWidgetItemViewMembers(widgetviews.WidgetItemView instance) {
      widgetviews.WidgetView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectReviewAndSubmitView(ReviewAndSubmitView reviewAndSubmitView) {
      injectReviewAndSubmitViewMembers(reviewAndSubmitView);
    }

    public final activitytest.ActivityTestHoursView injectActivityTestHoursViewMembers(activitytest.ActivityTestHoursView instance) {
      activitytest.ActivityTestView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectFormTextView(formviews.FormTextView view) {
      injectFormTextViewMembers(view);
    }

    /**
     * Although ReviewAndSubmitView is imported from the activitytest views package, it is set
     * through ActivityTestView_MembersInjector like the other activity test views.
     */
    public final ReviewAndSubmitView injectReviewAndSubmitViewMembers(ReviewAndSubmitView instance) {
      activitytest.ActivityTestView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectNavigationPager(NavigationPager navigationPager) {
      injectNavigationPagerMembers(navigationPager);
    }

    public final widgetviews.WidgetFooterView injectWidgetFooterViewMembers(widgetviews.WidgetFooterView instance) {
      widgetviews.WidgetView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectWidgetFooterView(widgetviews.WidgetFooterView view) {
      injectWidgetFooterViewMembers(view);
    }

    public final DashboardCardView injectDashboardCardViewMembers(DashboardCardView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectDashboardCardView(DashboardCardView view) {
      injectDashboardCardViewMembers(view);
    }

    /**
     * The only view here that gets two fields from two injectors: jsRemoteService from the shared
     * ActivityTestView injector first, then the main dispatcher from its own injector.
     */
    public final activitytest.ActivityTestDeclarationView injectActivityTestDeclarationViewMembers(activitytest.ActivityTestDeclarationView instance) {
      activitytest.ActivityTestView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      activitytest.ActivityTestDeclarationView_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectDashboardRowView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardRowView view) {
      injectDashboardRowViewMembers(view);
    }

    public final DashboardEmptyView injectDashboardEmptyViewMembers(DashboardEmptyView instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectDashboardListItemView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardListItemView view) {
      injectDashboardListItemViewMembers(view);
    }

    public final formviews.FormButtonView injectFormButtonViewMembers(formviews.FormButtonView instance) {
      formviews.FormView_MembersInjector.injectJsRemoteService(instance, appComponent.jsRemoteService.get());
      return instance;
    }

    @Override
    public void injectDashboardHeaderView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardHeaderView view) {
      injectDashboardHeaderViewMembers(view);
    }

    @Override
    public void injectFormCheckboxView(formviews.FormCheckboxView view) {
      injectFormCheckboxViewMembers(view);
    }

    @Override
    public void injectDashboardSectionView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardSectionView view) {
      injectDashboardSectionViewMembers(view);
    }

    @Override
    public void injectDashboardListView(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardListView view) {
      injectDashboardListViewMembers(view);
    }

    @Override
    public void injectActivityTestQuestionView(activitytest.ActivityTestQuestionView view) {
      injectActivityTestQuestionViewMembers(view);
    }

    @Override
    public void injectActivityDetails(ActivityDetails activityDetails) {
      injectActivityDetailsMembers(activityDetails);
    }

    @Override
    public void injectLabelTextListView(LabelTextListView labelTextListView) {
      injectLabelTextListViewMembers(labelTextListView);
    }

    @Override
    public void injectWidgetHeaderView(widgetviews.WidgetHeaderView view) {
      injectWidgetHeaderViewMembers(view);
    }

    @Override
    public void injectDhsActionTile(DhsActionTile dhsActionTile) {
      injectDhsActionTileMembers(dhsActionTile);
    }

    @Override
    public void injectFormDateView(formviews.FormDateView view) {
      injectFormDateViewMembers(view);
    }

    @Override
    public void injectDashboardEmptyView(DashboardEmptyView view) {
      injectDashboardEmptyViewMembers(view);
    }

    @Override
    public void injectAbsencesYearSelectionView(AbsencesYearSelectionView absencesYearSelectionView) {
      injectAbsencesYearSelectionViewMembers(absencesYearSelectionView);
    }
  }

  /**
   * Collects the Fragment for one fragment component. a stores it through wi.b_2.b, and build
   * checks the field with wi.b_2.a before constructing FragmentCImpl with the three levels above.
   */
  public static final class FragmentCBuilder implements si.c {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    @Override
    public DhsFragmentComponent build() {
      // Runs even when fragment is still null, which is the case if a was skipped.
      wi.b_2.a(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder a(Fragment arg0) {
      this.fragment = wi.b_2.b(arg0);
      return this;
    }

    public FragmentCBuilder(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * The fragment level. Most fragments get one dispatcher; a few also get app-wide providers.
   * Empty overrides set nothing.
   */
  public static final class FragmentCImpl extends DhsFragmentComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Passed to FragmentViewCBuilder by fragmentViewCBuilder, so fragment views keep a reference
     * to this level.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Empty overrides like this one set nothing. They cover the abstract base fragments (Ccm,
     * upload document, Ftb, the three SellaNor bases, MiraVik income, non-lodgement, view payment
     * history, Ccs base and landing page base) and also VerifyFragment, ReiDashboardFragment,
     * EditImageFragment, EntryPageFragment, UpdateStudyFragment, the dortavan ReceiptFragment and
     * AppointmentsLandingPageFragment.
     */
    @Override
    public void injectAbstractCcmFragment(AbstractCcmFragment abstractCcmFragment) {}

    /**
     * Main dispatcher only.
     */
    public final AttachmentsFragment injectAttachmentsFragmentMembers(AttachmentsFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.AttachmentsFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectAccountsFragment(AccountsFragment accountsFragment) {
      injectAccountsFragmentMembers(accountsFragment);
    }

    public final AttendanceDetailsFragment injectAttendanceDetailsFragmentMembers(AttendanceDetailsFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.details.AttendanceDetailsFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectVerifyFragment(VerifyFragment verifyFragment) {}

    public final BalanceDetailFragment injectBalanceDetailFragmentMembers(BalanceDetailFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.balancedetail.BalanceDetailFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectAbstractUploadDocumentFragment(
        AbstractUploadDocumentFragment abstractUploadDocumentFragment) {}

    /**
     * Gets the main dispatcher and then the IO dispatcher. DortaVan's VerifyFragment and
     * ReceiptFragment get nothing.
     */
    public final BankDetailsFragment injectBankDetailsFragmentMembers(BankDetailsFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments.BankDetailsFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments.BankDetailsFragment_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectReiDashboardFragment(ReiDashboardFragment reiDashboardFragment) {}

    /**
     * Gets the IO dispatcher and connectionManager, but no main dispatcher.
     */
    public final BmPdfFragmentWithActionBar injectBmPdfFragmentWithActionBarMembers(BmPdfFragmentWithActionBar instance) {
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.BmPdfFragmentWithActionBar_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.BmPdfFragmentWithActionBar_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      return instance;
    }

    @Override
    public void injectHistoricalDetailFragment(HistoricalDetailFragment historicalDetailFragment) {
      injectHistoricalDetailFragmentMembers(historicalDetailFragment);
    }

    /**
     * The dls DocumentsFragment is one of only two readers of dlsService, along with PDFActivity.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.dls.fragments.DocumentsFragment injectDocumentsFragmentMembers(au.gov.welsarix.elvinor.expressplus.services.dls.fragments.DocumentsFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.dls.fragments.DocumentsFragment_MembersInjector.injectDlsService(instance, appComponent.dlsService.get());
      return instance;
    }

    @Override
    public void injectLandingPageBaseFragment(LandingPageBaseFragment landingPageBaseFragment) {}

    /**
     * Main dispatcher only.
     */
    public final CareSummaryFragment injectCareSummaryFragmentMembers(CareSummaryFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.caresummary.CareSummaryFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectReviewFragment(ReviewFragment reviewFragment) {
      injectReviewFragmentMembers(reviewFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final ClaimDashboardFragment injectClaimDashboardFragmentMembers(ClaimDashboardFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.claimdashboard.ClaimDashboardFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      injectDashboardFragmentMembers(dashboardFragment);
    }

    /**
     * One of three DashboardFragment classes handled here: the imported updatecaringdetails one
     * and the addressaccommodationcontact and uploaddocuments ones written out in full. The
     * Address and Upload prefixes keep their method names apart.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard.DashboardFragment injectAddressDashboardFragmentMembers(au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard.DashboardFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard.DashboardFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectEditImageFragment(EditImageFragment editImageFragment) {}

    /**
     * Main dispatcher only; this is the imported updatecaringdetails DashboardFragment.
     */
    public final DashboardFragment injectDashboardFragmentMembers(DashboardFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard.DashboardFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectClaimDashboardFragment(ClaimDashboardFragment claimDashboardFragment) {
      injectClaimDashboardFragmentMembers(claimDashboardFragment);
    }

    /**
     * The uploaddocuments DashboardFragment; main dispatcher only.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.DashboardFragment injectUploadDashboardFragmentMembers(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.DashboardFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard.DashboardFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectEntryPageFragment(EntryPageFragment entryPageFragment) {}

    /**
     * Main dispatcher only.
     */
    public final DeclarationFragment injectDeclarationFragmentMembers(DeclarationFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.declaration.DeclarationFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectCcsBaseFragment(CcsBaseFragment ccsBaseFragment) {}

    /**
     * Main dispatcher only.
     */
    public final DocumentSelectionFragment injectDocumentSelectionFragmentMembers(DocumentSelectionFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.DocumentSelectionFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectVoiceRecordFragment(VoiceRecordFragment voiceRecordFragment) {
      injectVoiceRecordFragmentMembers(voiceRecordFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final FragmentMoreMenu injectFragmentMoreMenuMembers(FragmentMoreMenu instance) {
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentMoreMenu_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectBrileTixCollectionFragment(
        BrileTixCollectionFragment brileTixCollectionFragment) {
      injectBrileTixCollectionFragmentMembers(brileTixCollectionFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final FragmentProfileFinancialDetails injectFragmentProfileFinancialDetailsMembers(FragmentProfileFinancialDetails instance) {
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.FragmentProfileFinancialDetails_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    /**
     * Each call returns a separate FragmentViewCBuilder carrying all four levels above it.
     */
    @Override
    public si.f_2 fragmentViewCBuilder() {
      return new FragmentViewCBuilder(appComponent, activityRetainedImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Gets five fields, more than any other fragment here: sessionService, appUtils and
     * connectionManager, then the main and IO dispatchers. sessionService's case 10 depends on
     * coreBaseHelper, so this fragment also depends on cases 2, 0 and 1.
     */
    public final FragmentVirtualAssistant injectFragmentVirtualAssistantMembers(FragmentVirtualAssistant instance) {
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentVirtualAssistant_MembersInjector.injectSessionService(instance, appComponent.sessionService.get());
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentVirtualAssistant_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentVirtualAssistant_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentVirtualAssistant_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.FragmentVirtualAssistant_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectSummaryFragment(SummaryFragment summaryFragment) {
      injectSummaryFragmentMembers(summaryFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final HistoricalDetailFragment injectHistoricalDetailFragmentMembers(HistoricalDetailFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicaldetail.HistoricalDetailFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectTradingNameSearchFragment(TradingNameSearchFragment tradingNameSearchFragment) {
      injectTradingNameSearchFragmentMembers(tradingNameSearchFragment);
    }

    /**
     * IO dispatcher only.
     */
    public final HistoryListBrowserFragment injectHistoryListBrowserFragmentMembers(HistoryListBrowserFragment instance) {
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.HistoryListBrowserFragment_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectWithholdingSummaryFragment(
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary.SummaryFragment summaryFragment) {
      injectWithholdingSummaryFragmentMembers(summaryFragment);
    }

    /**
     * studiesRepository only; the seven other update study fragments that take it read the same
     * field.
     */
    public final HomeAddressFragment injectHomeAddressFragmentMembers(HomeAddressFragment instance) {
      HomeAddressFragment_MembersInjector.injectStudiesRepository(instance, appComponent.studiesRepository.get());
      return instance;
    }

    @Override
    public void injectUpdateStudyCoursesFragment(UpdateStudyCoursesFragment updateStudyCoursesFragment) {
      injectUpdateStudyCoursesFragmentMembers(updateStudyCoursesFragment);
    }

    /**
     * sessionService only. The Ftb view model for this feature gets landingPageLoader and
     * jsRemoteService instead.
     */
    public final InformationFragment injectInformationFragmentMembers(InformationFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.ftb.information.InformationFragment_MembersInjector.injectSessionService(instance, appComponent.sessionService.get());
      return instance;
    }

    @Override
    public void injectProviderDashboardFragment(ProviderDashboardFragment providerDashboardFragment) {
      injectProviderDashboardFragmentMembers(providerDashboardFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.JspFragment injectJspFragmentMembers(au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.JspFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.JspFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectTimeSlotFragment(TimeSlotFragment timeSlotFragment) {
      injectTimeSlotFragmentMembers(timeSlotFragment);
    }

    /**
     * The default dispatcher alone; LocatorViewModel takes both the main and default dispatchers.
     */
    public final LocatorFragment injectLocatorFragmentMembers(LocatorFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.locator.fragments.LocatorFragment_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectPrivacyFragment(PrivacyFragment privacyFragment) {
      injectPrivacyFragmentMembers(privacyFragment);
    }

    /**
     * connectionManager only, through an injector written with the short login package prefix.
     */
    public final LoginWebViewFragment injectLoginWebViewFragmentMembers(LoginWebViewFragment instance) {
      login.LoginWebViewFragment_MembersInjector.injectConnectionManager(instance, appComponent.connectionManager.get());
      return instance;
    }

    @Override
    public void injectUpdateStudyFragment(UpdateStudyFragment updateStudyFragment) {}

    /**
     * The imported secure NameDocumentFragment. It gets the main and IO dispatchers, the same as
     * the dls NameDocumentFragment, which has its own Dls-prefixed methods.
     */
    public final NameDocumentFragment injectNameDocumentFragmentMembers(NameDocumentFragment instance) {
      NameDocumentFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      NameDocumentFragment_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectReceiptFragment(ReceiptFragment receiptFragment) {}

    /**
     * The dls NameDocumentFragment, written out in full. It gets the same two dispatchers as the
     * secure class with the same simple name.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.dls.fragments.NameDocumentFragment injectDlsNameDocumentFragmentMembers(au.gov.welsarix.elvinor.expressplus.services.dls.fragments.NameDocumentFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.dls.fragments.NameDocumentFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.dls.fragments.NameDocumentFragment_MembersInjector.injectIoDispatcher(instance, ProvideIoDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectBalanceDetailFragment(BalanceDetailFragment balanceDetailFragment) {
      injectBalanceDetailFragmentMembers(balanceDetailFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final NotEligibleFragment injectNotEligibleFragmentMembers(NotEligibleFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.NotEligibleFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    /**
     * Delegates to the activity level, so a fragment's view models come from the same key set and
     * the same kind of new ViewModelCBuilder as its activity's.
     */
    @Override
    public ti.a_2.c viewModelFactoryBuilder() {
      return activityCImpl.viewModelFactoryBuilder();
    }

    @Override
    public void injectDocumentSelectionFragment(DocumentSelectionFragment documentSelectionFragment) {
      injectDocumentSelectionFragmentMembers(documentSelectionFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final PaymentDetailsFragment injectPaymentDetailsFragmentMembers(PaymentDetailsFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentdetails.PaymentDetailsFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectFragmentVirtualAssistant(FragmentVirtualAssistant fragmentVirtualAssistant) {
      injectFragmentVirtualAssistantMembers(fragmentVirtualAssistant);
    }

    @Override
    public void injectAppointmentsLandingPageFragment(
        AppointmentsLandingPageFragment appointmentsLandingPageFragment) {}

    /**
     * Main dispatcher only.
     */
    public final PrivacyFragment injectPrivacyFragmentMembers(PrivacyFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.privacy.PrivacyFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectBrileTixFragment(BrileTixFragment brileTixFragment) {
      injectBrileTixFragmentMembers(brileTixFragment);
    }

    @Override
    public void injectFtbAbstractFragment(FtbAbstractFragment ftbAbstractFragment) {}

    /**
     * Main dispatcher only.
     */
    public final ProviderDashboardFragment injectProviderDashboardFragmentMembers(ProviderDashboardFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectSessionDetailsFragment(SessionDetailsFragment sessionDetailsFragment) {
      injectSessionDetailsFragmentMembers(sessionDetailsFragment);
    }

    @Override
    public void injectDlsNameDocumentFragment(
        au.gov.welsarix.elvinor.expressplus.services.dls.fragments.NameDocumentFragment nameDocumentFragment) {
      injectDlsNameDocumentFragmentMembers(nameDocumentFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final BrileTixCollectionFragment injectBrileTixCollectionFragmentMembers(BrileTixCollectionFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection.BrileTixCollectionFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectBmPdfFragmentWithActionBar(
        BmPdfFragmentWithActionBar bmPdfFragmentWithActionBar) {
      injectBmPdfFragmentWithActionBarMembers(bmPdfFragmentWithActionBar);
    }

    @Override
    public void injectInformationFragment(InformationFragment informationFragment) {
      injectInformationFragmentMembers(informationFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final BrileTixFragment injectBrileTixFragmentMembers(BrileTixFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix.BrileTixFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectUploadHistoryFragment(UploadHistoryFragment uploadHistoryFragment) {
      injectUploadHistoryFragmentMembers(uploadHistoryFragment);
    }

    @Override
    public void injectUpdateQuanoLinFragment(UpdateQuanoLinFragment updateQuanoLinFragment) {
      injectUpdateQuanoLinFragmentMembers(updateQuanoLinFragment);
    }

    /**
     * The updatecaringdetails ReceiptFragment gets the main dispatcher. The dortavan
     * ReceiptFragment imported above has an empty override and gets nothing.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt.ReceiptFragment injectCaringReceiptFragmentMembers(au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt.ReceiptFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt.ReceiptFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectStartClaimFragment(StartClaimFragment startClaimFragment) {
      injectStartClaimFragmentMembers(startClaimFragment);
    }

    @Override
    public void injectUpdateStudyIntroFragment(UpdateStudyIntroFragment updateStudyIntroFragment) {
      injectUpdateStudyIntroFragmentMembers(updateStudyIntroFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final ReviewFragment injectReviewFragmentMembers(ReviewFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.review.ReviewFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectSellaNorAttendanceAbstractFragment(
        SellaNorAttendanceAbstractFragment sellaNorAttendanceAbstractFragment) {}

    @Override
    public void injectNotEligibleFragment(NotEligibleFragment notEligibleFragment) {
      injectNotEligibleFragmentMembers(notEligibleFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final ReviewSubmitFragment injectReviewSubmitFragmentMembers(ReviewSubmitFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit.ReviewSubmitFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectAddCourseFragment(AddCourseFragment addCourseFragment) {
      injectAddCourseFragmentMembers(addCourseFragment);
    }

    @Override
    public void injectAbstractMiraVikIncomeFragment(
        AbstractMiraVikIncomeFragment abstractMiraVikIncomeFragment) {}

    /**
     * Gets both the default and the main dispatcher, default first.
     */
    public final SearchFragment injectSearchFragmentMembers(SearchFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchFragment_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectCaringReceiptFragment(
        au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt.ReceiptFragment receiptFragment) {
      injectCaringReceiptFragmentMembers(receiptFragment);
    }

    @Override
    public void injectUploadDashboardFragment(
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.DashboardFragment dashboardFragment) {
      injectUploadDashboardFragmentMembers(dashboardFragment);
    }

    /**
     * studiesRepository only.
     */
    public final SearchInstitutionFragment injectSearchInstitutionFragmentMembers(SearchInstitutionFragment instance) {
      SearchInstitutionFragment_MembersInjector.injectStudiesRepository(instance, appComponent.studiesRepository.get());
      return instance;
    }

    @Override
    public void injectLocatorFragment(LocatorFragment locatorFragment) {
      injectLocatorFragmentMembers(locatorFragment);
    }

    @Override
    public void injectReviewSubmitFragment(ReviewSubmitFragment reviewSubmitFragment) {
      injectReviewSubmitFragmentMembers(reviewSubmitFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final SelectDateTimeFragment injectSelectDateTimeFragmentMembers(SelectDateTimeFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.selectdatetime.SelectDateTimeFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectSelectDateTimeFragment(SelectDateTimeFragment selectDateTimeFragment) {
      injectSelectDateTimeFragmentMembers(selectDateTimeFragment);
    }

    @Override
    public void injectAbstractNonLodgementTaxReturnFragment(
        AbstractNonLodgementTaxReturnFragment abstractNonLodgementTaxReturnFragment) {}

    /**
     * Main dispatcher only.
     */
    public final SessionDetailsFragment injectSessionDetailsFragmentMembers(SessionDetailsFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectLoginWebViewFragment(LoginWebViewFragment loginWebViewFragment) {
      injectLoginWebViewFragmentMembers(loginWebViewFragment);
    }

    @Override
    public void injectAttendanceDetailsFragment(AttendanceDetailsFragment attendanceDetailsFragment) {
      injectAttendanceDetailsFragmentMembers(attendanceDetailsFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final StartClaimFragment injectStartClaimFragmentMembers(StartClaimFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.startclaim.StartClaimFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectCareSummaryFragment(CareSummaryFragment careSummaryFragment) {
      injectCareSummaryFragmentMembers(careSummaryFragment);
    }

    @Override
    public void injectSearchInstitutionFragment(SearchInstitutionFragment searchInstitutionFragment) {
      injectSearchInstitutionFragmentMembers(searchInstitutionFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final StatementsFragment injectStatementsFragmentMembers(StatementsFragment instance) {
      StatementsFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectBankDetailsFragment(BankDetailsFragment bankDetailsFragment) {
      injectBankDetailsFragmentMembers(bankDetailsFragment);
    }

    @Override
    public void injectTermsAndConditionsFragment(
        TermsAndConditionsFragment termsAndConditionsFragment) {
      injectTermsAndConditionsFragmentMembers(termsAndConditionsFragment);
    }

    /**
     * The attendance SummaryFragment gets the main dispatcher. The withholdings SummaryFragment,
     * with the same simple name, gets the default dispatcher instead.
     */
    public final SummaryFragment injectSummaryFragmentMembers(SummaryFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary.SummaryFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectFragmentMoreMenu(FragmentMoreMenu fragmentMoreMenu) {
      injectFragmentMoreMenuMembers(fragmentMoreMenu);
    }

    @Override
    public void injectSellaNorAddChildAbstractFragment(
        SellaNorAddChildAbstractFragment sellaNorAddChildAbstractFragment) {}

    /**
     * The withholdings SummaryFragment, written out in full. Its default dispatcher is the only
     * field it receives.
     */
    public final au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary.SummaryFragment injectWithholdingSummaryFragmentMembers(au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary.SummaryFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary.SummaryFragment_MembersInjector.injectDefaultDispatcher(instance, ProvideDefaultDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectJspFragment(au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.JspFragment jspFragment) {
      injectJspFragmentMembers(jspFragment);
    }

    @Override
    public void injectViewPaymentHistoryAbstractFragment(
        ViewPaymentHistoryAbstractFragment viewPaymentHistoryAbstractFragment) {}

    /**
     * appUtils only, with no dispatcher.
     */
    public final TermsAndConditionsFragment injectTermsAndConditionsFragmentMembers(TermsAndConditionsFragment instance) {
      au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.TermsAndConditionsFragment_MembersInjector.injectAppUtils(instance, appComponent.appUtils.get());
      return instance;
    }

    @Override
    public void injectStatementsFragment(StatementsFragment statementsFragment) {
      injectStatementsFragmentMembers(statementsFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragmentMembers(searchFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final TimeSlotFragment injectTimeSlotFragmentMembers(TimeSlotFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.appointments.fragments.TimeSlotFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectDocumentsFragment(
        au.gov.welsarix.elvinor.expressplus.services.dls.fragments.DocumentsFragment fragment) {
      injectDocumentsFragmentMembers(fragment);
    }

    @Override
    public void injectHomeAddressFragment(HomeAddressFragment homeAddressFragment) {
      injectHomeAddressFragmentMembers(homeAddressFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final TradingNameSearchFragment injectTradingNameSearchFragmentMembers(TradingNameSearchFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch.TradingNameSearchFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectAttachmentsFragment(AttachmentsFragment attachmentsFragment) {
      injectAttachmentsFragmentMembers(attachmentsFragment);
    }

    @Override
    public void injectAddressDashboardFragment(
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard.DashboardFragment dashboardFragment) {
      injectAddressDashboardFragmentMembers(dashboardFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final UpdatePermissionFragment injectUpdatePermissionFragmentMembers(UpdatePermissionFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.ppe.ui.updatepermission.UpdatePermissionFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectUpdateStudyReceiptFragment(UpdateStudyReceiptFragment updateStudyReceiptFragment) {
      injectUpdateStudyReceiptFragmentMembers(updateStudyReceiptFragment);
    }

    @Override
    public void injectPaymentDetailsFragment(PaymentDetailsFragment paymentDetailsFragment) {
      injectPaymentDetailsFragmentMembers(paymentDetailsFragment);
    }

    /**
     * studiesRepository only.
     */
    public final UpdateStudyCoursesFragment injectUpdateStudyCoursesFragmentMembers(UpdateStudyCoursesFragment instance) {
      UpdateStudyCoursesFragment_MembersInjector.injectStudiesRepository(instance, appComponent.studiesRepository.get());
      return instance;
    }

    @Override
    public void injectSellaNorWithholdingAbstractFragment(
        SellaNorWithholdingAbstractFragment sellaNorWithholdingAbstractFragment) {}

    @Override
    public void injectAddCourseInformationFragment(
        AddCourseInformationFragment addCourseInformationFragment) {
      injectAddCourseInformationFragmentMembers(addCourseInformationFragment);
    }

    /**
     * studiesRepository only.
     */
    public final UpdateStudyIntroFragment injectUpdateStudyIntroFragmentMembers(UpdateStudyIntroFragment instance) {
      UpdateStudyIntroFragment_MembersInjector.injectStudiesRepository(instance, appComponent.studiesRepository.get());
      return instance;
    }

    @Override
    public void injectFragmentProfileFinancialDetails(
        FragmentProfileFinancialDetails fragmentProfileFinancialDetails) {
      injectFragmentProfileFinancialDetailsMembers(fragmentProfileFinancialDetails);
    }

    @Override
    public void injectUpdatePermissionFragment(UpdatePermissionFragment updatePermissionFragment) {
      injectUpdatePermissionFragmentMembers(updatePermissionFragment);
    }

    /**
     * studiesRepository only.
     */
    public final UpdateStudyReceiptFragment injectUpdateStudyReceiptFragmentMembers(UpdateStudyReceiptFragment instance) {
      UpdateStudyReceiptFragment_MembersInjector.injectStudiesRepository(instance, appComponent.studiesRepository.get());
      return instance;
    }

    @Override
    public void injectHistoryListBrowserFragment(HistoryListBrowserFragment historyListBrowserFragment) {
      injectHistoryListBrowserFragmentMembers(historyListBrowserFragment);
    }

    /**
     * Main dispatcher only.
     */
    public final AccountsFragment injectAccountsFragmentMembers(AccountsFragment instance) {
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts.AccountsFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    /**
     * studiesRepository only.
     */
    public final UpdateQuanoLinFragment injectUpdateQuanoLinFragmentMembers(UpdateQuanoLinFragment instance) {
      UpdateQuanoLinFragment_MembersInjector.injectStudiesRepository(instance, appComponent.studiesRepository.get());
      return instance;
    }

    @Override
    public void injectNameDocumentFragment(NameDocumentFragment nameDocumentFragment) {
      injectNameDocumentFragmentMembers(nameDocumentFragment);
    }

    /**
     * studiesRepository only.
     */
    public final AddCourseFragment injectAddCourseFragmentMembers(AddCourseFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddCourseFragment_MembersInjector.injectStudiesRepository(instance, appComponent.studiesRepository.get());
      return instance;
    }

    /**
     * Main dispatcher only.
     */
    public final UploadHistoryFragment injectUploadHistoryFragmentMembers(UploadHistoryFragment instance) {
      UploadHistoryFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }

    @Override
    public void injectDeclarationFragment(DeclarationFragment declarationFragment) {
      injectDeclarationFragmentMembers(declarationFragment);
    }

    /**
     * studiesRepository only; with AddCourseFragment above, it is one of the two course fragments
     * that read case 15.
     */
    public final AddCourseInformationFragment injectAddCourseInformationFragmentMembers(AddCourseInformationFragment instance) {
      au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.AddCourseInformationFragment_MembersInjector.injectStudiesRepository(instance, appComponent.studiesRepository.get());
      return instance;
    }

    /**
     * Main dispatcher only.
     */
    public final VoiceRecordFragment injectVoiceRecordFragmentMembers(VoiceRecordFragment instance) {
      au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoiceRecordFragment_MembersInjector.injectMainDispatcher(instance, ProvideMainDispatcherFactory.provide());
      return instance;
    }
  }

  /**
   * Collects the View for a view inside a fragment. a stores it through wi.b_2.b, and build checks
   * the field with wi.b_2.a before constructing FragmentViewCImpl with all four levels above.
   */
  public static final class FragmentViewCBuilder implements si.f_2 {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    @Override
    public DhsViewWithFragmentComponent build() {
      // Runs even if view is still null because a was skipped.
      wi.b_2.a(view, View.class);
      return new FragmentViewCImpl(appComponent, activityRetainedImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public FragmentViewCBuilder a(View arg0) {
      this.view = wi.b_2.b(arg0);
      return this;
    }

    public FragmentViewCBuilder(AppComponent appComponent,
        ActivityRetainedImpl activityRetainedImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Keeps the four upward references and declares no inject methods, so this class sets nothing on
   * views reached through this level.
   */
  public static final class FragmentViewCImpl extends DhsViewWithFragmentComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedImpl activityRetainedImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final FragmentViewCImpl fragmentViewCImpl = this;

    public FragmentViewCImpl(AppComponent appComponent, ActivityRetainedImpl activityRetainedImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Starts with applicationContextModule null. build is the only way to get a component, and it
   * returns the result typed as DhsSingletonComponent.
   */
  public static final class Builder {
    public ui.a_2 applicationContextModule;

    public Builder() {
    }

    /**
     * Stores the module through wi.b_2.b and returns this for chaining; a second call replaces it.
     */
    public Builder applicationContextModule(ui.a_2 applicationContextModule) {
      this.applicationContextModule = wi.b_2.b(applicationContextModule);
      return this;
    }

    /**
     * Runs wi.b_2.a on the stored module and its class, then constructs the component, which fills
     * every provider field before returning.
     */
    public DhsSingletonComponent build() {
      wi.b_2.a(applicationContextModule, ui.a_2.class);
      return new AppComponent(applicationContextModule);
    }
  }
}
