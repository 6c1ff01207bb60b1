/*
 * Hosts the advances flow on Android. Events posted on the greenrobot bus are received here, and
 * each handler first removes its sticky copy so it is not delivered again. Work is then forwarded
 * to AdvancesPresentationModel, either directly, through a bolts Task on the UI thread, or through
 * a Task on the background executor. onCreate registers with the default bus and either reuses the
 * model stored as "AdvancesPM" or builds one from the intent's session, and onDestroy unregisters.
 * The activity also handles back navigation, shows the options sheet, saves and shares
 * screenshots, and passes remote config to the model's JavaScript object.
 */
package au.gov.welsarix.elvinor.advances.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.advances.events.AdjustRepaymentAmountStateRefreshEvent;
import au.gov.welsarix.elvinor.advances.events.AdvanceIndexChangedEvent;
import au.gov.welsarix.elvinor.advances.events.AdvanceOptionsEvent;
import au.gov.welsarix.elvinor.advances.events.ApplySelectAdvanceTypeStateRefreshEvent;
import au.gov.welsarix.elvinor.advances.events.DataLossWarningEvent;
import au.gov.welsarix.elvinor.advances.events.DiscontinueAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.GetRemoteConfigDataEvent;
import au.gov.welsarix.elvinor.advances.events.IAcceptDiscontinueEvent;
import au.gov.welsarix.elvinor.advances.events.IAcceptUpdateEvent;
import au.gov.welsarix.elvinor.advances.events.MakePaymentAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.MakePaymentAmountStateRefreshEvent;
import au.gov.welsarix.elvinor.advances.events.MessageEvent;
import au.gov.welsarix.elvinor.advances.events.ReceiptEvent;
import au.gov.welsarix.elvinor.advances.events.RefreshEvent;
import au.gov.welsarix.elvinor.advances.events.RetrieveAfterAdjustRepaymentsEvent;
import au.gov.welsarix.elvinor.advances.events.ScreenshotEvent;
import au.gov.welsarix.elvinor.advances.events.UIStateEvent;
import au.gov.welsarix.elvinor.advances.events.UpdateAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.UpdateRepaymentAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.ValidateAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.ValidateAffordabilityEvent;
import au.gov.welsarix.elvinor.advances.events.ValidateCreditCardPaymentOptionEvent;
import au.gov.welsarix.elvinor.advances.events.ValidateRepaymentEvent;
import au.gov.welsarix.elvinor.advances.model.UIState;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS;
import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent;
import au.gov.welsarix.elvinor.common.events.OptionEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.model.Option;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.ipp.events.IppEvent;
import au.gov.welsarix.elvinor.ipp.model.PaymentResponse;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.widget.BottomSheetConfirmDialog;

import bolts.Task;

import de.greenrobot.event.EventBus;

import shared.mobile.core.ui.resources.AnimIds;
import shared.mobile.core.ui.resources.BindingIds;
import shared.mobile.core.ui.resources.LayoutIds;
import shared.mobile.core.ui.resources.StringKeys;
import shared.mobile.core.ui.resources.ViewIds;
import shared.mobile.core.ui.views.fragments.FragmentNavigator;
import shared.mobile.core.ui.views.options.OptionsViewFragment;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.mozilla.javascript.NativeObject;

public class AdvancesActivity extends CustomActivity
{

	/**
	 * Looked up from the layout in onCreate. The KeyboardHideShowEvent handler hides it when the
	 * keyboard appears, and no code in this class makes it visible again.
	 */
	public NavigationPager navigationPager;

	// eventBus declared in base class for use in onEvent methods

	public Session session;

	/**
	 * Set once in onCreate, either from the stored object or built new. onResume and every event
	 * handler use it without a null check.
	 */
	public AdvancesPresentationModel presentationModel;

