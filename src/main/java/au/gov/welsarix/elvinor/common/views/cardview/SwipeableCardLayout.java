/*
 * Lays out cards inside a view pager whose first page is an inner card layout and whose optional
 * second page is a view bound from a Swipeable. The addView and removeView overrides send every
 * child except a WrappingHeightViewPager into the inner layout, so inflated children and cards
 * land on page 0. pageViews and pageCount are shared with the inner PageAdapter, which reads them
 * on every refresh, and setSwipeable appends the second page and sets the count.
 */
package au.gov.welsarix.elvinor.common.views.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import au.gov.welsarix.elvinor.common.views.WrappingHeightViewPager;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SwipeableCardLayout extends CardLayout {
    public int pageCount = 0;
    public List<View> pageViews = new ArrayList<>();
    public Swipeable swipeable;
    public WrappingHeightViewPager viewPager;
    public CardLayout innerCardLayout;
    public PageAdapter pageAdapter;
    public View swipeView;

    public SwipeableCardLayout(Context context) {
        this(context, null);
    }

    public SwipeableCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeableCardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        viewPager = new WrappingHeightViewPager(context);

        innerCardLayout = new CardLayout(context, attrs, defStyle);
        // The inner layout sits in the pager, which sits in this layout, so the grandparent is
        // this card and the tap reaches its own click handling.
        innerCardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((View) v.getParent().getParent()).performClick();
            }
        });
        pageViews.add(innerCardLayout);
        pageCount = 1;

        pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);
        // Passes through the override below, which hands a WrappingHeightViewPager to the real
        // ViewGroup instead of nesting it in the inner layout.
        addView(viewPager);
    }

    /**
     * ViewGroup routes its other addView overloads here, so all of them are redirected; index
     * counts among the inner layout's children.
     */
    @Override
    public void addView(final View child, int index, ViewGroup.LayoutParams params) {
        Logger.forTag("SwipeableCardLayout").verbose("addView", new Object[0]);

        if (child instanceof WrappingHeightViewPager) {
            Logger.forTag("SwipeableCardLayout").verbose("Adding view of type WrappingHeightViewPager", new Object[0]);
            super.addView(child, index, params);
        } else {
            Logger.forTag("SwipeableCardLayout").verbose("Adding view to innerCardLayout", new Object[0]);
            innerCardLayout.addView(child, index, params);
            animateBackground(false);
        }
    }

    @Override
    public void removeView(View view) {
        Logger.forTag("SwipeableCardLayout").verbose("removeView", new Object[0]);

        if (view instanceof WrappingHeightViewPager) {
            Logger.forTag("SwipeableCardLayout").verbose("Removing view of type WrappingHeightViewPager", new Object[0]);
            super.removeView(view);
        } else {
            Logger.forTag("SwipeableCardLayout").verbose("Removing view to innerCardLayout", new Object[0]);
            innerCardLayout.removeView(view);
            animateBackground(true);
        }
    }

    /**
     * Removes inner children whose view id matches no card's tag id, then calls addCard for every
     * card. With inner ids 1, 2 and 3 and cards tagged 2 and 4, views 3 then 1 are removed and
     * addCard runs for both cards; an empty list removes every inner child.
     */
    @Override
    public void setCards(List<Card> cards) {
        final List<View> viewsToRemove = new ArrayList<>();

        final Set<Integer> cardIds = new HashSet<>();

        for (final Card card : cards) {
            cardIds.add(card.getTagId());
        }

        // Views are only collected here and removed afterwards, so the count and indices stay
        // valid during the loop.
        final int count = innerCardLayout.getChildCount();

        for (int i = 0; i < count; ++i) {
            final View view = innerCardLayout.getChildAt(i);
            if (!cardIds.contains(view.getId())) {
                viewsToRemove.add(view);
            }
        }

        if (!viewsToRemove.isEmpty()) {
            Collections.reverse(viewsToRemove);

            for (final View view : viewsToRemove) {
                removeView(view);
            }
        }

        for (final Card card : cards) {
            addCard(card);
        }
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
    }

    public void setSwipeable(Swipeable swipeable) {
        // swipeable must not be null, since its layout id is read first.
        Logger.forTag("SwipeableCardLayout").verbose("Swipeable " + swipeable.getLayoutId(), new Object[0]);

        this.swipeable = swipeable;
        if (viewPager != null) {
            // The swipe view is appended once and cached on first build, so a later swipeable
            // keeps the view bound from the first.
            if (pageViews.size() == 1) {
                pageViews.add(getSwipeView());
            }

            pageCount = swipeable.isSwipeEnabled() ? 2 : 1;
            Logger.forTag("SwipeableCardLayout").verbose("No of pages " + pageCount, new Object[0]);

            pageAdapter.notifyDataSetChanged();
        }
    }

    private View getSwipeView() {
        if (swipeView == null) {
            swipeView = CardViewBinder.bindView(swipeable.getLayoutId(), swipeable.getPresentationModel(), this);
        }

        return swipeView;
    }

    public class PageAdapter extends PagerAdapter {
        private PageAdapter() {
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Width is a fraction of the pager width, where the default 1 fills it; only the swipe
         * page takes its width from the swipeable.
         */
        @Override
        public float getPageWidth(int position) {
            if (position == 1) {
                return swipeable.getPageWidth();
            }
            return super.getPageWidth(position);
        }

        /**
         * Reporting every page as changed makes notifyDataSetChanged destroy and re-instantiate
         * all pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        @NotNull
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            View view = pageViews.get(position);

            // The same view objects are reused, and a view can have only one parent, so it is
            // detached from any earlier container first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            container.removeView((View) object);
        }
    }
}
