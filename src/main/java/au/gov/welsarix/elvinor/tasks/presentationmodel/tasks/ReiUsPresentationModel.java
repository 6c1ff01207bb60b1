/*
 * Supplies a title and a message for binding, both read from string resources, and takes no task
 * data because its constructor has no parameters. Both getters call the inherited getString each
 * time, so the text follows the current resources. The change-support field and its accessors
 * serve PresentationModelMixin.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ReiUsPresentationModel extends BasePresentationModel implements PresentationModelMixin {

	/**
	 * Change-support instance that the mixin reads and writes through the ajc$interField accessors
	 * below.
	 */
	public PresentationModelChangeSupport changeSupport;

	
	public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
		return changeSupport;
	}

	
	public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport changeSupport) {
		this.changeSupport = changeSupport;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
	}

	public String getTitle() {
		return getString(StringResources.tasks_reiUsTitle);
	}

	public ReiUsPresentationModel() {
		// woven change-support initialisation
		PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
		PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
	}

	/**
	 * The message is read from resources on every call, with no formatting arguments.
	 */
	public String getMessage() {
		return getString(StringResources.tasks_ReiUsDescription);
	}

}
