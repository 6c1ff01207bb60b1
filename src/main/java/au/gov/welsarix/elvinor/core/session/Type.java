/*
 * Top-level categories under which Session groups its stored objects.
 */
package au.gov.welsarix.elvinor.core.session;

public enum Type {
    VIEW, OBJECT
}
