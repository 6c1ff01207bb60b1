package au.gov.welsarix.elvinor.nltr.choreography;

import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;

import java.util.List;

/**
 * The cards a tax non-lodgement choreographer shows, and the navigation it wants with them.
 */
public interface Choreographer {
    List<ChangeSet> getChangeSets();

    boolean isNavigationVisible();

    int getNavigationXml();
}
