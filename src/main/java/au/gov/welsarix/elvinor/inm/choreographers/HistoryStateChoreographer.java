/*
 * Lays out the income-management history screen as a "historyCard" change set of two cards, with
 * the header at index 0 and the list at index 1. Both cards are bound to the shared INM
 * presentation model, and the screen type is the history resource id.
 */
package au.gov.welsarix.elvinor.inm.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import shared.core.lib.common.ui.LayoutIdConstants;
import shared.core.lib.common.ui.ResourceIds;
import app.shared.base.cards.flow.choreography.Choreographer;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.List;

public class HistoryStateChoreographer implements Choreographer {

    public INMPresentationModel presentationModel;

    public HistoryStateChoreographer(INMPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        Logger.tag("INMHistoryStateCho").debug("getChangeSets");
        final List<ChangeSet> changeSets = new ArrayList<>();

        changeSets.add(new ChangeSet("historyCard", new ArrayList<Card>() {{
            add(new Card(LayoutIdConstants.historyHeader, LayoutIdConstants.historyHeader, presentationModel, 0, null));
            add(new Card(LayoutIdConstants.historyList, LayoutIdConstants.historyList, presentationModel, 1, null));
        }}));
        return changeSets;
    }

    @Override
    public int getScreenType() {
        return ResourceIds.history;
    }

    /**
     * Always shown, unlike the step choreographers, whose active flag is fixed at construction.
     */
    @Override
    public boolean isShown() {
        return true;
    }
}
