/*
 * Two-way binding of a Boolean property to a SwitchQuestion's checked state. updateView pushes the
 * model's value to the view. The listener set up by observeChangesOnTheView records each toggle on
 * the view in the checked field before it writes the value to the value model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;
import au.gov.welsarix.elvinor.common.views.ToggleTextView;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class CheckedAttribute implements
        TwoWayPropertyViewAttribute<SwitchQuestion, ViewAddOn, Boolean> {

    /**
     * The last checked state the view reported. It starts as false.
     */
    public boolean checked;

    @Override
    public void updateView(SwitchQuestion spinner, Boolean selectedIndex, ViewAddOn viewAddOn) {
        if (selectedIndex == null) {
            return;
        }
        // If the model sends back the value the view last reported, setChecked is not called
        // again.
        if (checked == selectedIndex) {
            return;
        }
        spinner.setChecked(selectedIndex);
    }

    @Override
    public void observeChangesOnTheView(ViewAddOn viewAddOn, final ValueModel<Boolean> valueModel,
                  SwitchQuestion spinner) {
        spinner.setOnCheckedChangedListener(new ToggleTextView.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(ToggleTextView view, boolean isChecked) {
                // The state is recorded before the model is updated, so the updateView call that
                // this write may cause sees the new value.
                applyChecked(CheckedAttribute.this, isChecked);
                valueModel.setValue(isChecked);
            }
        });
    }

    /**
     * Stores the state on the given attribute and returns the value just stored.
     */
    public static boolean applyChecked(CheckedAttribute presenter, boolean checked) {
        presenter.checked = checked;
        return presenter.checked;
    }
}
