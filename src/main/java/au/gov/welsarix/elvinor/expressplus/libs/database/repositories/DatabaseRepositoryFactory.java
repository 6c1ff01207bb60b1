package au.gov.welsarix.elvinor.expressplus.libs.database.repositories;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Opens the app database off the main thread and hands it to whoever waits for it.
 */
public final class DatabaseRepositoryFactory {
    private static final BehaviorSubject<DatabaseRepository> repository = BehaviorSubject.create();

    private DatabaseRepositoryFactory() {
    }

    public static Observable<DatabaseRepository> create(Context context, boolean loggingEnabled, String appSessionUuid) {
        return Observable.fromCallable(() -> new DatabaseRepository(context, loggingEnabled, appSessionUuid))
                .subscribeOn(Schedulers.io())
                .doOnNext(repository::onNext);
    }

    /** @return the open repository, or null before create has finished. */
    public static DatabaseRepository getInstance() {
        return repository.getValue();
    }

    public static Observable<DatabaseRepository> getRepositoryObservable() {
        return repository;
    }
}
