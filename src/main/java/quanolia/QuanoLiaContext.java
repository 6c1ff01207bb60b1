/*
 * Holds one income calculator script engine per instance and routes app calls into it. initContext
 * creates the engine once, then queues initEngine, which loads the script files, binds Java
 * callbacks onto the script's calculator object, makes it the root object, calls its init and
 * registers a deep summary observer. The other listener calls forward their arguments to named
 * functions on that root object, so they need setup to have finished. clear queues removal of the
 * summary observer and replaces the shared static instance with a fresh one that has no engine.
 */
package quanolia;

import android.content.Context;

import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger;
import au.gov.welsarix.elvinor.inc.events.StateChangedEvent;
import au.gov.welsarix.elvinor.inc.model.State;
import au.gov.welsarix.elvinor.inc.rhino.IncJavascriptInterface;
import au.gov.welsarix.elvinor.inc.rhino.functions.OnIncomeSummaryChanged;

import analytics.AnalyticsHelper;

import app.js.JsEngineRunner;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * An in memory context holding the income calculator JS engine. Its calls into the script are
 * synchronized: they come from the main, script, HTTP and background threads.
 */
public class QuanoLiaContext implements QuanoLiaListener {
    /**
     * Mutable static: resetInstance and clear swap it, so a caller holding an older reference
     * keeps talking to that older object and its engine.
     */
    public static QuanoLiaContext instance = new QuanoLiaContext();
    /**
     * Passed to engine.init in initEngine as the scripts to load.
     */
    public static final String[] scriptPaths = {
            "jssrc_inc/dist/calculator.umd.js"
    };
    public JsEngineRunner engine;
    /**
     * Written inside initEngine, which runs through executeCommand, and read by clear without the
     * lock; volatile makes that write visible to the reader.
     */
    private volatile String summaryObserverId;

    /**
     * Gives SessionArgs access to the engine of the instance that created it.
     */
    public static JsEngineRunner engineOf(QuanoLiaContext ctx) {
        return ctx.engine;
    }

    public static void resetInstance() {
        instance = new QuanoLiaContext();
    }

    public static QuanoLiaContext getInstance() {
        return instance;
    }

    @Override
    public void initContext(Context context, String accessToken) {
        AppLogger.tag("QuanoLiaContext").log("init: ");
        initRhino(context, accessToken);
    }

    /**
     * The six values are wrapped in SessionArgs, which the engine turns into a single script
     * object passed to didGetSessionData.
     */
    public synchronized void setupSession(String base32CustomerId, String base32GSK, String base32IncUrl, String baseDate, String base32FringeBenefitsThreshold, String base32FringeBenefitsTaxRate) {
        AppLogger.tag("QuanoLiaContext").log("setupSession: ");
        engine.callMethod(engine.getRootObject(), "didGetSessionData", new SessionArgs(base32CustomerId, base32GSK, base32IncUrl, baseDate, base32FringeBenefitsThreshold, base32FringeBenefitsTaxRate));
    }

    public void clear() {
        AppLogger.tag("QuanoLiaContext").log("clear: ");

        // The summary observer id, when one was registered, is passed to the script's unobserve.
        // Nothing happens when no engine was created.
        List<String> observerIds = new ArrayList<>();
        if (summaryObserverId != null) {
            observerIds.add(summaryObserverId);
        }
        unobserveAsync(observerIds);

        // The unobserve was queued on this object's engine first, so it still runs there even
        // though getInstance now returns an object with no engine.
        instance = new QuanoLiaContext();
    }

    @Override
    public synchronized void validateField(String appReqId) {
        engine.callMethod(engine.getRootObject(), "didWantValidateFie", appReqId);
    }

    @Override
    public synchronized void didCompleteHttpGet(String appReqId, String body, int statusCode) {
        AppLogger.tag("QuanoLiaContext").log("didCompleteHttpGet: ");
        engine.callMethod(engine.getRootObject(), "didCompleteHttpGet", appReqId, body, statusCode);
        // Posted after every GET result, whatever the status code, and sticky, so later
        // subscribers still see SUMMARY.
        new StateChangedEvent(State.SUMMARY).postSticky();
    }

    @Override
    public synchronized void didCompleteHttpPost(String appReqId, String body, int statusCode) {
        engine.callMethod(engine.getRootObject(), "didCompleteHttpPost", appReqId, body, statusCode);
    }

    @Override
    public synchronized void dismissAlert(String id) {
        engine.callMethod(engine.getRootObject(), "didDismissAlert", id);
    }

    @Override
    public synchronized void dismissConfirm(String id, boolean ok) {
        engine.callMethod(engine.getRootObject(), "didDismissConfirm", id, ok);
    }

    public final void initRhino(Context context, String accessToken) {
        AppLogger.tag("QuanoLiaContext").log("initRhino: ");
        // Makes repeated calls no-ops, so each instance creates at most one engine.
        if (engine != null) {
            return;
        }

        // Notify to update the state
        new StateChangedEvent(State.INITIAL).postSticky();

        try {
            engine = new JsEngineRunner();
            AppLogger.tag("QuanoLiaContext").log("initRhino: quanoLia is setup");
            // Setup runs through executeCommand; this catch handles exceptions thrown here, such
            // as from creating the JsEngineRunner, by logging, recording an analytics event and
            // posting a sticky SNAEvent.
            engine.executeCommand(() -> initEngine(context, accessToken));
        } catch (Exception e) {
            AppLogger.tag("QuanoLiaContext").logException(e, "failed to initialise rhino");
            AnalyticsHelper.logSnaEvent("QuanoLiaContext.initRhino");
            new SNAEvent(true).postSticky();
        }
    }

