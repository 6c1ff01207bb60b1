/*
 * Shows a help card in the overlay when helpVisible is set, using the content object last given as
 * the card's model; navigation is hidden.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;

import app.core.base.common.ui.LayoutIds;
import app.core.base.common.ui.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class HelpChoreographer implements Choreographer {
    /**
     * False until setHelpVisible(true) is called.
     */
    private boolean helpVisible;

    private Object content;

    public boolean getHelpVisible() {
        return helpVisible;
    }

    public void setHelpVisible(boolean helpVisible) {
        this.helpVisible = helpVisible;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    @Override
    public boolean isNavigationVisible() {
        return false;
    }

    @Override
    public int getNavigationXml() {
        return 0;
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        // When help is hidden, the overlay change set is still emitted, with an empty card list.
        return new ArrayList<ChangeSet>() {{
            add(new ChangeSet("overlay", new ArrayList<Card>() {
                {
                    if(helpVisible) {
                        add(new Card(LayoutIds.rei_help, LayoutIds.rei_help, content, 0, null));
                    }
                }
            }));
        }};
    }
}
