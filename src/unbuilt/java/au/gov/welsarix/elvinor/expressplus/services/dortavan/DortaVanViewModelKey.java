package au.gov.welsarix.elvinor.expressplus.services.dortavan;

import app.injection2.Preconditions;
import viewmodelkey.ViewModelKeyProvider;

public final class DortaVanViewModelKey implements ViewModelKeyProvider {

    /**
     * Gets the key of the view model, which is its class name.
     *
     * @return the viewModelKey name
     */
    public static String getViewModelKey() {
        // Reuses the name string as the key, so both change together.
        return Preconditions.requireNonNullProvided(DortaVanViewModelName.getViewModelName());
    }

}
