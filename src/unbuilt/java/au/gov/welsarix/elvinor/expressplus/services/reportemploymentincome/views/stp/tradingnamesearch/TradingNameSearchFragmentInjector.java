package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch;

/** Generated injector base interface for the trading name search fragment. */
public interface TradingNameSearchFragmentInjector {
    /**
     * The fragment's generated component is cast to this type in inject().
     */
    void injectFragment(TradingNameSearchFragment fragment);
}
