package app.common.core.modules.pch;

import bolts.Task;

import mobile.app.lib.features.pch.PresenterHolder;

import java.util.List;

/**
 * Where the payment choices views register and drop the observables of the flow's current state:
 * the flow's presenter holds them.
 */
public final class ObservableRegistry {

    private static final ObservableRegistry instance = new ObservableRegistry();

    private ObservableRegistry() {
    }

    public static ObservableRegistry getInstance() {
        return instance;
    }

    public Task<List<String>> createObservables() {
        return PresenterHolder.getPresenter().createObservables();
    }

    public void removeObservables(List<String> observableIds) {
        PresenterHolder.getPresenter().removeObservables(observableIds);
    }
}
