/*
 * Hosts the deductions flow in one activity. It builds a user context from the session in the
 * launching intent and puts a ready fragment at the bottom of the back stack, then reacts to bus
 * events. State events are stored and update the current state when the new state is a JavaScript
 * state. Each one then goes either to the top fragment or to the navigator. Progress, validation,
 * done and filter events drive the progress overlay or the top fragment. Lifecycle order matters:
 * the activity registers on the bus in onResume, the user context registers its own bus between
 * onStart and onStop, and saving splits state between the bundle and an application-wide store
 * that onCreate reads back.
 */
package au.gov.welsarix.elvinor.ddn.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.LogoutEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.events.SessionTimeoutEvent;
import au.gov.welsarix.elvinor.ddn.events.DataRetrievalEvent;
import au.gov.welsarix.elvinor.ddn.events.DdnSnaEvent;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DoneSelectedEvent;
import au.gov.welsarix.elvinor.ddn.events.FilterEvent;
import au.gov.welsarix.elvinor.ddn.events.HomeEvent;
import au.gov.welsarix.elvinor.ddn.events.JavaScriptInteractionEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.ddn.events.WaitingForStateChangeEvent;
import au.gov.welsarix.elvinor.ddn.events.WarningEvent;
import au.gov.welsarix.elvinor.ddn.model.DdnUserContext;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import galsara.ActionListener;
import galsara.DeductionsNavigationListener;
import galsara.DoneSelectionListener;

import de.greenrobot.event.EventBus;

import app.common.core.lib.base.events.EventBusHolder;
import app.core.common.features.deductions.LayoutIds;
import app.core.common.features.deductions.Navigator;
import app.core.common.features.deductions.StringIds;
import app.core.common.features.deductions.ViewIds;
import app.core.common.features.deductions.fragments.BaseFragment;
import app.core.common.features.deductions.fragments.ReadyFragment;
import app.core.common.features.deductions.ui.DialogManager;
import app.core.common.features.deductions.validation.ValidationErrors;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import org.jetbrains.annotations.NotNull;

public class DeductionsMainActivity extends CustomActivity {

    /**
     * Throws a RuntimeException instead of returning null, so onCreate can build the user context
     * from a session that is never null.
     */
    @NotNull
    public final Session getSessionFromIntent(@NotNull final Intent intent) {
        final Session session = intent.getParcelableExtra("session");
        if (session == null) {
            throw new RuntimeException("Failed to read 'session' from intent.");
        } else {
            return session;
        }
    }

    /**
     * Returns 0 on the first call against this activity's private preferences and 1 on every later
     * call. The flag is set to false during the first call, so a second call in the same launch
     * already returns 1. The result becomes the last argument of the DdnUserContext constructor.
     */
    public final int checkFirstUsage() {
        final SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        final boolean isFirstUsage = settings.getBoolean("firstUsage", true);
        if (isFirstUsage) {
            // ...and set firstUsage to false
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("firstUsage", false);
            // save update
            editor.apply();
            // first Usage = true (0) or false (1)
            return 0;
        } else {
            // first Usage = true (0) or false (1)
            return 1;
        }
    }



    /**
     * Stays true until the first state event whose new state is READY. While it is true,
     * setProgressVisible drops every request. The value is saved and restored across recreation.
     */
    public boolean stillInitialising = true;
    public Session session;
    /**
     * Changed only by state events whose new state is a JavaScript state. Null, INITIAL or READY
     * make a back press close the activity. It is saved as its ordinal, with -1 for null.
     */
    public StateEnum currentState;
    public DdnUserContext userContext;
    /**
     * Last state event received, kept so it can be parcelled on save and restored in onCreate.
     */
    public DdnStateEvent lastStateEvent;
    public Navigator navigator;

    /**
     * Shown and hidden together with dimOverlay, whose click listener swallows taps so the screen
     * underneath can't be used while progress shows.
     */
    public View progressBar;
    public View dimOverlay;

    public DialogManager dialogs;

    /**
     * Handles the screens' navigation bar taps; created on first use, then reused.
     */
    public DeductionsNavigationListener stateHandler;


    /**
     * Uses the same "session" extra key as getSessionFromIntent, so the two keys must change
     * together.
     */
    public static Intent newIntent(final Context context, final Session session) {
        Intent i = new Intent(context, DeductionsMainActivity.class);
        i.putExtra("session", session);
        return i;
    }

    /**
     * Returns null only so it fits Task.call as a Callable run on the UI thread executor.
     */
    private Void hideProgressViews() throws Exception {
        progressBar.setVisibility(View.GONE);
        dimOverlay.setVisibility(View.GONE);
        return null;
    }

