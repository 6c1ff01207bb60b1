package mobile.app.lib.features.pch;

import mobile.app.lib.features.pch.presenter.PchPresenter;

/**
 * Holds the payment choices flow's one presenter. init() starts a fresh one for each flow, so an
 * activity recreated in the same flow finds the same presenter.
 */
public final class PresenterHolder {

    private static PchPresenter presenter;

    private PresenterHolder() {
    }

    public static void init() {
        presenter = new PchPresenter();
    }

    public static PchPresenter getPresenter() {
        if (presenter == null) {
            init();
        }
        return presenter;
    }
}
