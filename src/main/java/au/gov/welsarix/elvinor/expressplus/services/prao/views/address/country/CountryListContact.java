package au.gov.welsarix.elvinor.expressplus.services.prao.views.address.country;

import app.model3.FormFieldInputListener;

import aldador.BaseScriptCallback;

/**
 * The PRAO country list: the person types a country and picks one of the script's suggestions.
 */
public class CountryListContact {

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
