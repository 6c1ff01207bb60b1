package au.gov.welsarix.elvinor.expressplus.libs.database.repositories;

import android.content.Context;

import io.reactivex.Observable;
import kotlinx.coroutines.Dispatchers;

/**
 * Creates the app database repository; it hands itself to {@link DatabaseRepositoryProvider} once
 * its AppSession is stored.
 */
public final class DatabaseRepositoryFactory {

    private DatabaseRepositoryFactory() {
    }

    /** @return this launch's repository, once it is ready. Production builds keep their own database. */
    public static Observable<DatabaseRepository> create(Context context, boolean loggingEnabled, String appSessionUuid) {
        DatabaseRepository created = new RoomDhsDatabaseRepository(context, !loggingEnabled, appSessionUuid, Dispatchers.getIO());
        return DatabaseRepositoryProvider.repository.filter(repository -> repository == created).take(1);
    }

    /** @return the open repository, or null before create has finished. */
    public static DatabaseRepository getInstance() {
        return DatabaseRepositoryProvider.repository.getValue();
    }

    public static Observable<DatabaseRepository> getRepositoryObservable() {
        return DatabaseRepositoryProvider.repository;
    }
}
