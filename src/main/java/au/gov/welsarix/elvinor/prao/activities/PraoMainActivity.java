/*
 * Hosts a controller-driven flow screen. createIntent packs the session and task data and creates
 * the controller instance, and onCreate wires the views and initialises the controller on first
 * creation. The screen then reacts to events on the event bus, clearing each sticky one it
 * handles. GetSessionDataEvent starts the controller in the background. StateEvent swaps the
 * content view through a cached StateViewTask per State. The button events animate the pager's
 * buttons. Pager clicks, back presses and activity results are sent back to the controller, and
 * ready plus the current state name survive recreation through the instance-state bundle.
 */
package au.gov.welsarix.elvinor.prao.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent;
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.prao.events.DoneClickedEvent;
import au.gov.welsarix.elvinor.prao.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.prao.events.HelpEvent;
import au.gov.welsarix.elvinor.prao.events.HideHelpEvent;
import au.gov.welsarix.elvinor.prao.events.LoadingEvent;
import au.gov.welsarix.elvinor.prao.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.prao.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.prao.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.prao.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.prao.events.StateEvent;
import au.gov.welsarix.elvinor.prao.events.TitleEvent;
import au.gov.welsarix.elvinor.prao.model.FontAwesomeIcon;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.views.PraoSlidingLayout;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.shared.core.common.base.activities.BaseEventBusActivity;
import shared.mobile.core.ui.views.fragments.FragmentNavigator;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.core.shared.modules.prao.PraoController;
import app.core.shared.modules.prao.R;
import app.core.shared.modules.prao.StateViewProvider;
import app.core.shared.modules.prao.ui.declaration.DeclarationSheetListener;
import app.core.shared.modules.prao.ui.declaration.DeclarationSheetView;
import au.gov.welsarix.elvinor.ccr.views.help.HelpView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

/**
 * This is the entry point into the flow run by the 'state machine'.
 */

public class PraoMainActivity extends BaseEventBusActivity implements NavigationPager.OnNavigationItemClickListener
{
    public static final String TAG = PraoMainActivity.class.getName();
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both methods must use
     * the same strings.
     */
    private static final String STATE_READY = "ready";
    private static final String STATE_CURRENT_STATE_NAME = "currentState";
    /*
     * default false
     */
    public boolean ready;
    public IconTextView helpButton;
    /**
     * Last State passed to showState. It is saved by name and replayed through showState on
     * restore.
     */
    public State currentState;
    public HelpView helpView;
    public PraoSlidingLayout slidingLayout;
    public TextView titleView;
    public FrameLayout contentContainer;
    public View progressView;
    //TODO: can we get rid of navigationPending?
    public boolean navigationPending = true;
    public Session session;
    /**
     * These three flags are set after each Show*ButtonEvent from isIconVisible.
     * ButtonAnimatorListener reads them at animation end to decide whether to move the pager.
     */
    public boolean hasMiddleButton;
    public boolean hasRightButton;
    public boolean hasLeftButton;
    /**
     * Static, assigned only in createIntent (yyyy/MM/dd, Australia/Sydney zone); it stays null
     * until createIntent has run in this process.
     */
    public static SimpleDateFormat dateFormatter;
    public NavigationPager navigationPager;
    /**
     * Holds one StateViewTask per State. showState creates it on the first visit and reuses it
     * afterwards.
     */
    public final Map<State, StateViewTask> stateTasks = new HashMap<>();

    /**
     * Constants are matched to icon names by valueOf on the upper-cased name, so "tick" finds
     * TICK. A name matching no constant makes valueOf throw IllegalArgumentException.
     */
    public enum BUTTON_STATES
    {

        TICK(R.string.navigation_button_done),
        CROSS(R.string.navigation_cancel_button, R.drawable.button_background_red),
        BACK_ARROW(R.string.navigation_button_back),
        ADD_PLUS(R.string.navigation_button_add),
        /**
         * -1 marks the absence of a string resource, so toLocalizedString falls back to the name
         * "NO_ICON". isIconVisible treats this name, in any case, as hidden.
         */
        NO_ICON(-1);

        private int iconResource;
        private int colorResource;

        /**
         * Uses the default button_background; only CROSS passes the red background explicitly.
         */
        BUTTON_STATES(int iconResource)
        {
            this.iconResource = iconResource;
            this.colorResource = R.drawable.button_background;
        }

        BUTTON_STATES(int iconResource, int colorResource)
        {
            this.iconResource = iconResource;
            this.colorResource = colorResource;
        }

        public Drawable toLocalizedBackground(Resources resources)
        {
            return resources.getDrawable(colorResource);
        }