    private Object applyProgressVisibility(boolean b) throws Exception {
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
            dimOverlay.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            dimOverlay.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * Clears the navigator history and queues hiding of the progress views. It then pops every
     * back stack entry synchronously, including the ready fragment's own entry, so the back stack
     * ends up empty.
     */
    private Void resetNavigation() throws Exception {
        navigator.clearHistory();
        hideProgress();

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Each popBackStackImmediate removes one entry, so the count drops every pass and the loop
        // stops at zero.
        while (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
        return null;
    }

    /**
     * Runs after the reset task whether it succeeded or failed, because continueWith does not skip
     * failed tasks. The task argument is not read.
     */
    private Void onResetDone(final Task<Void> task) throws Exception {
        sendSnaEvent();
        return null;
    }

    /**
     * Asynchronously pops the entry named after the ready fragment and everything above it, after
     * clearing the navigator history. The entry name matches the one given in onCreate.
     */
    public final void popToReadyState() {
        navigator.clearHistory();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(() -> {
        });
        fragmentManager.popBackStack(StateEnum.READY.getFragmentName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * When bus.getStickyEvent(SNAEvent.class) gives null, a new SNAEvent(true) is handed to bus.n. Otherwise
     * the found event goes straight to the inherited handler.
     */
    public final void sendSnaEvent() {
        final EventBus bus = EventBusHolder.getInstance().getEventBus();
        SNAEvent snaEvent = bus.getStickyEvent(SNAEvent.class);
        // Because the event is posted sticky it stays on the bus, so a later call finds it and
        // takes the else branch instead of posting again.
        if (snaEvent == null) {
            AppLog.log("DeductionsMainActivity.sendSnaEvent");
            bus.postSticky(new SNAEvent(true));
        } else {
            super.onEvent(snaEvent);
        }
    }

    /**
     * Used by onEvent(DdnStateEvent) when the top fragment does not take the event itself.
     */
    public void dispatchStateEvent(final DdnStateEvent event) {
        getNavigator().navigate(event);
    }

    /**
     * Calls checkFirstUsage, so building any user context uses up the first-usage flag. This
     * includes the restore path, when no stored context was found.
     */
    public final DdnUserContext createUserContext(@NotNull final Session session){
        return new DdnUserContext(
                this,
                session.getCustomerId(),
                session.getGsk(),
                session.getBaseUrlWithTrailingSlash(),
                session.getSystemDate(),
                checkFirstUsage());
    }


    /**
     * Hides progress, unwinds the fragments through the ready screen and closes the activity. Used
     * on session timeout and when the user confirms logout or going home.
     */
    public final void exitToHome() {
        hideProgress();
        popToReadyState();
        finish();
    }


    /**
     * Unlike setProgressVisible, this ignores stillInitialising and always hides both views,
     * posting the work to the UI thread.
     */
    public final void hideProgress() {
        Task.call(this::hideProgressViews, Task.UI_THREAD_EXECUTOR);
    }

    public Navigator getNavigator() {
        return navigator;
    }

    /**
     * Finds the fragment whose tag equals the name of the top back stack entry, which relies on
     * entries being named after their fragment tags as in onCreate. Returns null when the back
     * stack is empty.
     */
    public final BaseFragment getCurrentFragment() {
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() < 1) {
            return null;
        }
        String tag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        return (BaseFragment) fragmentManager.findFragmentByTag(tag);
    }

    public DeductionsNavigationListener getStateHandler() {
        if (stateHandler == null) {
            stateHandler = new DeductionsNavigationListener(this);
        }
        return stateHandler;
    }

    public StateEnum getCurrentState() {
        return currentState;
    }

    public DdnUserContext getUserContext() {
        return userContext;
    }

    /**
     * Creates the dialog manager on first request and returns the same instance afterwards.
     */
    public DialogManager getDialogs() {
        if (dialogs == null) {
            dialogs = new DialogManager(this);
        }
        return dialogs;
    }

    /**
     * The view change is posted to the UI thread, so callers on other threads can use it. For
     * example, a DataRetrievalEvent with inProgress true that arrives before the first READY state
     * changes nothing, because stillInitialising is still true.
     */
    public final void setProgressVisible(final boolean visible) {
        if (stillInitialising) {
            return;
        }
        Task.call(() -> applyProgressVisibility(visible), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onBackPressed() {
        // In the initial or ready state, back closes the activity. In any other state, the back
        // press is handed to the user context.
        if (StateEnum.INITIAL.equals(currentState) || StateEnum.READY.equals(currentState)) {
            finish();
        } else {
            userContext.didSelectBack();
        }
    }

    /**
     * On a fresh start, the session and user context come from the intent. On recreation, the
     * saved fields come from the bundle and the user context from the application-wide store
     * filled by onSaveInstanceState. If the store has no context, a new one is built from the
     * restored session.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Logger.forTag("DeductionsMainActivity").debug("Creating state from scratch.");
            final Intent intent = getIntent();
            if (intent == null) {
                Logger.forTag("DeductionsMainActivity").error("onCreate: getIntent() returned a null object.");
                this.finish();
                return;
            }
            session = getSessionFromIntent(intent);
            userContext = createUserContext(session);
        } else {
            Logger.forTag("DeductionsMainActivity").debug("Restoring state from saved instance.");
            this.session = savedInstanceState.getParcelable("session");
            int index = savedInstanceState.getInt("currentState");
            // The index is the ordinal written in onSaveInstanceState, with -1 meaning null, so
            // reordering the StateEnum constants changes which state a saved ordinal maps to.
            this.currentState = (index == -1 ? null : StateEnum.values()[index]);
            this.lastStateEvent = savedInstanceState.getParcelable("lastStateChange");
            this.stillInitialising = savedInstanceState.getBoolean("stillInitialising");

            getSupportFragmentManager().getFragment(savedInstanceState, "currentFragment");
            setProgressVisible(savedInstanceState.getBoolean("progressBarVisible"));

            DHSApplication mySharedData = DHSApplication.getInstance();
            // Restore your state here
            userContext = (DdnUserContext) mySharedData.getStoredObject("DeductionsMainActivity");
            // if we could not find it in global singleton, restore from state no matter what.
            if (userContext == null) {
                // you have to restore it from state
                userContext = createUserContext(session);
            }
            mySharedData.removeStoredObject("DeductionsMainActivity"); // remove it, not needed anymore.
        }
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_deductions_main);

        progressBar = findViewById(ViewIds.progress_container);
        dimOverlay = findViewById(ViewIds.dim_overlay);

        // A new navigator is built on every creation, so its history does not survive recreation.
        navigator = new Navigator(this);

        if (dimOverlay != null) {
            dimOverlay.setOnClickListener(v -> {
                // do nothing - absorb all clicks on this view
            });
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The ready fragment is added only when the container is empty, so after recreation the
        // restored fragments are kept and no second ready fragment is stacked on them. Its back
        // stack entry carries the fragment name, which popToReadyState and getCurrentFragment look
        // up.
        if (fragmentManager.findFragmentById(ViewIds.ddn_container) == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            final ReadyFragment readyFragment = new ReadyFragment();
            transaction.add(ViewIds.ddn_container, readyFragment, StateEnum.READY.getFragmentName());
            transaction.addToBackStack(StateEnum.READY.getFragmentName());
            transaction.commit();
        }


    }


    /**
     * Resets navigation on the UI thread, then calls sendSnaEvent once the reset has run.
     */
    @SuppressWarnings("unused")
    public void onEvent(final DdnSnaEvent event) {
        Task.call(this::resetNavigation, Task.UI_THREAD_EXECUTOR)
                .continueWith(this::onResetDone);
    }

    /**
     * Runs after onCreate on recreation. If the saved state was null or INITIAL, the user
     * context's didInitialise is called.
     */
    @Override
    public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (currentState == null || StateEnum.INITIAL.equals(currentState)) {
            userContext.didInitialise();
        }
    }


    @Override
    public void onResume() {
        // The check prevents a second registration when onResume runs again. registerSticky also
        // delivers sticky events already on the bus, such as an SNAEvent posted earlier.
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this);
        }
        super.onResume();
        userContext.initRhino(this);
    }


    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);

        DHSApplication mySharedData = DHSApplication.getInstance();
        // The user context goes into the application-wide store under the activity name rather
        // than into the bundle. onCreate reads it back and removes it.
        mySharedData.setSessionObject("DeductionsMainActivity",userContext);
        outState.putInt("currentState", currentState == null ? -1 : currentState.ordinal());
        outState.putParcelable("lastStateChange", lastStateEvent);
        outState.putBoolean("stillInitialising", stillInitialising);
        outState.putParcelable("session", session);
        // Relies on progressBar having been found in onCreate.
        outState.putBoolean("progressBarVisible", progressBar.getVisibility() == View.VISIBLE);

        // The top fragment is saved by reference so the fragment manager can hand it back on
        // restore.
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            getSupportFragmentManager().putFragment(outState, "currentFragment", fragment);
        }
    }


    @Override
    public void onEvent(@NotNull final LogoutEvent event) {
        // Asks for confirmation before leaving. Yes exits to home. No removes the sticky logout
        // event so it is not delivered again on the next sticky registration.
        new ConfirmEvent("Warning", getString(StringIds.msgdeductionsdlg_logout_text), false, false, getString(StringIds.yes_text), this::exitToHome, getString(StringIds.no_text), () -> EventBusHolder.getInstance().getEventBus().removeStickyEvent(event)).postSticky();
    }


    public void onEvent(final WarningEvent event) {
        // Dismissing the warning sends didDismissWarning to the JavaScript side. The second button
        // has an empty label and no action.
        new ConfirmEvent("Warning", event.getMsg(), false, false, event.getBtnText(), () -> SendUserActionToJavaScriptEvent.send("didDismissWarning"), "", null).postSticky();
    }



    @Override
    public void onStart() {
        // The user context's bus registration follows the started lifetime and is undone in
        // onStop.
        super.onStart();
        userContext.registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        userContext.unregisterEventBus();
    }

    public void onEvent(final HomeEvent event) {
        // Yes exits to home. No does nothing, leaving the flow where it was.
        new ConfirmEvent("Warning", getString(StringIds.msgdeductions_gotohome_text), false, false, getString(StringIds.yes_text), this::exitToHome, getString(StringIds.no_text), null).postSticky();
    }

    @Override
    public void onEvent(final SessionTimeoutEvent event) {
        // Exits straight away, without a confirmation dialog.
        exitToHome();
    }


    /**
     * This and the next two handlers drive the same overlay, so whichever event arrives last
     * decides whether it shows.
     */
    public void onEvent(final DataRetrievalEvent event) {
        setProgressVisible(event.isInProgress());
    }


    public void onEvent(final WaitingForStateChangeEvent event) {
        setProgressVisible(event.isWaiting());
    }


    public void onEvent(final JavaScriptInteractionEvent event) {
        setProgressVisible(event.isStarting());
    }


    /**
     * The event is stored, and the first READY clears stillInitialising, before the early return
     * for leaving HELP, so leaving HELP changes neither currentState nor any fragment. In other
     * cases the top fragment handles the event when the old state is a JavaScript state or is
     * missing. Otherwise, for example when there is no fragment or the old state is a native
     * state, the navigator handles it.
     */
    public void onEvent(final DdnStateEvent event) {
        lastStateEvent = event;

        if (stillInitialising && event.newStateIs(StateEnum.READY)) {
            stillInitialising = false;
            // Called only after the flag is cleared, since setProgressVisible would otherwise
            // ignore it.
            setProgressVisible(false);
        }

        if (event.oldStateWas(StateEnum.HELP)) {
            // Leaving Help only clears the navigation history.
            getNavigator().clearHistory();
            return;
        }

        if (event.isNewStateAJavaScriptState()) {
            currentState = event.getNewState();
        }

        final BaseFragment current = getCurrentFragment();
        if (current != null && event.isOldStateAJavaScriptState()) {
            current.handleStateEvent(event);
        } else {
            dispatchStateEvent(event);
        }
    }


    /**
     * Progress is hidden first. The navigator then gets a chance to route the errors to the
     * current fragment, which may be null. Only errors it does not handle are shown through
     * ValidationErrors.
     */
    public void onEvent(final ValidationErrorEvent event) {
        setProgressVisible(false);

        if (getNavigator().handleValidationError(getCurrentFragment(), event)) {
            // The fragment managed the validation errors - nothing more to do.
            return;
        }

        Logger.forTag("DeductionsMainActivity").debug("Validation error not handled by current fragment.");
        ValidationErrors.show(this, event);
    }


    /**
     * Throws when the top fragment does not implement DoneSelectionListener, including when the
     * back stack is empty and the fragment is null.
     */
    public void onEvent(final DoneSelectedEvent event) {
        Logger.forTag("DeductionsMainActivity").debug("onEvent(DoneSelectedEvent) called.");

        final BaseFragment current = getCurrentFragment();
        if (!(current instanceof DoneSelectionListener)) {
            throw new RuntimeException("Current fragment is not a DoneListener.");
        }
        ((DoneSelectionListener) current).didSelectDone();
    }


    /**
     * Throws when the top fragment is null or does not implement ActionListener.
     */
    public void onEvent(FilterEvent event) {
        Logger.forTag("DeductionsMainActivity").debug("onEvent(FilterEvent) called.");

        final BaseFragment current = getCurrentFragment();
        if (!(current instanceof ActionListener)) {
            throw new RuntimeException("Current fragment is not a FilterListener.");
        }
        ((ActionListener) current).onAction();
    }
}
