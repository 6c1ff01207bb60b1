/*
 * Describes the expenses history screen as one "root" card and owns the
 * ExpensesHistoryPresentationModel behind it, which is built from the shared INM model. Its screen
 * type is the history resource id, the same one the INM history screen uses.
 */
package au.gov.welsarix.elvinor.inm.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.inm.presentationmodel.ExpensesHistoryPresentationModel;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import shared.core.lib.common.ui.LayoutIdConstants;
import shared.core.lib.common.ui.ResourceIds;
import app.shared.base.cards.flow.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class ExpensesHistoryStateChoreographer implements Choreographer {
    public ExpensesHistoryPresentationModel presentationModel;
    public boolean active;

    public ExpensesHistoryStateChoreographer(INMPresentationModel inmPresentationModel, boolean active) {
        // Each choreographer creates its own model here, so loaded data is not shared between
        // instances.
        this.presentationModel = new ExpensesHistoryPresentationModel(inmPresentationModel);
        this.active = active;
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        final List<ChangeSet> changeSets = new ArrayList<>();
        // The load starts on every call, before the card is built, so every rebuild of the change
        // sets reloads the history.
        presentationModel.loadExpensesHistory();
        changeSets.add(new ChangeSet("root", new ArrayList<Card>() {{
            add(new Card(LayoutIdConstants.expensesHistory, LayoutIdConstants.expensesHistory, presentationModel, 0, null));
        }}));

        return changeSets;
    }

    /**
     * Returns the model created in the constructor, for callers outside this class.
     */
    public ExpensesHistoryPresentationModel getPresentationModel() {
        return this.presentationModel;
    }

    @Override
    public boolean isShown() {
        return active;
    }

    @Override
    public int getScreenType() {
        return ResourceIds.history;
    }
}