    /**
     * Order matters: the scripts must be loaded before the calculator object can be read,
     * registerFunctions sets the root object that init and observe are called on, and observe
     * comes last. Returns null only to fit the command lambda.
     */
    private synchronized Object initEngine(Context context, String accessToken) {
        engine.init(context, scriptPaths);
        registerFunctions(accessToken);
        engine.callMethod(engine.getRootObject(), "init");

        try {
            // Enter is paired with the exit in finally, so the thread's script context is released
            // even if observe throws; the options object carries deep set to true.
            Scriptable options = org.mozilla.javascript.Context.enter().newObject(engine.getSharedJsScope());
            options.put("deep", options, true);
            // Kept so clear can pass it to the script's unobserve.
            summaryObserverId = observe(new OnIncomeSummaryChanged(), ".", options);
        } finally {
            org.mozilla.javascript.Context.exit();
        }

        return null;
    }

    /**
     * Each addFunction binds a script-visible name on the calculator object to
     * IncJavascriptInterface with the listed String parameters. The root object is set only after
     * every binding succeeds; if one fails, the error is reported as in initRhino and the root
     * object stays unset.
     */
    public final void registerFunctions(final String accessToken) {
        try {
            IncJavascriptInterface.setAccessToken(accessToken);

            NativeObject quanoLia = (NativeObject) engine.getProperty(engine.getSharedJsScope(), "calculator");
            engine.addFunction(quanoLia, "onGetSessionData", IncJavascriptInterface.class);
            engine.addFunction(quanoLia, "onUnrecoverableError", IncJavascriptInterface.class);
            engine.addFunction(quanoLia, "onAlert", IncJavascriptInterface.class, String.class, String.class, String.class);
            engine.addFunction(quanoLia, "onConfirm", IncJavascriptInterface.class, String.class, String.class, String.class);
            engine.addFunction(quanoLia, "onHttpGet", IncJavascriptInterface.class, String.class, String.class);
            engine.addFunction(quanoLia, "onHttpPost", IncJavascriptInterface.class, String.class, String.class, String.class);

            engine.setRootObject(quanoLia);
        } catch (Exception e) {
            AppLogger.tag("QuanoLiaContext").logException(e, "Failed to create income calculator js object.");
            AnalyticsHelper.logSnaEvent("QuanoLiaContext.setupInc");
            new SNAEvent(true).postSticky();
        }
    }

    public final synchronized String observe(Function callback, String path, Scriptable options) {
        // With null options the script gets two arguments (callback, path); otherwise it gets
        // three.
        return (String) engine.callMethod(engine.getRootObject(), "observe", options == null ? new Object[]{callback, path} : new Object[]{callback, path, options});
    }

    public final void unobserveAsync(List<String> observableIds) {
        // When no engine was ever created, nothing is queued.
        if (engine == null) {
            return;
        }

        engine.executeCommand(() -> unobserveIds(observableIds));
    }

    private synchronized Object unobserveIds(List<String> observableIds) {
        AppLogger.tag("QuanoLiaContext").log("removeObservables: ObservableIds : " + observableIds.toString());
        try {
            // The script array is sized to the id count; entering here is matched by the exit in
            // finally.
            final Scriptable ids = org.mozilla.javascript.Context.enter().newArray(engine.getSharedJsScope(), observableIds.size());

            int i = 0;
            for (String id : observableIds) {
                // Fills indices 0 to n-1 in list order; for example, a single summary id lands at
                // index 0.
                ids.put(i++, ids, id);
            }
            engine.callMethod(engine.getRootObject(), "unobserve", ids);
        } finally {
            org.mozilla.javascript.Context.exit();
        }

        return null;
    }

    /**
     * Non-static inner class, so toScriptable builds its object in the shared scope of the
     * enclosing instance's engine.
     */
    public class SessionArgs implements RhinoUtils.ArgArrayConstructor {
        public final String customerId;
        public final String gsk;
        public final String baseUrl;
        public final String systemDate;
        public final String fringeBenefitsThreshold;
        public final String fringeBenefitsTaxRate;

        public SessionArgs(String customerId, String gsk, String baseUrl, String systemDate, String fringeBenefitsThreshold, String fringeBenefitsTaxRate) {
            this.customerId = customerId;
            this.gsk = gsk;
            this.baseUrl = baseUrl;
            this.systemDate = systemDate;
            this.fringeBenefitsThreshold = fringeBenefitsThreshold;
            this.fringeBenefitsTaxRate = fringeBenefitsTaxRate;
        }

        @Override
        public Object[] buildArgs(org.mozilla.javascript.Context context, ScriptableObject scope) {
            // One-element array: the script function receives a single object holding all six
            // fields rather than six separate arguments.
            return new Object[]{toScriptable(context)};
        }

        public final Scriptable toScriptable(org.mozilla.javascript.Context context) {
            final Scriptable result = context.newObject(engineOf(QuanoLiaContext.this).getSharedJsScope());

            result.put("customerId", result, customerId);
            result.put("gsk", result, gsk);
            result.put("baseUrl", result, baseUrl);
            result.put("systemDate", result, systemDate);
            result.put("fringeBenefitsThreshold", result, fringeBenefitsThreshold);
            result.put("fringeBenefitsTaxRate", result, fringeBenefitsTaxRate);

            return result;
        }
    }
}
