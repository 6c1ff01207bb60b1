/*
 * Calls the message layout's animateIn when the bound Boolean is true; false and null leave the
 * view untouched, so this attribute never animates the layout out.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.messagelayout;

import au.gov.welsarix.elvinor.common.views.MessageLayout;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * Starts the layout's animation when the bound value becomes true.
 */
public class AnimateAttribute implements OneWayPropertyViewAttribute<MessageLayout, Boolean> {
    @Override
    public void updateView(MessageLayout view, Boolean newValue) {
        if(newValue != null && newValue){
            view.animateIn();
        }
    }
}
