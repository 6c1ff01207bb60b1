/*
 * Supplies one boolean flag value on request to whoever holds it.
 */
package measurement;

public interface FlagSource {
    boolean getFlag();
}
