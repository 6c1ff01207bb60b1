/*
 * Two-way binding between a Double model property and a DollarQuestion's amount. Model changes are
 * written to the view with setDollarAmount, and typed text flows back to the model through a text
 * change listener.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion;

import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class TextAttribute implements TwoWayPropertyViewAttribute<DollarQuestion, ViewAddOn, Double> {
    @Override
    public void updateView(final DollarQuestion dollarQuestion, Double value, ViewAddOn viewAddOn) {
        dollarQuestion.setDollarAmount(value);
    }
    @Override
    public void observeChangesOnTheView(ViewAddOn viewAddOn, final ValueModel<Double> valueModel, final DollarQuestion dollarQuestion) {
        // Sets the question's TextChangeListener. While the typed text is not a valid amount, the
        // model keeps the last value it accepted.
        dollarQuestion.setTextChangeListener(new DollarQuestion.TextChangeListener() {
            @Override
            public void onTextChange(CharSequence value) {
                // only push the entered amount back to the model once the question accepts it
                if (dollarQuestion.hasValidAmount()) {
                    // The model value is read from getDollarAmountEntered rather than parsed from
                    // the CharSequence passed to the callback.
                    valueModel.setValue(dollarQuestion.getDollarAmountEntered());
                }
            }
        });
    }
}
