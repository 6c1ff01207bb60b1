/*
 * Exposes static callbacks to Rhino JavaScript so script code can report log lines, warnings,
 * errors, data requests and state changes to the app. init must run on a scope before scripts
 * there call these functions. It uses reflection to bind each public method whose name starts with
 * "on" into that scope under its own name. Every callback except onLog logs its call and then
 * posts the matching event with the arguments it received.
 */
package au.gov.welsarix.elvinor.ddn.rhino;

import au.gov.welsarix.elvinor.ddn.events.DdnSnaEvent;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.GetHistoricalDataEvent;
import au.gov.welsarix.elvinor.ddn.events.GetOrgSearchResultsEvent;
import au.gov.welsarix.elvinor.ddn.events.GetOrgValidationDataRequiredEvent;
import au.gov.welsarix.elvinor.ddn.events.GetSummaryDataEvent;
import au.gov.welsarix.elvinor.ddn.events.GetTop5DataEvent;
import au.gov.welsarix.elvinor.ddn.events.UpdateDataRequiredEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.ddn.events.WaitingForStateChangeEvent;
import au.gov.welsarix.elvinor.ddn.events.WarningEvent;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class DeductionsJavascriptInterface implements Serializable {
    private static final String TAG = "DeductionsJsInterface";

    // Registers every public "on..." method as a JavaScript function in the given scope.
    public static void init(Scriptable scope) {
        // getMethods also returns inherited public methods, but none inherited from Object start
        // with "on", so only the callbacks below are bound.
        Class<DeductionsJavascriptInterface> cu = DeductionsJavascriptInterface.class;
        Method[] fs = cu.getMethods();
        for (Method f : fs) {
            String fName = f.getName();
            if (fName.startsWith("on")) {
                // FunctionObject wraps the static Method, and Rhino converts script arguments to
                // the Java parameter types. Putting it under the same name lets scripts call, for
                // example, onLog(text) directly.
                FunctionObject fo = new FunctionObject(fName, f, scope);
                scope.put(fName, scope, fo);
            }
        }
    }

  public static void onLog(String log) {
    Logger.tag(TAG).debug(log);
  }

  public static void onWarning(String title, String message) {
    Logger.tag(TAG).debug("onWarning(" + title + ", " + message + ")");
    WarningEvent.send(title, message);
  }

    public static void onUnrecoverableError() {
        Logger.tag(TAG).error("onUnrecoverableError() called.");
        DdnSnaEvent.send();
    }

    public static void onUpdateDataRequired(String json, String keyVal) {
        Logger.tag(TAG).debug("onUpdateDataRequired(" + json + ", " + keyVal + ")");
        UpdateDataRequiredEvent.send(json, keyVal);
    }

    /**
     * js and keys are passed to the event unchanged. The log line shows json and js but leaves out
     * keys.
     */
    public static void onErrorDidOccur(String json, int js, NativeObject keys) {
        Logger.tag(TAG).debug("onErrorDidOccur(" + json + ", " + js + ")");
        ValidationErrorEvent.send(json, js, keys);
    }

    public static void onGetHistoricalDataRequired(String json) {
        Logger.tag(TAG).debug("onGetHistoricalDataRequired(" + json + ")");
        GetHistoricalDataEvent.send(json);
    }

    public static void onGetOrgSearchResultsRequired(String json) {
        Logger.tag(TAG).debug("onGetOrgSearchResultsRequired(" + json + ")");
        GetOrgSearchResultsEvent.send(json);
    }

    public static void onGetOrgValidationDataRequired(String json) {
        Logger.tag(TAG).debug("onGetOrgValidationDataRequired(" + json + ")");
        GetOrgValidationDataRequiredEvent.send(json);
    }

    public static void onGetSummaryDataRequired(String json) {
        Logger.tag(TAG).debug("onGetSummaryDataRequired(" + json + ")");
        GetSummaryDataEvent.send(json);
    }

    public static void onGetTop5DataRequired(String json) {
        Logger.tag(TAG).debug("onGetTop5DataRequired(" + json + ")");
        GetTop5DataEvent.send(json);
    }

    /**
     * The new state event is posted before the waiting flag is cleared with false.
     */
    public static void onViewModelStateDidChange(String newMessage,  String newState) {
        Logger.tag(TAG).debug("onViewModelStateDidChange(" + newMessage + ", " + newState + ")");
        DdnStateEvent.send(newMessage, newState);
        WaitingForStateChangeEvent.send(false);
  }
}
