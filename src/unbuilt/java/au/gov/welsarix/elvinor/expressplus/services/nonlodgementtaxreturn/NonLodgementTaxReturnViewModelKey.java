package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn;

import app.injection2.Preconditions;
import viewmodelkey.ViewModelKeyProvider;

public final class NonLodgementTaxReturnViewModelKey implements ViewModelKeyProvider {

    /**
     * Gets the key of the view model, which is its class name.
     *
     * @return the viewModelKey name
     */
    public static String getViewModelKey() {
        // The key is exactly the view model name string, so any change to the name changes the key
        // too.
        return Preconditions.requireNonNullProvided(NonLodgementTaxReturnViewModelName.getViewModelName());
    }

}
