package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import au.gov.welsarix.elvinor.library.updatestudies.model.Campus;

import java.util.List;

/**
 * Campuses associated with an institution.
 */
public class CampusesResponse {
    public static class Root {

        private Root() {
        }

        @h.c.c.g.c("results")
        public List<Campus> campuses;
    }

    @h.c.c.g.c("d")
    private Root root;

    /**
     * root starts null and nothing here assigns it, so this relies on it being deserialised first.
     */
    public List<Campus> getCampuses() {
        return root.campuses;
    }
}
