package au.gov.welsarix.elvinor.expressplus.libs.database.repositories;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Hands the app database to activities once it is open, on the main thread (the activity
 * registers lifecycle observers with it).
 */
public final class DatabaseRepositoryProvider {
    static final BehaviorSubject<DatabaseRepository> repository = BehaviorSubject.create();

    private DatabaseRepositoryProvider() {
    }

    public static void setRepository(DatabaseRepository databaseRepository) {
        repository.onNext(databaseRepository);
    }

    /**
     * The app database, waiting until it is open.
     */
    public static DatabaseRepository getRepository() {
        return repository.blockingFirst();
    }

    public static Observable<DatabaseRepository> getRepositoryObservable() {
        return repository.observeOn(AndroidSchedulers.mainThread());
    }
}
