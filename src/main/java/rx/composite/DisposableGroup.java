/*
 * Keeps a lock-guarded set of disposables that are disposed together, and disposes anything
 * offered once the group itself is disposed. add, delete, clear and dispose read the volatile flag
 * first without locking, then check it again inside the lock, since another thread may dispose the
 * group between the two reads. The set is created on the first add and detached under the lock by
 * clear or dispose. Its members are then disposed after the lock is released.
 */
package rx.composite;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisposableGroup implements Disposable, DisposableContainer {
  public volatile boolean disposed;

  public OpenHashSet<Disposable> disposables;

  @Override
  public boolean remove(final Disposable disposable) {
    // delete only detaches the item; this method also disposes it, and only if it was actually
    // found.
    if (this.delete(disposable)) {
      disposable.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean add(final Disposable disposable) {
    Objects.requireNonNull(disposable, "disposable is null");
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          OpenHashSet<Disposable> ds = disposables;
          if (ds == null) {
            ds = new OpenHashSet<>();
            disposables = ds;
          }

          ds.add(disposable);

          return true;
        }
      }
    }

    // Reached only when the group is already disposed: the item is disposed at once and not
    // stored.
    disposable.dispose();
    return false;
  }

  @Override
  public boolean delete(Disposable disposable) {
    Objects.requireNonNull(disposable, "disposable is null");
    if (disposed) {
      return false;
    }
    synchronized (this) {
      if (disposed) {
        return false;
      }

      OpenHashSet<Disposable> ds = disposables;
      if (ds == null || !ds.remove(disposable)) {
        return false;
      }
    }
    return true;
  }

  public void clear() {
    if (disposed) {
      return;
    }
    OpenHashSet<Disposable> ds;
    synchronized (this) {
      if (disposed) {
        return;
      }

      ds = disposables;
      // Unlike dispose, this leaves the flag false, so a later add builds a fresh set.
      disposables = null;
    }

    disposeAll(ds);
  }

  @Override
  public void dispose() {
    if (disposed) {
      return;
    }
    OpenHashSet<Disposable> ds;
    synchronized (this) {
      if (disposed) {
        return;
      }

      disposed = true;
      ds = disposables;
      disposables = null;
    }

    disposeAll(ds);
  }

  public void disposeAll(OpenHashSet<Disposable> ds) {
    if (ds == null) {
      return;
    }

    List<Throwable> errors = null;

    Object[] array = ds.keys();
    for (Object o : array) {
      if (o instanceof Disposable) {
        try {
          ((Disposable) o).dispose();
        } catch (Throwable ex) {
          // Fatal errors are rethrown at once; others are collected so the remaining items still
          // get disposed. One failure is rethrown alone, wrapped in a runtime exception if it is
          // checked; two or more become one CompositeException.
          Exceptions.throwIfFatal(ex);
          if (errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }
    }

    if (errors != null) {
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }
}
