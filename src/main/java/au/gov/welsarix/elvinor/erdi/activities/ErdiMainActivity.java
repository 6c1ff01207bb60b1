/*
 * Runs a screen that a JavaScript bridge drives. The bridge posts sticky events on the event bus,
 * which this activity turns into view changes on the UI thread: titles, states, button icons, help
 * text, loading flags, and declaration and historical requests. A state event goes through the
 * choreographer to a view callable, cached per state, which swaps the content of the root frame,
 * while help is shown in the sliding layout. Navigation-bar clicks and back presses go the other
 * way, as bridge calls for done, help, home, logout and go back. A fresh launch calls init on the
 * bridge, and the script's GetSessionDataEvent then sends the intent's session extras back to it;
 * javaScriptReady and the current state are saved and restored across recreation.
 */
package au.gov.welsarix.elvinor.erdi.activities;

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

import au.gov.welsarix.elvinor.common.context.MetaDataEnum;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.ProgressEvent;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent;
import au.gov.welsarix.elvinor.erdi.ErdiChoreographer;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.erdi.events.DoneClickedEvent;
import au.gov.welsarix.elvinor.erdi.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.erdi.events.HelpEvent;
import au.gov.welsarix.elvinor.erdi.events.HideHelpEvent;
import au.gov.welsarix.elvinor.erdi.events.LoadingEvent;
import au.gov.welsarix.elvinor.erdi.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.erdi.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.erdi.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.erdi.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.erdi.events.StateEvent;
import au.gov.welsarix.elvinor.erdi.events.TitleEvent;
import au.gov.welsarix.elvinor.erdi.model.FontAwesomeIcon;
import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.utils.ErdiAnimationUtils;
import au.gov.welsarix.elvinor.erdi.views.ErdiSlidingLayout;
import au.gov.welsarix.elvinor.erdi.views.declaration.DeclarationDialog;
import au.gov.welsarix.elvinor.erdi.views.declaration.DeclarationPresenter;
import au.gov.welsarix.elvinor.erdi.views.help.HelpView;
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.scriptcommon.lib.events.JsBusyEvent;

