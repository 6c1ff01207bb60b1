/*
 * Process-wide bridge between a V8 script library, loaded from one bundled JavaScript resource,
 * and native callbacks. getInstance lazily creates the single shared instance under a lock, and
 * cleanup tears down its runtime and clears it, so the next getInstance builds a fresh one. init
 * must run before sendSessionData, since it stores the session whose map is passed to the
 * library's didGetSessionData method. getJavaCallbackMethods supplies three named callbacks, all
 * backed by one ResBridgeCallbacks object.
 */
package app.res.script;

import android.content.Context;

import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions;
import au.gov.welsarix.elvinor.res.State;
import au.gov.welsarix.elvinor.res.bridge.ResBridgeCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public class ResBridgeScriptExtensions extends V8DhsScriptExtensions{

    public final static String[] RESOURCE_PATHS = {"jssrc_res/dist/dhs-employment-status.umd.js"};
    public final String name = "ResBridge";
    public Session session;

    /**
     * Held by both getInstance and cleanup, so creating and tearing down the shared instance do
     * not interleave.
     */
    public static final ReentrantLock LOCK = new ReentrantLock();

    public static final AtomicReference<ResBridgeScriptExtensions> INSTANCE = new AtomicReference<>();

    public static void cleanup() {
        LOCK.lock();
        try {
            ResBridgeScriptExtensions extensions = INSTANCE.get();
            if (extensions != null) {
                extensions.cleanUpRuntime();
            }
            // Cleared even when no instance existed; the next getInstance then creates a new
            // object.
            INSTANCE.set(null);
        } finally {
            LOCK.unlock();
        }
    }

    @Override
    public String getLibraryContextName() {
        return "dhs-employment-status";
    }

    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        List<DhsJavaMethodCallback> methodCallbacks = new ArrayList<>(1);
        ResBridgeCallbacks callbacks = new ResBridgeCallbacks();

        methodCallbacks.add(
                DhsJavaMethodCallback.create(callbacks,
                        "onGetSessionData"));

        methodCallbacks.add(
                DhsJavaMethodCallback.create(callbacks,
                        "onGoToREI"));

        // This callback takes one Integer argument; the two above are registered with no argument
        // types.
        methodCallbacks.add(
                DhsJavaMethodCallback.create(callbacks, "onErrorForPeriodAtIndex", Integer.class));

        return methodCallbacks;
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        return null;
    }

    @Override
    public void initialisationComplete() {
        Logger.tag(name).log("initialisationComplete");
        State.INITIAL.listObservableIds(this);
    }

    public void init(Context context, Session newSession) {
        Logger.tag(name).log("init");

        session = newSession;
        // The session must be non-null: its remote config is read here, and sendSessionData later
        // reads its map.
        init(context, RESOURCE_PATHS, session.getRemoteConfig());
    }

    public void sendSessionData() {
        callLibraryMethod("didGetSessionData", createObject(session.asMap()));
    }

    public
    static ResBridgeScriptExtensions getInstance() {
        LOCK.lock();
        try {
            ResBridgeScriptExtensions extensions = INSTANCE.get();
            if (extensions == null) {
                extensions = new ResBridgeScriptExtensions();
                INSTANCE.set(extensions);
            }
            return extensions;
        } finally {
            LOCK.unlock();
        }
    }
}
