/*
 * Observable choice item that holds a label, a selected flag and the ViewAction tied to that
 * choice.
 */
package au.gov.welsarix.elvinor.ha.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class SingleChoice extends BaseObservable {
	private String label;
	/**
	 * Gson reads and writes this field under the JSON key selected rather than isSelected.
	 */
	@SerializedName("selected")
	private boolean isSelected;
	private ViewAction action;


	public SingleChoice(String label, boolean isSelected, ViewAction action) {
		this.label = label;
		this.isSelected = isSelected;
		this.action = action;
	}

	@Bindable()
	public ViewAction getAction() {
		return action;
	}

	@Bindable()
	public String getLabel() {
		return label;
	}

	@Bindable()
	public boolean isSelected() {
		return isSelected;
	}

	public void setAction(ViewAction action) {
		this.action = action;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
