/*
 * Handles a script callback by sending a new NextSteps object through NextStepsEvent.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.events.NextStepsEvent;
import au.gov.welsarix.elvinor.erdi.model.NextSteps;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;
import java.util.Map;

public class NextStepsCallback implements ScriptCallbackHandler {

    private static final String TAG = "NextStepsCallback";

    @Override
    public void handleCallback(List<Object> args) {
        // An empty argument list throws here, and a first argument that is not a Map throws
        // ClassCastException.
        Map map = (Map) args.get(0);
        NextSteps nextSteps = new NextSteps();
        Log.d(TAG, "handleCallback: " + nextSteps);
        NextStepsEvent.send(nextSteps);
    }
}
