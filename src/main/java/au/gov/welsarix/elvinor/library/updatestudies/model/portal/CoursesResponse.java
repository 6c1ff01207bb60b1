package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import au.gov.welsarix.elvinor.library.updatestudies.model.Course;

import java.util.List;

/**
 * A course offered by an institution.
 */
public class CoursesResponse {
    public static class Root {

        private Root() {
        }

        @com.google.gson.annotations.SerializedName("results")
        public List<Course> campuses; // Holds courses despite the name.
    }

    @com.google.gson.annotations.SerializedName("d")
    private Root root;

    /**
     * Returns courses despite the name, and relies on root being deserialised first.
     */
    public List<Course> getCampuses() {
        return root.campuses;
    }
}
