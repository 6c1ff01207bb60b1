/*
 * Drives the employment status flow for one activity: it builds one controller or presenter per
 * screen, maps each State to a screen, and forwards clicks and model updates to the matching
 * controller. Every screen switch wraps an anonymous ActivityViewTask in Task.call on Bolts' UI
 * thread executor, so showContent runs on the main thread whichever thread calls choreograph. The
 * declaration and info overlays are built new on each call and passed to showOverlay.
 */
package employment.status;

import android.view.View;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger;
import au.gov.welsarix.elvinor.expressplus.services.res.EmpStatusActivity;
import au.gov.welsarix.elvinor.expressplus.services.res.State;
import au.gov.welsarix.elvinor.expressplus.services.res.employersearch.EmployerSearchController;
import au.gov.welsarix.elvinor.expressplus.services.res.employersearch.EmployerSearchModel;
import au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel;
import au.gov.welsarix.elvinor.expressplus.services.res.employersummary.PeriodModel;
import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import declaration.DeclarationView;

import employmentsummary.EmploymentSummaryController;
import employmentsummary.EmploymentSummaryView;

import info.InfoOverlayView;

import java.util.List;

import periodentry.FieldCallbacks;
import periodentry.PeriodEntryView;

import app.receipts.view.ReceiptViewContract;
import app.receipts.view.ReceiptsPresenter;

import app.res.script.ResBridgeScriptExtensions;

import search.EmployerSearchView;

import summary.Employer;
import app.summary.SummaryPresenter;
import app.summary.SummaryView2;

public class EmploymentStatusChoreographer {

  public final EmpStatusActivity activity;
  public final SummaryPresenter employerSummaryController;
  public final EmploymentSummaryController employmentSummaryController;
  public final EmployerSearchController employerSearchController;
  public final FieldCallbacks periodEntryController;
  public final ReceiptsPresenter receiptController;

  /**
   * All five controllers are built eagerly here, each from the same activity, and live as long as
   * this object.
   */
  public EmploymentStatusChoreographer(EmpStatusActivity activity) {
    this.activity = activity;
    employerSummaryController = new SummaryPresenter(activity);
    employerSearchController = new EmployerSearchController(activity);
    employmentSummaryController = new EmploymentSummaryController(activity);
    periodEntryController = new FieldCallbacks(activity);
    receiptController = new ReceiptsPresenter(activity);
  }

  /**
   * Handles five states; any other State matches no case and does nothing, and a null state throws
   * NullPointerException at state.name() before the switch.
   */
  public void choreograph(final State state) {
    AppLogger.tag("Choreographer").debug("choreograph: State: " + state.name());

    switch (state) {
      case SUMMARY:
        // The returned Task is ignored, so choreograph returns before the screen is shown.
        showSummary();
        break;
      case ABN_LOOKUP:
        // The search is set to an empty ABN query on the calling thread, before the search screen
        // is queued to the UI thread.
        employerSearchController.setSearch("", EmployerSearchModel.Type.ABN);
        showEmployerSearch();
        break;
      case EMPLOYMENT_SUMMARY:
        showEmploymentSummary();
        break;
      case EDIT_EMPLOYMENT_PERIOD:
        showPeriodEntry();
        break;
      case RECEIPT:
        showReceiptScreen();
        break;
    }
  }

  public void onAddEmployerClicked() {
    AppLogger.tag("Choreographer").debug("onAddEmployerClicked: ");
    // Adding an employer goes to the summary presenter, not the search controller.
    employerSummaryController.addEmployer();
  }

  public void updateEmploymentSummary(final EmployerSummaryModel employerSummary) {
    employmentSummaryController.update(employerSummary);
  }

  public void onEmployerSearchSubmitClicked() {
    AppLogger.tag("Choreographer").debug("onEmployerSearchSubmitClicked: ");
    employerSearchController.submit();
  }

  public void showEmployerList(final List<Employer> employers) {
    // The employer list is handed to the summary presenter as well.
    employerSummaryController.updateEmployers(employers);
  }

  public void onPeriodEntrySubmitClicked() {
    AppLogger.tag("Choreographer").debug("onPeriodEntrySubmitClicked: ");
    periodEntryController.submit();
  }

  public void updatePeriod(final String title, final PeriodModel period) {
    periodEntryController.update(title, period);
  }

  public void showReceipt(final ReceiptModel receiptModel) {
    receiptController.showReceipt(receiptModel);
  }

  public void onSubmit(final boolean submitIntent) {
    AppLogger.tag("Choreographer").debug("onSubmit: ");
    // submitIntent is forwarded unchanged to the summary presenter's dismissDeclaration.
    employerSummaryController.dismissDeclaration(submitIntent);
  }

  public void showDeclaration() {
    DeclarationView declarationView = new DeclarationView(
        activity,
        ResBridgeScriptExtensions.getInstance().peek("declarationText").toString());
    activity.showOverlay(declarationView);
  }

  public void showInfoOverlay() {
    // A new overlay is built on each call rather than reused.
    InfoOverlayView overlay = new InfoOverlayView(activity);
    activity.showOverlay(overlay);
  }

  public void showAbnError(final String error) {
    AppLogger.tag("Choreographer").debug("showABNError: " + error);
    employerSearchController.showError(error);
  }

  /**
   * Each show method returns a Task that completes after showContent has run on the UI thread, or
   * fails with whatever it threw.
   */
  public final Task<Void> showEmployerSearch() {
    return Task.call(new ActivityViewTask("employerSearch", activity) {
      @Override
      public int getTitleRes() {
        // All five screens use the same title resource.
        return R.string.res_employment_status;
      }

      @Override
      public View findView() {
        // The controller's view is cast to View, so a non-View result throws ClassCastException
        // when findView is called.
        return (View) employerSearchController.getView();
      }

      @Override
      public boolean matchesView(View view) {
        // instanceof is false for null, so a missing view never matches.
        return view instanceof EmployerSearchView;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final Task<Void> showEmploymentSummary() {
    return Task.call(new ActivityViewTask("employerSummary", activity) {
      @Override
      public int getTitleRes() {
        return R.string.res_employment_status;
      }

      @Override
      public View findView() {
        return (View) employmentSummaryController.getView();
      }

      @Override
      public boolean matchesView(View view) {
        return view instanceof EmploymentSummaryView;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final Task<Void> showPeriodEntry() {
    return Task.call(new ActivityViewTask("periodEntry", activity) {
      @Override
      public int getTitleRes() {
        return R.string.res_employment_status;
      }

      @Override
      public View findView() {
        return (View) periodEntryController.getView();
      }

      @Override
      public boolean matchesView(View view) {
        return view instanceof PeriodEntryView;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final Task<Void> showReceiptScreen() {
    return Task.call(new ActivityViewTask("receipt", activity) {
      @Override
      public int getTitleRes() {
        return R.string.res_employment_status;
      }

      @Override
      public View findView() {
        // The receipt and summary screens use getOrCreateView, while the other three ask their
        // controllers for getView.
        return (View) receiptController.getOrCreateView();
      }

      @Override
      public boolean matchesView(View view) {
        // Matches any view that implements the receipt view contract, not one concrete class.
        return view instanceof ReceiptViewContract;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final Task<Void> showSummary() {
    return Task.call(new ActivityViewTask("summary", activity) {
      @Override
      public int getTitleRes() {
        return R.string.res_employment_status;
      }

      @Override
      public View findView() {
        return (View) employerSummaryController.getOrCreateView();
      }

      @Override
      public boolean matchesView(View view) {
        return view instanceof SummaryView2;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }
}
