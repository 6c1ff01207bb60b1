/*
 * A bindable model for the landing screen. It holds text fields and up to two buttons, which are
 * built from a map keyed "continue" and "needMoreTime". As an AbstractErdiCallback.ViewModel it
 * can be delivered by a callback. Its setters only assign fields and never call
 * notifyPropertyChanged, so bound views see changed values only when the model is bound again.
 */
package au.gov.welsarix.elvinor.erdi.views.landing;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.model.Button;

import java.util.Map;

public class LandingModel extends BaseObservable implements AbstractErdiCallback.ViewModel {
	/**
	 * Becomes true only when the buttons map has a "needMoreTime" key, so a model made with the
	 * empty constructor never shows that button.
	 */
	private boolean showNeedMoreTimeButton = false;

	private static final String CONTINUE_BUTTON_KEY = "continue";

	private static final String NEED_MORE_TIME_BUTTON_KEY = "needMoreTime";

	private String noOfDaysLeft;

	private String explanation;

	private String confirmUpdate;

	private String needMoreTime;

	private Button continueButton;

	private Button needMoreTimeButton;

	public LandingModel() {
	}

	public LandingModel(Map<String, ?> buttons, String noOfDaysLeft, String explanation, String confirmUpdate,
	                    String needMoreTime) {
		this.noOfDaysLeft = noOfDaysLeft;
		this.explanation = explanation;
		this.confirmUpdate = confirmUpdate;
		this.needMoreTime = needMoreTime;

		// With a null or empty map, both buttons stay null.
		if (buttons != null && buttons.size() > 0) {
			if (buttons.containsKey(CONTINUE_BUTTON_KEY)) {
				// The value under the key must be a Map, or the cast throws.
				continueButton = Button.getInstance((Map) buttons.get(CONTINUE_BUTTON_KEY));
			}

			if (buttons.containsKey(NEED_MORE_TIME_BUTTON_KEY)) {
				// The flag depends only on whether the key is present, not on what
				// Button.getInstance returns for its value.
				showNeedMoreTimeButton = true;
				needMoreTimeButton = Button.getInstance((Map) buttons.get(NEED_MORE_TIME_BUTTON_KEY));
			}
		}
	}

	public void setNoOfDaysLeft(String noOfDaysLeft) {
		this.noOfDaysLeft = noOfDaysLeft;
	}

	@Bindable
	public String getNoOfDaysLeft() {
		return noOfDaysLeft;
	}

	@Bindable
	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	@Bindable
	public String getConfirmUpdate() {
		return confirmUpdate;
	}

	public void setConfirmUpdate(String confirmUpdate) {
		this.confirmUpdate = confirmUpdate;
	}

	@Bindable
	public String getNeedMoreTime() {
		return needMoreTime;
	}

	public void setNeedMoreTime(String needMoreTime) {
		this.needMoreTime = needMoreTime;
	}

	public Button getNeedMoreTimeButton() {
		return needMoreTimeButton;
	}

	public void setNeedMoreTimeButton(Button needMoreTimeButton) {
		this.needMoreTimeButton = needMoreTimeButton;
	}

	public Button getContinueButton() {
		return continueButton;
	}

	public void setContinueButton(Button continueButton) {
		this.continueButton = continueButton;
	}

	public boolean isShowNeedMoreTimeButton() {
		return showNeedMoreTimeButton;
	}

	public void setShowNeedMoreTimeButton(boolean showNeedMoreTimeButton) {
		this.showNeedMoreTimeButton = showNeedMoreTimeButton;
	}
}
