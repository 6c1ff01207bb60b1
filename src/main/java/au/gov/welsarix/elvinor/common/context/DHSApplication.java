/*
 * Application class for the process. It keeps a static canonical instance and tracks the current
 * activity through lifecycle callbacks. It exposes the Hilt singleton component and a lazily built
 * RoboBinding factory. onCreate starts database creation, store restore and component setup in the
 * background, and the exception handler is installed once the database repository arrives. The
 * rest of the class wraps Session storage for objects and views, and offers clearing of cookies,
 * stores, WebView data, temp folders and caches.
 */
package au.gov.welsarix.elvinor.common.context;

import dagger.hilt.internal.GeneratedComponentManager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.utils.FileUtils;
import au.gov.welsarix.elvinor.common.views.webview.cache.CacheCallable;
import au.gov.welsarix.elvinor.core.session.Session;
import au.gov.welsarix.elvinor.core.session.Type;

import bolts.Task;

import shared.app.common.core.application.BaseApplication;
import shared.app.common.core.support.handlers.DebugUncaughtExceptionHandler;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import shared.app.common.core.storage.state.StoreManager;
import shared.app.common.core.init.AppInitializer;
import shared.app.common.core.setup.misc.AppSetup;
import app.prefs.PreferenceStore;
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository;
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryFactory;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import io.reactivex.disposables.Disposable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import au.gov.welsarix.elvinor.common.views.BackAwareEditText;
import au.gov.welsarix.elvinor.common.views.DateQuestion;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;
import au.gov.welsarix.elvinor.common.views.DollarQuestion;
import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.elvinor.common.views.MessageLayout;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.elvinor.common.views.Question;
import au.gov.welsarix.elvinor.common.views.RoboAutoCompleteTextView;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;
import au.gov.welsarix.elvinor.common.views.SwitchQuestion;
import au.gov.welsarix.elvinor.common.views.WigglingLinearLayout;
import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;
import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard;
import au.gov.welsarix.elvinor.common.views.keyboard.HoursKeyboard;
import au.gov.welsarix.elvinor.common.views.keyboard.WholeNumberKeyboard;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.common.views.parallax.ParallaxLayout;
import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListView;
import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;
import org.robobinding.binder.BinderFactory;
import org.robobinding.binder.BinderFactoryBuilder;
import org.robobinding.customviewbinding.CustomViewBinding;
import au.gov.welsarix.elvinor.common.presentationmodel.bindings.*;


import java.lang.reflect.Constructor;
import java.util.UUID;

/**
 * The central Application, this should be the entry point
 */
public class DHSApplication extends BaseApplication implements GeneratedComponentManager<Object> {
    /** Handed to the screens with Hilt bases (see {@link HiltComponents}). */
    private final HiltComponents.SingletonC component = new HiltComponents.SingletonC();

    /**
     * Always returns the single component created when this application object was built.
     */
    @Override
    public Object generatedComponent() {
        return component;
    }


    /**
     * This is updated on every lifecycle step except stop and destroy.
     */
    public Activity currentActivity;
    /**
     * Subscription to the database repository creation started in onCreate. onTerminate disposes
     * of it, and it stays null until onCreate runs.
     */
    public Disposable subscription;

