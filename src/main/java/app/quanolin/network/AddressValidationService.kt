package app.quanolin.network

import au.gov.welsarix.elvinor.library.updatestudies.model.Campus
import au.gov.welsarix.elvinor.library.updatestudies.model.Course
import au.gov.welsarix.elvinor.library.updatestudies.model.StudyLevel
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.AddressValidationResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.CurrentAssessmentResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.HistoricalAssessmentsResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.SubmissionResponse
import au.gov.welsarix.jscore.model.Session
import bolts.Task

/**
 * The study review service (ZCLK_STUDY_REVIEW_SRV) as the update study screens call it;
 * [QuanoLinService] is the implementation.
 */
interface AddressValidationService {
    fun currentAssessment(session: Session): Task<CurrentAssessmentResponse>
    fun submitReview(session: Session, reviewID: String, clientID: String, reviewGUID: String): Task<SubmissionResponse>
    fun studyLevels(session: Session, serviceReason: String): Task<List<StudyLevel>>
    fun institutions(session: Session, state: String): Task<List<StudiesResponse.Institution>>
    fun courses(session: Session, institutionId: String): Task<List<Course>>
    fun historicalAssessments(session: Session): Task<HistoricalAssessmentsResponse>
    fun addressValidation(session: Session, line1: String, line2: String, suburb: String, postcode: String, stateCode: String, state: String): Task<AddressValidationResponse>
    fun studies(session: Session, reviewID: String, reviewGUID: String, clientID: String): Task<StudiesResponse>
    fun campuses(session: Session, institutionId: String): Task<List<Campus>>
    fun saveReview(session: Session, request: StudiesResponse?): Task<Any?>
}