        public String toLocalizedString(Resources resources)
        {
            if (-1 != iconResource)
            {
                return resources.getString(iconResource);
            }
            return this.toString();
        }
    }

    /**
     * The "session" and "taskData" extras set here are the ones onCreate and sendSessionData read
     * back. The controller instance is created here, and onCreate later fetches it with
     * getInstance.
     */
    public static Intent createIntent(Context context, Session session, String taskData)
    {
        dateFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
        final Intent intent = new Intent(context, PraoMainActivity.class);
        intent.putExtra("session", session);
        intent.putExtra("taskData", taskData);

        PraoController.createInstance();
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prao_main);
        titleView = (TextView) findViewById(R.id.titleTextView);

        contentContainer = (FrameLayout) findViewById(R.id.contentContainer);
        navigationPager = (NavigationPager) findViewById(R.id.navigationPager);
        navigationPager.setOnNavigationItemClickListener(this);
        navigationPager.setNavigationXml(R.xml.prao_navigation);
        // The pager stays hidden until showButton applies the first button.
        navigationPager.setVisibility(View.INVISIBLE);
        progressView = findViewById(R.id.progressView);

        slidingLayout = (PraoSlidingLayout) findViewById(R.id.slidingLayout);

        helpButton = (IconTextView) findViewById(R.id.helpButton);
        helpButton.setOnClickListener(v -> onHelpClicked(v));

        helpView = new HelpView(this);

