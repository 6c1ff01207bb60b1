/*
 * requireInstance and requireNonNullProvided return their argument when it is non-null and
 * otherwise throw NullPointerException, the second with a message about @Provides methods.
 * checkSet returns nothing and throws IllegalStateException naming the class's canonical name.
 */
package app.injection2;

/**
 * Defensive checks when dependencies of provider are accidentally null
 * or dependencies violate contract.
 */

public final class Preconditions {
    public static <T> T requireInstance(T ins) {
        if (ins == null) {
            throw new NullPointerException();
        }
        return ins;
    }

    public static <T> T requireNonNullProvided(T ins) {
        if (ins == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return ins;
    }

    public static <T> void checkSet(T instance, Class<T> clazz) {
        if (instance == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
