package au.gov.welsarix.elvinor.expressplus.libs.database.repositories;

import io.reactivex.Observable;

/**
 * Hands the app database to activities once it is open.
 */
public final class DatabaseRepositoryProvider {

    private DatabaseRepositoryProvider() {
    }

    public static Observable<DatabaseRepository> getRepositoryObservable() {
        return DatabaseRepositoryFactory.getRepositoryObservable();
    }
}
