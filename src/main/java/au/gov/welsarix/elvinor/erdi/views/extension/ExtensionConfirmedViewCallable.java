/*
 * Lets the form framework create and recognise the extension-confirmed screen. It owns one
 * presenter, made at construction, and delegates view creation to it. The screen is identified by
 * the view's simple class name, and an instanceof check on the view class decides whether it is
 * already shown.
 */
package au.gov.welsarix.elvinor.erdi.views.extension;

import android.content.Context;

import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable;

public class ExtensionConfirmedViewCallable implements BaseViewCallable {

    private ExtensionConfirmedPresenter presenter;

    public ExtensionConfirmedViewCallable() {
        presenter = new ExtensionConfirmedPresenter();
    }

    @Override
    public String getName() {
        return ExtensionConfirmedView.class.getSimpleName();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean viewAlreadyShowing(android.view.View view) {
        return view instanceof ExtensionConfirmedView;
    }

    @Override
    public android.view.View getView(Context context) {
        // The cast holds because the presenter always returns an ExtensionConfirmedView, which is
        // an Android view.
        return (android.view.View) presenter.getView(context);
    }
}
