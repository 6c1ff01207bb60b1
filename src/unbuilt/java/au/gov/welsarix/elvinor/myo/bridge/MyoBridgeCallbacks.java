/*
 * Receives calls from the myo script and turns them into bus events or a payment request. State
 * changes and summary requests are posted as sticky events, and validation errors are converted
 * and posted only when there is at least one. onMakePayment serialises the payload to JSON, sends
 * it through the payment service and, on success, passes the returned string back to the script
 * through didMakePayment. The class holds no instance state, so separate instances behave the
 * same.
 */
package au.gov.welsarix.elvinor.myo.bridge;

import android.util.Log;

import au.gov.welsarix.elvinor.myo.MyoServiceLocator;
import au.gov.welsarix.elvinor.myo.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.myo.events.StateEvent;
import au.gov.welsarix.elvinor.myo.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.myo.model.ValidationError;

import bolts.Continuation;
import bolts.Task;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Call back functions from script. MUST be included in javaCallbackMethods
 */
@SuppressWarnings("unused")
public class MyoBridgeCallbacks implements Serializable {
    private static final String TAG = "MyoBridgeCallbacks";
    // MUST be public
    public void onViewModelStateDidChange(String afterState) {
        Log.d(TAG, "onViewModelStateDidChange: afterState: " + afterState);
        // An unknown state name makes StateEvent throw here, before anything is posted.
        StateEvent.send(afterState);
    }

    public void onGetSummaryDataRequired(String url) {
        Log.d(TAG, "onGetSummaryDataRequired");
        GetSummaryEvent.send(url);
    }

    public void onValidationError(Object errors) {
        // Converts the script array through the bridge's engine, then into ValidationError models;
        // an empty result posts nothing.
        List<ValidationError> validationErrors = ValidationError.fromList(MyoServiceLocator.getMyoBridge().getScriptEngine().asList2(errors));
        ValidationErrorEvent.send(validationErrors);
    }

    public void onMakePayment(String url, Object payload) {
        // The script payload becomes a Java map and then a JSON string, which is the body given to
        // the payment service.
        Map<String, Object> map = MyoServiceLocator.getMyoBridge().getScriptEngine().asMap2(payload);
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        Log.d(TAG, String.format("onMakePayment('%1$s')", url));

        // Runs asynchronously, and this method returns at once; a fault or cancellation is only
        // logged, so the script gets no didMakePayment call in that case.
        MyoServiceLocator.getPaymentService().makePayment(url, json)
                .continueWith(new Continuation<String, Void>() {
                    @Override
                    public Void then(Task<String> task) throws Exception {
                        if (task.isFaulted() || task.isCancelled()) {
                            Log.e(TAG, "onMakePayment() failed", task.getError());
                        } else {
                            String html = task.getResult();
                            // On success the result string goes back to the script as the argument
                            // to didMakePayment.
                            MyoServiceLocator.getMyoBridge().callMethod("didMakePayment", html);
                        }
                        return null;
                    }
                });
    }

}
