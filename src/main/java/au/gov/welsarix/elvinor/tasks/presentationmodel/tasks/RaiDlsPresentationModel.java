/*
 * Supplies a title and a message for binding, both taken from the app's string resources, along
 * with the change-support plumbing that PresentationModelMixin needs. Both getters look up their
 * text through the inherited getString each time they are called, so neither value is fixed when
 * the object is built.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.RaiDLSTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class RaiDlsPresentationModel extends BasePresentationModel implements PresentationModelMixin {

	/**
	 * Change-support instance that the mixin reads and writes through the two ajc$interField
	 * accessors below; getPresentationModelChangeSupport reaches it through the mixin's
	 * implementation.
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

	/**
	 * The title is read from resources on every call, and the binder calls this through the title
	 * property's getValue.
	 */
	public String getTitle() {
		return getString(StringResources.tasks_PraoDLS);
	}

	public RaiDlsPresentationModel(RaiDLSTask raiTask) {
		// woven change-support initialisation
		PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
		PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
	}

	public String getMessage() {
		return String.format(getString(StringResources.tasks_PraoDLSDescription));
	}

}
