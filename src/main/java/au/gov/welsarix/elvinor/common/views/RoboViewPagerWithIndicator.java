/*
 * Shows a horizontally paged ViewPager with a CirclePageIndicator, where each page is inflated and
 * bound through a Robobinding ViewBinder from a RoboViewPagerPage. setPages records the newest
 * page set in pendingPages and posts updateViewsRunnable on the handler. The runnable copies that
 * set into the long-lived pages object, updates pageCount, notifies the adapter, sets indicator
 * visibility and moves to the set's groupId. The adapter reads only pages and pageCount, so both
 * must change together before notifyDataSetChanged. Index changes reach OnPageChangeListener
 * through the indicator's page-change callback, or directly from setCurrentIndex when the index is
 * unchanged.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import com.viewpagerindicator.CirclePageIndicator;

import app.core.base.common.res.Dimens;
import app.core.base.common.res.Ids;
import app.core.base.common.res.Layouts;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.robobinding.ViewBinder;

/**
 * ViewPager whose adapter is backed by Robobinding framework. You can set Pages which is POJOs.
 */
public class RoboViewPagerWithIndicator extends RelativeLayout {

    public ViewPager viewPager;
    public CirclePageIndicator indicator;
    /**
     * Colour strings are parsed with Color.parseColor in #AARRGGBB or #RRGGBB form. Writing these
     * fields directly does not reach the indicator; the setters do.
     */
    public String fillColor = "#DDFFFFFF";
    public String pageColor = "#22FFFFFF";

    public OnPageChangeListener onPageChangeListener;

    public String strokeColor = "#00000000";
    public float radius;
    public float strokeWidth = 0f;
    /**
     * Count reported by the adapter; it is changed only in updateViewsRunnable, right before
     * notifyDataSetChanged.
     */
    public int pageCount = 0;
    /**
     * This instance is kept for the life of the view. updateViewsRunnable copies entries given to
     * setPages into its list, and the adapter always reads from here.
     */
    public RoboViewPagerPages pages = new RoboViewPagerPages(new ArrayList<RoboViewPagerPage>(), 0);
    /**
     * Newest page set waiting for updateViewsRunnable, or null when nothing is waiting.
     */
    private RoboViewPagerPages pendingPages;
    /**
     * Created with no looper argument, so posted runnables run on the thread that constructed the
     * view.
     */
    public Handler handler = new Handler();
    public ViewBinder viewBinder;
    /**
     * Read on every touch event by the pager's touch listener, so changes take effect on the next
     * gesture.
     */
    public boolean swipeable = true;
    public boolean pageIndicatorVisible = true;
    public ViewPagerAdaper adapter = new ViewPagerAdaper();

    public RoboViewPagerWithIndicator(Context context) {
        this(context, null);
    }

