/*
 * Two-way binding between the DateQuestion's text and a CharSequence model property. The model
 * pushes text straight into the view, and dates the view reports come back as formatted strings.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.util.Date;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class TextAttribute implements TwoWayPropertyViewAttribute<DateQuestion, ViewAddOn, CharSequence> {
    @Override
    public void updateView(final DateQuestion view, final CharSequence value, final ViewAddOn viewAddOn) {
        // The model's text is passed through as is, with no parsing into a Date.
        view.setText(value);
    }

    /**
     * Each date the view reports is written back to the model as text. The formatting uses the
     * view's own dateFormat.
     */
    @Override
    public void observeChangesOnTheView(final ViewAddOn viewAddOn, final ValueModel<CharSequence> valueModel, final DateQuestion dateQuestion) {
        dateQuestion.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(Date date) {
                // Logs each reported date before the model is updated.
                Logger.tag("TextAttribute").log("OnDateChanged "+date);
                // The model receives a string, not a Date, so the stored value depends on the
                // view's dateFormat at the moment of the change.
                valueModel.setValue(dateQuestion.dateFormat.format(date));
            }
        });
    }
}
