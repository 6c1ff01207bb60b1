/*
 * Holds the amount, duration and travel-time values of one carer-activity week entry, with their
 * error texts and read-only state, and mirrors them to and from a Rhino NativeObject through
 * getProperty and putProperty. setup stores the script object and starts sync, which reads raw
 * values in the background and then, on the UI thread, seeds any text keys the object lacks before
 * calling updateUI. updateUI reads the text keys back, clears the errors and pushes the values
 * through the setters, which write the keys again. Keyboard, navigation and back actions are
 * forwarded to the owning REIPresentationModel.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import bolts.Continuation;
import bolts.Task;

import common.core.lib.support.util.DurationFormat;
import common.core.lib.support.util.LayoutIds;
import common.core.lib.support.ui.model.BasePresentationModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.UniqueTag;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

@PresentationModel
public class CarerActivityWeekEntryPresentationModel extends BasePresentationModel
		implements Serializable, PresentationModelMixin {

	public String amountError;
	public String amountText;
	public String durationError;
	/**
	 * Whole minutes; the script object keeps the formatted form under the durationText key.
	 */
	public int durationText;
	/**
	 * Set only through setup and exposed to the view as amountVisible.
	 */
	public boolean isPaidEmployment;
	public boolean readOnly;
	public String readOnlyText;
	public ReiJs reiJs;
	public String travelTimeError;
	/**
	 * Travel time in minutes, mirrored as formatted text under the travelTimeText script key.
	 */
	public int travelTimeText;
	public REIPresentationModel reiPresentationModel;
	/**
	 * Script object that getProperty and putProperty read and write; it must be assigned, normally
	 * through setup, before sync, updateUI or callFunction run.
	 */
	public NativeObject nativeObject;

	/**
	 * Leaves reiPresentationModel and reiJs null, so methods that forward to them need the other
	 * constructor.
	 */
	public CarerActivityWeekEntryPresentationModel() {
		super();
	}

	public CarerActivityWeekEntryPresentationModel(final REIPresentationModel reiPresentationModel) {
		super();
		this.reiPresentationModel = reiPresentationModel;
		// The owner's script wrapper is cast to ReiJs, so a different type throws
		// ClassCastException here.
		reiJs = (ReiJs) reiPresentationModel.getReiJs();
	}

	public Object callFunction(String functionName) {
		return reiJs.callFunction(nativeObject, functionName);
	}

	public void clearErrors() {
		setAmountError(null);
		setDurationError(null);
		setTravelTimeError(null);
	}

	public void dismissRoadblock() {
		reiPresentationModel.onBackPressed();
	}

	public String getAmountError() {
		return amountError;
	}

	public String getAmountText() {
		return amountText;
	}

	public String getDurationError() {
		return durationError;
	}

	public int getDurationText() {
		return durationText;
	}

	@DependsOnStateOf("durationText")
	public String getDurationTextString() {
		return DurationFormat.formatMinutes(durationText, false);
	}

	public String getReadOnlyText() {
		return readOnlyText;
	}

	public String getTravelTimeError() {
		return travelTimeError;
	}

	public int getTravelTimeText() {
		return travelTimeText;
	}

	@DependsOnStateOf("travelTimeText")
	public String getTravelTimeTextString() {
		return DurationFormat.formatMinutes(travelTimeText, false);
	}

	/**
	 * Each of the onAmountDone, onDurationDone and onTravelTimeDone handlers ends here, so closing
	 * any keyboard also brings navigation back.
	 */
	public void hideKeyboard() {
		reiPresentationModel.hideKeyboard();
		reiPresentationModel.setNavigationVisible(true);
	}

	public boolean isAmountVisible() {
		return isPaidEmployment;
	}

	@DependsOnStateOf("readOnly")
	public boolean isNotReadOnly() {
		return !readOnly;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void onAmountDone() {
		hideKeyboard();
	}

	public void onDurationDone() {
		hideKeyboard();
	}

	public void onTravelTimeDone() {
		hideKeyboard();
	}

	public void setAmountError(String amountError) {
		this.amountError = amountError;
	}

	public void setAmountText(String amountText) {
		this.amountText = amountText;
		// The field keeps the raw text, so getAmountText can return null or empty while the script
		// object holds $0.00.
		putProperty("amountText", TextUtils.isEmpty(amountText) ? "$0.00" : amountText);
	}

	public void setDurationError(String durationError) {
		this.durationError = durationError;
	}

	public void setDurationText(int durationText) {
		this.durationText = durationText;
		// Example: setDurationText(90) stores 90 here and writes formatMinutes(90, false) under
		// the durationText key, which updateUI later reads and turns back into minutes with
		// parseMinutes.
		putProperty("durationText", DurationFormat.formatMinutes(durationText, false));
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setReadOnlyText(String readOnlyText) {
		this.readOnlyText = readOnlyText;
	}

	public void setTravelTimeError(String travelTimeError) {
		this.travelTimeError = travelTimeError;
	}

	public void setTravelTimeText(int travelTimeText) {
		this.travelTimeText = travelTimeText;
		putProperty("travelTimeText", DurationFormat.formatMinutes(travelTimeText, false));
	}

	/**
	 * Assigns the fields directly, without putProperty, then starts sync; nativeObject has to be
	 * in place first because sync reads it, and the bound fields change only later on the UI
	 * thread.
	 */
	public void setup(final NativeObject nativeObject, final boolean isPaidEmployment, final String readOnlyText) {
		this.isPaidEmployment = isPaidEmployment;
		this.nativeObject = nativeObject;
		this.readOnlyText = readOnlyText;
		sync();
	}

	public void showAmountKeyboard() {
		reiPresentationModel.showKeyboard(LayoutIds.rei_carer_activity_amount_keyboard, this, true);
	}

	public void showDurationKeyboard() {
		reiPresentationModel.showKeyboard(LayoutIds.rei_carer_activity_duration_keyboard, this, true);
	}

	public void showTravelTimeKeyboard() {
		reiPresentationModel.showKeyboard(LayoutIds.rei_carer_activity_travel_time_keyboard, this, true);
	}

	public void sync() {
		// Reads the stored values from the script object into the fields
		Task.callInBackground(new Callable<Object[]>() {
			public Object[] call() throws Exception {
				Object property = getProperty("paidEmploymentAmount");

				// A formatted result such as $1,234.50 is kept as $1234.50; a null or undefined
				// amount becomes $0.00.
				String styledText = property == null ? "$0.00" : reiJs.formatAmount(property.toString()).replaceAll(",", "");

				property = getProperty("durationInMinutes");

				// Script numbers arrive as Double and are truncated, e.g. 90.0 gives 90. Any other
				// type throws inside the task, and no field is then set.
				int duration = property == null ? 0 : ((Double)property).intValue();

				property = getProperty("travelTime");

				int travelTime = property == null ? 0 : ((Double)property).intValue();

				return new Object[] { styledText, duration, travelTime };
			}
		}).continueWith(new Continuation<Object[], Object>() {
			public Object then(final Task<Object[]> task) throws Exception {
				// Runs on the UI thread. The setters also write the text keys that updateUI reads, so
				// a text key the script object already holds is left for updateUI to apply.
				if (!task.isCancelled() && !task.isFaulted()) {
					final Object[] values = task.getResult();
					// UniqueTag here means the key is absent from the script object, since
					// getProperty passes Rhino's not-found marker through.
					if (getProperty("amountText") instanceof UniqueTag) {
						setAmountText((String) values[0]);
					}
					if (getProperty("durationText") instanceof UniqueTag) {
						setDurationText((Integer) values[1]);
					}
					if (getProperty("travelTimeText") instanceof UniqueTag) {
						setTravelTimeText((Integer) values[2]);
					}
				}
				// Runs even after a failed or cancelled read, so text keys already on the script
				// object are still applied.
				updateUI();
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
	}

	public void updateUI() {
		
		// The background step only collects the three text keys: absent keys are left out of the
		// map so their fields stay as they are, and null or undefined values fall back to $0.00 or
		// 00:00.
		Task.callInBackground(new Callable<HashMap<String, String>>() {
            public HashMap<String, String> call() throws Exception {
            	final HashMap<String, String> hashMap = new HashMap<String, String>();
            	Object property = getProperty("amountText");
            	if (!(property instanceof UniqueTag)) {
            		hashMap.put("amountText", property == null ? "$0.00" : property.toString().replaceAll(",", ""));
            	}
            	property = getProperty("durationText");
            	if (!(property instanceof UniqueTag)) {
					hashMap.put("durationText", (property == null ? "00:00" : property.toString()));
				}
            	property = getProperty("travelTimeText");
            	if (!(property instanceof UniqueTag)) {
            		hashMap.put("travelTimeText", (property == null ? "00:00" : property.toString()));
            	}
				return hashMap;
            }
        }).continueWith(new Continuation<HashMap<String, String>, Object>() {
            public Object then(final Task<HashMap<String, String>> task) throws Exception {
            	// On failure the current error texts are kept and no field changes.
            	if (task.isCancelled() || task.isFaulted()) {
            		final StringBuilder sb = new StringBuilder();
            		sb.append("Failed to update ui.");
                    Log.e("CarerWeekEntryPM", sb.toString());
                    return null;
            	}
            	final HashMap<String, String> hashMap = task.getResult();
            	// Errors are cleared before the values are applied, whether or not any key was
            	// found.
            	setAmountError(null);
            	setDurationError(null);
            	setTravelTimeError(null);
            	
            	if (hashMap.containsKey("amountText")) {
                    setAmountText(hashMap.get("amountText"));
                }
                if (hashMap.containsKey("durationText")) {
                    // Parses the text back to minutes; setDurationText then writes the formatted
                    // form to the script key again.
                    setDurationText(DurationFormat.parseMinutes(hashMap.get("durationText")));
                }
            	if (hashMap.containsKey("travelTimeText")) {
            		setTravelTimeText(DurationFormat.parseMinutes(hashMap.get("travelTimeText")));
            	}
            	return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
	}

	// Undefined script values are returned as null
	public final Object getProperty(final String s) {
		final Object property = ScriptableObject.getProperty(this.nativeObject, s);
		if (property == null) {
			return null;
		}
		// Rhino's UniqueTag.NOT_FOUND for an absent key is not mapped, so callers can tell a
		// missing key from an undefined one.
		if (property instanceof Undefined) {
			return null;
		}
		return property;
	}

	// Writes the value back to the script object
	public final void putProperty(final String s, final Object o) {
		ScriptableObject.putProperty(this.nativeObject, s, o);
	}
}
