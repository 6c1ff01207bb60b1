/*
 * Watches for user inactivity. Callers record the time of the last interaction, and START or STOP
 * intents, handled on the service's worker thread, schedule or cancel a repeating check on a
 * static Handler. The check compares elapsed time with DHSApplication.sessionTimeoutMillis. It
 * then either posts a sticky SessionTimeoutEvent or reschedules itself for exactly the remaining
 * time. All state is static, so it outlives each short-lived service instance.
 */
package au.gov.welsarix.elvinor.common.context;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.common.events.SessionTimeoutEvent;

/**
 * Service responsible for detecting user inactivity timeouts.
 */
public final class TimeoutDetector extends IntentService {

    private static final String TAG = TimeoutDetector.class.getSimpleName();

    private enum Type {
        UPDATE,
        START,
        STOP
    }

    /**
     * Written by the setter and by intents on the worker thread, and read by the check on the
     * handler's thread; volatile makes each write visible across those threads.
     */
    private static volatile long lastUserInteraction = System.currentTimeMillis();
    private static Handler handler = new Handler();

    public static void setLastUserInteraction(long lastUserInteraction) {
        TimeoutDetector.lastUserInteraction = lastUserInteraction;
    }

    public static Intent buildStartIntent() {
        Log.d(TAG, "buildStartIntent");
        Intent intent = new Intent(DHSApplication.getAppContext(), TimeoutDetector.class);
        intent.putExtra("type", Type.START.name());
        return intent;
    }

    public static Intent buildStopIntent() {
        Log.d(TAG, "buildStopIntent");
        Intent intent = new Intent(DHSApplication.getAppContext(), TimeoutDetector.class);
        intent.putExtra("type", Type.STOP.name());
        return intent;
    }

    private static final Runnable checkTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "Checking for timeout.");
            // Example: with a 300000 ms timeout and the last interaction 120000 ms ago, the else
            // branch reschedules for 180000 ms; once elapsed time reaches the timeout the event
            // fires and no further check is posted.
            if (System.currentTimeMillis() - lastUserInteraction >= DHSApplication.sessionTimeoutMillis) {
                onTimeout();
            } else {
                long elapsedTimeSinceLastUserInteraction = System.currentTimeMillis() - lastUserInteraction;
                long nextCheckOpportunity = DHSApplication.sessionTimeoutMillis - elapsedTimeSinceLastUserInteraction;
                Log.i(TAG, "Will run again after " + nextCheckOpportunity + " ms");

                handler.postDelayed(checkTimeoutRunnable, nextCheckOpportunity);
            }
        }

        private void onTimeout() {
            Log.i(TAG, "APP TIMEOUT");
            new SessionTimeoutEvent().postSticky();
        }
    };

    public TimeoutDetector() {
        super("TimeoutDetector");
        // Each instance logs a fresh random number, which tells separate instances apart in the
        // log.
        Log.i(TAG, "Instance " + Math.random());
    }

    public TimeoutDetector(String name) {
        super(name);
        Log.i(TAG, "Instance " + Math.random());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Stores startId in the intent so onHandleIntent can pass it to stopSelf(int), which
            // stops the service only if no newer start has arrived.
            intent.putExtra("startId", startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Type type = parseType(intent);
        Log.i(TAG, "Handling intent Type: " + type);
        switch (type) {
            case UPDATE:
                updateLastUserInteraction(intent);
                break;
            case START:
                startChecking();
                break;
            case STOP:
                stopChecking();
                break;
            default:
                restart();
        }

        // release service asap.
        stopSelf(intent.getIntExtra("startId", -1));
    }

    /**
     * Treats now as the last interaction, then starts checking afresh.
     */
    private void restart() {
        Log.d(TAG, "restart");
        lastUserInteraction = System.currentTimeMillis();
        startChecking();
    }

    private void stopChecking() {
        Log.d(TAG, "stopChecking");
        handler.removeCallbacks(checkTimeoutRunnable);
    }

    private void startChecking() {
        Log.d(TAG, "startChecking");
        // Removing first keeps at most one pending check, so repeated START intents never stack up
        // parallel timers.
        handler.removeCallbacks(checkTimeoutRunnable);
        handler.post(checkTimeoutRunnable);
    }

    private void updateLastUserInteraction(Intent intent) {
        Log.d(TAG, "update");
        // A missing timestamp extra falls back to the current time.
        lastUserInteraction = intent.getLongExtra("timestamp", System.currentTimeMillis());
        Log.d(TAG, "LastUserInteraction : " + lastUserInteraction);
    }

    private Type parseType(Intent intent) {
        final String typeString = intent.getStringExtra("type");
        // A null or empty type means START; any other text must name a Type constant exactly, or
        // valueOf throws IllegalArgumentException.
        return TextUtils.isEmpty(typeString) ? Type.START : Type.valueOf(typeString);
    }
}
