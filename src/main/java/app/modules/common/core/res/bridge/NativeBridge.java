package app.modules.common.core.res.bridge;

import android.content.Context;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.res.State;
import au.gov.welsarix.elvinor.res.bridge.ResBridgeCallbacks;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links the employment-status script library ("res") to the app: one instance, kept in a static
 * field and in the application session store. The script asks for session data through
 * ResBridgeCallbacks.onGetSessionData; state observers are registered once the library is up.
 */
public class NativeBridge extends V8DhsScriptExtensions {

    private static final String INSTANCE = "ResNativeBridge";
    private static final String[] JAVASCRIPT_FILES = {"jssrc/dist/res.umd.js"};

    private static NativeBridge instance;

    private Session session;

    private NativeBridge() {
    }

    public static NativeBridge getInstance() {
        if (instance == null) {
            DHSApplication application = DHSApplication.getInstance();
            instance = (NativeBridge) application.getSessionObject(INSTANCE);
            if (instance == null) {
                instance = new NativeBridge();
                application.putSessionObject(INSTANCE, instance);
            }
        }
        return instance;
    }

    public static void cleanup() {
        DHSApplication.getInstance().removeSessionObject(INSTANCE);
        if (instance != null) {
            instance.cleanUpRuntime();
        }
        instance = null;
    }

    public void init(Context context, Session session) {
        this.session = session;
        init(context, JAVASCRIPT_FILES, session == null ? null : session.getRemoteConfig());
    }

    /**
     * Hands the session the activity was started with to the script.
     */
    public void requestSessionData() {
        if (session == null) {
            return;
        }
        Map<String, String> sessionData = new HashMap<>(4);
        sessionData.put("customerId", session.getCustomerId());
        sessionData.put("gsk", session.getGsk());
        sessionData.put("baseUrl", session.getBaseUrlWithTrailingSlash());
        sessionData.put("systemDate", session.getSystemDate());
        callLibraryMethod("didGetSessionData", sessionData);
    }

    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        List<DhsJavaMethodCallback> callbacks = new ArrayList<>(3);
        ResBridgeCallbacks resCallbacks = new ResBridgeCallbacks();
        callbacks.add(DhsJavaMethodCallback.create(resCallbacks, "onGoToREI"));
        callbacks.add(DhsJavaMethodCallback.create(resCallbacks, "onErrorForPeriodAtIndex", Integer.class));
        callbacks.add(DhsJavaMethodCallback.create(resCallbacks, "onGetSessionData"));
        return callbacks;
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        return new ArrayList<>(0);
    }

    @Override
    public String getLibraryContextName() {
        return "res";
    }

    /**
     * Registers the observers every state shares (the INITIAL ones: state, done button,
     * declaration) and those of each screen.
     */
    @Override
    public void initialisationComplete() {
        for (State state : State.values()) {
            state.listObservableIds(this);
        }
    }
}
