/*
 * Unwraps campuses nested as a "results" array inside a "d" object; getCampuses reads through that
 * wrapper and needs "d" present in the parsed JSON.
 */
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

        @com.google.gson.annotations.SerializedName("results")
        public List<Campus> campuses;
    }

    @com.google.gson.annotations.SerializedName("d")
    private Root root;

    public List<Campus> getCampuses() {
        return root.campuses;
    }
}
