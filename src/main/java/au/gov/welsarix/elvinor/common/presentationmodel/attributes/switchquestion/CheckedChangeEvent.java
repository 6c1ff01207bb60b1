package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.widget.view.AbstractViewEvent;

/**
 * Event for a change in a SwitchQuestion's checked state. It keeps the typed view alongside the
 * new state.
 */
public class CheckedChangeEvent extends AbstractViewEvent {

    public SwitchQuestion switchQuestion;
    public boolean checked;

    /**
     * Construct an event that represents a change of the checked state of a SwitchQuestion.
     *
     * @param switchQuestion The SwitchQuestion whose checked state changed.
     * @param checked The new checked state.
     */
    public CheckedChangeEvent(SwitchQuestion switchQuestion, boolean checked) {
        super(switchQuestion);

        this.switchQuestion = switchQuestion;
        this.checked = checked;
    }

    /**
     * Returns true if checked, false if not
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns SwitchQuestion view instance
     */
    @Override
    public SwitchQuestion getView() { return switchQuestion; }
}
