/*
 * Unwraps institutions from a "results" array inside a "d" object, reusing the Institution type
 * declared in StudiesResponse; getInstitutions needs "d" present in the parsed JSON.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import java.util.List;

/**
 * Response to the institutions query.
 */
public class InstitutionResponse {
    public static class Root {
        private Root() {
        }

        @com.google.gson.annotations.SerializedName("results")
        public List<StudiesResponse.Institution> institutions;
    }

    @com.google.gson.annotations.SerializedName("d")
    private Root root;

    public List<StudiesResponse.Institution> getInstitutions() {
        return root.institutions;
    }
}
