package app.core.lib.feature.studies.update;

/**
 * The update studies screens, each hosted by its own activity.
 */
public enum StudyScreens {
    intro,
    courses,
    review,
    standard
}
