package au.gov.welsarix.centrelinkexpressplus.library.profile.model

/** All Profile Data for User

 - Parameters:
 - personalDetails: [PersonalDetails]
 - familyDetails: [FamilyDetails]
 - contactDetails: [ContactDetails]
 - financialDetails: [FinancialDetails]
 */
data class PortalProfile(
    val personalDetails: PersonalDetails,
    val familyDetails: FamilyDetails,
    val contactDetails: ContactDetails,
    val financialDetails: FinancialDetails
)
