/*
 * Holds a set of disposables and disposes all of them at once. After dispose, any later add
 * disposes its argument immediately, and remove or delete do nothing. Checks of disposed are made
 * once without the lock as a fast path, then repeated inside synchronized(this) before resources
 * is touched. This way a concurrent dispose cannot slip in between the check and the change.
 * Disposal of the held items runs outside the lock, and their failures are gathered and rethrown
 * together.
 */
package disposables;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Volatile so the unlocked fast-path reads see a dispose made on another thread. It changes
     * only from false to true.
     */
    public volatile boolean disposed;

    /**
     * This is created lazily on the first add and set to null by dispose. Guarded by this.
     */
    public List<Disposable> resources;

    /** Removes the disposable from this container and disposes it. */
    @Override
    public boolean remove(Disposable disposable) {
        // Disposes only if delete removed it, so an item not held here, or any item after disposal, is
        // left untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /** Adds the disposable, or disposes it right away if this container is already disposed. */
    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    // The list is created only when needed, so an empty container allocates
                    // nothing.
                    List<Disposable> resources = this.resources;
                    if (resources == null) {
                        resources = new LinkedList<>();
                        this.resources = resources;
                    }
                    resources.add(disposable);
                    return true;
                }
            }
        }

        // Reached when the container is already disposed, so the caller's resource is not leaked.
        disposable.dispose();
        return false;
    }

    /** Removes the disposable from this container without disposing it. */
    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        // This unlocked check is repeated under the lock, because dispose may run between the two.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> resources = this.resources;
            // remove uses equals and drops only the first match, so an item added twice needs two
            // deletes.
            if (resources == null || !resources.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every item is disposed even if earlier ones throw. For example, if two of three fail, the
     * third still runs and both errors end up in one CompositeException.
     */
    public void disposeAll(List<Disposable> resources) {
        if (resources == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable disposable : resources) {
            try {
                disposable.dispose();
            } catch (Throwable ex) {
                // Fatal errors, as RxJava defines them, are rethrown at once and stop the loop.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                // A single failure is rethrown directly if unchecked, or wrapped in a
                // RuntimeException otherwise.
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> resources;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The list is detached under the lock but disposed after it, so item code never runs
            // while this container is locked.
            resources = this.resources;
            this.resources = null;
        }
        disposeAll(resources);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
