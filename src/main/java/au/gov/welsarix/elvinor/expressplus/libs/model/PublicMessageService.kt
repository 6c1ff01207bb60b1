package au.gov.welsarix.elvinor.expressplus.libs.model

/**
 * What public messages are matched against: the time now, the app's version and the OS level.
 */
interface PublicMessageService {
    val currentTime: Long
    val appVersion: String
    val osVersion: Int
}
