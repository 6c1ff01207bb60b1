/*
 * Wraps a provider so that the first get() result is cached and returned by every later call.
 * get() uses double-checked locking on the volatile value field. It calls the delegate at most
 * once, checks the result through resolve, then drops the delegate. provider() returns an existing
 * ScopedProvider as is instead of wrapping it again.
 */
package app.injection2;

import provider.ViewModelKeyProvider;

public final class ScopedProvider<T> implements ViewModelKeyProvider<T> {
    /**
     * The cache is empty only while value is this sentinel, so a null returned by the delegate is
     * cached like any other result.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ViewModelKeyProvider<T> delegate;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(ViewModelKeyProvider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Ensure that any {@link ViewModelKeyProvider} that requires scoping has a {@link ScopedProvider} wrapper.
     */

    @SuppressWarnings("unchecked")
    public static <P extends ViewModelKeyProvider<T>, T> ViewModelKeyProvider<T> provider(P delegate) {
        Preconditions.requireInstance(delegate);
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    /**
     * Tracks instances to ensure we see the same instance each time for any scoped provider.
     */

    public static Object resolve(Object currentInstance, Object newInstance) {
        // get re-reads value after delegate.get(), so value is already set only if that call
        // re-entered get on the same thread, which the reentrant lock allows. The same instance is
        // accepted and a different one throws.
        boolean hasCurrentInstance = currentInstance != UNINITIALIZED;
        if (hasCurrentInstance && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + currentInstance + " & " + newInstance + ". "
                    + "This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    /**
     * Thread-safe singleton acquisition following the double-checked locking pattern.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object local = value;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                local = value;
                if (local == UNINITIALIZED) {
                    local = delegate.get();
                    value = resolve(value, local);
                    // Once value is set, get never reads delegate again, so releasing it lets it
                    // be collected.
                    delegate = null;
                }
            }
        }
        return (T)local;
    }
}
