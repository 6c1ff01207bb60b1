package au.gov.welsarix.elvinor.common.views.cardview;

/**
 * The swipe page of a SwipeableCardLayout: its layout, the model bound to it, its width as a
 * fraction of the pager width, and whether the page can be swiped to.
 */
public class Swipeable {
    public final int layoutId;
    public final Object presentationModel;
    public final float pageWidth;
    public final boolean swipeEnabled;

    public Swipeable(int layoutId, Object presentationModel, float pageWidth, boolean swipeEnabled) {
        this.layoutId = layoutId;
        this.presentationModel = presentationModel;
        this.pageWidth = pageWidth;
        this.swipeEnabled = swipeEnabled;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Object getPresentationModel() {
        return presentationModel;
    }

    public float getPageWidth() {
        return pageWidth;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }
}
