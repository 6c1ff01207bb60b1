/*
 * Maps each state the add-child flow can move to from the level-of-study screen onto a navigation
 * event. Five states pop back to an earlier state. Four start-date or exemption states push a new
 * screen through their own navigation action. Any other state throws.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.levelofstudy

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State.*
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class LevelOfStudyNavigator : AddChildTransitions() {

    /**
     * Destination id of the screen these transitions start from.
     */
    override val fragmentId: Int
        get() = R.id.levelOfStudyFragment

    override fun transitionEvent(newState: State): Event =
        when (newState) {
            // These five states become a PopToStateEvent, which takes no action id, unlike the
            // forward transitions below.
            NO_ENROLMENTS,
            SESSION_DETAILS,
            INCORRECT_REASONS,
            PROVIDER_DASHBOARD,
            CLAIM_DASHBOARD -> PopToStateEvent(
                currentFragment(),
                newState
            )
            // Each forward state uses its own action id from the level-of-study fragment, so
            // adding a forward state needs a matching action in the navigation graph.
            STUDY_START_DATE -> {
                TransitionToViewEvent(
                    currentFragment(),
                    newState,
                    R.id.action_levelOfStudyFragment_to_studyStartDateFragment
                )
            }
            PRIMARY_SCHOOL_START_DATE -> {
                TransitionToViewEvent(
                    currentFragment(),
                    newState,
                    R.id.action_levelOfStudyFragment_to_primaryStartDateFragment
                )
            }
            SECONDARY_SCHOOL_START_DATE -> {
                TransitionToViewEvent(
                    currentFragment(),
                    newState,
                    R.id.action_levelOfStudyFragment_to_secondaryStartDateFragment
                )
            }
            STUDY_EXEMPTION -> {
                TransitionToViewEvent(
                    currentFragment(),
                    newState,
                    R.id.action_levelOfStudyFragment_to_studyExemptionFragment
                )
            }
            else -> {
                // Any state not listed above, including values added to State later, reaches this
                // branch and throws with its name.
                throw RuntimeException("Unknown transition from LEVEL_OF_STUDY to ${newState.name}")
            }
        }
}
