/*
 * Supplies the pages of a horizontal time picker. Each page shows one time from formatTime,
 * converted from 24-hour to 12-hour text, with a diamond marker, and tapping it scrolls the pager.
 * The first and last padding positions are blank pages: the diamond is hidden, the texts stay as
 * inflated and there is no click handling. notifyDataSetChanged starts a count of finishUpdate
 * calls, and onPagesFinished runs once that count reaches count. Subclasses supply formatTime and
 * onPagesFinished, and inflater, padding, count, diamondRadius and visibleCount must be set before
 * the pager builds pages.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.base.common.ui.res.IdResources;
import app.base.common.ui.res.LayoutIds;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public abstract class TimeAdapter extends PagerAdapter {

    public static final SimpleDateFormat TIME_12H_FORMAT = new SimpleDateFormat("h:mm a", java.util.Locale.ENGLISH);
    public static final SimpleDateFormat TIME_24H_FORMAT = new SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH);

    public int finishedPages;
    public int padding;
    public int count;
    public int diamondRadius;

    public boolean pendingUpdate;

    public LayoutInflater inflater;

    public int visibleCount;

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup collection, int position) {

        View view = inflater.inflate(LayoutIds.timeItem, collection, false);

        DiamondView diamondView = view.findViewById(IdResources.diamond);
        diamondView.setVisibility(View.GONE);

        // Real times occupy positions padding through count - padding - 1. For example, count 30
        // and padding 2 leave positions 0, 1, 28 and 29 blank.
        if (position >= padding && position < count - padding) {

            diamondView.setColor(Color.WHITE);
            diamondView.setHalfDiagonal(diamondRadius);

            diamondView.setVisibility(View.VISIBLE);

            // formatTime must return "HH:mm" text. "13:30" is reformatted to "1:30 PM" and split
            // into "1:30" and "pm". Text that doesn't parse is logged and rethrown as
            // IllegalArgumentException.
            String time24 = formatTime(position);

            String time12;
            try {
                Date date = TIME_24H_FORMAT.parse(time24);
                time12 = TIME_12H_FORMAT.format(date);
            } catch (ParseException e) {
                Logger.tag("TimeAdapter").error(e, "Failed to parse the 24 hour time: '%s'", time24);
                throw new IllegalArgumentException(e);
            }

            String[] timeParts = time12.split(" ");

            TextView txtHour = view.findViewById(IdResources.hourText);
            txtHour.setText(timeParts[0]);
            txtHour.setTextColor(Color.argb(150, 255, 255, 255));

            TextView txtHourShadow = view.findViewById(IdResources.hourShadowText);
            txtHourShadow.setText(timeParts[0]);
            txtHourShadow.setVisibility(View.GONE);

            TextView txtAMPM = view.findViewById(IdResources.amPmText);
            txtAMPM.setText(timeParts[1].toLowerCase(Locale.ENGLISH));
            txtAMPM.setVisibility(View.GONE);

            // The plain tag holds the 24-hour text and positionTag holds the page position, which
            // the click handler reads back.
            view.setTag(time24);
            view.setTag(IdResources.positionTag, position);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View tempView = (View)v.getParent();
                    if(tempView instanceof WrappingViewPager) {
                        WrappingViewPager timeViewPager = (WrappingViewPager)tempView;
                        // Makes the clicked page sit padding slots after the new current item.
                        // With padding 2, tapping position 7 selects item 5.
                        timeViewPager.setCurrentItem((Integer) v.getTag(IdResources.positionTag) - padding, true);
                    }
                }
            });
        }

        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, @NotNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public void finishUpdate(@NotNull ViewGroup container) {
        super.finishUpdate(container);
        // This counts finishUpdate calls, not distinct pages, and reports once per
        // notifyDataSetChanged. With count 0 the counter is already past zero when first compared,
        // so it never matches.
        if (pendingUpdate) {
            finishedPages++;
            if (finishedPages == count) {
                pendingUpdate = false;
                onPagesFinished();
            }
        }
    }

    public abstract void onPagesFinished();

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        pendingUpdate = true;
        finishedPages = 0;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // Marks every page as changed, so notifyDataSetChanged destroys and rebuilds all pages.
        return POSITION_NONE;
    }

    public abstract String formatTime(int position);

    @Override
    public float getPageWidth(int position) {
        // Each page takes 1/visibleCount of the pager width, so visibleCount 5 shows five pages at
        // 0.2 each. visibleCount must be above zero.
        return 1f / visibleCount;
    }
}
