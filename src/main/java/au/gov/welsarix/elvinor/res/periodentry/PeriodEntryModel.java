package au.gov.welsarix.elvinor.res.periodentry;

/**
 * What a period entry view holds; its contract names it and reads no member of it.
 */
public class PeriodEntryModel {
}
