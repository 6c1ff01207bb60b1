/*
 * Unchecked exception that adds no fields, message or behaviour.
 */
package au.gov.welsarix.elvinor.network;

public class UpgradeException extends RuntimeException {
}
