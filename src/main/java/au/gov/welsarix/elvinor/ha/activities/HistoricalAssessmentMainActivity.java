/*
 * Hosts the historical assessment screens, driven by events that the script side posts through the
 * bridge. On a fresh start onCreate initialises the bridge, and a later GetSessionDataEvent makes
 * the activity send the session from its launch intent to the script, marking the script ready. A
 * StateEvent picks a State, whose ShowViewCallable is cached and run on the UI thread to swap the
 * single child of root. Button events show or hide the three bottom pager buttons and the
 * top-right icon, and record in buttonMap what each icon's text triggers on click. The current
 * state and the ready flag survive recreation through the saved instance state.
 */
package au.gov.welsarix.elvinor.ha.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.ha.HistoricalAssessmentViewCallable;
import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge;
import au.gov.welsarix.elvinor.ha.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.ha.events.LoadingEvent;
import au.gov.welsarix.elvinor.ha.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.ha.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.ha.events.ShowNavbarButtonEvent;
import au.gov.welsarix.elvinor.ha.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.ha.events.StateEvent;
import au.gov.welsarix.elvinor.ha.events.TitleEvent;
import au.gov.welsarix.elvinor.ha.model.State;
import au.gov.welsarix.elvinor.ha.model.UIIcon;
import au.gov.welsarix.elvinor.ha.utils.HistoricalAssessmentAnimationUtils;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.common.core.ui.views.state.ServiceNumberStore;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public class HistoricalAssessmentMainActivity extends CustomActivity implements NavigationPager.OnNavigationItemClickListener {

    /**
     * Action run when a bottom navigation item is clicked whose icon text is a key in buttonMap.
     */
    public interface NavButtonAction{
        void onClick();
    }

    private static final String TAG = HistoricalAssessmentMainActivity.class.getName();
    /**
     * Saved-state keys for the current state name and the ready flag, followed by intent extra
     * keys for the review and the session.
     */
    private static final String CURRENT_STATE = "currentState";
    private static final String REVIEW_GUID = "reviewGuid";
    private static final String REVIEW_TITLE = "reviewTitle";
    private static final String JAVASCRIPT_READY = "ready";
    private static final String SESSION = "session";

    private TextView heading;
    private FrameLayout root;
    private State currentState;
    private NavigationPager navigationPager;
    /**
     * Holds one ShowViewCallable per State, created on first use by choreographState and reused
     * afterwards, so returning to a state reuses the same HistoricalAssessmentViewCallable
     * instance.
     */
    private final Map<State, ShowViewCallable> viewCallableMap = new HashMap<>();
    private View progressBarContainer;
    /**
     * Cleared by sendSessionData when a review guid was passed; back then finishes the activity
     * instead of going through the script.
     */
    private boolean enableBack = true;
    /**
     * Set once the session has been handed to the script. It decides whether back goes to the
     * bridge's goBack or to the default handling, and it is saved across recreation.
     */
    private boolean javaScriptReady;
    private IconTextView rightNavIcon;

    /**
     * Whether each bottom button currently shows an icon. When all three are false and the pager
     * sits on page 0, the next button animation moves it to page 1.
     */
    private boolean showLeft;
    private boolean showMiddle;
    private boolean showRight;

    /**
     * Keyed by the text shown on a button (a localized icon string, or a font icon class name) and
     * matched against the clicked item's icon in onClick. A later event for the same text replaces
     * the earlier action.
     */
    public Map<String, NavButtonAction> buttonMap = new HashMap<>();

    /**
     * Builds the launch intent. The review guid and title are added only when non-empty, so
     * sendSessionData reads null for them otherwise. The session extra is required: onCreate and
     * sendSessionData throw without it.
     */
    public static Intent build(Context context, Session session, String reviewGuid, String reviewTitle) {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        //Set the time zone
        sdfDate.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
        Intent intent = new Intent(context, HistoricalAssessmentMainActivity.class);
        intent.putExtra(SESSION, session);
        if (!TextUtils.isEmpty(reviewGuid)) {
            intent.putExtra(REVIEW_GUID, reviewGuid);
        }
        if (!TextUtils.isEmpty(reviewTitle)) {
            intent.putExtra(REVIEW_TITLE, reviewTitle);
        }

        // Runs the bridge's static cleanup each time a launch intent is built, before the intent
        // is handed back to the caller.
        Injection.cleanup();
        return intent;
    }

    /**
     * Returns null to fit the Callable in configureRightNavigationButton. It changes a view, so it
     * must run on the UI thread.
     */
    private Object setRightNavIconHidden(boolean hide) throws Exception {
        if(hide)
            rightNavIcon.setVisibility(View.GONE);
        else
            rightNavIcon.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Records the state before the view swap runs, so onSaveInstanceState can save it straight
     * away. It then looks up the state's ShowViewCallable, or creates and caches one, and
     * schedules it on the UI thread so that callers off that thread can use it.
     */
    private void choreographState(State state) {
        currentState = state;

        ShowViewCallable showViewCallable = viewCallableMap.containsKey(state) ? viewCallableMap.get(currentState) : new ShowViewCallable(currentState.getCallable());

        // ensure you create a cache for your view where it makes sense
        if (!viewCallableMap.containsKey(state)) {
            // cache of view creation call if it didn't already exist
            viewCallableMap.put(currentState, showViewCallable);
        }
        Task.call(showViewCallable, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Finds the pager button by tag and animates it in or out on the UI thread. A tag that does
     * not resolve to an IconButton is ignored.
     */
    private void configureBottomNavigationButton(UIIcon uiIcon, String tag){

        View v = navigationPager.findViewByTag(tag);
        if(v instanceof IconButton) {
            final IconButton iconButton = (IconButton) v;
            final View view = v;

            // Captured as a final value for the listener. A null icon, a null icon name or NO_ICON
            // hides the button.
            final boolean display = displayIcon(uiIcon);

            Task.call(new Callable(){
                @Override
                public Object call() throws Exception {
                    HistoricalAssessmentAnimationUtils.animateVisibility(iconButton, display, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);

                            // The text and background are set when the animation starts, so the
                            // button shows its new icon while it appears. Hiding only makes it
                            // INVISIBLE, so it keeps its slot in the pager layout.
                            if (display) {
                                iconButton.setVisibility(View.VISIBLE);
                                ((IconButton)view).setText(lookupButtonIcon(getResources(), uiIcon.getIconName()));

                                // View.setBackground exists only from API 16, so older devices
                                // keep their current background.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                    view.setBackground(lookupButtonBackground(getResources(), uiIcon.getIconName()));
                            } else {
                                iconButton.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The flags are read when the animation ends. By then the event
                            // handler that scheduled this animation has set its own flag, because
                            // this code was posted onto the pager after that handler returned.
                            if ( !showRight && !showMiddle && !showLeft && navigationPager.getCurrentItem() == 0) {
                                navigationPager.setCurrentItem(1);
                            }
                        }
                    });
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Applies the visibility of the top-right icon on the UI thread: GONE when hidden, VISIBLE
     * otherwise.
     */
    private void configureRightNavigationButton(boolean hide){
        Task.call(()->{
            return setRightNavIconHidden(hide);
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Method to configure the bottom navigation button
     */
    private void displayBottomNavigationButton(UIIcon uiIcon, String tag) {
        // The events come on the script's thread, or in onResume before the pager builds its
        // buttons at its first layout. The pager is shown, and each is applied on the UI thread in
        // the order it came, once the pager has its buttons.
        runOnUiThread(() -> {
            navigationPager.setVisibility(View.VISIBLE);
            navigationPager.post(() -> configureBottomNavigationButton(uiIcon, tag));
        });
    }

    /**
     * True only for a non-null icon whose name is neither null nor NO_ICON, ignoring case. For
     * example, "no_icon" hides a button and "tick" shows it.
     */
    private boolean displayIcon(UIIcon uiIcon) {
        return uiIcon != null && uiIcon.getIconName() != null && !uiIcon.getIconName().equalsIgnoreCase(BUTTON_STATES.NO_ICON.name());
    }

    private void onRightNavIconClicked(View view){
        onNavbuttonPressed();
    }

    /**
     * Maps an icon name to its BUTTON_STATES constant by upper-casing it with the root locale, so
     * "back_arrow" becomes BACK_ARROW. A name that matches no constant makes valueOf throw
     * IllegalArgumentException.
     */
    private Drawable lookupButtonBackground(Resources resources, String resourceName){
        return BUTTON_STATES.valueOf(resourceName.toUpperCase(Locale.ROOT)).toLocalizedBackground(resources);
    }

    /**
     * Same lookup as above, returning the text shown on the button. For NO_ICON this is the
     * constant's own name.
     */
    private String lookupButtonIcon(Resources resources, String resourceName){
        return BUTTON_STATES.valueOf(resourceName.toUpperCase(Locale.ROOT)).toLocalizedString(resources);
    }

    private void onDonePressed() {
        Injection.getBridge().didSelectDone();
    }

    private void onNavbuttonPressed() {
        HistoricalAssessmentBridge.getInstance().didSelectRightNavbar();
    }

    /**
     * Marks the script ready before the extras are checked. It then reads the session and the
     * optional review guid and title from the launch intent and hands them to the bridge on a
     * background thread. A failure there is only logged.
     */
    private void sendSessionData() {
        javaScriptReady = true;

        Bundle bundle = getIntent().getExtras();
        // The intent must come from build with the session extra set; otherwise this throws.
        if (bundle == null) throw new RuntimeException("This activity must be created using the buildIntent() factory method.");
        Session session = bundle.getParcelable(SESSION);
        if (session ==  null) throw new RuntimeException("This activity must be created using the buildIntent() factory method.");

        final String reviewGuid = bundle.getString(REVIEW_GUID);
        final String reviewTitle = bundle.getString(REVIEW_TITLE);

        // A review guid turns off script back navigation, so back finishes the activity instead.
        if (!TextUtils.isEmpty(reviewGuid)) {
            enableBack = false;
        }

        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                Injection.getBridge().sendSessionDataToJavaScript(session.getCustomerId(), session.getGsk(), session.getBaseUrl(), session.getSystemDate(), reviewGuid, reviewTitle);
                return null;
            }
        }).continueWith(t -> {
            if (t.isFaulted()) {
                Logger.tag(TAG).error(t.getError(), "sendSessionDataToJavaScript failed");
            }
            return null;
        });
    }

    private void setText(final TextView textView, final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setText(text);
            }
        });
    }

    /**
     * Back is handled in priority order: a stored service number uses the default behaviour, a
     * review session finishes the activity, a ready script receives goBack, and otherwise the
     * default behaviour applies.
     */
    @Override
    public void onBackPressed() {
        Logger.tag(TAG).info("OnBackPressed");

        Object serviceNumber = ServiceNumberStore.getInstance().getServiceNumber(this);

        if (serviceNumber != null) {
            super.onBackPressed();
            return;
        }

        if (!enableBack)
        {
            // Return after finish() so the bridge or default handling below does not also run.
            finish();
            return;
        }

        if (javaScriptReady) {
            Injection.getBridge().goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs the buttonMap action registered for the clicked icon, then separately reports home or
     * logout to the bridge. Any other icon logs a warning, even when an action ran for it.
     */
    @Override
    public void onClick(View view, NavigationItem item) {
        String navItemTag = item.getIcon();

        NavButtonAction action = buttonMap.get(navItemTag);

        if(action != null)
            action.onClick();

        if (getString(R.string.homeIcon).equals(navItemTag)) {
            Logger.tag(TAG).debug("onNavigationItemClicked: home button new");
            Injection.getBridge().didSelectReturnHome();
        } else if (getString(R.string.logoutIcon).equals(navItemTag)) {
            Logger.tag(TAG).debug("onNavigationItemClicked: logout button");
            Injection.getBridge().didSelectLogout();
        } else {
            Logger.tag(TAG).warn("Unknown navigation item clicked: " + navItemTag);
        }
    }

    /**
     * Wires up the heading, the root container, the pager and the top-right icon. The pager starts
     * invisible until a button event shows it. The bridge is initialised only when
     * savedInstanceState is null, so recreating the activity does not initialise it again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ha_main);

        heading = (TextView) findViewById(R.id.tv_heading);
        root = (FrameLayout) findViewById(R.id.root);
        navigationPager = (NavigationPager) findViewById(R.id.navigation_bar);
        navigationPager.setOnNavigationItemClickListener(this);
        navigationPager.setNavigationXml(R.xml.ha_standard_navigation);
        navigationPager.setVisibility(View.INVISIBLE);

        progressBarContainer = findViewById(R.id.progress_bar_container);

        rightNavIcon = findViewById(R.id.tv_help_icon);
        rightNavIcon.setOnClickListener((view)->{
            onRightNavIconClicked(view);
        });

        Bundle bundle = getIntent().getExtras();
        // The intent must come from build; a missing extras bundle or session stops creation.
        if (bundle == null) throw new RuntimeException("This activity must be created using the buildIntent() factory method.");
        Session session = bundle.getParcelable(SESSION);
        if (session ==  null) throw new RuntimeException("This activity must be created using the buildIntent() factory method.");

        if (savedInstanceState == null) {
            javaScriptReady = false;
            Injection.getBridge().init(getApplicationContext(), session.getRemoteConfig());
        }
    }

    /**
     * The script posts its events sticky while the screen is created (GetSessionDataEvent during
     * init), so the screen registers for sticky events before the base class registers it.
     */
    @Override
    public void onResume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the sticky copy of the event before acting on it, so the event is handled once, and
     * then sends the session data.
     */
    public void onEvent(GetSessionDataEvent event) {
        Logger.tag(TAG).debug("onGetSessionDataEvent()");
        event.removeSticky();
        sendSessionData();
    }

    /**
     * Restores the ready flag. When a state name was saved, it replays choreographState so that
     * root shows that state's view again.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        javaScriptReady = savedInstanceState.getBoolean(JAVASCRIPT_READY, false);

        String currentStateName = savedInstanceState.getString(CURRENT_STATE);
        if (TextUtils.isEmpty(currentStateName)) {
            Logger.tag(TAG).warn("onRestoreInstanceState: currentStateName not saved.");
        } else {
            currentState = State.valueOf(currentStateName);
            Logger.tag(TAG).debug("restoring current state as '" + currentState.name() + "'");
            choreographState(currentState);
        }
    }

    /**
     * The state is saved by its name, and only once a state has been reached.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(JAVASCRIPT_READY, javaScriptReady);
        if (currentState != null) {
            outState.putString(CURRENT_STATE, currentState.name());
        }
    }

    /**
     * Shows the view of the state that the transition leads to.
     */
    public void onEvent(StateEvent event) {
        Logger.tag(TAG).debug("onEvent: StateEvent: " + event.getAfterState());
        event.removeSticky();
        choreographState(event.getAfterState());
    }

    /**
     * Shows or hides the progress overlay on the UI thread; GONE removes it from the layout when
     * loading ends.
     */
    public void onEvent(final LoadingEvent loadingEvent){
        Logger.tag(TAG).debug("onEvent: LoadingEvent: " + loadingEvent.isLoading());
        loadingEvent.removeSticky();
        Task.call(new Callable<Object>() {
            @Override
            public Object call()  {
                progressBarContainer.setVisibility(loadingEvent.isLoading()? View.VISIBLE : View.GONE);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Right slot, found by the add icon string. uiIcon must be non-null, because its name is read
     * for the buttonMap key. Its action is back.
     */
    public void onEvent(ShowRightButtonEvent showButtonEvent){
        UIIcon uiIcon = showButtonEvent.getUIIcon();
        showButtonEvent.removeSticky();
        displayBottomNavigationButton(uiIcon, getString(R.string.ha_add_icon));

        showRight = displayIcon(uiIcon);

        buttonMap.put(lookupButtonIcon(getResources(), uiIcon.getIconName()), new NavButtonAction() {
            @Override
            public void onClick() {
                 onBackPressed();
            }
        });
    }

    /**
     * Left slot, found by the back icon string; its action is also back.
     */
    public void onEvent(ShowLeftButtonEvent showButtonEvent){
        UIIcon uiIcon = showButtonEvent.getUIIcon();
        showButtonEvent.removeSticky();
        displayBottomNavigationButton(uiIcon, getString(R.string.backIcon));

        showLeft = displayIcon(uiIcon);

        buttonMap.put(lookupButtonIcon(getResources(), uiIcon.getIconName()), new NavButtonAction() {
            @Override
            public void onClick() {
                 onBackPressed();
            }
        });
    }

    /**
     * Middle slot, found by the tick icon string; its click reports done to the bridge.
     */
    public void onEvent(ShowMiddleButtonEvent showButtonEvent){
        UIIcon uiIcon = showButtonEvent.getUIIcon();
        showButtonEvent.removeSticky();
        displayBottomNavigationButton(uiIcon, getString(R.string.ha_tick_icon));

        showMiddle = displayIcon(uiIcon);

        buttonMap.put(lookupButtonIcon(getResources(), uiIcon.getIconName()), new NavButtonAction() {
            @Override
            public void onClick() {
                 onDonePressed();
            }
        });
    }

    /**
     * With a font icon, the top-right icon shows that icon's class name as text, the same name is
     * mapped to the right navbar action, and the icon is made visible. Without one, the icon is
     * hidden. The visibility task is queued after the text task on the UI executor.
     */
    public void onEvent(ShowNavbarButtonEvent showButtonEvent){
        showButtonEvent.removeSticky();
        if (showButtonEvent.getFontIcon() != null) {

            UIIcon icon = showButtonEvent.getFontIcon();

            Logger.tag(TAG).debug("showNavbar button event");
            Task.call(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    if (icon != null) {
                        Logger.tag(TAG).debug("about to set icon");
                        rightNavIcon.setText(icon.getFontIcon().getClassName());
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);

            if(icon != null && icon.getFontIcon() != null) {
                buttonMap.put(icon.getFontIcon().getClassName(), new NavButtonAction() {
                    @Override
                    public void onClick() {
                        onNavbuttonPressed();
                    }
                });
            }
            configureRightNavigationButton(false);

        } else {
            configureRightNavigationButton(true);
        }
    }

    /**
     * Sets the heading through runOnUiThread, so the event can arrive on any thread.
     */
    public void onEvent(TitleEvent titleEvent) {
        String title = titleEvent.getTitle();
        titleEvent.removeSticky();
        setText(heading, title);
    }

    /**
     * Encapsulated view show/hide functionality
     */
    public class ShowViewCallable implements Callable<Void> {


        private HistoricalAssessmentViewCallable historicalAssessmentViewCallable;

        public ShowViewCallable(HistoricalAssessmentViewCallable historicalAssessmentViewCallable) {
            this.historicalAssessmentViewCallable = historicalAssessmentViewCallable;
        }

        private View getView(Context context){
            return historicalAssessmentViewCallable.getView(context);
        }

        private boolean viewAlreadyShowing(View existingView){
            return historicalAssessmentViewCallable.viewAlreadyShowing(existingView);
        }

        /**
         * Compares root's first child, which is null when root is empty, with the view this state
         * would show. If the callable reports it as already showing, nothing changes. Otherwise
         * the old child is removed and a new view is built with the activity as its context.
         */
        public Void call() {
            Logger.tag(TAG).debug(String.format("%1$s.call()", historicalAssessmentViewCallable.getName()));
            View existingView = root.getChildAt(0);
            if (viewAlreadyShowing(existingView)) {
                Logger.tag(TAG).debug("call: View is already being shown. No updates required.");
                return null;
            }
          root.removeAllViews(); // clear the existing view
          root.addView(getView(HistoricalAssessmentMainActivity.this));
            return null;
        }

    }

    /**
     * Icons for the bottom buttons. Each pairs an icon string resource with a background drawable:
     * a blue circle by default, red for CROSS. NO_ICON marks its missing string resource with -1.
     */
    public enum BUTTON_STATES{

        TICK(R.string.ha_tick_icon),
        CROSS(R.string.ha_cross_icon, R.drawable.navigation_red_circle),
        BACK_ARROW(R.string.backIcon),
        ADD_PLUS(R.string.ha_add_icon),
        NO_ICON(-1)
        ;

        private int colorResource;
        private int iconResource;

        private BUTTON_STATES(int iconResource){
            this.iconResource = iconResource;
            colorResource = R.drawable.navigation_blue_circle;
        }

        private BUTTON_STATES(int iconResource, int colorResource){
            this.iconResource = iconResource;
            this.colorResource = colorResource;
        }

        /**
         * NO_ICON also gets the default blue circle background.
         */
        public Drawable toLocalizedBackground(Resources resources){
            return resources.getDrawable(colorResource);
        }

        public String toLocalizedString(Resources resources){

            // -1 means there is no string resource, so NO_ICON falls back to its constant name,
            // "NO_ICON".
            if (-1 != iconResource) return resources.getString(iconResource);

            return this.toString();
        }
    }
}
