/*
 * Builds the edit screen for the currently selected earnings activity of either the customer or
 * the partner, read from the REI JavaScript state. getChangeSets must run first, because it
 * creates the activity entry model through createActivityCards, and the error setters and
 * createChangeSets all use that model. It emits the activity card, the change set holding its name
 * and input cards, and two empty overlay change sets. createChangeSets separately supplies the
 * full-time roadblock overlay.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.presentationmodel.ActivityEntryPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.ActivityPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.base.common.ui.LayoutIds;
import app.core.base.common.ui.NavigationIds;
import app.core.base.common.ui.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

public class EarningsEditStateChoreographer implements Choreographer {
    private REIPresentationModel presentationModel;
    /**
     * Null until createActivityCards runs, and replaced on each of its calls.
     */
    private ActivityEntryPresentationModel activityEntryModel;

    public EarningsEditStateChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    /**
     * Calling this, or the two setters below, before getChangeSets dereferences a null model and
     * throws NullPointerException.
     */
    public void setAmountError(String amountError) {
        activityEntryModel.setAmountError(amountError);
    }

    public void setHoursError(String hoursError) {
        activityEntryModel.setHoursError(hoursError);
    }

    public void setFullTimeStartDateError(String fullTimeStartDateError) {
        activityEntryModel.setFullTimeStartDateError(fullTimeStartDateError);
    }

    /**
     * Returns the name card at position 0 and the input card at 1. It stores the new entry model
     * so that later error setters reach the cards being shown.
     */
    public List<Card> createActivityCards(ActivityPresentationModel activityModel, NativeObject activity) {
        List<Card> cards = new ArrayList<>();
        cards.add(new Card(LayoutIds.rei_activity_name, LayoutIds.rei_activity_name, activityModel, 0, null));

        activityEntryModel = new ActivityEntryPresentationModel(activity, presentationModel);

        cards.add(new Card(LayoutIds.rei_activity_input, LayoutIds.rei_activity_input, activityEntryModel, 1, null));

        return cards;
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_cancel_done;
    }

    public List<ChangeSet> createChangeSets() {
        return new ArrayList<ChangeSet>() {{
            add(new ChangeSet("keyboardOverlay", new ArrayList<>()));

            add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
                // When the full-time question is hidden, its answer is forced to false before the
                // card is built, so a hidden question cannot keep a true value.
                if(!activityEntryModel.isFullTimeQuestionVisible()) {
                    activityEntryModel.setPermanentFullTimeEmployment(false);
                }
                add(new Card(LayoutIds.rei_activity_fulltime_input, LayoutIds.rei_activity_fulltime_input, activityEntryModel, 0, null));
            }}));
        }};
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        ReiJs js = (ReiJs) presentationModel.getReiJs();
        // The isCustomer flag picks whose JavaScript record the selected activity is read from.
        NativeObject activity = presentationModel.isCustomer() ? (NativeObject) js.getCustomer() :(NativeObject) js.getPartner();

        List<ChangeSet> changeSets = new ArrayList<>();

        final NativeObject activityItem = (NativeObject) js.callFunction(activity, "currentlySelectedActivity");
        // Joins the organisation name and the selected index: organisation Cafe at index 1 gives
        // activitiesCardCafe1. The same string is the card id below and the name of the change set
        // holding its inner cards.
        final String activityName = "activitiesCard" + js.getProperty(activityItem, "organisationName").toString() + js.getProperty(activityItem, "currentlySelectedActivityIndex").toString();
        final ActivityPresentationModel activityModel = new ActivityPresentationModel(activityItem, activity, activityName, presentationModel, false);
        changeSets.add(new ChangeSet("activitiesCard", new ArrayList<Card>(){{
            add(new Card(activityName, LayoutIds.rei_activity_card, activityModel, 0, null));
        }}));

        changeSets.add(new ChangeSet(activityName, createActivityCards(activityModel, activityItem)));
        changeSets.add(new ChangeSet("overlayWithNavigation", new ArrayList<>()));
        changeSets.add(new ChangeSet("keyboardOverlay", new ArrayList<>()));
        return changeSets;
    }
}
