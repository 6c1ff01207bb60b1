/*
 * Event object that carries the CharSequence a keyboard reported when input was done; it has no
 * source view, so null is passed to the base event.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard;

import org.robobinding.widget.view.AbstractViewEvent;

public class DoneEvent extends AbstractViewEvent {

	public CharSequence value;

	public DoneEvent(CharSequence value) {
		super(null);
		this.value = value;
	}

	public CharSequence getValue() {
		return value;
	}
}
