package au.gov.welsarix.elvinor.res.summary;

/**
 * What an employment summary view holds; its contract names it and reads no member of it.
 */
public class SummaryModel {
}