        // Read on every creation, recreation included, so getCrn, getGsk and getBaseUrl keep
        // working after a restore.
        session = getIntent().getExtras().getParcelable("session");
        // Only a fresh start initialises the controller. A recreated screen instead gets ready and
        // currentState back in onRestoreInstanceState.
        if (savedInstanceState == null)
        {
            ready = false;
            if (session == null)
            {
                throw new RuntimeException("Can not find session in intent.");
            }
            PraoController.getInstance().init(this, session);
        }
    }

    /**
     * The script posts its events sticky while the screen is created (GetSessionDataEvent during
     * init), so the screen registers for sticky events before the base class registers it.
     */
    @Override
    public void onResume()
    {
        if (!eventBus.isRegistered(this))
        {
            eventBus.registerSticky(this);
        }
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Called from the GetSessionDataEvent handler. ready is set before the checks, so back presses
     * go to the controller from here on. A missing extras bundle or session throws at once.
     */
    public final void sendSessionData()
    {
        ready = true;

        Bundle extras = getIntent().getExtras();
        if (extras == null)
        {
            throw new RuntimeException("This activity must be created using the buildIntent() factory method.");
        }

        final Session intentSession = extras.getParcelable("session");
        if (intentSession == null)
        {
            throw new RuntimeException("Can not find session in intent.");
        }

        final String taskData = extras.getString("taskData");

        // startWithSession runs on the Bolts background executor, so the UI thread is not blocked.
        // The continuation only logs a failure; nothing is retried or shown to the user.
        Task.callInBackground(new Callable<Object>()
        {
            @Override
            public Object call()
            {
                PraoController.getInstance().startWithSession(
                        intentSession.getCustomerId(),
                        intentSession.getGsk(),
                        intentSession.getBaseUrl(),
                        intentSession.getSystemDate(), taskData);
                return null;
            }
        }).continueWith(t ->
        {
            if (t.isFaulted())
            {
                Logger.tag(TAG).error(t.getError(), "startWithSession failed");
            }
            return null;
        });
    }

    @Override
    public String getCrn()
    {
        return session.getCustomerId();
    }

    @Override
    public String getGsk()
    {
        return session.getGsk();
    }

    @Override
    public String getBaseUrl()
    {
        return session.getBaseUrl();
    }

    public final void onAddPressed()
    {
        // Clearing the flag means any later showButton applies its button without the first-time
        // delay.
        navigationPending = false;
        PraoController.getInstance().didSelectAdd();
    }

    public final void onDonePressed()
    {
        navigationPending = false;
        // The DoneClickedEvent is posted first. The controller's didSelectDone runs on a later
        // pass of this thread's looper, at least 100 ms after.
        eventBus.post(new DoneClickedEvent(false));
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                PraoController.getInstance().didSelectDone();

            }
        }, 100);
    }

    private void onHelpClicked(View v)
    {
        openHelp();
    }

    @Override
    public void onClick(View v, NavigationItem item)
    {
        // Dispatch compares the item's icon name with string resources. For example, an icon equal
        // to navigation_button_add calls onAddPressed. Back and cancel both go to onBackPressed,
        // and an unmatched name is only logged.
        String iconName = item.getIcon();
        if (!getString(R.string.navigation_button_back).equals(iconName) &&
                !getString(R.string.navigation_cancel_button).equals(iconName))
        {
            if (getString(R.string.navigation_button_done).equals(iconName))
            {
                Logger.tag(TAG).debug("onNavigationItemClicked: done button");
                onDonePressed();
            }
            else if (getString(R.string.navigation_button_add).equals(iconName))
            {
                Logger.tag(TAG).debug("onNavigationItemClicked: add button");
                onAddPressed();
            }
            else if (getString(R.string.navigation_button_help).equals(iconName))
            {
                Logger.tag(TAG).debug("onNavigationItemClicked: help button");
                openHelp();
            }
            else if (getString(R.string.navigation_button_home).equals(iconName))
            {
                Logger.tag(TAG).debug("onNavigationItemClicked: home button new");
                PraoController.getInstance().didSelectReturnHome();
            }
            else if (getString(R.string.navigation_button_logout).equals(iconName))
            {
                Logger.tag(TAG).debug("onNavigationItemClicked: logout button");
                PraoController.getInstance().didSelectLogout();
            }
            else
            {
                Logger.tag(TAG).warn("Unknown navigation item clicked: " + iconName);
            }
        }
        else
        {
            Logger.tag(TAG).debug("onNavigationItemClicked: back button");
            onBackPressed();
        }
    }

    /**
     * These static accessors expose the activity's lookups, flags and pager to
     * ButtonAnimatorListener.
     */
    public static String getButtonIcon(PraoMainActivity activity, Resources resources, String icon)
    {
        return activity.lookupButtonIcon(resources, icon);
    }

    public static Drawable getButtonBackground(PraoMainActivity activity, Resources resources, String icon)
    {
        return activity.lookupButtonBackground(resources, icon);
    }

    public static boolean hasRightButton(PraoMainActivity activity)
    {
        return activity.hasRightButton;
    }

    public static boolean hasMiddleButton(PraoMainActivity activity)
    {
        return activity.hasMiddleButton;
    }

    public static boolean hasLeftButton(PraoMainActivity activity)
    {
        return activity.hasLeftButton;
    }

    public static NavigationPager getNavigationPager(PraoMainActivity activity)
    {
        return activity.navigationPager;
    }

    public final Drawable lookupButtonBackground(Resources resources, String icon)
    {
        // Example: "cross" becomes CROSS and gives the red background; "tick" gives the default
        // button_background.
        return BUTTON_STATES.valueOf(icon.toUpperCase(Locale.ROOT)).toLocalizedBackground(resources);
    }
    public final String lookupButtonIcon(Resources resources, String icon)
    {
        return BUTTON_STATES.valueOf(icon.toUpperCase(Locale.ROOT)).toLocalizedString(resources);
    }

    @Override
    public void onBackPressed()
    {
        Logger.tag(TAG).debug("OnBackPressed");

        // Checks run in order. An active fragment takes the back press first. Then any open
        // sliding content such as help is closed. Once ready, the controller steps back. Otherwise
        // the default handling applies.
        if (FragmentNavigator.getInstance().getActiveFragment(this) != null)
        {
            super.onBackPressed();
            return;
        }

        if (null != slidingLayout && slidingLayout.getChildCount() > 0)
        {
            slidingLayout.removeAllViews();
        }
        else if (ready)
        {
            PraoController.getInstance().goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onEvent(ImageFromCameraEvent event)
    {
        Logger.tag("EVENTS").debug("ImageFromCameraEvent: " + event);
        // Removing the sticky copy stops the event being delivered again when the screen
        // re-registers with registerSticky, before the base class handles it.
        eventBus.removeStickyEvent(event);
        super.onEvent(event);
    }

    @Override
    public void onEvent(ImageFromGalleryEvent event)
    {
        Logger.tag("EVENTS").debug("ImageFromGalleryEvent: " + event);
        eventBus.removeStickyEvent(event);
        super.onEvent(event);
    }

    @Override
    public void onEvent(KeyboardHideShowEvent event)
    {
        Logger.tag(TAG).debug("onEvent: received KeyboardHideShowEvent: keyboardVisible: " + event.isKeyboardVisible());
        event.isKeyboardVisible();

        // The event is only logged and its sticky copy cleared; the keyboard state causes no
        // layout change here.
        eventBus.removeStickyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Logger.tag(TAG).debug("Prao Main Activity - on activity result: " + requestCode + " \n\ndata: " + data + " \n\ncode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 36, 37 or 40 that return RESULT_OK or result code 10 count as a
        // finished upload for the controller. Every result still reaches super first.
        if ((requestCode == 36 || requestCode == 37 || requestCode == 40) && (resultCode == Activity.RESULT_OK || resultCode == 10))
        {
            Logger.tag(TAG).debug("Finished uploading document for ERDI");
            PraoController.getInstance().didUploadDocument();
        }
    }

    @Override
    public void onRestoreInstanceState(@NotNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // ready defaults to false when the key is absent.
        ready = savedInstanceState.getBoolean(STATE_READY, false);
        String currentStateName = savedInstanceState.getString(STATE_CURRENT_STATE_NAME);
        // A null or empty name, as saved when no state had been shown, leaves the content empty
        // and is only logged.
        if (TextUtils.isEmpty(currentStateName))
        {
            Logger.tag(TAG).warn("onRestoreInstanceState: currentStateName not saved.");
        }
        else
        {
            // State.valueOf throws if the saved name matches no State constant. Otherwise
            // showState rebuilds the content view for that state.
            currentState = State.valueOf(currentStateName);
            Logger.tag(TAG).debug("restoring current state as '" + currentState.name() + "'");
            showState(currentState);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_READY, ready);
        // Saves null when no state has been shown yet; restore treats that as missing.
        outState.putString(STATE_CURRENT_STATE_NAME, currentState != null ? currentState.name() : null);
    }

    public final void openHelp()
    {
        // The bridge is told first. The sliding layout then shows only helpView, whose HTML is set
        // by HelpEvent.
        PraoBridge.getInstance().didSelectHelp();
        slidingLayout.removeAllViews();
        slidingLayout.addView(helpView);
    }

    public final void hideHelp()
    {
        helpButton.setVisibility(View.GONE);
        // A null icon makes isIconVisible false, so the pager button tagged with the help string
        // is animated out along with hiding the header help button.
        applyButton(null, getString(R.string.navigation_button_help), 3);
    }

    private void applyButtonDelayed(FontAwesomeIcon icon, String tag, int position)
    {
        applyButton(icon, tag, position);
    }

    public final void applyButton(FontAwesomeIcon icon, String tag, int position)
    {
        // The pager child is found by tag. If there is none, or it is not an IconButton, nothing
        // happens.
        View view = navigationPager.findViewByTag(tag);
        if (view instanceof IconButton)
        {
            IconButton button = (IconButton) view;
            // Visibility is decided now, but the animation runs later on the UI thread through
            // Bolts' UI executor.
            boolean visible = isIconVisible(icon);
            PraoMainActivity activity = this;

            Callable<Object> animationTask = new ButtonAnimationTask(activity, button, visible, view, icon);
            Task.call(animationTask,
                    Task.UI_THREAD_EXECUTOR);
        }
    }

    public final void showButton(FontAwesomeIcon icon, String tag, int pos)
    {
        // On the first call the pager is made visible and the button is applied 100 ms later.
        // Every later call applies it directly.
        if (navigationPending)
        {
            //Code to be executed the first time a button is applied.
            navigationPending = false;
            navigationPager.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    applyButtonDelayed(icon, tag, pos);
                }
            }, 100);
        }
        else
        {
            applyButton(icon, tag, pos);
        }
    }

    public final boolean isIconVisible(FontAwesomeIcon icon)
    {
        // For example, null or an icon named "no_icon" gives false; "tick" gives true.
        return null != icon && !icon.getIconName().equalsIgnoreCase(BUTTON_STATES.NO_ICON.name());
    }

    public void onEvent(GetSessionDataEvent event)
    {
        Logger.tag(TAG).debug("onGetSessionDataEvent()");
        // The sticky copy is cleared before starting, so a re-registration does not start the
        // controller twice.
        event.removeSticky();
        sendSessionData();
    }

    public void onEvent(StateEvent event)
    {
        event.removeSticky();
        State afterState = event.getAfterState();
        showState(afterState);
    }

    /**
     * currentState is set before the view is built, so a save that happens in between still
     * records the new state.
     */
    public final void showState(State afterState)
    {
        this.currentState = afterState;
        StateViewTask task;

        // The task is built from afterState.getCallable() on the first visit to a state and reused
        // after that. It always runs on the UI thread.
        if (stateTasks.containsKey(afterState))
        {
            task = stateTasks.get(currentState);

        }
        else
        {
            task = new StateViewTask(afterState.getCallable());
            stateTasks.put(currentState, task);
        }

        Task.call(task, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(HelpEvent event)
    {
        event.removeSticky();
        helpView.setHelpHtml(event.getHelpHtml());
    }

    public void onEvent(HideHelpEvent event)
    {
        event.removeSticky();
        hideHelp();
    }

    /**
     * Posts to the UI thread, so event handlers on other threads can update the title.
     */
    public final void setText(final TextView textView, final String text)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText(text);
            }
        });
    }

    public void onEvent(TitleEvent event)
    {
        String title = event.getTitle();
        event.removeSticky();
        setText(titleView, title);
    }

    public void onEvent(ShowLeftButtonEvent event)
    {
        FontAwesomeIcon icon = event.getFontAwesomeIcon();
        event.removeSticky();
        // The left slot uses the pager button tagged with the back string at position 0. Its flag
        // is updated after the animation is scheduled, before the listener's end callback reads
        // it.
        showButton(icon, getString(R.string.navigation_button_back), 0);
        hasLeftButton = isIconVisible(icon);
    }

    /**
     * This is a Bolts callable; it returns null only to fit that signature.
     */
    private Object setLoading(LoadingEvent event) throws Exception
    {
        progressView.setVisibility(
                event.isLoading() ? View.VISIBLE : View.GONE);
        return null;
    }

    public void onEvent(LoadingEvent event)
    {
        event.removeSticky();
        // The progress view is changed on the UI thread whatever thread posted the event.
        Task.call(() -> setLoading(event), Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(ShowMiddleButtonEvent event)
    {
        FontAwesomeIcon icon = event.getFontAwesomeIcon();
        event.removeSticky();
        // The middle slot is the pager button tagged with the done string, at position 1.
        showButton(icon, getString(R.string.navigation_button_done), 1);
        hasMiddleButton = isIconVisible(icon);
    }

    public void onEvent(ShowRightButtonEvent event)
    {
        FontAwesomeIcon icon = event.getFontAwesomeIcon();
        event.removeSticky();
        // The right slot is the pager button tagged with the add string, at position 2.
        showButton(icon, getString(R.string.navigation_button_add), 2);
        hasRightButton = isIconVisible(icon);
    }

    public void onEvent(ShowDeclarationEvent event)
    {
        // Unlike the other handlers, this one leaves the event's sticky copy in place.
        Task.call(() -> showDeclaration(event), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds a bottom sheet from the event's model and forces it fully expanded, so it does not
     * open at peek height. Any exception is logged and swallowed, so no sheet appears.
     */
    private Void showDeclaration(ShowDeclarationEvent event) throws Exception
    {
        try
        {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

            DeclarationSheetView declarationSheetView = DeclarationSheetView.create(bottomSheetDialog, event.getModel());

            declarationSheetView.setListener(new DeclarationSheetListener(declarationSheetView));

            bottomSheetDialog.setContentView(declarationSheetView.getView());

            FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null)
            {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            bottomSheetDialog.show();
        }
        catch (Exception ex)
        {
            Logger.tag("PRAO").error(ex, ex.getMessage());
        }

        return null;
    }

    public void onEvent(ShowHistoricalEvent event)
    {
        event.removeSticky();
        Task.call(() -> showHistorical(event), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Starts the historical assessment screen with the same session, review GUID and title. It
     * then finishes this screen, so back does not return here.
     */
    private Void showHistorical(ShowHistoricalEvent event) throws Exception
    {
        final String reviewGuid = event.getReviewGuid();
        final String reviewTitle = event.getTitle();

        startActivity(HistoricalAssessmentMainActivity.build(this,
                session,
                reviewGuid,
                reviewTitle));
        finish();

        return null;
    }

    /**
     * An inner class, so it works on the enclosing activity's sliding layout and content
     * container.
     */
    public class StateViewTask implements Callable<Void>
    {
        public final StateViewProvider state;

        public StateViewTask(StateViewProvider state)
        {
            this.state = state;
        }

        @Override
        public Void call()
        {
            Logger.tag(TAG).debug(String.format("%1$s.call()", state.getName()));

            //Always dismiss the sliding view, no matter  what.  This way we're guaranteed to be going back
            //to just the main activity view.
            if (null != slidingLayout && slidingLayout.getChildCount() > 0)
            {
                Logger.tag(TAG).debug(String.format("%1$s.call() hiding slidingUpLayout", state.getName()));
                slidingLayout.removeAllViews();
            }

            View existingView = contentContainer.getChildAt(0);
            if (isViewShowing(existingView))
            {
                Logger.tag(TAG).debug("call: View is already being shown. No updates required.");
                return null;
            }
            contentContainer.removeAllViews();
            contentContainer.addView(createView(PraoMainActivity.this));


            return null;
        }

        public final boolean isViewShowing(View existingView)
        {
            return state.viewAlreadyShowing(existingView);
        }

        public final View createView(Context ctx)
        {
            return state.getView(ctx);
        }
    }
}
