/*
 * Forwards each bound CharSequence to the options question's setText as is; null values are not
 * replaced before reaching the view.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.optionsquestion;

import au.gov.welsarix.elvinor.common.views.OptionsQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class TextAttribute implements OneWayPropertyViewAttribute<OptionsQuestion, CharSequence> {
    @Override
    public void updateView(OptionsQuestion view, CharSequence newValue) {
        view.setText(newValue);
    }
}
