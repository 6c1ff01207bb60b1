package au.gov.welsarix.elvinor.myo;

/**
 * Base of the money-you-owe page views. MyoFrameLayout and MyoSlidingLayout tell a view when it is
 * added to or removed from them.
 */
public interface BaseView2<P> {
    void onAddedToLayout();

    void onRemovedFromLayout();
}
