/*
 * Shows a navigation configuration as pages of round icon buttons, one page per group, with arrow
 * tails between neighbouring pages. setNavigationXml loads the configuration from
 * NavigationManager by id, stores its group count in itemCount and notifies the adapter. The inner
 * NavigationAdapter reads both fields to build pages as the pager asks for them. Every button
 * carries its NavigationItem under IdResources.navigation_item, which the click handler and
 * setItemVisible read back, and buttons with an icon are also tagged with the icon string so
 * findViewByTag can reach them. Clicks go to the single listener set by
 * setOnNavigationItemClickListener, if any.
 */
package au.gov.welsarix.elvinor.common.views.navigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.mobile.core.common.ui.navigation.model.NavigationConfig;
import app.mobile.core.common.ui.navigation.model.NavigationGroup;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.mobile.core.common.ui.util.NavigationManager;
import app.mobile.core.common.res.DimenResources;
import app.mobile.core.common.res.IdResources;
import app.mobile.core.common.res.LayoutIds;

import org.jetbrains.annotations.NotNull;

public class NavigationPager extends ViewPager
{
    public NavigationConfig navigation;
    /**
     * Page count given by getCount; 0 until a configuration loads, and 0 again when the manager
     * returns null.
     */
    public int itemCount = 0;

    public NavigationAdapter adapter;
    public OnNavigationItemClickListener itemClickListener;

    public NavigationPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Built in the constructor so the adapter exists before setNavigationXml notifies it.
        initAdapter(context);
    }

    /**
     * Matches the plain tag, which is the icon string; only pages the pager currently holds are
     * searched, and the first match wins when icons repeat.
     */
    public View findViewByTag(String tag)
    {
        return findViewWithTag(tag);
    }

    public final void initAdapter(Context context)
    {
        adapter = new NavigationAdapter(context);
        setAdapter(adapter);
    }

    public void setItemVisible(String tag, boolean visible)
    {
        View view = findViewByTag(tag);

        if (view != null)
        {
            // INVISIBLE rather than GONE keeps the button's slot so the others stay put; an
            // unknown tag or a page not held changes nothing. The change lives on the view only,
            // so a rebuilt page takes item.isVisible() again.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setImportantForAccessibility(visible ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            NavigationItem item = (NavigationItem)view.getTag(IdResources.navigation_item);
            // The found view must carry a NavigationItem under IdResources.navigation_item, as
            // buttons built by the adapter do.
            view.setContentDescription(visible ? item.getDescription() : null);
        }
    }

    public void setNavigationXml(int xmlId)
    {
        NavigationManager manager = NavigationManager.getInstance();
        navigation = manager.getNavigation(xmlId);
        itemCount = navigation == null ? 0 : navigation.getGroups().size();
        adapter.notifyDataSetChanged();
    }

    public void setOnNavigationItemClickListener(OnNavigationItemClickListener listener)
    {
        itemClickListener = listener;
    }

    public class NavigationAdapter extends PagerAdapter {

        public Context context;
        public LayoutInflater inflater;

        public NavigationAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild all held
         * pages, so a new configuration replaces the old one whole.
         */
        @Override
        public int getItemPosition(@NotNull Object object) {
            // If the page is no longer at its position then just reload
            return POSITION_NONE;
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            if (navigation == null) {
                // With no configuration a blank view is returned and not added to the pager.
                return new View(context);
            }
            NavigationGroup group = navigation.getGroups().get(position);

            View v = inflater.inflate(LayoutIds.navigation_page, container, false);

            //Set layout params to each arrow based on whether it has a predecessor or dependant
            int width = getResources().getDimensionPixelSize(DimenResources.arrow_width);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            // A margin of minus half the width, -20 px for a 40 px arrow, shifts the left arrow
            // half its width outward.
            params.setMargins(-width /2, 0, 0, 0);

            View arrowLeft = v.findViewById(IdResources.arrow_left);
            // Second item and onwards has a left grey arrow tail
            arrowLeft.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
            arrowLeft.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, -width /2, 0);

            View arrowRight = v.findViewById(IdResources.arrow_right);
            // Every item but the last has a right grey arrow tail
            arrowRight.setVisibility(position + 1 < getCount() ? View.VISIBLE : View.INVISIBLE);
            arrowRight.setLayoutParams(params);

            LinearLayout buttons = v.findViewById(IdResources.buttons);

            if (!group.getItems().isEmpty()) {
                // Items share the row equally: four items give each wrapper weight 0.25. An empty
                // group adds no buttons but keeps its arrows.
                float weight = 1.0f / group.getItems().size();

                for (NavigationItem item : group.getItems()) {
                    IconButton button = new IconButton(context);
                    String icon = item.getIcon();
                    if (!TextUtils.isEmpty(icon)) {
                        button.setText(icon);
                        // This plain tag is what findViewByTag matches; items without an icon
                        // cannot be found that way.
                        button.setTag(icon);
                    }
                    button.setContentDescription(item.isVisible() ? item.getDescription() : null);
                    button.setTag(IdResources.navigation_item, item);
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item and listener are read at click time, so a listener set
                            // after pages were built still receives clicks.
                            NavigationItem item = (NavigationItem)v.getTag(IdResources.navigation_item);
                            if (itemClickListener != null) {
                                itemClickListener.onClick(v, item);
                            }

                        }
                    });
                    button.setVisibility(item.isVisible() ? View.VISIBLE : View.INVISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        button.setImportantForAccessibility(item.isVisible() ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    }
                    button.setBackgroundResource(item.getBackgroundResource());
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTextSize());
                    // The label (a word or a sign) shows whole in light text inside the dark circle:
                    // each word on its own line at most, shrunk from the item's size until it fits.
                    button.setTextColor(Color.WHITE);
                    button.setAllCaps(false);
                    button.setIncludeFontPadding(false);
                    // Padding scales with the item size by integer division: size 140 gives 10 px
                    // at the sides and 20 px at top and bottom.
                    button.setPadding(item.getSize() / 14, item.getSize() / 7, item.getSize() / 14, item.getSize() / 7);
                    // One line per space-separated word, so a two-word icon allows 2 lines and no
                    // icon allows 1.
                    button.setMaxLines(TextUtils.isEmpty(icon) ? 1 : icon.split(" ").length);
                    // Text shrinks in 1 px steps from the item's size down to a third of it, for
                    // example 30 to 10 px, with floors of 2 and 1.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(button, Math.max(1, item.getTextSize() / 3), Math.max(2, item.getTextSize()), 1, TypedValue.COMPLEX_UNIT_PX);
                    button.setLayoutParams(new LinearLayout.LayoutParams(item.getSize(), item.getSize()));
                    button.setRotation(item.getRotation());

                    // Wrap in a linear layout to keep it the same size
                    LinearLayout wrapper = new LinearLayout(context);
                    wrapper.setOrientation(LinearLayout.HORIZONTAL);
                    wrapper.setGravity(Gravity.CENTER);
                    wrapper.addView(button);

                    // The wrapper takes the weighted share of the row while the centred button
                    // keeps its fixed square size.
                    params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = weight;
                    buttons.addView(wrapper, params);
                }
            }

            // The page is added to the pager itself and, being its own key object, is matched by
            // identity in isViewFromObject and removed in destroyItem.
            addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
            removeView((View)object);
        }
    }

    public interface OnNavigationItemClickListener {
        void onClick(View v, NavigationItem item);
    }
}
