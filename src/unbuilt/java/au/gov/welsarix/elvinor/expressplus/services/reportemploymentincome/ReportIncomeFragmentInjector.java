package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome;

/** Generated injector base interface for fragments under the reporting service. */
public interface ReportIncomeFragmentInjector {
    /**
     * The fragment's generated component is cast to this type to inject its members.
     */
    void injectFragment(AbstractMiraVikIncomeFragment fragment);
}