    /**
     * Activity lifecycle callbacks used to keep track of the running activity.
     */
    public final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // The created, started, resumed and paused callbacks all set currentActivity. The stopped
        // and destroyed callbacks only log, so the field can still refer to an activity that has
        // stopped or been destroyed.
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Logger.tag("DHSApplication").debug("onActivityCreated: " + activity);
            currentActivity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Logger.tag("DHSApplication").debug("onActivityDestroyed: " + activity);
        }

        // Assigning on pause keeps the pausing activity as current until the next activity is
        // created, started or resumed.
        @Override
        public void onActivityPaused(Activity activity) {
            Logger.tag("DHSApplication").debug("onActivityPaused: " + activity);
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Logger.tag("DHSApplication").debug("onActivityResumed: " + activity);
            currentActivity = activity;

        }

        // Any activity saving its instance state makes the whole application store its state
        // through storeManager.
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Logger.tag("DHSApplication").debug("onActivitySaveInstanceState: " + activity);
            DHSApplication.saveStateOf(DHSApplication.this);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Logger.tag("DHSApplication").debug("onActivityStarted: " + activity);
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Logger.tag("DHSApplication").debug("onActivityStopped: " + activity);
        }
    };

    /**
     * Set only by the first DHSApplication constructed. It is static, so it outlives any single
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static DHSApplication instance;
    public AppInitializer initializer;
    public StoreManager storeManager;

    /**
     * A second construction leaves instance unchanged, so getInstance and getAppContext keep
     * returning the first object.
     */
    public DHSApplication() {

        /* keep the first application instance as the canonical one */
        if (instance == null) {
            instance = this;
        }
    }

    /**
     * Static form of saveState for callers that hold an application reference, such as the
     * lifecycle callback above.
     */
    public static void saveStateOf(DHSApplication application) {
        application.saveState();
    }

    /**
     * storeManager is assigned in onCreate, so calling this before onCreate throws a
     * NullPointerException.
     */
    public final void saveState() {
        Logger.tag("DHSApplication").debug("storeState");
        storeManager.storeState();
    }

    /**
     * In-memory map only: values are lost when the process ends. Saving under a key that already
     * exists replaces the old value, and an unknown key reads back as null.
     */
    private final java.util.Map<String, Object> savedStates = new java.util.HashMap<>();
    /**
     * volatile, so a value set on one thread is seen by reads on other threads.
     */
    private volatile boolean secureMode;

    /** Keeps a screen's state for the life of the process, e.g. across activity recreation. */
    public void saveState(String key, Object state) {
        savedStates.put(key, state);
    }

    public Object getSavedState(String key) {
        return savedStates.get(key);
    }

    /** True while a signed-in (secure) screen is running. */
    public void setSecureMode(boolean secureMode) {
        this.secureMode = secureMode;
    }

    public boolean isSecureMode() {
        return secureMode;
    }

    /** RoboBinding's binder factory with the app's custom view bindings (the bindings package). */
    public BinderFactory binderFactory;

    /**
     * Built once on the first call and reused afterwards. It registers 25 view bindings. The five
     * framework classes EditText, ImageView, ProgressBar, TextView and View use extend, and the
     * app's own views use forView. Note that RoboViewPagerWithIndicator is paired with
     * RoboViewPagerBinding.
     */
    public BinderFactory getBinderFactory() {
        if (binderFactory == null) {
            binderFactory = new BinderFactoryBuilder()
                    .add(CustomViewBinding.forView(BackAwareEditText.class, new BackAwareEditTextBinding$$VB(new BackAwareEditTextBinding())))
                    .add(CustomViewBinding.forView(CardLayout.class, new CardLayoutBinding$$VB(new CardLayoutBinding())))
                    .add(CustomViewBinding.forView(DateQuestion.class, new DateQuestionBinding$$VB(new DateQuestionBinding())))
                    .add(CustomViewBinding.forView(DateTimePicker.class, new DateTimePickerBinding$$VB(new DateTimePickerBinding())))
                    .add(CustomViewBinding.forView(DollarInputKeyboard.class, new DollarInputKeyboardBinding$$VB(new DollarInputKeyboardBinding())))
                    .add(CustomViewBinding.forView(DollarQuestion.class, new DollarQuestionBinding$$VB(new DollarQuestionBinding())))
                    .add(CustomViewBinding.extend(EditText.class, new EditTextBinding$$VB(new EditTextBinding())))
                    .add(CustomViewBinding.forView(FloatingHintEditText.class, new FloatingHintEditTextBinding$$VB(new FloatingHintEditTextBinding())))
                    .add(CustomViewBinding.forView(HoursKeyboard.class, new HoursKeyboardBinding$$VB(new HoursKeyboardBinding())))
                    .add(CustomViewBinding.extend(ImageView.class, new ImageViewBinding$$VB(new ImageViewBinding())))
                    .add(CustomViewBinding.forView(MessageLayout.class, new MessageLayoutBinding$$VB(new MessageLayoutBinding())))
                    .add(CustomViewBinding.forView(NavigationPager.class, new NavigationPagerBinding$$VB(new NavigationPagerBinding())))
                    .add(CustomViewBinding.forView(OptionsQuestion.class, new OptionsQuestionBinding$$VB(new OptionsQuestionBinding())))
                    .add(CustomViewBinding.forView(ParallaxLayout.class, new ParallaxLayoutBinding$$VB(new ParallaxLayoutBinding())))
                    .add(CustomViewBinding.extend(ProgressBar.class, new ProgressBarBinding$$VB(new ProgressBarBinding())))
                    .add(CustomViewBinding.forView(Question.class, new QuestionBinding$$VB(new QuestionBinding())))
                    .add(CustomViewBinding.forView(RoboAutoCompleteTextView.class, new RoboAutoCompleteTextViewBinding$$VB(new RoboAutoCompleteTextViewBinding())))
                    .add(CustomViewBinding.forView(RoboStickyListView.class, new RoboStickyListViewBinding$$VB(new RoboStickyListViewBinding())))
                    .add(CustomViewBinding.forView(RoboViewPagerWithIndicator.class, new RoboViewPagerBinding$$VB(new RoboViewPagerBinding())))
                    .add(CustomViewBinding.forView(StaticHtmlWebView.class, new StaticHtmlWebViewBinding$$VB(new StaticHtmlWebViewBinding())))
                    .add(CustomViewBinding.forView(SwitchQuestion.class, new SwitchQuestionBinding$$VB(new SwitchQuestionBinding())))
                    .add(CustomViewBinding.extend(TextView.class, new TextViewBinding$$VB(new TextViewBinding())))
                    .add(CustomViewBinding.extend(View.class, new ViewBinding$$VB(new ViewBinding())))
                    .add(CustomViewBinding.forView(WholeNumberKeyboard.class, new WholeNumberKeyboardBinding$$VB(new WholeNumberKeyboardBinding())))
                    .add(CustomViewBinding.forView(WigglingLinearLayout.class, new WigglingLinearLayoutBinding$$VB(new WigglingLinearLayoutBinding())))
                    .build();
        }
        // Later calls return this cached factory, so bindings added to the builder take effect
        // only if the factory has not yet been built.
        return binderFactory;
    }

    /**
     * Alias for getBinderFactory; both return the same cached factory.
     */
    public BinderFactory getViewBinderFactory() {
        return getBinderFactory();
    }

    public static DHSApplication getInstance() {
        return instance;
    }

    /** The canonical application's context (TimeoutDetector's intents). */
    public static Context getAppContext() {
        // Reads the static instance directly, so it throws a NullPointerException if no
        // DHSApplication has been constructed yet.
        return instance.getApplicationContext();
    }

    /** Time without user interaction after which the session times out: the app's fifteen minutes. */
    public static long sessionTimeoutMillis = au.gov.welsarix.elvinor.core.base.TimeoutCheckerKt.FIFTEEN_MINUTES;

    /**
     * When the database repository is ready, hand it the logger and install the uncaught exception handler.
     *
     * @param repository - database repository.
     * @throws Exception
     */
    private void onSessionReady(DatabaseRepository repository) throws Exception {
        // The logger is set on the repository before the exception handler that receives this
        // repository is installed. Any exception thrown here goes to the subscription, which has
        // no error consumer.
        repository.setLogger(Logger.getDefault());
        installExceptionHandler(repository);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Reads from the OBJECT area of the session. It returns the same value as getStoredObject for
     * the same key.
     */
    public Object getSessionObject(String key) {
        return Session.getInstance().getObject(Type.OBJECT, key, false);
    }

    /**
     * Views are cached in the session's VIEW area under the class's simple name. Two classes with
     * the same simple name in different packages therefore share one slot. Once a view is cached,
     * later calls return it whatever context is passed. For example, a view first built with the
     * application context is later returned to an activity unchanged.
     */
    public View getOrCreateView(Class viewClass, Context context) {
        String viewKey = viewClass.getSimpleName();
        View view = (View) Session.getInstance().getObject(Type.VIEW, viewKey, false);
        if (view != null) {
            return view;
        } else {
            try {
                //using reflection to create view so that the view will be inflated in the activity for which it is for
                Constructor[] constructors = viewClass.getConstructors();
                for (Constructor constructor : constructors) {
                    // Takes the first public constructor that has exactly one parameter, without
                    // checking that the parameter is a Context. getConstructors returns
                    // constructors in no set order. If the chosen constructor rejects the context
                    // or throws, the catch below logs the error and returns null, and nothing is
                    // cached.
                    if (constructor.getParameterTypes().length == 1) {
                        view = (View) constructor.newInstance(context);
                        Session.getInstance().putObject(Type.VIEW, viewKey, view, false);
                        return view;
                    }
                }

                // No public one-argument constructor exists, so nothing is cached and a later call
                // will try again.
                Logger.tag("DHSApplication").error("Failed to find a Context only constructor");
                return null;
            } catch (Exception ex) {
                Logger.tag("DHSApplication").exception(ex, "No such method error while create view.");
                return null;
            }
        }
    }

    /**
     * Creates the given web view now, with the application context, and keeps it for
     * getOrCreateView. Runs on the main thread.
     */
    public void preloadWebView(Class viewClass) {
        // Builds the view with the application context and caches it. Any later getOrCreateView
        // call for the same class then returns this instance. Creating it needs the main thread.
        getOrCreateView(viewClass, this);
    }

    public Object getStoredObject(String key) {
        return Session.getInstance().getObject(Type.OBJECT, key, false);
    }

    /**
     * Order matters: logging is configured first, so the setup steps that follow log under the
     * right setting. Database creation, store restore and component initialization run
     * asynchronously and may finish after onCreate returns.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // With logging off, this installs a VM policy built with no detections, which replaces any
        // earlier one.
        if (!AppUtils.getInstance().isLoggingEnabled()) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        // Enables or disables the logger from the same flag that sets the StrictMode policy above.
        Logger.setEnabled(AppUtils.getInstance().isLoggingEnabled());

        //create database
        subscription = DatabaseRepositoryFactory.create(this, AppUtils.getInstance().isLoggingEnabled(), UUID.randomUUID().toString())
                .subscribe(repository -> onSessionReady(repository));

        // The app's own callbacks are registered before the history tracker. Both receive every
        // activity lifecycle event.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        registerActivityLifecycleCallbacks(app.mobile.shared.common.navigation.history.ActivityHistory.getInstance());

        //check whether the device has telephony feature (means a device/emulator with phone capability)
        PreferenceStore instance = PreferenceStore.getInstance();
        // The flag is stored as the string "1" if the device reports telephony and "0" otherwise.
        String hasTelephone = "0";
        boolean b = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        if (b) {
            hasTelephone = "1";
        }
        instance.setString(PreferencesEnum.HAS_TELEPHONE, hasTelephone);

        //create an instance of the Store Manager to trigger initialization
        storeManager = new StoreManager(this);
        //add task to initialize the store manager in the background
        storeManager.initialize().continueWith(task -> {
            // continueWith runs whether or not initialize succeeded, so restoreState is called
            // even after a failed initialization.
            initStorage(task);
            return null;
        });

        //initialise component to be used
        Task.callInBackground(() -> initializeComponent());

        //initialise miscellaneous items
        AppSetup setup = new AppSetup();
        // Runs synchronously on the main thread, unlike the component setup just before it.
        setup.setUp(this);

        // Create/recreate temp folders
        clearTempFiles();

        // Clear caches in background
        clearCachesInBackground();
    }

    /**
     * Disposes of the database subscription. The platform calls onTerminate only in emulated
     * processes, so on devices this step does not run.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        subscription.dispose();
    }

    /**
     * Same effect as setSessionObject: both put the value into the session's OBJECT area,
     * replacing any value already under the key.
     */
    public void putSessionObject(String key, Object obj) {
        Session.getInstance().putObject(Type.OBJECT, key, obj, false);
    }

    public void setSessionObject(String key, Object obj) {
        Session.getInstance().putObject(Type.OBJECT, key, obj, false);
    }

    /**
     * Same effect as removeStoredObject.
     */
    public void removeSessionObject(String key) {
        Session.getInstance().removeObject(Type.OBJECT, key, false);
    }

    /**
     * Removes the cached view by simple name, so the next getOrCreateView call for that class
     * builds a new instance.
     */
    public void removeView(Class viewClass) {
        String viewKey = viewClass.getSimpleName();
        Session.getInstance().removeObject(Type.VIEW, viewKey, false);
    }

    public void removeStoredObject(String key) {
        Session.getInstance().removeObject(Type.OBJECT, key, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        Logger.tag("DHSApplication").debug("setLoggedIn: " + loggedIn);
        // Stored as a boxed Boolean under the key "LOGGED_IN" in the session's OBJECT area.
        Session.getInstance().putObject(Type.OBJECT, "LOGGED_IN", loggedIn, false);
    }

    /**
     * Clear Cookies
     */
    @TargetApi(value = 21)
    public void clearCookies() {
        Logger.tag("DHSApplication").debug("Clearing Cookies.");

        // On API 22 and above, removal is asynchronous. The callback retries while removal reports
        // false. With retriesLeft at 2, a failure leads to --retriesLeft = 1 and a retry, another
        // failure to 0 and a retry, and a third failure to -1 and a stop, for at most three
        // attempts. flush runs right after the first request, not after the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Logger.tag("DHSApplication").debug("Using clearCookies code for API >= 22");
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {

                public int retriesLeft = 2;

                @Override
                public void onReceiveValue(Boolean value) {
                    Logger.tag("DHSApplication").debug("Removed all cookies: " + value);
                    // retry the removal while it fails and retries are left
                    if (!value && --retriesLeft >= 0) {
                        CookieManager.getInstance().removeAllCookies(this);
                    }
                }
            });
            CookieManager.getInstance().flush();
        } else {
            // The older path uses the sync manager. It removes all cookies and then session
            // cookies between startSync and stopSync, then forces a sync.
            Logger.tag("DHSApplication").debug("Using clearCookies code for API < 22");
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Clears the stores and the web view data.
     */
    public void clearStores() {
        Logger.tag("DHSApplication").debug("Clearing stores.");

        // Stores are cleared before WebView data. If storeManager.clear throws, WebView data is
        // not cleared.
        storeManager.clear();

        clearWebViewData();
    }

    /**
     * Clears web view data.
     */
    public final void clearWebViewData() {
        // Uses a temporary WebView on the application context only to reach data shared across
        // WebViews. WebView construction needs the main thread. Passing true to clearCache also
        // clears the disk cache.
        WebView webView = new WebView(this);
        try {
            webView.clearSslPreferences();

            webView.clearHistory();

            webView.clearFormData();

            // whether to clear the disk cache
            webView.clearCache(true);

            webView.destroy();
        } catch (Exception e) {
            // A failure in any clear call is logged. destroy sits inside the try, so it is skipped
            // when an earlier call throws.
            Logger.tag("DHSApplication").exception(e, "Failed to clear cache.");
        }
    }

    /**
     * Clear temp files
     */
    public final void clearTempFiles() {
        // Runs in the background, so the Temp and ExtTemp folders may not yet be recreated when
        // this method returns.
        Task.callInBackground(() -> {
            // Recreate Temp folder
            FileUtils.createInstance().recreateFolder(FileUtils.Folder.Temp);
            // Recreate ExtTemp folder
            FileUtils.createInstance().recreateFolder(FileUtils.Folder.ExtTemp);

            return null;
        });
    }

    /**
     * Clear caches in background
     */
    public final void clearCachesInBackground() {
        // Hands the shared CacheCallable instance to a background task and does not wait for it.
        Task.callInBackground(CacheCallable.getInstance());
    }

    /**
     * Wraps the existing default uncaught exception handler with one chosen by the logging setting.
     *
     * @param repository database repository used by the e-mail handler
     */
    public final void installExceptionHandler(DatabaseRepository repository) {

        // only wrap an existing default handler
        Thread.UncaughtExceptionHandler defaultHander = Thread.getDefaultUncaughtExceptionHandler();
        // Nothing is installed when there is no existing default handler. Otherwise the new
        // handler wraps the old one: a debug handler when logging is on, and an email handler
        // using the repository when it is off.
        if (defaultHander != null) {
            Thread.setDefaultUncaughtExceptionHandler(AppUtils.getInstance().isLoggingEnabled() ? new DebugUncaughtExceptionHandler(defaultHander)
                    : new EmailUncaughtExceptionHandler(this, repository, defaultHander));
        }
    }

    /**
     * Ignores the task's result or fault and restores state from storeManager.
     */
    private Object initStorage(final Task task) throws Exception {
        storeManager.restoreState();
        return null;
    }

    /**
     * Passes the static canonical instance rather than this. Because the constructor sets
     * instance, these are the same object for the first application.
     */
    private Object initializeComponent() throws Exception {
        //create component initializer
        initializer = AppInitializer.getInstance();
        initializer.initialize(instance, AppUtils.getInstance().isLoggingEnabled());
        return null;
    }
}
