/*
 * Declares two no-argument callbacks, beginWork and endWork, for marking work that starts and
 * ends.
 */
package au.gov.welsarix.elvinor.ccm;

public interface CcmIdlingResource {
    void beginWork();

    void endWork();
}