import bolts.Task;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.shared.core.common.base.activities.BaseEventBusActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import app.shared.core.common.ui.documents.DocumentNavigator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public class ErdiMainActivity extends BaseEventBusActivity implements NavigationPager.OnNavigationItemClickListener {

    private final static String TAG = ErdiMainActivity.class.getName();

    /**
     * Intent extra keys written by build; SESSION is read again in onCreate and sendSessionData,
     * TASK_DATA and IS_EXT only in sendSessionData.
     */
    private static final String SESSION = "session";
    private static final String TASK_DATA = "taskData";
    private static final String IS_EXT = "isExtension";
    /**
     * Keys for the saved-instance bundle, written in onSaveInstanceState and read in
     * onRestoreInstanceState.
     */
    private static final String JAVASCRIPT_READY = "ready";
    private static final String CURRENT_STATE = "currentState";

    private final ErdiChoreographer erdiChoreographer = new ErdiChoreographer();
    /**
     * Holds one ShowViewCallable per State, created the first time that state is choreographed, so
     * handleStateChange runs once per state and later visits reuse the same BaseViewCallable.
     */
    private final Map<State, ShowViewCallable> viewCallableMap = new HashMap<>();

    private ErdiSlidingLayout slidingUpLayout;
    private TextView heading;
    private FrameLayout root;
    private NavigationPager navigationPager;
    private HelpView helpView;
    private IconTextView helpIcon;

    /**
     * Each flag records whether the latest event for its slot carried a displayable icon; the
     * animation-end callback reads all three to move the pager off page 0 once every slot is
     * hidden.
     */
    private boolean showMiddle;
    private boolean showLeft;
    private boolean showRight;

    private Session session;
    /**
     * Becomes true when the script asks for session data; until then back closes the activity
     * instead of going to the bridge.
     */
    private boolean javaScriptReady;
    /**
     * The last state choreographed, saved by name so a recreated activity can rebuild the same
     * view.
     */
    private State currentState;
    private View progressBarContainer;

    /**
     * Callers must launch the screen through this intent, because sendSessionData throws when the
     * extras are missing; Injection.cleanup() is called here, before the new activity's onCreate
     * asks Injection for the bridge.
     */
    public static Intent build(Context context, Session session, String jsonReviewItem, boolean isConcession) {
        final Intent intent = new Intent(context, ErdiMainActivity.class);
        intent.putExtra(SESSION, session);
        intent.putExtra(TASK_DATA, jsonReviewItem);
        intent.putExtra(IS_EXT, isConcession);
        Injection.cleanup();
        return intent;
    }

    /**
     * Called from StateEvent on the script's thread and from onRestoreInstanceState; Task.call
     * with UI_THREAD_EXECUTOR makes the view swap run on the UI thread whichever thread calls it.
     */
    private void choreographState(final State state) {
        Logger.forTag(TAG).debug("choreographState:" + state.name());
        currentState = state;

        final ShowViewCallable callable;
        // A state seen before skips the choreographer and reuses its cached callable.
        if (viewCallableMap.containsKey(currentState)) {
            callable = viewCallableMap.get(currentState);
        } else {
            final BaseViewCallable baseViewCallable = erdiChoreographer.handleStateChange(state);
            callable = new ShowViewCallable(baseViewCallable);
            viewCallableMap.put(currentState, callable);
        }

        Task.call(callable, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Finds the button whose tag equals iconString; if no view is found or it is not an
     * IconButton, nothing changes.
     */
    private void configureBottomNavigationButton(final FontAwesomeIcon icon, final String iconString, final int position) {
        View actionItem = navigationPager.findViewByTag(iconString);
        if (actionItem instanceof IconButton) {

            final IconButton button = (IconButton) actionItem;
            // Worked out once, so both animation callbacks use the visibility asked for at call
            // time.
            final boolean display = displayIcon(icon);

            Task.call(new Callable<Object>() {// bolts callable wrapper
                @Override
                public Object call() throws Exception {

                    ErdiAnimationUtils.animateVisibility(button, display, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The flags are read when the animation ends, so they reflect the
                            // newest button events; for example, when left, middle and right all
                            // arrive as NO_ICON and the pager shows page 0, it moves to page 1.
                            if (!showRight && !showMiddle && !showLeft) {
                                if (navigationPager.getCurrentItem() == 0) {
                                    navigationPager.setCurrentItem(1);
                                }
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);

                            // A shown button gets its text and background from BUTTON_STATES
                            // before it animates in; a hidden one goes INVISIBLE, which keeps its
                            // space in the layout.
                            if (display) {
                                button.setVisibility(View.VISIBLE);
                                IconButton iconButton = (IconButton) actionItem;
                                // The icon name is upper-cased and looked up with
                                // BUTTON_STATES.valueOf, so "tick" maps to TICK and its
                                // erdi_tick_icon string; a name with no matching constant throws
                                // IllegalArgumentException.
                                iconButton.setText(lookupButtonIcon(getResources(), icon.getIconName()));
                                // View.setBackground exists only from API 16, so on older devices
                                // the button keeps its existing background.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    actionItem.setBackground(lookupButtonBackground(getResources(), icon.getIconName()));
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

    /**
     * The events come on the script's thread, or in onResume before the pager builds its buttons at
     * its first layout. Each is applied on the UI thread in the order it came, once the pager has
     * its buttons.
     */
    private void displayBottomNavigationButton(final FontAwesomeIcon iconName, final String iconString, final int position) {
        runOnUiThread(() -> navigationPager.post(() -> configureBottomNavigationButton(iconName, iconString, position)));
    }

    /**
     * False for a null icon or a name equal to NO_ICON in any case; for example "no_icon" gives
     * false and "TICK" gives true.
     */
    private boolean displayIcon(FontAwesomeIcon iconName) {
        return iconName != null && !iconName.getIconName().equalsIgnoreCase(BUTTON_STATES.NO_ICON.name());
    }

    /**
     * Hides the header help icon completely, then passes a null icon so the help button in the
     * navigation bar animates to INVISIBLE; it touches views, so its caller runs it on the UI
     * thread.
     */
    private void hideHelp() {
        helpIcon.setVisibility(View.GONE);
        configureBottomNavigationButton(null, getString(R.string.helpOutlinedIcon), 3);
    }

    private void onHelpClicked(View view) {
        openHelp();
    }

    /**
     * Returns null only to fit the Callable shape that Task.call needs.
     */
    private Object updateLoadingState(final LoadingEvent loadingEvent) throws Exception {
        progressBarContainer.setVisibility(loadingEvent.isLoading() ? View.VISIBLE : View.GONE);
        return null;
    }

    /**
     * Both lookups share the upper-case and valueOf mapping; Locale.ROOT keeps the upper-casing
     * the same in every device language.
     */
    private Drawable lookupButtonBackground(Resources resources, String iconName) {
        BUTTON_STATES buttonState = BUTTON_STATES.valueOf(iconName.toUpperCase(Locale.ROOT));
        return buttonState.toLocalizedBackground(resources);
    }

    private String lookupButtonIcon(Resources resources, String iconName) {
        BUTTON_STATES buttonState = BUTTON_STATES.valueOf(iconName.toUpperCase(Locale.ROOT));
        return buttonState.toLocalizedString(resources);
    }

    /**
     * The design_bottom_sheet frame is looked up only after setContentView has put the declaration
     * view in the dialog; if it is not found, the sheet opens in its default state rather than
     * fully expanded.
     */
    private void showDeclarationDialog(ShowDeclarationEvent showDeclarationEvent) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        DeclarationDialog declarationDialog = DeclarationDialog.getInstance(dialog, showDeclarationEvent.getModel());
        declarationDialog.layout(new DeclarationPresenter(declarationDialog));

        dialog.setContentView(declarationDialog.getView());

        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
            // 3 is the expanded state
            behaviour.setState(3);
        }

        dialog.show();
    }

    /**
     * Posts the sticky DoneClickedEvent first and tells the bridge 100 ms later.
     */
    private void onDonePressed() {
        // Posted sticky so a subscriber that registers afterwards still receives it; the bridge
        // call waits until after this post.
        eventBus.postSticky(new DoneClickedEvent(false));

        // new Handler() binds to the calling thread's looper, which here is the UI thread, since
        // clicks reach this method through onClick.
        new Handler().postDelayed(() -> {
            final ErdiBridge erdiBridge = Injection.getBridge();
            erdiBridge.didSelectDone();
            Logger.forTag(TAG).debug("SUBMIT: Did select done called");
        }, 100);
    }

    private void openHelp() {
        // The bridge is told first, then the panel's content is replaced by helpView; while the
        // panel has a child, back or the next state change removes it.
        ErdiBridge.getInstance().didSelectHelp();
        slidingUpLayout.removeAllViews();
        slidingUpLayout.addView(helpView);
    }

    /**
     * finish() removes this screen, so leaving the historical screen does not come back here.
     */
    private void openHistoricalAssessment(ShowHistoricalEvent event) {
        final String reviewItemJson = event.getReviewGuid();
        final String tabTitle = event.getTitle();
        Intent historicalIntent = HistoricalAssessmentMainActivity.build(this, session, reviewItemJson, tabTitle);
        startActivity(historicalIntent);
        finish();
    }

    /**
     * Marks the script as ready before anything can fail, reads the session and task data from the
     * launch extras, and makes the bridge call on a background thread.
     */
    private void sendSessionData() {

        javaScriptReady = true;
        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new RuntimeException("This activity must be created using the buildIntent() factory method.");
        }

        final Session session = extras.getParcelable(SESSION);
        final String taskData = extras.getString(TASK_DATA);
        // getBoolean gives false when the key is absent; the value is then auto-boxed.
        final Boolean isExt = extras.getBoolean(IS_EXT);

        Logger.forTag(TAG).debug("onCreate: taskData = '" + taskData + "'");
        Logger.forTag(TAG).debug("onCreate: isExtension = '" + isExt + "'");

        // Runs the bridge call off the UI thread; a failure is only logged in continueWith and is
        // not rethrown, and javaScriptReady stays true.
        Task.callInBackground(() -> {
            final ErdiBridge bridge = Injection.getBridge();
            bridge.sendSessionDataToJavaScript(
                    session.getCustomerId(),
                    session.getGsk(),
                    session.getBaseUrl(),
                    session.getSystemDate(),
                    taskData,
                    isExt
            );
            return null;
        }).continueWith(t -> {
            if (t.isFaulted()) {
                Logger.forTag(TAG).error(t.getError(), "sendSessionDataToJavaScript failed");
            }
            return null;
        });
    }

    /**
     * Title events arrive off the UI thread, so the text is set through runOnUiThread.
     */
    private void setText(final TextView view, final String text) {
        runOnUiThread(() -> view.setText(text));
    }

    /**
     * These getters read the session field set in onCreate, so they are only usable after onCreate
     * has run.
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

    /**
     * Only request codes 36, 37 and 40, and only with RESULT_OK or result code 10, count as a
     * finished upload and notify the bridge; for example, code 37 with RESULT_CANCELED goes only
     * to the base handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.forTag(TAG).debug("Erdi Main Activity - on activity result: " + requestCode + " \n\ndata: " + data + " \n\ncode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 36 || requestCode == 37 || requestCode == 40) &&
                ((resultCode == RESULT_OK) || (resultCode == 10))) {
            Logger.forTag(TAG).debug("Finished uploading document for ERDI");
            Injection.getBridge().didUploadDocument();
        }
    }

    /**
     * The order matters. An active document flow goes first, and if there is one the default
     * back behaviour runs. Next, an open sliding panel such as help is closed. Once the JavaScript
     * side has asked for session data, back is passed to the bridge. Otherwise the activity
     * closes.
     */
    @Override
    public void onBackPressed() {

        Logger.forTag(TAG).debug("OnBackPressed");

        if (DocumentNavigator.getInstance().getActiveFlow(this) != null) {
           super.onBackPressed();
           return;
        }

        // Closing the panel here only removes its views; the bridge is not told.
        if (slidingUpLayout != null && slidingUpLayout.getChildCount() > 0) {
            slidingUpLayout.removeAllViews();
        } else if (javaScriptReady) {
            Injection.getBridge().goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Matches the item's icon string against string resources; the back and cross icons both go
     * through onBackPressed, so its checks apply, and an unmatched icon is only logged.
     */
    @Override
    public void onClick(View view, NavigationItem navigationItem) {
        final String iconString = navigationItem.getIcon();

        if (getString(R.string.backIcon).equals(iconString) || getString(R.string.erdi_cross_icon).equals(iconString)) {
            Logger.forTag(TAG).debug("onNavigationItemClicked: back button");
            onBackPressed();
        } else if (getString(R.string.erdi_tick_icon).equals(iconString)) {
            Logger.forTag(TAG).debug("onNavigationItemClicked: done button");
            onDonePressed();
        } else if (getString(R.string.helpOutlinedIcon).equals(iconString)) {
            Logger.forTag(TAG).debug("onNavigationItemClicked: help button");
            openHelp();
        } else if (getString(R.string.homeIcon).equals(iconString)) {
            Logger.forTag(TAG).debug("onNavigationItemClicked: home button new");
            Injection.getBridge().didSelectReturnHome();
        } else if (getString(R.string.logoutIcon).equals(iconString)) {
            Logger.forTag(TAG).debug("onNavigationItemClicked: logout button");
            Injection.getBridge().didSelectLogout();
        } else {
            Logger.forTag(TAG).warn("Unknown navigation item clicked: " + iconString);
        }

    }

    /**
     * Only a fresh launch initialises the bridge. After recreation,
     * javaScriptReady and the current state come from onRestoreInstanceState.
     */
    /**
     * The script posts its events sticky while the screen is created (GetSessionDataEvent during
     * init), so the screen registers for sticky events before the base class registers it.
     */
    @Override
    public void onResume() {
        // The check avoids registering twice when the activity resumes again while still
        // registered.
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this);
        }
        super.onResume();
    }

    /**
     * Views are looked up and the navigation XML is set before the bridge's init, because events
     * from the script can refer to these views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_erdi_main);

        heading = (TextView) findViewById(R.id.tv_heading);
        root = (FrameLayout) findViewById(R.id.root);

        navigationPager = (NavigationPager) findViewById(R.id.navigation_bar);
        navigationPager.setOnNavigationItemClickListener(this);
        navigationPager.setNavigationXml(R.xml.erdi_standard_navigation);

        progressBarContainer = findViewById(R.id.progress_bar_container);

        slidingUpLayout = (ErdiSlidingLayout) findViewById(R.id.slidingUpLayout);

        helpIcon = (IconTextView) findViewById(R.id.tv_help_icon);
        helpIcon.setOnClickListener(this::onHelpClicked);

        // Created once and reused by every openHelp; its HTML comes from HelpEvent.
        helpView = new HelpView(this);

        // Assumes the extras from build are present.
        this.session = getIntent().getExtras().getParcelable(SESSION);
        if (savedInstanceState == null) {
            // False until the script asks for session data, so an early back press closes the
            // activity.
            javaScriptReady = false;
            Injection.getBridge().init(this, session);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each handler that clears its sticky event does so before acting, so a later sticky
     * registration does not deliver it again; here that would send the session data twice.
     */
    @SuppressWarnings("unused")
    public void onEvent(GetSessionDataEvent getSessionDataEvent) {
        Logger.forTag(TAG).debug("onGetSessionDataEvent()");
        getSessionDataEvent.removeSticky();
        sendSessionData();
    }

    @Override
    public void onRestoreInstanceState(@NotNull Bundle inState) {
        super.onRestoreInstanceState(inState);
        javaScriptReady = inState.getBoolean(JAVASCRIPT_READY, false);

        final String currentStateName = inState.getString(CURRENT_STATE);
        if (TextUtils.isEmpty(currentStateName)) {
            Logger.forTag(TAG).warn("onRestoreInstanceState: currentStateName not saved.");
        } else {
            // The name was written from State.name(), so valueOf finds the same constant.
            currentState = State.valueOf(currentStateName);
            Logger.forTag(TAG).debug("restoring current state as '" + currentState.name() + "'");
            choreographState(currentState);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(JAVASCRIPT_READY, javaScriptReady);
        // Saves null when no state has been choreographed yet; TextUtils.isEmpty on restore treats
        // that as not saved.
        outState.putString(CURRENT_STATE, currentState != null ? currentState.name() : null);
    }

    /**
     * Unlike most handlers here, it leaves the event sticky, so the latest title can be delivered
     * again on a later sticky registration.
     */
    @SuppressWarnings("unused")
    public void onEvent(TitleEvent titleEvent) {
        Logger.forTag(TAG).debug("onEvent: TitleEvent: " + titleEvent.getTitle());
        setText(heading, titleEvent.getTitle());

    }

    @SuppressWarnings("unused")
    public void onEvent(StateEvent stateEvent) {
        Logger.forTag(TAG).debug("onEvent: StateEvent: " + stateEvent.getAfterState());
        stateEvent.removeSticky();
        choreographState(stateEvent.getAfterState());
    }

    /**
     * Only updates the help content; the panel opens through openHelp.
     */
    @SuppressWarnings("unused")
    public void onEvent(HelpEvent helpEvent) {
        Logger.forTag(TAG).debug("onEvent: HelpEvent: " + helpEvent.getHelpHtml());
        helpEvent.removeSticky();
        helpView.setHelpHtml(helpEvent.getHelpHtml());
    }

    @SuppressWarnings("unused")
    public void onEvent(HideHelpEvent hideHelpEvent) {
        Logger.forTag(TAG).debug("onEvent: hideHelpEvent: ");
        hideHelpEvent.removeSticky();
        runOnUiThread(this::hideHelp);
    }

    /**
     * The progress view is changed on the UI thread through Bolts.
     */
    @SuppressWarnings("unused")
    public void onEvent(LoadingEvent loadingEvent) {
        Logger.forTag(TAG).debug("onEvent: LoadingEvent: " + loadingEvent.isLoading());
        loadingEvent.removeSticky();
        Task.call(() -> updateLoadingState(loadingEvent), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    @SuppressWarnings("unused")
    public void onEvent(@NotNull ProgressEvent progressEvent) {
        Logger.forTag(TAG).debug("received ProgressEvent");
        super.onEvent(progressEvent);
    }

    @Override
    @SuppressWarnings("unused")
    public void onEvent(JsBusyEvent jsBusyEvent) {
        Logger.forTag(TAG).debug("received JsBusyEvent(" + (jsBusyEvent.isBusy() ? "true" : "false") + ")");
        super.onEvent(jsBusyEvent);
    }

    @SuppressWarnings("unused")
    public void onEvent(ShowDeclarationEvent showDeclarationEvent) {
        // The dialog is built and shown on the UI thread. This event is cleared as sticky
        // here.
        eventBus.removeStickyEvent(showDeclarationEvent);
        runOnUiThread(() -> showDeclarationDialog(showDeclarationEvent));
    }

    /**
     * Builds and starts the historical screen on the UI thread; that step also finishes this
     * activity.
     */
    @SuppressWarnings("unused")
    public void onEvent(ShowHistoricalEvent showHistoricalEvent) {
        showHistoricalEvent.removeSticky();
        Logger.forTag(TAG).debug("received ShowHistoricalEvent");
        runOnUiThread(() -> openHistoricalAssessment(showHistoricalEvent));
    }

    /**
     * The right slot is the button tagged with the add-icon string; the flag is set after posting,
     * yet the animation-end callback runs later on the UI thread and so sees the new value.
     */
    @SuppressWarnings("unused")
    public void onEvent(ShowRightButtonEvent rightButtonEvent) {
        final FontAwesomeIcon iconName = rightButtonEvent.getFontAwesomeIcon();
        rightButtonEvent.removeSticky();
        displayBottomNavigationButton(iconName, getString(R.string.erdi_add_icon), 2);
        this.showRight = displayIcon(iconName);
    }

    /**
     * Same path as the right slot, for the button tagged with the back-icon string.
     */
    @SuppressWarnings("unused")
    public void onEvent(ShowLeftButtonEvent leftButtonEvent) {
        final FontAwesomeIcon iconName = leftButtonEvent.getFontAwesomeIcon();
        leftButtonEvent.removeSticky();
        displayBottomNavigationButton(iconName, getString(R.string.backIcon), 0);
        this.showLeft = displayIcon(iconName);
    }

    /**
     * Same path as the right slot, for the button tagged with the tick-icon string.
     */
    @SuppressWarnings("unused")
    public void onEvent(ShowMiddleButtonEvent middleButtonEvent) {
        final FontAwesomeIcon iconName = middleButtonEvent.getFontAwesomeIcon();
        middleButtonEvent.removeSticky();
        displayBottomNavigationButton(iconName, getString(R.string.erdi_tick_icon), 1);
        this.showMiddle = displayIcon(iconName);
    }

    @Override
    @SuppressWarnings("unused")
    public void onEvent(ImageFromCameraEvent imageFromCameraEvent) {
        Logger.forTag("EVENTS").debug("ImageFromCameraEvent: " + imageFromCameraEvent);
        // Cleared as sticky before the base handler runs, so the same image is not delivered again
        // after a later sticky registration.
        eventBus.removeStickyEvent(imageFromCameraEvent);
        super.onEvent(imageFromCameraEvent);
    }

    @Override
    @SuppressWarnings("unused")
    public void onEvent(ImageFromGalleryEvent imageFromGalleryEvent) {
        Logger.forTag("EVENTS").debug("ImageFromGalleryEvent: " + imageFromGalleryEvent);
        // Cleared as sticky for the same reason as the camera event.
        eventBus.removeStickyEvent(imageFromGalleryEvent);
        super.onEvent(imageFromGalleryEvent);
    }

    @Override
    @SuppressWarnings("unused")
    public void onEvent(HistoryEvent historyEvent) {
        Logger.forTag(TAG).debug("received HistoryEvent");
        // CREATE_HISTORY_ITEM defaults to true. Only when it is false is the event dropped here
        // (and cleared as sticky) instead of going to the base handler.
        boolean walkthrough = AppUtils.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true);
        if (!walkthrough) {
            historyEvent.removeSticky();
        } else {
            super.onEvent(historyEvent);
        }
    }

    /**
     * An inner class so call() can reach the activity's root and sliding layout; it must run on
     * the UI thread, which choreographState ensures.
     */
    public class ShowViewCallable implements Callable<Void> {

        private final BaseViewCallable viewCallable;

        public ShowViewCallable(BaseViewCallable viewCallable) {
            this.viewCallable = viewCallable;
        }

        private BasePresenter<?> getPresenter() {
            return viewCallable.getPresenter();
        }

        private View getView(Context context) {
            return viewCallable.getView(context);
        }

        @Override
        public Void call() throws Exception {
            Logger.forTag(TAG).debug(String.format("%1$s.call()", viewCallable.getName()));
            // Closes any open panel, such as help, so it does not cover the new state's view.
            if (slidingUpLayout != null && slidingUpLayout.getChildCount() > 0) {
                Logger.forTag(TAG).debug(String.format("%1$s.call() hiding slidingUpLayout", viewCallable.getName()));
                slidingUpLayout.removeAllViews();
            }
            // The root keeps one child at a time, so the view of the previous state is removed
            // before the new one is added.
            root.removeAllViews();
            root.addView(getView(ErdiMainActivity.this));
            return null;
        }

    }

    /**
     * Maps icon names, after upper-casing, to an icon string and a circle background; CROSS uses
     * the red circle and every other constant uses the blue one through the single-argument
     * constructor.
     */
    public enum BUTTON_STATES {
        TICK(R.string.erdi_tick_icon), CROSS(R.string.erdi_cross_icon, R.drawable.navigation_red_circle), BACK_ARROW(R.string.backIcon),
        ADD_PLUS(R.string.erdi_add_icon), NO_ICON(-1);

        private int iconResource;
        private int colorResource;

        BUTTON_STATES(int iconResource) {
            this.iconResource = iconResource;
            this.colorResource = R.drawable.navigation_blue_circle;
        }

        BUTTON_STATES(int iconResource, int colorResource) {
            this.iconResource = iconResource;
            this.colorResource = colorResource;
        }

        /**
         * NO_ICON's background is never requested, since configureBottomNavigationButton asks for
         * backgrounds only when displayIcon is true, which rules NO_ICON out.
         */
        public Drawable toLocalizedBackground(Resources resources) {
            return resources.getDrawable(colorResource);
        }

        public String toLocalizedString(Resources resources) {
            // -1 marks a constant with no icon string; NO_ICON then returns its own name.
            if (-1 != iconResource) {
                return resources.getString(iconResource);
            } else {
                return this.toString();
            }
        }
    }
}
