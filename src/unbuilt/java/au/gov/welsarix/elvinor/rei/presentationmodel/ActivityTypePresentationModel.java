/*
 * Backs one entry in a list of carer activity types. Tapping an entry either tells the person
 * script object which type was chosen or, when the type is not in the supported set, posts a
 * sticky alert that names the type. The no-argument constructor leaves every field unset.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.rei.model.CarerActivityType;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import shared.app.base.core.res.StringResources;
import shared.app.base.core.ui.model.BasePresentationModel;

import java.io.Serializable;
import java.util.Set;

import org.mozilla.javascript.NativeObject;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class ActivityTypePresentationModel extends BasePresentationModel implements Serializable {

	public NativeObject person;

	public CarerActivityType activityType;

	public ReiJs reiJs;

	public boolean dividerVisible;
	
	public Set<CarerActivityType> supportedCarerActivityTypes;

	public ActivityTypePresentationModel() {
	}

	public ActivityTypePresentationModel(NativeObject person, CarerActivityType item, ReiJs reiJs, boolean dividerVisible, Set<CarerActivityType> supportedCarerActivityTypes) {
		this.person = person;
		this.activityType = item;
		this.reiJs = reiJs;
		this.dividerVisible = dividerVisible;
		this.supportedCarerActivityTypes = supportedCarerActivityTypes;
	}

	public void onClick() {
		// A null supported set counts as unsupported, so every click then shows the alert.
		if(supportedCarerActivityTypes != null && supportedCarerActivityTypes.contains(activityType)) {
			// The script receives the type's literal string, not the enum value.
			Object[] arguments = new Object[] { activityType.getLiteral() };
			callFunction("didSelectCareActivityType", arguments);
		} else {
			// The message is built by formatting the localized text with the type's literal, and
			// the event is posted sticky.
			new AlertEvent(null, 
					String.format(getString(StringResources.PleaseContactElvinorToReport), activityType.getLiteral()), 
					true, 
					getString(StringResources.Ok), 
					false, 
					null).postSticky();
		}
	}

	public final Object callFunction(String functionName, Object[] params) {
		// Every call made through this method targets the person object given to the constructor.
		return reiJs.callFunction(person, functionName, params);
	}

	public String getActivityType() {
		return activityType.getLiteral();
	}

	public boolean isDividerVisible() {
		return dividerVisible;
	}

}
