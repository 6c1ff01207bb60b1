/*
 * One-way binding of a Boolean property to whether the SwitchQuestion shows its divider.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ShowDividerAttribute implements
        OneWayPropertyViewAttribute<SwitchQuestion, Boolean> {

    @Override
    public void updateView(SwitchQuestion view, Boolean showDivider) {
        // A null value counts as false, so the divider is shown only when the property is true.
        view.setDividerVisible(showDivider != null && showDivider);
    }

}
