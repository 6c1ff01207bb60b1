/*
 * Places a single important-information card in the parallax overlay, backed by a messages model
 * that every getChangeSets call builds anew from the shared REI presentation model; navigation is
 * hidden.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.presentationmodel.ImportantMessagesPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;

import app.core.base.common.ui.LayoutIds;
import app.core.base.common.ui.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class ImportantMessagesChoreographer implements Choreographer {
    private REIPresentationModel presentationModel;

    public ImportantMessagesChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    @Override
    public boolean isNavigationVisible() {
        return false;
    }

    @Override
    public int getNavigationXml() {
        return -1;
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        return new ArrayList<ChangeSet>() {{
            add(new ChangeSet("overlayParallaxCard", new ArrayList<Card>() {{
                // The layout id doubles as the card id, so the overlay holds one card with this id
                // at position 0.
                add(new Card(LayoutIds.rei_important_information_card, LayoutIds.rei_important_information_card, new ImportantMessagesPresentationModel(presentationModel), 0, null));
            }}));
        }};
    }
}
