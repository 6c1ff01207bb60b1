/*
 * Result codes for login requests, covering faults, answer checks, account states and credential
 * outcomes.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.requests;

public enum ResultEnum {
	FAULT,
	CORRECT,
	INCORRECT,
	SUSPENDED,
	LOCKED,
	EXPIRED,
	INSUFFICIENT_SQA_REGISTERED,
	REG_RATING_TOO_LOW,
	INVALID_SESSION_TOKEN,
	INVALID_RESPONSE,
	INVALID_NEW_CREDENTIAL,
	REUSED_CREDENTIAL,
	REGISTERED,
    AAR_RATING_TOO_LOW
}
