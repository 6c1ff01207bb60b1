/*
 * Shows the submit confirmation screen with navigation hidden and 0 as its navigation layout. The
 * roadblock overlay is given no cards, and the overlay change set holds one confirm-submit card
 * backed by the REI presentation model.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;

import app.core.common.ui.shared.LayoutIds;
import app.core.common.ui.shared.flow.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class ReadyToSubmitStateChoreographer implements Choreographer {

    public REIPresentationModel presentationModel;

    public ReadyToSubmitStateChoreographer(REIPresentationModel prm) {
        presentationModel = prm;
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
        List<ChangeSet> changeSets = new ArrayList<ChangeSet>();
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>()));
        // The confirm-submit layout id is used as both card id and layout, placed at position 0.
        changeSets.add(new ChangeSet("overlay", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_confirm_submit, LayoutIds.rei_confirm_submit, presentationModel, 0, null));
        }}));
        return changeSets;
    }
}