	/**
	 * Puts the session under the "session" extra. onCreate reads it back with the same key, so the
	 * two strings must stay identical.
	 */
	public static Intent createIntent(Context context, Session session)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
		dateFormat.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));

		final Intent intent = new Intent(context, AdvancesActivity.class);
		intent.putExtra("session", session);
		return intent;
	}

	/**
	 * Every private helper returns null so it fits the Callable that Task.call takes. Any
	 * exception it throws becomes the task's fault instead of reaching the bus.
	 */
	private Object handleUiState(UIStateEvent event) throws Exception
	{
		presentationModel.onUiStateEvent(event);

		return null;
	}

	/**
	 * Passes the event's URL and JSON straight to the model's payment call. The helpers below
	 * follow the same pattern for validation, adjustment and submission.
	 */
	private Object makePaymentAdvance(MakePaymentAdvanceEvent event) throws Exception
	{
		presentationModel.makePayment(event.getUrl(), event.getJson());
		return null;
	}


	private Object validateAffordability(ValidateAffordabilityEvent event) throws Exception
	{

		presentationModel.validateAffordability(event.getUrl(), event.getJson());
		return null;
	}

	private Object validateRepayment(ValidateRepaymentEvent event) throws Exception
	{

		presentationModel.validateRepaymentAmount(event.getUrl(), event.getJson());
		return null;
	}

	private Object refreshAdjustRepaymentAmount() throws Exception
	{
		presentationModel.getAdjustRepaymentAmountPresentationModel().showErrors();
		return null;
	}

	private Object validateAdvance(ValidateAdvanceEvent event) throws Exception
	{
		presentationModel.validateAdvanceAmount(event.getUrl(), event.getJson());
		return null;
	}

	private Object updateRepaymentAdvance(UpdateRepaymentAdvanceEvent event) throws Exception
	{
		presentationModel.adjustRepayments(event.getUrl(), event.getJson());
		return null;
	}

	private Object validateCreditCardPaymentOption(ValidateCreditCardPaymentOptionEvent event) throws Exception
	{
		presentationModel.validateCredCardPaymentOption(event.getUrl(), event.getJson());
		return null;
	}

	/**
	 * Passes event.getPositiveCallback() as both of the last two arguments, so the same callback
	 * is supplied for both dialog actions. The other fixed arguments are an empty string and
	 * "Dismiss".
	 */
	private Object showMessage(MessageEvent event) throws Exception
	{
		BottomSheetConfirmDialog.show(this, event.getMessagesLayout(), event.getContect(), event.getTitle(), "", "Dismiss", event.getPositiveCallback(), event.getPositiveCallback());
		return null;
	}

	private Object updateAdvance(UpdateAdvanceEvent event) throws Exception
	{
		presentationModel.submitAdvance(event.getUrl(), event.getJson());
		return null;
	}

	public final void shareFile(final String path)
	{
		Uri uri = Uri.fromFile(new File(path));
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		try
		{
			startActivity(Intent.createChooser(shareIntent, "Share..."));
		}
		catch (ActivityNotFoundException exception)
		{
			Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * When fragments are on the back stack, the model's UI state decides what happens. For
	 * example, with the options sheet shown (count 1) and the state null or ADVInitialState, the
	 * whole activity finishes instead of popping the sheet. When the back stack is empty, the
	 * model gets the first chance, and default handling runs only if it returns false.
	 */
	@Override
	public void onBackPressed()
	{
		final int count = getSupportFragmentManager().getBackStackEntryCount();

		if (count > 0)
		{
			final UIState uiState = presentationModel.getUiState();

			if (uiState == null || uiState == UIState.ADVInitialState)
			{
				// Leave Advances when back is pressed from the initial state.
				finish();
			}
			else
			{
				super.onBackPressed();
			}
		}
		else
		{
			final boolean handled = presentationModel.handleBackPressed();

			if (handled == false)
			{
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// registerSticky also delivers any matching sticky events already posted, so the handlers
		// below can run as part of this call.
		EventBus.getDefault().registerSticky(this);

		// A stored model is reused when present. Only when none is stored is a new model built;
		// the session is read from the intent in either case.
		presentationModel = (AdvancesPresentationModel) DHSApplication.getInstance().getStoredObject("AdvancesPM");

		if(presentationModel == null)
		{

			final Intent intent = getIntent();

			// With no intent there is no session to read, so the activity finishes and returns
			// before any layout is bound.
			if(intent == null)
			{
				finish();
				return;
			}

			session = intent.getParcelableExtra("session");

			// A missing session is treated as fatal here, but only on the path that builds a new
			// model.
			if(session == null) throw new RuntimeException("Failed to retrieve session from intent");

			presentationModel = new AdvancesPresentationModel(this, session);
		}
		else if (getIntent() != null)
		{
			// When a stored model is reused, the session field is still refreshed from the current
			// intent, because the remote-config handler reads it.
			session = getIntent().getParcelableExtra("session");
		}

		final ViewDataBinding binding = DataBindingUtil.setContentView(this, LayoutIds.activityAdvances);
		binding.setVariable(BindingIds.model, presentationModel);
		// Setting the lifecycle owner lets lifecycle-aware values bound in the layout update the
		// views.
		binding.setLifecycleOwner(this);

		navigationPager = findViewById(ViewIds.navigationPager);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Unregisters from the same default bus used in onCreate, so handlers stop firing after
		// destruction.
		EventBus.getDefault().unregister(this);
	}


	public void onEvent(UIStateEvent event)
	{
		Logger.tag("AdvancesActivity").debug("onEvent: " + event.getState());
		// The sticky copy is removed before the state change is queued, so a later registration
		// won't replay an old state.
		eventBus.removeStickyEvent(event);

		// Runs the state change on the UI thread. The continuation logs a fault or cancellation
		// and returns null, so the error goes no further.
		Task.call(() -> handleUiState(event), Task.UI_THREAD_EXECUTOR).continueWith(task ->
		{
			if (task.isCancelled() || task.isFaulted())
			{
				Logger.tag("AdvancesActivity").error(task.getError(), "Failed to update UIState");
			}
			return null;
		});

	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Runs on every resume, not just the first, including when returning from the share
		// chooser.
		presentationModel.initialize();
	}


    /**
     * Delegates to FragmentNavigator, but only when isDead() returns false; otherwise the request
     * is silently dropped.
     */
    public final void show(Fragment fragment, String tag, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim, boolean addToBackStack, int containerId, boolean allowsStateLoss)
   {
		if (!isDead())
		{
			FragmentNavigator.getInstance().showFragment(this, fragment, tag, enterAnim, exitAnim, popEnterAnim, popExitAnim, addToBackStack, containerId, allowsStateLoss);
		}
	}

	/**
	 * Captures the content view from its drawing cache and copies it into a new bitmap before the
	 * cache is turned off. The bitmap is written as a JPEG at quality 100 to the external cache
	 * directory, overwriting any file with the same name, and then shared.
	 */
	public final void saveScreenshot(String filename)
	{

		View v = getWindow().getDecorView().findViewById(android.R.id.content);
		v.setDrawingCacheEnabled(true);
		Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		FileOutputStream outputStream = null;
		try
		{
			File screenshotDirectory = getExternalCacheDir();

			// getExternalCacheDir() returns null when shared storage is unavailable. In that case
			// nothing is written or shared, and no error is shown.
			if(screenshotDirectory != null)
			{
				String path = screenshotDirectory.getAbsolutePath() + "/" + filename;

				outputStream = new FileOutputStream(path, false);
				b.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

				outputStream.flush();
				outputStream.close();
				shareFile(path);
			}
		}
		catch (IOException e)
		{
			Logger.tag("AdvancesActivity").error(e, "screenshot: ");
			// A write failure is logged and also surfaced as a sticky alert with a single OK
			// button.
			new AlertEvent(getString(StringKeys.screenshotErrorTitle), getString(StringKeys.screenshotErrorMessage), false, getString(StringKeys.ok), false, null).postSticky();
		}
		finally
		{
			if (outputStream != null)
			{
				try
				{
					// Reached after the explicit close on the success path too; closing a
					// FileOutputStream a second time has no effect.
					outputStream.close();
				}
				catch (IOException ignored)
				{
				}
			}
			// Recycling is safe after sharing, because the share intent refers to the saved file,
			// not to the bitmap.
			b.recycle();
		}
	}

	public void onEvent(AdvanceIndexChangedEvent event)
	{
		eventBus.removeStickyEvent(event);
		// The index from the event is passed as is; no range check is done here.
		presentationModel.selectViewAdvance(event.getIndex());
	}

    public void onEvent(IAcceptDiscontinueEvent event)
   {
		eventBus.removeStickyEvent(event);

		presentationModel.confirmRemove();
	}

	public void onEvent(IAcceptUpdateEvent event)
	{
		eventBus.removeStickyEvent(event);

		presentationModel.confirmAdjustOrSubmit();
	}

	public void onEvent(DiscontinueAdvanceEvent event)
	{
		eventBus.removeStickyEvent(event);

		presentationModel.removeAdvance(event.getUrl(), event.getJson());
	}

	public void onEvent(ValidateAffordabilityEvent event)
	{
		eventBus.removeStickyEvent(event);

		// Task.call without an executor runs on bolts' background executor. The task is not
		// observed, so exceptions from the validation are not logged here. The validate-repayment,
		// refresh and validate-advance handlers below work the same way.
		Task.call(() -> validateAffordability(event));
	}

	public void onEvent(ValidateRepaymentEvent event)
	{
		eventBus.removeStickyEvent(event);

		Task.call(() -> validateRepayment(event));
	}

	public void onEvent(AdjustRepaymentAmountStateRefreshEvent event)
	{
		eventBus.removeStickyEvent(event);

		// Uses a method reference because this refresh needs nothing from the event.
		Task.call(AdvancesActivity.this::refreshAdjustRepaymentAmount);
	}

	public void onEvent(ValidateAdvanceEvent event)
	{
		eventBus.removeStickyEvent(event);

		Task.call(() -> validateAdvance(event));
	}

	public void onEvent(UpdateRepaymentAdvanceEvent event)
	{
		eventBus.removeStickyEvent(event);

		// These calls use the UI thread executor, unlike the background validation calls above.
		Task.call(() -> updateRepaymentAdvance(event), Task.UI_THREAD_EXECUTOR);
	}

	public void onEvent(ValidateCreditCardPaymentOptionEvent event)
	{
		eventBus.removeStickyEvent(event);

		Task.call(() -> validateCreditCardPaymentOption(event), Task.UI_THREAD_EXECUTOR);
	}

	public void onEvent(MessageEvent event)
	{
		eventBus.removeStickyEvent(event);

		Task.call(() -> showMessage(event), Task.UI_THREAD_EXECUTOR);
	}

	public void onEvent(UpdateAdvanceEvent event)
	{
		eventBus.removeStickyEvent(event);

		Task.call(() -> updateAdvance(event), Task.UI_THREAD_EXECUTOR);
	}

	public void onEvent(MakePaymentAmountStateRefreshEvent event)
	{
		eventBus.removeStickyEvent(event);

		// Runs directly on the delivering thread, unlike the adjust-repayment refresh, which goes
		// through a background Task.
		presentationModel.getMakeAPaymentAmountPresentationModel().showErrors();
	}

	public void onEvent(MakePaymentAdvanceEvent event)
	{
		eventBus.removeStickyEvent(event);

		Task.call(() -> makePaymentAdvance(event), Task.UI_THREAD_EXECUTOR);
	}

	public void onEvent(ReceiptEvent event)
	{
		eventBus.removeStickyEvent(event);

		final String title = event.getTitle();

		// The receipt is built from the event's number, title, outcome and date, and the outcome
		// also becomes the alert message.
		final Receipt receipt = new Receipt(event.getNumber(), title, event.getOutcome(), event.getDate());

		final HistoryPresentationModel history = HistoryPresentationModel.getInstance();

		// The receipt is saved only when the history singleton exists; otherwise the alert still
		// appears without a stored receipt.
		if(history != null) history.saveReceipt(receipt);

		// Display the alert
		final AlertEvent alertEvent = new AlertEvent(title, event.getOutcome(),false , getString(StringKeys.ok), false, null);
		// Calls the inherited AlertEvent handler directly instead of posting the alert, so it is
		// shown without going through the bus.
		onEvent(alertEvent);
	}

	public void onEvent(RefreshEvent event)
	{
		eventBus.removeStickyEvent(event);

		// Each screen refreshes its own card's error state, and screens without a case do nothing.
		// A null screen would throw NullPointerException in this switch.
		switch (event.getScreen())
		{
			case SUMMARY:
				presentationModel.showChoreographerStateOnUiThread();
				break;
			case AFFORDABILITY:
				presentationModel.getApplyAdvance().getAffordabilityCard().showErrors();
				break;
			case ADVANCE_AMOUNT:
				presentationModel.getApplyAdvance().getAdvanceAmountCard().showErrors();
				break;
			case INSTALMENTS:
				presentationModel.getApplyAdvance().getInstalmentsCard().twoInstalments().validateFirstInstalment();
				break;
			case NDIS:
				presentationModel.getApplyAdvance().getNdisCard().refreshError();
				break;
			case ACTIVITIES:
				presentationModel.getApplyAdvance().getActivitiesCard().refreshErrorState();
				break;
			case FUTURE_ACTIVITY:
				presentationModel.getApplyAdvance().getFutureActivityCard().validate();
				break;
		}
 	}

	public void onEvent(DataLossWarningEvent event)
	{
		eventBus.removeStickyEvent(event);

		presentationModel.showDataLossWarning();
	}

	/**
	 * A sticky BackPressedEvent is posted before anything else, even when the option turns out to
	 * be null or doesn't match.
	 */
	public void onEvent(OptionEvent event) {
		eventBus.removeStickyEvent(event);

		new BackPressedEvent().postSticky();

		Option selected = event.getOption();

		if (selected == null) {
			return;
		}

		// Matches on the normalized title against localized strings. For example, a title equal to
		// getString(StringKeys.optionMakePayment) calls selectMakePayment(), and an unmatched
		// title is ignored.
		String selectedString = selected.getNormalizedTitle();
		if (getString(StringKeys.optionRemove).equals(selectedString)) {
			presentationModel.selectRemove();
		} else if(getString(StringKeys.optionMakePayment).equals(selectedString)) {
			presentationModel.selectMakePayment();
		} else if(getString(StringKeys.optionAdjustRepayments).equals(selectedString)) {
			presentationModel.selectAdjustRepayment();
		}
	}

		public void onEvent(AdvanceOptionsEvent event)
	{
		eventBus.removeStickyEvent(event);

		List<Option> options = event.getOptions();

		// Reuses a fragment already added under the same tag rather than stacking a second one.
		OptionsViewFragment fragment = (OptionsViewFragment) getSupportFragmentManager().findFragmentByTag("OptionsViewFragment");

		if (fragment == null) {
			fragment = OptionsViewFragment.newInstance();
		}

		fragment.setOptions(options);
		fragment.setTitle(getResources().getString(StringKeys.optionsTitle));

		int enter = AnimIds.enter;
		int exit = 0;
		int popEnter = 0;
		int popExit = AnimIds.exit;

		// Display fragment
		show(fragment, "OptionsViewFragment", enter, exit, popEnter, popExit, true, ViewIds.fragmentContainer, true);
	}

	public void onEvent(GetRemoteConfigDataEvent event)
	{
		Logger.tag("AdvancesActivity").debug("onEvent: GetRemoteConfigDataEvent: ");
		// Clears the sticky event through the event itself instead of through the eventBus field.
		event.removeSticky();

		AdvancesJS js = (AdvancesJS)presentationModel.getAdvancesJSObject();

		NativeObject result = new NativeObject();

		// Needs session to have been read from the intent in onCreate; each config entry is copied
		// as a read-only property of a Rhino NativeObject.
		Map<String, String> config = session.getRemoteConfig().getAllRemoteConfigData();

		Logger.tag("AdvancesActivity").debug("onEvent: Result: " + config);

		NativeObject object = new NativeObject();

		for (Map.Entry<String, String> entry : config.entrySet())
		{
			object.defineProperty(entry.getKey(), entry.getValue(), NativeObject.READONLY);
		}

		Logger.tag("AdvancesActivity").debug("onEvent: Result: " + object.toString());

		// The JS object receives the config as the single argument of didGetRemoteConfigData.
		js.callAdvancesMethodWithArgs("didGetRemoteConfigData", new Object[]{object});
	}

	public void onEvent(IppEvent event) {
		Logger.tag("AdvancesActivity").debug("onEvent: IppEvent received.");
		eventBus.removeStickyEvent(event);

		// Extract the results from the iPP event
		PaymentResponse paymentResponse = event.getPaymentResponse();

		// There are three outcomes. A missing response logs an error and posts a sticky SNAEvent.
		// A query error shows an alert whose callback posts a sticky FinishEvent. Any other
		// response passes its status to the model.
		if (paymentResponse != null)
		{
			if (paymentResponse.hasQueryError()) {
				new AlertEvent("", paymentResponse.getQueryError(), false, getString(StringKeys.ok), false, () -> {
					new FinishEvent(true).postSticky();
				}).postSticky();

			} else {
				presentationModel.onCreditCardResponse(paymentResponse.getStatus());
			}
		}
		else
		{
			AppLog.logError("AdvancesActivity.onEvent(IppEvent)");
			new SNAEvent(true).postSticky();
		}
	}

    @Override
    public void onEvent(KeyboardHideShowEvent event) {
        Logger.tag("AdvancesActivity").info("onEvent: KeyboardHideShowEvent: Hidden: " + event.isKeyboardHidden());
        eventBus.removeStickyEvent(event);

        if (event.isKeyboardHidden()) {
            presentationModel.notifyUiState();
        } else {
            navigationPager.setVisibility(View.GONE);
        }
    }

    public void onEvent(RetrieveAfterAdjustRepaymentsEvent event)
    {
        eventBus.removeStickyEvent(event);
        // Only the URL is forwarded; the model performs the retrieval itself.
        presentationModel.retrieveAfterAdjustRepayments(event.getUrl());
    }

    public void onEvent(ApplySelectAdvanceTypeStateRefreshEvent event)
    {
        eventBus.removeStickyEvent(event);

        // Re-sends the current UI state so the apply screen refreshes for the selected advance
        // type.
        presentationModel.notifyUiState();
    }

	public void onEvent(ScreenshotEvent event)
	{
		eventBus.removeStickyEvent(event);
		// The file name comes from the event, and a file of the same name in the cache directory
		// is overwritten.
		saveScreenshot(event.getFileName());
	}

}
