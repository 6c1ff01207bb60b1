package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome;

/** Generated injector base interface for the report employment income activity. */
public interface ActivityInjector {
    /**
     * The activity's inject() casts its generated component to this type.
     */
    void injectActivity(MiraVikIncomeActivity activity);
}
