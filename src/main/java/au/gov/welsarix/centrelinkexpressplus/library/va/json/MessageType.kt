/*
 * Enumerates the kinds of message this JSON layer handles, with UNKNOWN first.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va.json

enum class MessageType {
    UNKNOWN,
    READY,
    CONNECTING,
    CONNECTED,
    ACK,
    FETCH_DATA,
    POST_DATA,
    UPDATE_HISTORY,
    VOICE_ENROLMENT,
    CLICK_TO_CALL
}
