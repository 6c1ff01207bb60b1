/*
 * Derives the offset to server time from five consecutive time-sync responses. handleTimesyncStart
 * turns syncing on when the current session lacks a server offset, and starts a Timer once the
 * initial beacon is done. The Timer wakes the eventSender thread through its monitor every 200 ms.
 * updateTimeSyncProcess turns each response pair into one offset and, after five, returns a
 * filtered mean and calls resetTimeSyncProcess(true), which stops the timer and clears the flag.
 * initBeaconCompleted only acts after handleTimesyncStart has set the force flag.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.comm.TimeSyncResponse;
import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.data.TimeSyncInfo;
import com.dynatrace.android.agent.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages the timesync process of the agent.
 */
public class TimeSyncManager {

	private static final String TAG = Global.LOG_PREFIX
			+ "TimeSyncManager";

	/**
	 * The number of offsets needed for a result; after sorting, index 2 is the median.
	 */
	private static final int TS_REQUEST_COUNT = 5;
	/**
	 * Timer period in milliseconds.
	 */
	private static final int TS_REQUEST_RATE = 200;

	private Timer mtTimerTimeSync;
	/**
	 * True while a sync is required. It is cleared only by resetTimeSyncProcess(true).
	 */
	private AtomicBoolean mForceTimeSync = new AtomicBoolean(false);
	private AtomicBoolean mInitBeaconDone = new AtomicBoolean(false);

	private Thread eventSender;

	private List<Long> timeSyncOffsets = new ArrayList<Long>();

	public TimeSyncManager(Thread eventSender) {
		this.eventSender = eventSender;
	}

	/**
	 * When layoutOk is false, the timer waits for initBeaconCompleted(true).
	 */
	public void handleTimesyncStart(boolean layoutOk) {
		mForceTimeSync.set(!Session.currentSession().hasServerTimeOffset);

		if (mForceTimeSync.get()) {
			mInitBeaconDone.set(layoutOk);

			if (mInitBeaconDone.get()) {
				startTimeSyncTimer();
			}

			if (Global.DEBUG) {
				Utility.zlogD(TAG, String.format(
						"TimeSync started: mForceTimeSync=%b, mInitBeaconDone=%b",
						mForceTimeSync.get(), mInitBeaconDone.get()));
			}
		}
	}

	public void initBeaconCompleted(boolean beaconSent) {
		if (mForceTimeSync.get()) {
			mInitBeaconDone.set(beaconSent);
			if (mInitBeaconDone.get()) {
				startTimeSyncTimer();
			}
		}
	}

	public boolean isTimeSyncRunning() {
		return mInitBeaconDone.get() && mForceTimeSync.get();
	}

	public boolean needTimeSync() {
		return mForceTimeSync.get();
	}

	/**
	 * Cancelling, purging and nulling the Timer lets startTimeSyncTimer create a fresh one. With
	 * false, the force flag stays set, so a later beacon can restart the sync.
	 */
	public synchronized void resetTimeSyncProcess(final boolean isTimeSynced) {
		timeSyncOffsets.clear();

		mInitBeaconDone.set(false);

		if (mtTimerTimeSync != null) {
			mtTimerTimeSync.cancel();
			mtTimerTimeSync.purge();
			mtTimerTimeSync = null;
		}

		if (isTimeSynced) {
			mForceTimeSync.set(false);
		}
	}

	/**
	 * Does nothing if a timer already runs. The initial delay of 0 wakes the sender at once.
	 */
	public synchronized void startTimeSyncTimer() {
		if (mtTimerTimeSync == null) {
			mtTimerTimeSync = new Timer();
			mtTimerTimeSync.scheduleAtFixedRate(new TimerTask() {

				@Override
				public void run() {
					// notify requires holding the thread object's monitor, otherwise it throws
					// IllegalMonitorStateException.
					synchronized (eventSender) {
						eventSender.notify();
					}
				}
			}, 0, TS_REQUEST_RATE);
		}
	}

	/**
	 * Update the timesync process with a new request/response.
	 * 
	 * @param tsResponseNew the latest time sync response
	 * @param tsResponseLast the previous time sync response
	 * @return a {@link TimeSyncInfo} object with the result once enough
	 *         offsets were collected or the response was invalid, otherwise null.
	 */
	public TimeSyncInfo updateTimeSyncProcess(TimeSyncResponse tsResponseNew,
			TimeSyncResponse tsResponseLast) {
		TimeSyncInfo timeSyncInfo = null;

		// Invalid response received from the server after time sync!
		if (tsResponseNew.t1 == -1 && tsResponseNew.t2 == -1) {
			// Both t1 and t2 equal to -1 yield offset 0 with the second argument true. This also
			// ends the process through resetTimeSyncProcess(true).
			timeSyncInfo = new TimeSyncInfo(0, true);
		} else {
			// store this time sync offset in a list
			long timeOffsetNow = (long) ((tsResponseNew.t1 - tsResponseLast.t1 + tsResponseNew.t2 - tsResponseLast.t2) / 2.0);

			synchronized (this) {
				timeSyncOffsets.add(timeOffsetNow);
				// Only the first five entries are used in the calculation.
				if (timeSyncOffsets.size() >= TS_REQUEST_COUNT) {
					long sum = 0;
					Collections.sort(timeSyncOffsets);

					// Calculate Variance and discard out-of-range values
					long timeSyncOffsetMedian = timeSyncOffsets.get(TS_REQUEST_COUNT / 2);
					long varSum = 0;
					for (int i = 0; i < TS_REQUEST_COUNT; i++) {
						long tmp = timeSyncOffsets.get(i) - timeSyncOffsetMedian;
						varSum += tmp * tmp;
					}
					varSum /= TS_REQUEST_COUNT;

					int numVal = 0;
					for (int i = 0; i < TS_REQUEST_COUNT; i++) {
						long tmp = timeSyncOffsets.get(i) - timeSyncOffsetMedian;
						/* use wanted values only */
						if (tmp * tmp <= varSum) {
							numVal++;
							sum += timeSyncOffsets.get(i);
						}
					}
					long timeSyncOffset = Math.round((double) sum / (double) numVal);

					timeSyncInfo = new TimeSyncInfo(timeSyncOffset, false);
				}
			}
		}

		// Reset clears the offsets and the timer, so the next sync starts from an empty list.
		if (timeSyncInfo != null) {
			resetTimeSyncProcess(true);
		}

		return timeSyncInfo;
	}
}
