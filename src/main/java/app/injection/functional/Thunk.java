/*
 * Declares an empty interface with no methods to implement.
 */
package app.injection.functional;

public interface Thunk {
}
