package au.gov.welsarix.elvinor.expressplus.libs.binders;

import java.util.List;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;

/**
 * Binding adapters the generated bindings call to hand a card layout the change sets its model
 * holds; the card layout queues and plays them.
 */
public final class ChangeSetBinders {

    private ChangeSetBinders() {
    }

    public static void setChangeSets(CardLayoutBindable cardLayout, List<ChangeSet> changeSets) {
        cardLayout.setChangeSet(changeSets);
    }

    public static void bindChangeSets(CardLayoutBindable cardLayout, List<ChangeSet> changeSets) {
        cardLayout.setChangeSet(changeSets);
    }
}
