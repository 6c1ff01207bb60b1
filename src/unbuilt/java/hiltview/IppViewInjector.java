package hiltview;

import au.gov.welsarix.elvinor.expressplus.libs.ipp.view.IppView;

//The Hilt interface implemented by the generated component that can inject the Android view
public interface IppViewInjector {
    /**
     * The generated component implements this; HiltWebView.inject casts its component to it.
     */
    void injectIppView(IppView ippView);
}
