package au.gov.welsarix.elvinor.expressplus.libs.database.repositories;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Hands the app database to activities once it is open, on the main thread (the activity
 * registers lifecycle observers with it).
 */
public final class DatabaseRepositoryProvider {

    private DatabaseRepositoryProvider() {
    }

    public static Observable<DatabaseRepository> getRepositoryObservable() {
        return DatabaseRepositoryFactory.getRepositoryObservable().observeOn(AndroidSchedulers.mainThread());
    }
}
