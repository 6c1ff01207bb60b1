package au.gov.welsarix.elvinor.expressplus.libs.model

/**
 * A person's name as the screens show it: the title's literal, surname, first and middle names.
 */
data class Name(
    val title: String,
    val surname: String,
    val firstName: String,
    val middleName: String
)
