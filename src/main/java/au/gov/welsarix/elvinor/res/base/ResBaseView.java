package au.gov.welsarix.elvinor.res.base;

/**
 * A screen of the employment-status flow, told when its sliding container adds or removes it.
 */
public interface ResBaseView<P> {

    void onAdded();

    void onRemoved();
}
