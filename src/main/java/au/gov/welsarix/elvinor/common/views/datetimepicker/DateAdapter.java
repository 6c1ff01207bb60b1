/*
 * Supplies date pages to a ViewPager, taking each page's Date from the subclass's getDate. A real
 * page is a TextView showing the day number, tagged with its month, weekday and position. After
 * notifyDataSetChanged, finishUpdate calls are counted, and onDataReady fires when the count
 * reaches itemCount, so a subclass can act once the pages are rebuilt.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.core.common.ui.resources.IdResources;
import app.core.common.ui.resources.LayoutIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public abstract class DateAdapter extends PagerAdapter {

    /**
     * Gives strings like "5 Mar Tue", which instantiateItem splits on spaces into the text "5",
     * the tag "MAR" and the weekday tag "TUE".
     */
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("d MMM EEE", Locale.ENGLISH);
    public LayoutInflater inflater;
    public int visiblePages;
    // Number of empty items before and after the real dates.
    public int padding;
    public int itemCount;
    public int finishedCount;

    /**
     * Set by notifyDataSetChanged and cleared once onDataReady has fired; while it is false,
     * finishUpdate counts nothing.
     */
    public boolean pendingUpdate;

    /**
     * Must be set before notifyDataSetChanged, because getCount, the blank range and the
     * onDataReady count all read it.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public abstract void onDataReady();

    @Override
    public void finishUpdate(@NotNull ViewGroup container) {
        super.finishUpdate(container);

        if (pendingUpdate) {
            finishedCount++;
            // Raise onDataReady() once finishUpdate has been called as many times as there
            // are items since the last notifyDataSetChanged().
            if(finishedCount == itemCount) {
                pendingUpdate = false;
                onDataReady();
            }
        }
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public int getItemPosition(@NotNull Object obj) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // With visiblePages 5, each page takes 0.2 of the pager width, so five dates show at once.
        return 1f / visiblePages;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        final View view = inflater.inflate(LayoutIds.date_item, container, false);

        // With padding 2 and itemCount 7, only positions 2 to 4 get text, tags and a click
        // handler.
        if (position >= padding && position < (itemCount - padding)) {
            final String date = DAY_FORMAT.format(getDate(position));
            final String[] splits = date.split(" ");
            ((TextView) view).setText(splits[0]);
            view.setTag(splits[1].toUpperCase(Locale.ENGLISH));
            view.setTag(IdResources.day_of_week_tag, splits[2].toUpperCase(Locale.ENGLISH));
            view.setTag(IdResources.position_tag, position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View parent = (View) v.getParent();
                    if (parent instanceof WrappingViewPager) {
                        WrappingViewPager pager = (WrappingViewPager) parent;
                        // The picker reads its selection at current item plus 2, which equals
                        // padding there. Scrolling to the tapped position minus padding therefore
                        // brings the tapped date to the centre: tapping position 5 moves to item
                        // 3.
                        pager.setCurrentItem((int) v.getTag(IdResources.position_tag) - padding, true);
                    }
                }
            });
        }

        container.addView(view);

        return view;
    }

    public abstract Date getDate(int position);

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        pendingUpdate = true;
        finishedCount = 0;
    }
}
