/*
 * Hosts a screen whose content, title, loading spinner, navigation buttons and help panel are all
 * driven by events from a script bridge. createIntent packs the session and task data and
 * initialises the bridge, and onCreate reads the session and calls the bridge's init. The bridge
 * then posts GetSessionDataEvent, which the screen answers with sendSessionData on a background
 * task. StateEvent swaps the content through a StateViewTask cached per State. Button events
 * animate navigation items through IconButtonUpdateTask. Navigation clicks, back presses and
 * upload results are reported back to the bridge.
 */
package au.gov.welsarix.elvinor.aci.activities;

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

import au.gov.welsarix.elvinor.aci.bridge.AciBridge;
import au.gov.welsarix.elvinor.aci.events.DoneClickedEvent;
import au.gov.welsarix.elvinor.aci.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.aci.events.HelpEvent;
import au.gov.welsarix.elvinor.aci.events.HideHelpEvent;
import au.gov.welsarix.elvinor.aci.events.LoadingEvent;
import au.gov.welsarix.elvinor.aci.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.aci.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.aci.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.aci.events.StateEvent;
import au.gov.welsarix.elvinor.aci.events.TitleEvent;
import au.gov.welsarix.elvinor.aci.model.FontAwesomeIcon;
import au.gov.welsarix.elvinor.aci.model.State;
import au.gov.welsarix.elvinor.aci.views.AciSlidingLayout;
import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent;
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import app.mobile.core.ui.aci.AciBridgeProvider;
import app.mobile.core.ui.aci.ColorRes;
import app.mobile.core.ui.aci.IdRes;
import app.mobile.core.ui.aci.LayoutRes;
import app.mobile.core.ui.aci.StateView;
import app.mobile.core.ui.aci.StringRes;
import app.mobile.core.ui.aci.XmlRes;
import au.gov.welsarix.elvinor.ccr.views.help.HelpView;
import app.mobile.core.ui.navigation.back.BackHandler;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.shared.core.common.base.activities.BaseEventBusActivity;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public class AciMainActivity extends BaseEventBusActivity implements NavigationPager.OnNavigationItemClickListener {

    public static final String tag = AciMainActivity.class.getName();

    public Session session;

    /**
     * One task per State, created on the first showState for that state and reused afterwards, so
     * its viewAlreadyShowing check can skip rebuilding the view.
     */
    public final Map<State, StateViewTask> stateViews = new HashMap<>();
    public State currentState;

    /**
     * Copied from the session in onCreate on a fresh start; getCrn, getGsk and getBaseUrl return
     * them.
     */
    public String crn, gsk, baseUrl, systemDate;

    /**
     * Set true once sendSessionData runs and saved across recreation; while false, back is handled
     * by the base activity instead of the bridge.
     */
    public boolean ready;

    public FrameLayout contentFrame;

    public NavigationPager navigationPager;

    public View loadingView;

    public TextView titleView;

    public AciSlidingLayout slidingLayout;
    public IconTextView helpButton;

    /**
     * Static and created by createIntent, so it stays null if the screen is started without that
     * method; startHistorical checks for null before using it.
     */
    public static SimpleDateFormat dateFormat;

    public HelpView helpView;

    /**
     * True until the first button event, or until done or add is pressed; the first button event
     * makes the pager visible and delays its update.
     */
    public boolean navigationFirstShow = true;

    /**
     * Wraps a state's view factory so that showState can run the view swap on the UI thread
     * executor.
     */
    public class StateViewTask implements Callable<Void> {

        public final StateView viewFactory;

        public StateViewTask(StateView viewFactory) {
            this.viewFactory = viewFactory;
        }

        @Override
        public Void call() {
            Logger.tag(tag).debug(String.format("%1$s.call()", viewFactory.getName()));
            //if the slidingUpLayout has views inside force it to be removed
            if (slidingLayout != null && slidingLayout.getChildCount() > 0) {
                Logger.tag(tag).debug(String.format("%1$s.call() hiding slidingUpLayout", viewFactory.getName()));
                slidingLayout.removeAllViews();
            }

            // The frame holds at most one child because of the remove-then-add below, so index 0
            // is the current view, or null when the frame is empty.
            if (isViewShowing(contentFrame.getChildAt(0))) {
                Logger.tag(tag).debug("call: View is already being shown. No updates required.");
                return null;
            }

            contentFrame.removeAllViews();
            contentFrame.addView(createView(AciMainActivity.this));

            return null;
        }

        public final View createView(Context context) {
            return viewFactory.getView(context);
        }

        public final boolean isViewShowing(View currentView) {
            return viewFactory.viewAlreadyShowing(currentView);
        }
    }

    /**
     * The bridge is initialised here, before the screen starts, so that initSession in onCreate
     * can use AciBridgeProvider.get().
     */
    public static Intent createIntent(Context context, Session session, String taskData) {
        dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
        Intent intent = new Intent(context, AciMainActivity.class);
        intent.putExtra("session", session);
        intent.putExtra("taskData", taskData);
        //initialise the bridge
        AciBridgeProvider.initialize();
        return intent;
    }

    /**
     * The script posts its events sticky while the screen is created (GetSessionDataEvent during
     * init), so the screen registers for sticky events before the base class registers it.
     */
    @Override
    public void onResume() {
        // Guarded so that a repeated resume does not register twice; the sticky registration
        // replays events posted before the screen was ready.
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this);
        }
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.aciMain);

        titleView = findViewById(IdRes.title);
        contentFrame = findViewById(IdRes.content);
        navigationPager = findViewById(IdRes.navigationPager);
        navigationPager.setOnNavigationItemClickListener(this);
        navigationPager.setNavigationXml(XmlRes.navigation);
        // Hidden until the first button event, when setButtonWhenReady makes it visible.
        navigationPager.setVisibility(View.INVISIBLE);
        loadingView = findViewById(IdRes.loading);

        slidingLayout = findViewById(IdRes.slidingLayout);

        helpButton = findViewById(IdRes.helpButton);
        helpButton.setOnClickListener(view -> onHelpClicked(view));

        helpView = new HelpView(this);


        // Runs only on a fresh start; on recreation the bridge is not initialised again, and
        // onRestoreInstanceState brings back ready and the shown state.
        if (savedInstanceState == null) {
            ready = false;
            //read out the session data from the parcelable
            Bundle extras = getIntent().getExtras();
            if (null != extras) {
                session = extras.getParcelable("session");
                if (null != session) {
                    crn = session.getCustomerId();
                    gsk = session.getGsk();
                    baseUrl = session.getBaseUrl();
                    systemDate = session.getSystemDate();

                    initSession(session);
                }
            }
        }
    }

    private void onHelpClicked(View view) {
        openHelp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Logger.tag(tag).debug("OnBackPressed");
        // Checked in order: a registered back handler first, then an open sliding panel is closed,
        // then the bridge navigates back once ready, and otherwise the default back runs.
        if (BackHandler.getInstance().find(this) != null) {
            super.onBackPressed();
        } else if (slidingLayout != null && slidingLayout.getChildCount() > 0) {
            slidingLayout.removeAllViews();
        } else {
            if (ready) {
                AciBridgeProvider.get().goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onEvent(KeyboardHideShowEvent event) {
        Logger.tag(tag).debug("onEvent: received KeyboardHideShowEvent: keyboardVisible: " + event.isKeyboardVisible());
        event.isKeyboardVisible();
        eventBus.removeStickyEvent(event);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("ready", ready);
        if (currentState != null) {
            outState.putString("currentState", currentState.name());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ready = savedInstanceState.getBoolean("ready", false);
        String currentStateName = savedInstanceState.getString("currentState");
        if (TextUtils.isEmpty(currentStateName)) {
            Logger.tag(tag).warn("onRestoreInstanceState: currentStateName not saved.");
        } else {
            // valueOf throws on an unknown name. The new instance has an empty stateViews, so
            // showState builds a fresh view for the saved state.
            currentState = State.valueOf(currentStateName);
            Logger.tag(tag).debug("restoring current state as '" + currentStateName + "'");
            showState(currentState);
        }
    }

    public final void initSession(Session session) {
        AciBridgeProvider.get().init(this, session);
    }

    /**
     * Reads the session from the intent extras rather than the fields and throws if there are no
     * extras. ready becomes true even when the session is missing.
     */
    public final void sendSessionData() {

        ready = true;

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new RuntimeException("This activity must be created using the buildIntent() factory method.");
        }

        Session session = extras.getParcelable("session");
        if (session != null) {

            String customerId = session.getCustomerId();
            String gsk = session.getGsk();
            String baseUrl = session.getBaseUrl();
            String systemDate = session.getSystemDate();

            String taskData = extras.getString("taskData");
            // The bridge call runs on a background thread; only the values captured above are
            // passed to it.
            Task.callInBackground(() -> {
                AciBridgeProvider.get().sendSessionData(customerId, gsk, baseUrl, systemDate, taskData);
                return null;
            });
        }
    }

    public final void setText(TextView view, String text) {
        // Event handlers can run off the UI thread, so view updates are posted to it.
        runOnUiThread(() -> {
            view.setText(text);
        });
    }

    public final void showState(State state) {
        currentState = state;
        // For example, a second StateEvent for the same state reuses its task, and if that view is
        // still in the frame nothing is rebuilt.
        StateViewTask task = stateViews.containsKey(state) ? stateViews.get(currentState) : new StateViewTask(state.getCallable());
        stateViews.put(currentState, task);
        Task.call(task, Task.UI_THREAD_EXECUTOR);
    }

    private Object updateLoading(LoadingEvent loading) throws Exception {
        loadingView.setVisibility(loading.isLoading() ? View.VISIBLE : View.GONE);
        return null;
    }

    public void onEvent(GetSessionDataEvent getSessionDataEvent) {
        Logger.tag(tag).debug("onGetSessionDataEvent()");
        // Each handler removes its sticky event so that it is not delivered again when onResume
        // registers for sticky events.
        getSessionDataEvent.removeSticky();
        sendSessionData();
    }

    public void onEvent(TitleEvent title) {
        String titleText = title.getTitle();
        title.removeSticky();

        setText(titleView, titleText);
    }

    public void onEvent(LoadingEvent loading) {
        loading.removeSticky();
        // The loading view is toggled on the UI thread: VISIBLE while loading, GONE otherwise.
        Task.call(() -> updateLoading(loading), Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(ShowLeftButtonEvent left) {
        FontAwesomeIcon fontAwesomeIcon = left.getFontAwesomeIcon();
        left.removeSticky();

        // The string back is the tag of the left item; done and add below tag the middle and right
        // items. The visibility flags are read by IconButtonAnimationListener when an animation
        // ends.
        setButtonWhenReady(fontAwesomeIcon, getString(StringRes.back), 0);
        leftButtonVisible = hasIcon(fontAwesomeIcon);
    }

    public void onEvent(ShowMiddleButtonEvent middle) {
        FontAwesomeIcon fontAwesomeIcon = middle.getFontAwesomeIcon();
        middle.removeSticky();

        setButtonWhenReady(fontAwesomeIcon, getString(StringRes.done), 1);
        middleButtonVisible = hasIcon(fontAwesomeIcon);
    }


    public void onEvent(ShowRightButtonEvent right) {
        FontAwesomeIcon fontAwesomeIcon = right.getFontAwesomeIcon();
        right.removeSticky();

        setButtonWhenReady(fontAwesomeIcon, getString(StringRes.add), 2);
        rightButtonVisible = hasIcon(fontAwesomeIcon);
    }

    @Override
    public void onEvent(ImageFromCameraEvent imageFromCameraEvent) {
        Logger.tag("EVENTS").debug("ImageFromCameraEvent: " + imageFromCameraEvent);
        eventBus.removeStickyEvent(imageFromCameraEvent);
        super.onEvent(imageFromCameraEvent);
    }

    @Override
    public void onEvent(ImageFromGalleryEvent imageFromGalleryEvent) {
        Logger.tag("EVENTS").debug("ImageFromGalleryEvent: " + imageFromGalleryEvent);
        eventBus.removeStickyEvent(imageFromGalleryEvent);
        super.onEvent(imageFromGalleryEvent);
    }

    public void onEvent(StateEvent event) {
        event.removeSticky();

        // The state after the transition is shown through the per-state cache.
        showState(event.getAfterState());
    }

    public void onEvent(HelpEvent event) {
        event.removeSticky();
        helpView.setHelpHtml(event.getHelpHtml());
    }

    public void onEvent(HideHelpEvent event) {
        event.removeSticky();
        hideHelp();
    }

    public void onEvent(ShowHistoricalEvent event) {
        event.removeSticky();
        // Runs on the UI thread. The historical screen is started with this session and the
        // review's id and title, and finish() removes this screen from the back stack.
        Task.call(() -> startHistorical(event), Task.UI_THREAD_EXECUTOR);
    }

    private Void startHistorical(ShowHistoricalEvent event) throws Exception {
        Calendar.getInstance().getTime();
        /* Parse the system date from the session */
        try {
            if (dateFormat != null && getSystemDate() != null) {
                dateFormat.parse(getSystemDate());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String reviewGuid = event.getReviewGuid();
        String title = event.getTitle();
        startActivity(HistoricalAssessmentMainActivity.build(this, this.session, reviewGuid, title));
        finish();
        return null;
    }

    public final void openHelp() {
        // The bridge is told first; then the sliding layout is emptied and given the help view, so
        // at most one panel shows at a time.
        AciBridge.getInstance().didSelectHelp();
        slidingLayout.removeAllViews();
        slidingLayout.addView(helpView);
    }

    public boolean leftButtonVisible;
    public boolean middleButtonVisible;
    public boolean rightButtonVisible;


    @Override
    public String getCrn() {
        return crn;
    }

    @Override
    public String getGsk() {
        return gsk;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSystemDate() {
        return systemDate;
    }

    public final void setButtonWhenReady(FontAwesomeIcon fontAwesomeIcon, String buttonText, int navIndex) {
        if (navigationFirstShow) {
            navigationFirstShow = false;
            navigationPager.setVisibility(View.VISIBLE);
            // On the first call the pager is made visible and the button update waits 100 ms on a
            // Handler; later calls update at once.
            new Handler().postDelayed(() -> updateButton(fontAwesomeIcon, buttonText, navIndex), 100);
        } else {
            updateButton(fontAwesomeIcon, buttonText, navIndex);
        }
    }

    private void updateButton(FontAwesomeIcon fontAwesomeIcon, String buttonText, int navIndex) {
        setButton(fontAwesomeIcon, buttonText, navIndex);
    }

    public final void hideHelp() {
        helpButton.setVisibility(View.GONE);
        // Hides the separate help button, and passing a null icon makes hasIcon false, so the item
        // tagged help animates out of the pager.
        setButton(null, getString(StringRes.help), 3);
    }

    public final boolean hasIcon(FontAwesomeIcon fontAwesomeIcon) {
        // Null, or a name equal to NO_ICON in any letter case, counts as no icon; for example
        // "no_icon" gives false and "tick" gives true.
        return fontAwesomeIcon != null && !fontAwesomeIcon.getIconName().equalsIgnoreCase(BUTTON_STATES.NO_ICON.name());
    }

    /**
     * Maps an icon name to a label string resource and a background resource. Only CROSS has its
     * own background; the others use the default. NO_ICON has no label, so toLocalizedString
     * returns the constant's name.
     */
    public enum BUTTON_STATES {
        TICK(StringRes.done),
        CROSS(StringRes.cross, ColorRes.crossBackground),
        BACK_ARROW(StringRes.back),
        ADD_PLUS(StringRes.add),
        NO_ICON(-1);

        private int iconResource;
        private int colorResource;

        BUTTON_STATES(int iconResource) {
            this.iconResource = iconResource;
            this.colorResource = ColorRes.defaultBackground;
        }

        BUTTON_STATES(int iconResource, int colorResource) {
            this.iconResource = iconResource;
            this.colorResource = colorResource;
        }

        public Drawable toLocalizedBackground(Resources resources) {
            return resources.getDrawable(colorResource);
        }

        public String toLocalizedString(Resources resources) {
            if (-1 != iconResource) {
                return resources.getString(iconResource);
            }
            return toString();
        }
    }

    public final String lookupButtonIcon(Resources resources, String iconName) {
        // The name is upper-cased with Locale.ROOT before lookup, so "back_arrow" finds
        // BACK_ARROW; a name matching no constant makes valueOf throw IllegalArgumentException.
        return BUTTON_STATES.valueOf(iconName.toUpperCase(Locale.ROOT)).toLocalizedString(resources);
    }

    public final Drawable lookupButtonBackground(Resources resources, String iconName) {
        return BUTTON_STATES.valueOf(iconName.toUpperCase(Locale.ROOT)).toLocalizedBackground(resources);
    }

    /**
     * These static accessors let IconButtonAnimationListener and IconButtonUpdateTask reach the
     * activity's buttons and their visibility flags.
     */
    public static String buttonIcon(AciMainActivity activity, Resources resources, String iconName) {
        return activity.lookupButtonIcon(resources, iconName);
    }

    public static Drawable buttonBackground(AciMainActivity activity, Resources resources, String iconName) {
        return activity.lookupButtonBackground(resources, iconName);
    }

    public static boolean isRightVisible(AciMainActivity activity) {
        return activity.rightButtonVisible;
    }

    public static boolean isMiddleVisible(AciMainActivity activity) {
        return activity.middleButtonVisible;
    }

    public static boolean isLeftVisible(AciMainActivity activity) {
        return activity.leftButtonVisible;
    }

    public static NavigationPager getNavigationPager(AciMainActivity activity) {
        return activity.navigationPager;
    }

    public static AciSlidingLayout getSlidingLayout(AciMainActivity activity) {
        return activity.slidingLayout;
    }

    public static FrameLayout getContentFrame(AciMainActivity activity) {
        return activity.contentFrame;
    }

    public final void setButton(FontAwesomeIcon fontAwesomeIcon, String tag, int navIndex) {
        // The string passed in is the navigation item's tag. If no view has that tag, or it is not
        // an IconButton, nothing happens.
        View childAt = navigationPager.findViewByTag(tag);
        if (childAt instanceof IconButton) {
            IconButton view = (IconButton) childAt;
            boolean show = hasIcon(fontAwesomeIcon);
            Task.call(new IconButtonUpdateTask(this, view, show, childAt, fontAwesomeIcon), Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void onClick(View v, NavigationItem item) {
        String tag = item.getTag();
        // Back and cross share one tag check, so both go through onBackPressed and its ordered
        // handling.
        if (getString(StringRes.back).equals(tag) || getString(StringRes.cross).equals(tag)) {
            Logger.tag(AciMainActivity.tag).debug("onNavigationItemClicked: back button");
            onBackPressed();
        } else if (getString(StringRes.done).equals(tag)) {
            Logger.tag(AciMainActivity.tag).debug("onNavigationItemClicked: done button");
            onDonePressed();
        } else if (getString(StringRes.add).equals(tag)) {
            Logger.tag(AciMainActivity.tag).debug("onNavigationItemClicked: add button");
            onAddPressed();
        } else if (getString(StringRes.help).equals(tag)) {
            Logger.tag(AciMainActivity.tag).debug("onNavigationItemClicked: help button");
            openHelp();
        } else if (getString(StringRes.home).equals(tag)) {
            Logger.tag(AciMainActivity.tag).debug("onNavigationItemClicked: home button new");
            AciBridgeProvider.get().didSelectReturnHome();
        } else if (getString(StringRes.logout).equals(tag)) {
            Logger.tag(AciMainActivity.tag).debug("onNavigationItemClicked: logout button");
            AciBridgeProvider.get().didSelectLogout();
        } else {
            Logger.tag(AciMainActivity.tag).warn("Unknown navigation item clicked: " + tag);
        }
    }

    public final void onAddPressed() {
        navigationFirstShow = false;
        AciBridgeProvider.get().didSelectAdd();
    }

    public final void onDonePressed() {
        navigationFirstShow = false;
        // DoneClickedEvent is posted at once; the bridge is notified 100 ms later on the Handler.
        eventBus.post(new DoneClickedEvent(false));
        //notify the bridge after a short delay
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AciBridgeProvider.get().didSelectDone();
            }
        }, 100);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Logger.tag(tag).debug("Aci Main Activity - on activity result: " + requestCode + " \n\ndata: " + data + " \n\ncode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Only these request codes, with RESULT_OK or result 10, tell the bridge that a document
        // upload has finished.
        if ((requestCode == 36 || requestCode == 37 ||
                requestCode == 40) && (resultCode == RESULT_OK
                || resultCode == 10)) {
            Logger.tag(tag).debug("Finished uploading document for ACI");
            AciBridgeProvider.get().didUploadDocument();
        }
    }

}
