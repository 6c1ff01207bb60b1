/*
 * Adapts an ErdiFormPresenter built from a JSON string to the BaseViewCallable contract. The
 * presenter is created once in the constructor and supplies the view, while the type check and the
 * name let a caller tell whether an ErdiFormView is already showing.
 */
package au.gov.welsarix.elvinor.erdi.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable;

import org.jetbrains.annotations.NotNull;

@Keep
public class ErdiFormViewCallable implements BaseViewCallable {

    public ErdiFormPresenter presenter;

    public ErdiFormViewCallable(String json) {
        this.presenter = new ErdiFormPresenter(json);
    }

    @NotNull
    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }

    @NotNull
    @Override
    public View getView(Context context) {
        return (View) presenter.getView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        return currentView instanceof ErdiFormView;
    }

    @NotNull
    @Override
    public String getName() {
        return ErdiFormView.class.getSimpleName();
    }
}