    public RoboViewPagerWithIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoboViewPagerWithIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = context.getResources().getDimensionPixelSize(Dimens.DP_1_5);
        viewBinder = createViewBinder(context);
        View view = LayoutInflater.from(context).inflate(Layouts.view_robo_viewpager, this, true);
        viewPager = (ViewPager) view.findViewById(Ids.viewPager);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one instantiated.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.tag("RoboViewPager").debug("onTouch : Swipeable " + swipeable);
                // ACTION_DOWN is always passed on so the pager sees the start of each gesture.
                // Later events are consumed when swipes are off, which keeps the pager from
                // scrolling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return false;
                }
                return !swipeable;
            }
        });
        indicator = (CirclePageIndicator) view.findViewById(Ids.viewPagerIndicator);
        indicator.setViewPager(viewPager);
        // Page changes are observed through the indicator, which was attached to the pager on the
        // line above.
        indicator.setOnPageChangeListener(pageChangeListener);
        indicator.setFillColor(Color.parseColor(fillColor));
        indicator.setPageColor(Color.parseColor(pageColor));
        indicator.setStrokeColor(Color.parseColor(strokeColor));
        indicator.setRadius(radius);
        indicator.setStrokeWidth(strokeWidth);
        updateIndicatorVisibility();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setCurrentIndex(int currentIndex) {
        // Indexes past the loaded pages are ignored, for example index 3 when pageCount is 3.
        if (currentIndex >= pageCount) {
            return;
        }
        // The listener is told the index even when the pager is already showing it. Other
        // changes reach it through onPageSelected.
        int previousIndex = viewPager.getCurrentItem();
        // The page set's enabled flag decides whether the move is animated.
        viewPager.setCurrentItem(currentIndex, pages.isEnabled());
        if (onPageChangeListener != null && currentIndex == previousIndex) {
            onPageChangeListener.onIndexChanged(currentIndex);
        }
    }

    public void setFillColor(String fillColor) {
        if (fillColor == null) {
            return;
        }
        this.fillColor = fillColor;
        indicator.setFillColor(Color.parseColor(fillColor));
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setPageColor(String pageColor) {
        if (pageColor == null) {
            return;
        }
        this.pageColor = pageColor;
        indicator.setPageColor(Color.parseColor(pageColor));
    }

    public void setPageIndicatorVisible(boolean visible) {
        this.pageIndicatorVisible = visible;
        updateIndicatorVisibility();
    }

    public void setPages(RoboViewPagerPages pages) {
        if (pages == null) {
            return;
        }
        // A set that compares equal to the waiting set, or to the applied set when none is
        // waiting, queues nothing.
        if (pages.compareTo(pendingPages != null ? pendingPages : this.pages) == 0) {
            return;
        }
        pendingPages = pages;
        // Removing the earlier post means several calls before the handler runs cause one update,
        // which applies the newest pendingPages.
        handler.removeCallbacks(updateViewsRunnable);
        handler.post(updateViewsRunnable);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        indicator.setRadius(radius);
    }

    public void setStrokeColor(String strokeColor) {
        if (strokeColor == null) {
            return;
        }
        this.strokeColor = strokeColor;
        indicator.setStrokeColor(Color.parseColor(strokeColor));
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        indicator.setStrokeWidth(strokeWidth);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    public final void updateIndicatorVisibility() {
        if (indicator == null) {
            return;
        }
        // Only the flag is checked here; hiding the indicator for fewer than two pages happens in
        // updateViewsRunnable.
        indicator.setVisibility(pageIndicatorVisible ? View.VISIBLE : View.GONE);
    }

    public interface OnPageChangeListener {
        void onIndexChanged(int index);
    }

    public final ViewBinder createViewBinder(Context context) {
        // Uses the binder factory held by the application instance, so that instance must exist
        // before this view is built.
        return DHSApplication.getInstance().getViewBinderFactory().createViewBinder(context);
    }

    public class ViewPagerAdaper extends PagerAdapter {
        private ViewPagerAdaper() {
        }

        @Override
        public int getCount() {
            // Returns pageCount rather than the list size, so the count the pager sees changes
            // only together with notifyDataSetChanged.
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NotNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all live pages,
            // so each is bound again to the current data.
            return POSITION_NONE;
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup zContainer, int index) {
            final RoboViewPagerPage roboViewPagerPage = pages.getPages().get(index);
            Logger.tag("RoboViewPager").debug("instantiateItem " + roboViewPagerPage.getData().toString());
            // The page's getPosition value is passed as the layout to inflate, with getData as the
            // model to bind. The view is inflated without attaching, then added by hand, and
            // returned as the page key that isViewFromObject matches by identity.
            final View nested = viewBinder.inflateAndBindWithoutAttachingToRoot(roboViewPagerPage.getPosition(), roboViewPagerPage.getData(), zContainer);
            zContainer.addView(nested);
            return nested;
        }

        @Override
        public void destroyItem(ViewGroup z_container, int index, @NotNull Object obj) {
            z_container.removeView((View) obj);
        }

        @Override
        public float getPageWidth(int position) {
            // The weight is the fraction of the pager's width that this page takes.
            return pages.getPages().get(position).getWeight();
        }
    }

    public final Runnable updateViewsRunnable = new Runnable() {
        @Override
        public void run() {
            //Snapshot the state of the pages
            long millis = System.currentTimeMillis();
            if (pendingPages != null) {
                // Entries are copied into the existing pages object, and pendingPages is then
                // cleared so later setPages calls compare against what is shown.
                pages.getPages().clear();
                pages.getPages().addAll(pendingPages.getPages());
                pages.setGroupId(pendingPages.getGroupId());
                pages.setEnabled(pendingPages.isEnabled());
                pendingPages = null;
            }
            // pageCount must be updated before notifyDataSetChanged so that getCount already
            // reports the new size when the pager refreshes.
            pageCount = pages.getPages().size();
            adapter.notifyDataSetChanged();
            // Fewer than two pages hides the indicator, for example a single page gives GONE.
            indicator.setVisibility(pageCount < 2 || !pageIndicatorVisible ? View.GONE : View.VISIBLE);
            // groupId is used as the page index to show. If it equals the current item,
            // setCurrentIndex still reports it to the listener.
            setCurrentIndex(pages.getGroupId());
            Logger.tag("RoboViewPager").debug("updateViews took " + (System.currentTimeMillis() - millis) + " ms");
        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Forwards each page selection, from swipes or from setCurrentItem, to the outer
            // listener.
            if (onPageChangeListener != null) {
                onPageChangeListener.onIndexChanged(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


}
