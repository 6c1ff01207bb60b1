/*
 * Event that tells a bound command whether the DateQuestion's picker is now being shown or hidden,
 * with the DateQuestion as its source view.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import android.view.View;

import org.robobinding.widget.view.AbstractViewEvent;

public class OnDatePickerClickedEvent extends AbstractViewEvent {
    public boolean datePickerVisible;

    public OnDatePickerClickedEvent(View view, boolean show) {
        super(view);
        datePickerVisible = show;
    }

    public boolean isDatePickerVisible() {
        return datePickerVisible;
    }
}
