package au.gov.welsarix.centrelinkexpressplus.library.login.requests;

/**
 * Enumeration representing XML elements/attributes that we scan through to get response.
 */
public enum InterestedElementsEnum {
    /**
     * Constants are spelled exactly like the XML names they represent, including the lower-case
     * dms_ref.
     */
    Fault,
    Result,
    QuestionID,
    QuestionContent,
    SessionToken,
    PortalSignonToken,
    DeviceID,
    dms_ref,
    PreviouslyAttemptedQuestionIDs
}
