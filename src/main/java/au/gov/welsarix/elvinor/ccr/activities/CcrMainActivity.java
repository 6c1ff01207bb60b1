/*
 * Hosts a review flow driven by a script behind a bridge. onCreate reads the session from the
 * intent and, on a fresh start only, initialises the bridge. After that the script steers the
 * screen through sticky bus events: state events swap the view in the root frame, help events fill
 * a sliding panel, button events animate the bottom navigation buttons, and title and loading
 * events update the header and spinner. Navigation clicks, back presses and document uploads are
 * passed back to the bridge. The current state and the ready flag are saved and restored, so a
 * recreated activity redraws its view without initialising the bridge again.
 */
package au.gov.welsarix.elvinor.ccr.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.CcrViewCallable;
import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge;
import au.gov.welsarix.elvinor.ccr.events.DoneClickedEvent;
import au.gov.welsarix.elvinor.ccr.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.ccr.events.HelpEvent;
import au.gov.welsarix.elvinor.ccr.events.HideHelpEvent;
import au.gov.welsarix.elvinor.ccr.events.LoadingEvent;
import au.gov.welsarix.elvinor.ccr.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.ccr.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.ccr.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.ccr.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.ccr.events.StateEvent;
import au.gov.welsarix.elvinor.ccr.events.TitleEvent;
import au.gov.welsarix.elvinor.reviewforms.model.FontAwesomeIcon;
import au.gov.welsarix.elvinor.ccr.model.State;
import au.gov.welsarix.elvinor.ccr.utils.CcrAnimationUtils;
import au.gov.welsarix.elvinor.ccr.views.CcrSlidingLayout;
import au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationDialog;
import au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationPresenter;
import au.gov.welsarix.elvinor.ccr.views.help.HelpView;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent;
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.shared.core.common.ui.documents.DocumentNavigator;
import app.shared.core.common.base.activities.BaseEventBusActivity;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public class CcrMainActivity extends BaseEventBusActivity implements NavigationPager.OnNavigationItemClickListener {

    private static final String TAG = CcrMainActivity.class.getName();

    /**
     * Keys for the saved-state bundle (the first two) and for the intent extras written by build
     * (the last two).
     */
    private static final String JAVASCRIPT_READY = "ready";
    private static final String CURRENT_STATE = "currentState";
    private static final String SESSION = "session";
    private static final String EXTEND = "isExtension";
    private static SimpleDateFormat sdf;


    /**
     * One ShowViewCallable per State, created the first time that state is shown and reused for
     * the rest of the activity's life.
     */
    private final Map<State, ShowViewCallable> viewCallableMap = new HashMap<>();

    private TextView heading;

    private FrameLayout root;

    private NavigationPager navigationPager;

    private CcrSlidingLayout slidingUpLayout;

    private State currentState;

    private View progressBarContainer;

    private HelpView helpView;

    private IconTextView helpIcon;

    private Session session;

    /**
     * Set to true once session data is sent to the script; from then on back presses go to the
     * bridge instead of closing the activity.
     */
    private boolean javaScriptReady;

    /**
     * Whether the left, middle and right buttons currently show a real icon; the button
     * animation's end listener reads all three together.
     */
    private boolean showLeft;

    private boolean showMiddle;

    private boolean showRight;

    /**
     * Puts the session and the extension flag into the extras that onCreate and sendSessionData
     * require. Injection.cleanup() runs here, before the new activity calls
     * Injection.getBridge().init.
     */
    public static Intent build(Context context, Session session, boolean extend) {
        sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
        Intent intent = new Intent(context, CcrMainActivity.class);
        intent.putExtra(SESSION, session);
        intent.putExtra(EXTEND, extend);
        Injection.cleanup();
        return intent;
    }

    /**
     * Records the state so onSaveInstanceState can store it, looks up or lazily creates the cached
     * callable for it, and runs it on the UI thread. A state shown twice reuses the same callable
     * and therefore the same CcrViewCallable.
     */
    private void choreographState(State stateName) {
        this.currentState = stateName;
        ShowViewCallable showViewCallable;
        if (viewCallableMap.containsKey(currentState)) {
            showViewCallable = viewCallableMap.get(currentState);
        } else {
            showViewCallable = new ShowViewCallable(currentState.getCallable());
            viewCallableMap.put(currentState, showViewCallable);
        }
        Task.call(showViewCallable, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * Does nothing unless the pager holds an IconButton with the given tag. The icon decision is
     * made once, before the animation starts, and applied in the start callback: a null or NO_ICON
     * icon makes the button INVISIBLE, while any other icon makes it visible and sets its glyph
     * and background.
     */
    private void configureBottomNavigationButton(final FontAwesomeIcon icon, final String navigatonId, final int position) {
        final View view = navigationPager.findViewByTag(navigatonId);

        if (view instanceof IconButton) {
            final IconButton button = (IconButton) view;
            final boolean display = displayIcon(icon);
            Task.call(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    CcrAnimationUtils.animateVisibility(button, display,
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The flags are written just after the event handlers queue
                                    // this work, so by the time the animation ends they reflect
                                    // the latest events. Example: left, middle and right all
                                    // report NO_ICON while the pager is on page 0, so the pager
                                    // moves to page 1.
                                    if (!showRight && !showMiddle && !showLeft && navigationPager.getCurrentItem() == 0) {
                                        navigationPager.setCurrentItem(1);
                                    }
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    if (display) {
                                        button.setVisibility(View.VISIBLE);
                                        ((IconButton) view).setText(lookupButtonIcon(getResources(), icon.getIconName()));
                                        // View.setBackground only exists from API 16, so older
                                        // devices keep the button's existing background.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            view.setBackground(lookupButtonBackground(getResources(), icon.getIconName()));
                                        }
                                    } else {
                                        button.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    private void displayBottomNavigationButton(final FontAwesomeIcon icon, final String navigatonId, final int position) {

        // The events come on the script's thread, or in onResume before the pager builds its
        // buttons at its first layout. Each is applied on the UI thread in the order it came, once
        // the pager has its buttons.
        runOnUiThread(() -> navigationPager.post(() -> configureBottomNavigationButton(icon, navigatonId, position)));
    }

    /**
     * False for a null icon or for one whose name equals "NO_ICON" in any letter case; for
     * example, "no_icon" hides the button.
     */
    private boolean displayIcon(FontAwesomeIcon fontAwesomeIcon) {
        return fontAwesomeIcon != null && !fontAwesomeIcon.getIconName().equalsIgnoreCase(BUTTON_STATES.NO_ICON.name());
    }


    private void onHelpIconClicked(View view) {
        openHelp();
    }

    /**
     * Hides the header help icon and passes a null icon for the help button's tag, which makes
     * that button INVISIBLE if the pager has one.
     */
    private void hideHelp() {
        helpIcon.setVisibility(View.GONE);
        configureBottomNavigationButton(null, getString(R.string.helpOutlinedIcon), 3);
    }

    /**
     * Opens the historical assessment with the same session, then finishes this activity so it is
     * removed from the back stack.
     */
    private Void startHistoricalAssessment(ShowHistoricalEvent event) throws Exception {
        String erGuid = event.getReviewGuid();
        String title = event.getTitle();
        Intent intent = HistoricalAssessmentMainActivity.build(this, session, erGuid, title);
        startActivity(intent);
        finish();
        return null;
    }


    private Drawable lookupButtonBackground(Resources res, String iconName) {
        return BUTTON_STATES.valueOf(iconName.toUpperCase(Locale.ROOT)).toLocalizedBackground(res);
    }

    private String lookupButtonIcon(Resources res, String iconName) {
        return BUTTON_STATES.valueOf(iconName.toUpperCase(Locale.ROOT)).toLocalizedString(res);
    }


    /**
     * Replaces anything already in the sliding layout with the help view. A non-empty sliding
     * layout is what onBackPressed and ShowViewCallable treat as an open help panel.
     */
    private Object showHelpView() throws Exception {
        slidingUpLayout.removeAllViews();
        slidingUpLayout.addView(helpView);
        return null;

    }

    private void onAddPressed() {
        Injection.getBridge().didSelectAdd();
    }

    /**
     * The sticky DoneClickedEvent goes onto the bus at once, and the bridge is told only 100 ms
     * later. The Handler is created on the calling thread, which for navigation clicks is the UI
     * thread.
     */
    private void onDonePressed() {
        eventBus.postSticky(new DoneClickedEvent(false));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Injection.getBridge().didSelectDone();
                Logger.tag(TAG).debug("SUBMIT: Did select done called");
            }
        }, 100);
    }

    private void openHelp() {
        CcrBridge.getInstance().didSelectHelp();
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
     * The ready flag is set first. The extras are then checked, so an intent not made by build
     * fails with a RuntimeException. The gsk itself is never logged, only whether it is null.
     */
    private void sendSessionData() {
        javaScriptReady = true;
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            throw new RuntimeException("This activity must be created using the buildIntent() factory method.");
        }
        final Session session = bundle.getParcelable(SESSION);
        if (session == null) {
            throw new RuntimeException("Failed to find session in bundle");
        }
        final boolean isExtend = bundle.getBoolean(EXTEND);
        Logger.tag(TAG).debug("onCreate: crn = '" + session.getCustomerId() + "'");
        Logger.tag(TAG).debug("onCreate: gsk = '" + (session.getGsk() == null ? "null" : "<redacted>") + "'");
        Logger.tag(TAG).debug("onCreate: baseUrl = '" + session.getBaseUrl() + "'");
        Logger.tag(TAG).debug("onCreate: systemDate = '" + session.getSystemDate() + "'");
        Logger.tag(TAG).debug("onCreate: extend = '" + isExtend + "'");

        // The bridge call runs on a background thread. A failure is only logged in continueWith
        // and never reaches the caller.
        Task.callInBackground(() -> {
            Injection.getBridge().sendSessionDataToJavaScript(session, isExtend);
            return null;
        }).continueWith(t -> {
            if (t.isFaulted()) {
                Logger.tag(TAG).error(t.getError(), "sendSessionDataToJavaScript failed");
            }
            return null;
        });

    }

    private void setText(final TextView view, final String text) {
        // Posted to the UI thread because TitleEvent handlers may run on the script's thread.
        runOnUiThread(() -> view.setText(text));
    }

    private void slideUpHelp() {
        Task.call(() -> showHelpView(), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * These getters read the session field, which is set only in onCreate.
     */
    @Override
    public String getBaseUrl() {
        return session.getBaseUrl();
    }

    @Override
    public String getCrn() {
        return session.getCustomerId();
    }

    @Override
    public String getGsk() {
        return session.getGsk();

    }

    public String getSystemDate() {
        return session.getSystemDate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.tag(TAG).debug("Ccr Main Activity - on activity result: " + requestCode + " \n\ndata: " + data + " \n\ncode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 36 || requestCode == 37 || requestCode == 40) &&
                (resultCode == RESULT_OK || resultCode == 10)) {
            Logger.tag(TAG).debug("Finished uploading document for ERDI");
            Injection.getBridge().didUploadDocument();
        }
    }

    @Override
    public void onBackPressed() {
        Logger.tag(TAG).debug("OnBackPressed");
        DocumentNavigator documentNavigator = DocumentNavigator.getInstance();
        if (documentNavigator.getActiveFlow(this) != null) {
            super.onBackPressed();
        } else if (slidingUpLayout != null && slidingUpLayout.getChildCount() > 0) {
            slidingUpLayout.removeAllViews();
        } else if (javaScriptReady) {
            Injection.getBridge().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v, NavigationItem navigationItem) {
        String id = navigationItem.getIcon();
        if (getString(R.string.backIcon).equals(id) || getString(R.string.ccr_cross_icon).equals(id)) {
            Logger.tag(TAG).debug("onNavigationItemClicked: back button");
            onBackPressed();
        } else if (getString(R.string.ccr_tick_icon).equals(id)) {
            Logger.tag(TAG).debug("onNavigationItemClicked: done button");
            onDonePressed();
        } else if (getString(R.string.ccr_add_icon).equals(id)) {
            Logger.tag(TAG).debug("onNavigationItemClicked: add button");
            onAddPressed();
        } else if (getString(R.string.helpOutlinedIcon).equals(id)) {
            Logger.tag(TAG).debug("onNavigationItemClicked: help button");
            openHelp();
        } else if (getString(R.string.homeIcon).equals(id)) {
            Logger.tag(TAG).debug("onNavigationItemClicked: home button new");
            Injection.getBridge().didSelectReturnHome();
        } else if (getString(R.string.logoutIcon).equals(id)) {
            Logger.tag(TAG).debug("onNavigationItemClicked: logout button");
            Injection.getBridge().didSelectLogout();
        } else {
            Logger.tag(TAG).warn("Unknown navigation item clicked: " + id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ccr_main);
        heading = (TextView) findViewById(R.id.tv_heading);
        root = (FrameLayout) findViewById(R.id.root);
        navigationPager = (NavigationPager) findViewById(R.id.navigation_bar);
        navigationPager.setOnNavigationItemClickListener(this);
        navigationPager.setNavigationXml(R.xml.ccr_standard_navigation);
        progressBarContainer = findViewById(R.id.progress_bar_container);
        slidingUpLayout = (CcrSlidingLayout) findViewById(R.id.slidingUpLayout);
        helpIcon = (IconTextView) findViewById(R.id.tv_help_icon);
        helpIcon.setOnClickListener(v -> onHelpIconClicked(v));
        helpView = new HelpView(this);

        // The session is read on every creation; the bridge is initialised only on a fresh
        // start, not when the activity is recreated.
        Bundle bundle = getIntent().getExtras();
        // An intent without extras throws a NullPointerException here, because bundle is
        // dereferenced without a check.
        session = bundle.getParcelable(SESSION);
        if (savedInstanceState == null) {
            javaScriptReady = false;
            bundle.getBoolean(EXTEND);
            Injection.getBridge().init(this, session);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(GetSessionDataEvent event) {
        Logger.tag(TAG).debug("onGetSessionDataEvent()");
        event.removeSticky();
        sendSessionData();
    }


    @Override
    public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        javaScriptReady = savedInstanceState.getBoolean(JAVASCRIPT_READY, false);
        String currentStateName = savedInstanceState.getString(CURRENT_STATE);

        if (TextUtils.isEmpty(currentStateName)) {
            Logger.tag(TAG).warn("onRestoreInstanceState: currentStateName not saved.");
            return;
        }

        currentState = State.valueOf(currentStateName);
        Logger.tag(TAG).debug("restoring current state as '" + this.currentState.name() + "'");
        choreographState(currentState);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // The state is written only once one has been shown, so restore must handle its absence.
        super.onSaveInstanceState(outState);
        outState.putBoolean(JAVASCRIPT_READY, javaScriptReady);
        if (currentState != null) {
            outState.putString(CURRENT_STATE, currentState.name());
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(StateEvent event) {
        Logger.tag(TAG).debug("onEvent: StateEvent: " + event.getAfterState());
        event.removeSticky();
        choreographState(event.getAfterState());
    }

    @SuppressWarnings("unused")
    public void onEvent(HelpEvent event) {
        Logger.tag(TAG).debug("onEvent: HelpEvent: " + event.getHelpHtml());
        event.removeSticky();
        helpView.setHelpHtml(event.getHelpHtml());
        slideUpHelp();
    }

    @SuppressWarnings("unused")
    public void onEvent(HideHelpEvent event) {
        Logger.tag(TAG).debug("onEvent: hideHelpEvent: ");
        event.removeSticky();
        hideHelp();

    }

    @SuppressWarnings("unused")
    public void onEvent(final LoadingEvent loadingEvent) {
        Logger.tag(TAG).debug("onEvent: LoadingEvent: " + loadingEvent.isLoading());
        loadingEvent.removeSticky();
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                progressBarContainer.setVisibility(loadingEvent.isLoading() ? View.VISIBLE : View.GONE);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @SuppressWarnings("unused")
    public void onEvent(final ShowDeclarationEvent event) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    BottomSheetDialog sheetDialog = new BottomSheetDialog(CcrMainActivity.this);
                    DeclarationDialog dialog = DeclarationDialog.getInstance(sheetDialog, event.getModel());
                    DeclarationPresenter presenter = new DeclarationPresenter(dialog);
                    dialog.layout(presenter);
                    sheetDialog.setContentView(dialog.getView());

                    FrameLayout bottomSheet = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    sheetDialog.show();
                } catch (Exception e) {
                    Logger.tag("CCR").error(e, e.getMessage());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }


    @SuppressWarnings("unused")
    public void onEvent(final ShowHistoricalEvent event) {
        event.removeSticky();
        Task.call(() -> startHistoricalAssessment(event), Task.UI_THREAD_EXECUTOR);
    }

    @SuppressWarnings("unused")
    public void onEvent(ShowRightButtonEvent event) {
        FontAwesomeIcon fontAwesomeIcon = event.getFontAwesomeIcon();
        event.removeSticky();
        displayBottomNavigationButton(fontAwesomeIcon, getString(R.string.ccr_add_icon), 2);
        showRight = displayIcon(fontAwesomeIcon);
    }

    @SuppressWarnings("unused")
    public void onEvent(ShowLeftButtonEvent event) {
        FontAwesomeIcon fontAwesomeIcon = event.getFontAwesomeIcon();
        event.removeSticky();
        displayBottomNavigationButton(fontAwesomeIcon, getString(R.string.backIcon), 0);
        showLeft = displayIcon(fontAwesomeIcon);
    }

    @SuppressWarnings("unused")
    public void onEvent(ShowMiddleButtonEvent event) {
        FontAwesomeIcon fontAwesomeIcon = event.getFontAwesomeIcon();
        event.removeSticky();
        displayBottomNavigationButton(fontAwesomeIcon, getString(R.string.ccr_tick_icon), 1);
        showMiddle = displayIcon(fontAwesomeIcon);
    }

    @SuppressWarnings("unused")
    public void onEvent(TitleEvent event) {
        String title = event.getTitle();
        event.removeSticky();
        setText(heading, title);
    }


    @Override
    public void onEvent(ImageFromCameraEvent event) {
        Logger.tag("EVENTS").debug("ImageFromCameraEvent: " + event);
        // The event is taken off the bus here before the base class handles it.
        eventBus.removeStickyEvent(event);
        super.onEvent(event);
    }

    @Override
    public void onEvent(ImageFromGalleryEvent event) {
        Logger.tag("EVENTS").debug("ImageFromGalleryEvent: " + event);
        eventBus.removeStickyEvent(event);
        super.onEvent(event);
    }


    /**
     * Constant names are the keys that icon names are matched against after upper-casing. Each
     * state pairs a glyph string with a circle background; the background is blue unless given, as
     * CROSS has red.
     */
    public enum BUTTON_STATES {
        TICK(R.string.ccr_tick_icon), CROSS(R.string.ccr_cross_icon, R.drawable.navigation_red_circle), BACK_ARROW(R.string.backIcon), ADD_PLUS(R.string.ccr_add_icon), NO_ICON(-1);

        private int iconResource;
        private int colorResource;

        BUTTON_STATES(int iconResource, int color) {
            this.iconResource = iconResource;
            this.colorResource = color;
        }

        BUTTON_STATES(int iconResource) {
            this.iconResource = iconResource;
            this.colorResource = R.drawable.navigation_blue_circle;
        }

        public Drawable toLocalizedBackground(Resources res) {
            return res.getDrawable(colorResource);
        }

        public String toLocalizedString(Resources res) {
            // NO_ICON has -1 as its resource, so it returns its own name, "NO_ICON", instead of a
            // string resource.
            if (-1 != iconResource) {
                return res.getString(iconResource);
            } else {
                return this.toString();
            }
        }
    }


    /**
     * Runs on the UI thread through choreographState. It first closes any open help panel, then
     * returns early if root's first child is already this state's view (that child is null when
     * root is empty). Otherwise it replaces root's contents with a view from the wrapped callable.
     */
    public class ShowViewCallable implements Callable<Void> {

        private final CcrViewCallable ccrViewCallable;

        public ShowViewCallable(CcrViewCallable ccrViewCallable){
            this.ccrViewCallable = ccrViewCallable;
        }

        private BasePresenter getPresenter(){
            return ccrViewCallable.getPresenter();
        }

        private View getView(Context context) {
            return ccrViewCallable.getView(context);
        }

        private boolean viewAlreadyShowing(View currentView){
            return ccrViewCallable.viewAlreadyShowing(currentView);
        }

        @Override
        public Void call() throws Exception {
            Logger.tag(TAG).debug(String.format("%1$s.call()", ccrViewCallable.getName()));
            if (CcrMainActivity.this.slidingUpLayout != null && CcrMainActivity.this.slidingUpLayout.getChildCount() > 0) {
                Logger.tag(TAG).debug(String.format("%1$s.call() hiding slidingUpLayout", ccrViewCallable.getName()));
                CcrMainActivity.this.slidingUpLayout.removeAllViews();
            }
            if (viewAlreadyShowing(CcrMainActivity.this.root.getChildAt(0))) {
                Logger.tag(TAG).debug("call: View is already being shown. No updates required.");
                return null;
            }
            CcrMainActivity.this.root.removeAllViews();
            CcrMainActivity.this.root.addView(getView(CcrMainActivity.this));
            return null;
        }
    }


}
