/*
 * Supplies a single timesheet-ineligible card in the "root" change set, backed directly by the
 * REIPresentationModel, with navigation reported as not visible.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;

import h.a.a.d.g0.LayoutIds;
import h.a.a.d.g0.o.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class TimesheetInEligibleChoreographer implements Choreographer {

    public REIPresentationModel presentationModel;

    public TimesheetInEligibleChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    /**
     * Lets the double-brace card list in getChangeSets read the model through
     * TimesheetInEligibleChoreographer.this.
     */
    public static REIPresentationModel getPresentationModel(TimesheetInEligibleChoreographer choreographer) {
        return choreographer.presentationModel;
    }

    @Override
    public int getNavigationXml() {
        return 0;
    }

    @Override
    public boolean isNavigationVisible() {
        return false;
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        List<ChangeSet> changeSets = new ArrayList<>();
        changeSets.add(new ChangeSet("root", new ArrayList<Card>() {{
            // The card has no post listener, so nothing is bound to its view after posting.
            add(new Card(LayoutIds.rei_timesheet_ineligible, LayoutIds.rei_timesheet_ineligible, getPresentationModel(TimesheetInEligibleChoreographer.this), 0, null));
        }}));
        return changeSets;
    }
}
