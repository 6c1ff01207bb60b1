package au.gov.welsarix.centrelinkexpressplus.library.profile.model

/**
 * One child in the profile's family details; FamilyDetails.fromJson sets each field whose key is present.
 */
class ChildDetail {
    var name: String? = null
    var dateOfBirth: String? = null
    var crn: String? = null
}
