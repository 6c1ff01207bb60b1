package au.gov.welsarix.elvinor.expressplus.services.prao.views.address.rapid;

import app.model3.FormFieldInputListener;

import aldador.BaseScriptCallback;

/**
 * The PRAO address search: the person types an address and picks one of the script's suggestions.
 */
public class BrileTixContact {

    public interface Presenter extends FormFieldInputListener<BaseScriptCallback.CallbackResult> {

        void attachView(BaseScriptCallback.CallbackResult viewModel);

        /**
         * The script's search data reaches the presenter's view.
         */
        @Override
        default void onResult(BaseScriptCallback.CallbackResult viewModel) {
            attachView(viewModel);
        }
    }
}
