package au.gov.welsarix.elvinor.common.views.cardview;

import android.animation.ArgbEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import common.util.android.view.input.keyboard.FontScaler;
import app.base.shared.device.platform.version.SdkVersion;
import app.core.base.common.res.Ids;
import app.core.base.common.res.Styleables;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import org.robobinding.ViewBinder;
import org.robobinding.internal.java_beans.BeanInfo;
import org.robobinding.internal.java_beans.Introspector;
import org.robobinding.internal.java_beans.PropertyDescriptor;

/**
 * Layout that lays out each view it contains as if it were wrapped in a linear layout and animates
 * views as they are added to or removed from it.
 * <p/>
 * Changes to this layout can be specified using a "Change Set" which is a model that specifies how the view
 * hierarchy that this component contains is updated.
 * <p/>
 * If a Card is added to the content of this layout, the object contained
 * within the view is checked, if the model state has changed the view is refreshed.
 * <p/>
 * Each subview added to this component should have an id specified. The id attribute is internally used as a means to tracking
 * the change set. Children whose id is not part of the cards are removed.
 */
public class CardLayout extends LinearLayout {

    public static final int TRANSITION_TYPE_NONE = 0;
    public static final int TRANSITION_TYPE_HOR = 1;
    public static final int TRANSITION_TYPE_VERT = 2;
    /**
     * One shared instance is posted once for each queued change set. Each run applies only the set
     * at the head of the queue.
     */
    public final Runnable processChangeSetRunnable = new Runnable() {
        private long lastTime = 0;

        @Override
        public void run() {
            long now = System.currentTimeMillis();

            Logger.tag("CardLayout").debug("Processing changeSet " + (now - lastTime));
            lastTime = now;
            processNextChangeSet();
        }
    };
    public final String packageName;
    public boolean useAnimations = false;
    public int transitionType;
    public ViewBinder viewBinder;
    public OnCompletedListener onCompletedListener;
    public boolean animateBackground;
    public int backgroundColor;
    // Change Set Management
    public View rootView;
    public Queue<ChangeSet> changeSetQueue;
    public OnSettledListener onSettledListener;
    public Handler handler;

    public CardLayout(Context context) {
        this(context, null);
    }

    public CardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        changeSetQueue = new LinkedList<>();
        // The main looper makes the delayed change-set runs happen on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        backgroundColor = Color.parseColor("#99000000");

        animateBackground = false;
        Logger.tag("CardLayout").debug("Constructor");

        packageName = context.getPackageName();
        useAnimations = SdkVersion.getInstance().compareTo(16) < 0;
        setSaveEnabled(true);
        transitionType = TRANSITION_TYPE_NONE;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.CardLayout, defStyle, 0);
            try {
                // Read attributes from the xml
                transitionType = typedArray.getInt(Styleables.CardLayout_transition, TRANSITION_TYPE_NONE);
                // When the attribute is absent, background animation defaults to on for vertical
                // transitions only.
                animateBackground = typedArray.getBoolean(Styleables.CardLayout_animateBackground, transitionType == TRANSITION_TYPE_VERT);
            } finally {
                typedArray.recycle();
            }
        }
        viewBinder = DHSApplication.getInstance().getViewBinderFactory().createViewBinder(context);
        // This is null unless a LayoutTransition was set, for example through
        // animateLayoutChanges. In that case no transition animators are set, and the settle
        // callback, and with it onCompletedListener, is never called.
        LayoutTransition layoutTransition = getLayoutTransition();
        if (layoutTransition != null) {
            setTransitionAnimators(layoutTransition, transitionType);

            layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {

                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                }

                @Override
                public void endTransition(LayoutTransition transition, final ViewGroup container, View view, int transitionType) {
                    // endTransition fires for each animated view. Checking isRunning reports
                    // settling only once the last transition ends, and posting defers the callback
                    // until after the current frame's work.
                    if (!transition.isRunning() && onSettledListener != null) {
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                onSettledListener.onSettled(container);
                            }
                        });

                    }
                }
            });
        }
    }

    private int getScreenHeight() {
        Rect rectangle = new Rect();
        getWindowVisibleDisplayFrame(rectangle);
        return rectangle.height();
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        Logger.tag("CardLayout").debug("addView");
        super.addView(child, index, params);
        // The background fades in on each add and fades out on each removal.
        animateBackground(false);
    }

    public OnCompletedListener getOnCompletedListener() {
        return onCompletedListener;
    }

    @Override
    public void removeView(View view) {
        Logger.tag("CardLayout").debug("removeView");
        super.removeView(view);
        animateBackground(true);
    }

    /**
     * Allow setting of animateParentHierarchy for this layout's LayoutTransition
     *
     * @param animateParentHierarchy
     */
    public void setAnimateParentHierarchy(boolean animateParentHierarchy) {
        LayoutTransition layoutTransition = getLayoutTransition();
        if (layoutTransition != null) {
            layoutTransition.setAnimateParentHierarchy(animateParentHierarchy);
        }
    }

    // ----------- Operations for Implementing Content Based Updates --------------------------

    /**
     * Sets the cards for this layout. This will add any new views to the view
     * it contains and remove ones that are not added.
     *
     * @param cards
     */
    public void setCards(List<Card> cards) {

        List<View> viewsToBeRemoved = new ArrayList<>();
        Set<Integer> idsToAdd = new HashSet<>();

        // Get the view ids that we need to add
        for (Card c : cards) {
            idsToAdd.add(c.getTagId());
        }

        // Remove any views that we don't need anymore
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View noChild = getChildAt(i);
            // Children are matched by view id, so each card id must be unique within this layout.
            if (!idsToAdd.contains(noChild.getId())) {
                viewsToBeRemoved.add(noChild);
            }
        }

        // Remove the views that we don't need
        if (!viewsToBeRemoved.isEmpty()) {
            // We do this in reverse as the view above this will potentially fill the gap
            // if we don't do this the ordering gets messed up
            Collections.reverse(viewsToBeRemoved);
            for (View view : viewsToBeRemoved) {
                removeView(view);
            }
        }

        // Add any views that we need to add
        for (Card card : cards) {
            addCard(card);
        }
    }

    /**
     * Adds a card to the layout. This also determines whether the view
     * needs to be refreshed
     */
    public void addCard(final Card card) {

        int id = card.getTagId();
        Logger.tag("CardLayout").debug("Finding view with ID " + id);
        View view = findViewById(id);
        // findViewById also searches nested descendants, not only direct children.
        boolean addView = (view == null);

        // If the view exists, we need to determine which card is currently associated
        // with the view to determine if the content has changed.
        if (view != null) {
            // Every view found by a card id must carry the card tag set when addCard created it.
            Card oldCard = (Card) view.getTag(Ids.object);
            Object newPresentModel = card.getPayload();
            Object oldPresentModel = oldCard.getPayload();
            // The presentation model's equals decides whether a refresh happens, so new models
            // must be non-null and implement equals by value.
            boolean isDifferent = !newPresentModel.equals(oldPresentModel);
            if (isDifferent) {
                if (useAnimations) {
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    // Detach the view so that it is re-added with the new model
                    if (viewGroup != null) {
                        // The view is detached and then rebuilt below, so the change plays as a
                        // remove and add transition.
                        viewGroup.removeView(view);
                    }
                    addView = isDifferent;
                } else {
                    // Without animations the existing view is kept and the new
                    // model's properties are copied onto the bound model.
                    copyProperties(card.getPayload(), oldPresentModel);
                }
            }
        }
        if (addView) {
            view = viewBinder.inflateAndBindWithoutAttachingToRoot(card.getOrder(), card.getPayload(), this);
            view.setSaveEnabled(true);
            view.setId(id);
            view.setTag(Ids.object, card);
            // A position at or beyond the current child count appends the view; otherwise the view
            // is inserted at that index.
            if (getChildCount() <= card.getPosition()) {
                addView(view);
            } else {
                addView(view, card.getPosition());
            }
        }
        final View cardView = view;
        if (card.getListener() != null) {
            // The callback is posted, so it runs after this call returns. It also runs for views
            // that were kept or updated in place.
            post(new Runnable() {
                @Override
                public void run() {
                    card.getListener().onPost(cardView);
                }
            });
        }
    }

    /**
     * Copies all of the getProperties from the fromModel into the toModel.
     *
     * @param fromModel - Instance to copy the getProperties
     * @param toModel   - Instance to copy the getProperties to
     */
    public static void copyProperties(Object fromModel, Object toModel) {

        Logger.tag("CardLayout").debug("Copying properties");
        Class fromClass = fromModel.getClass();
        Class toClass = toModel.getClass();
        // Properties are copied only between instances of exactly the same class.
        if (!fromClass.equals(toClass)) {

            Logger.tag("CardLayout").debug(String.format("Aborting copying properties as input classes are different. From Class : %1$s, To Class : %2$s", fromClass, toClass));
            return;
        }
        try {

            BeanInfo fromBeanInfo = Introspector.getBeanInfo(fromClass);
            PropertyDescriptor[] toDescriptions = Introspector.getBeanInfo(toClass).getPropertyDescriptors();
            List<PropertyDescriptor> fromDescriptions = Arrays.asList(fromBeanInfo.getPropertyDescriptors());

            for (PropertyDescriptor to : toDescriptions) {

                int index = fromDescriptions.indexOf(to);

                PropertyDescriptor from = fromDescriptions.get(index);
                // The class property is never written.
                if (from.getName().equals(to.getName()) && !from.getName().equals("class")) {
                    Method writeMethod = to.getWriteMethod();
                    if (writeMethod != null) {
                        Method readMethod = from.getReadMethod();
                        writeMethod.invoke(toModel, readMethod.invoke(fromModel));
                    }
                }
            }
        } catch (Exception e) {
            Logger.tag("CardLayout").error(e, "Couldn't copy all the properties of presentation model.");
        }
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    // ---------- Change Set Operations ------------------------------


    public void setOnSettledListener(OnSettledListener onSettledListener) {
        this.onSettledListener = onSettledListener;
    }

    public final void setTransitionAnimators(LayoutTransition layoutTransition, int transitionType) {

        switch (transitionType) {
            case TRANSITION_TYPE_NONE:
                break;
            case TRANSITION_TYPE_HOR: {
                int screenWidth = FontScaler.getInstance().getScreenWidth();
                int animationDistance = screenWidth;

                // Appear
                ObjectAnimator appearAnimation = ObjectAnimator.ofFloat(null, "x", screenWidth, 0f);
                appearAnimation.setInterpolator(new DecelerateInterpolator());
                appearAnimation.setDuration(300);
                layoutTransition.setAnimator(LayoutTransition.APPEARING, appearAnimation);

                //Disappear
                ObjectAnimator disappearAnimation = ObjectAnimator.ofFloat(null, "x", 0, animationDistance);
                disappearAnimation.setInterpolator(new AccelerateInterpolator());
                disappearAnimation.setDuration(300);
                layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimation);
                break;
            }
            case TRANSITION_TYPE_VERT: {
                // The distance is the visible display height measured when the layout is
                // constructed.
                int animationDistance = getScreenHeight();

                // Appear
                ObjectAnimator appearAnimation = ObjectAnimator.ofFloat(null, "y", animationDistance, 0f);
                appearAnimation.setDuration(300);
                appearAnimation.setInterpolator(new DecelerateInterpolator());
                layoutTransition.setAnimator(LayoutTransition.APPEARING, appearAnimation);

                // Disappear
                ObjectAnimator disappearAnimation = ObjectAnimator.ofFloat(null, "y", 0f, animationDistance);
                disappearAnimation.setInterpolator(new AccelerateInterpolator());
                disappearAnimation.setDuration(300);
                layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimation);
                break;
            }
        }
    }

    /**
     * Processes the next changeset in the queue, one changeset per call.
     * This determines which changes need to be made to the ui.
     */
    public final void processNextChangeSet() {

        if (changeSetQueue == null) {
            return;
        }

        if (changeSetQueue.isEmpty()) {
            return;
        }

        // Lazily acquire root views
        if (rootView == null) {
            // The root is cached after it is first found. It is the fourth ancestor, or the
            // topmost view if the hierarchy is shallower.
            rootView = getParentAtDepth(3);
        }

        if (rootView == null) {
            // Until a root is found, the set stays queued but this run is used up, so only a later
            // run can apply it.
            return;
        }

        // Get the change set that we need to apply
        ChangeSet changeSet = changeSetQueue.poll();
        String contentId = changeSet.getTag();
        CardLayout cardLayout = this;
        if (contentId != null) {
            Logger.tag("CardLayout").debug("Finding View with Id " + contentId);
            // Find a view with this id and animate the changeset that way
            int viewId = getViewIdByName(contentId);
            // getIdentifier returns 0 for unknown names, so runtime ids from Card.lookupTagId are
            // tried next.
            viewId = viewId > 0 ? viewId : Card.lookupTagId(contentId);
            // The view with this id must be a CardLayout.
            cardLayout = (CardLayout) rootView.findViewById(viewId);
            if (cardLayout == null) {
                Logger.tag("CardLayout").warn("Failed to find cardlayout with id " + contentId);
                return;
            }
        }

        final CardLayout currentLayout = cardLayout;
        // The target's settle listener is replaced on every set, and completion is reported
        // through the target's own onCompletedListener.
        cardLayout.setOnSettledListener(new OnSettledListener(currentLayout, this) {
            @Override
            public void onSettled(View settledView) {

                OnCompletedListener onCompletedListener = getLayout().getOnCompletedListener();
                if (onCompletedListener != null) {
                    onCompletedListener.onCompleted(settledView);
                }
            }
        });

        List<Card> cards = changeSet.getCards();
        cardLayout.setCards(cards);
    }

    public void setChangeSet(List<ChangeSet> changeSetList) {

        Logger.tag("CardLayout").debug("ChangeSetList : " + changeSetList);
        if (changeSetList == null) {
            return;
        }
        // All sets are queued first, then one run is posted per set at cumulative delays. A set
        // with cards adds 50 ms plus its own delay. For example, delays of 0 with cards, 100
        // without, and 0 with cards give runs at 50, 150 and 200 ms. Delays count from this call,
        // not from sets queued earlier.
        changeSetQueue.addAll(changeSetList);
        int delay = 0;
        for (ChangeSet changeSet : changeSetList) {
            if (!changeSet.getCards().isEmpty()) {
                delay += 50;
            }
            delay += changeSet.getDelay();
            Logger.tag("CardLayout").debug("Next Changeset will be processed in " + delay + "ms");
            handler.postDelayed(processChangeSetRunnable, delay);
        }
    }

    public final View getParentAtDepth(int depth) {
        View parent = (View) getParent();
        int count = 1;
        while (count <= depth && parent != null) {
            if (parent.getParent() == null) {
                break;
            }
            Logger.tag("CardLayout").debug("Getting parent of " + parent.getClass().getName());
            parent = (View) parent.getParent();
            count++;
        }
        return parent;
    }

    /**
     * Animates the background of this ViewGroup based on the reverse flag
     *
     * @param reverse - If a reverse animation is to occurr (i.e it is being removed from it's parent)
     */
    public void animateBackground(boolean reverse) {

        if (!animateBackground) {
            return;
        }

        Logger.tag("CardLayout").debug("animateBackground : reverse -> " + reverse + ", transitionType : " + transitionType);

        Logger.tag("CardLayout").debug("Animating...");
        // The color runs between transparent and backgroundColor over 600 ms, and reverse swaps
        // the two ends.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), reverse ? backgroundColor : 0, !reverse ? backgroundColor : 0);

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = ((Integer) animator.getAnimatedValue()).intValue();
                setBackgroundColor(color);
            }
        });

        colorAnimation.setDuration(600).start();
    }

    public final int getViewIdByName(String name) {
        try {
            // This returns 0 when the name is unknown and -1 if the lookup throws; callers treat
            // any value of 0 or less as not found.
            return getResources().getIdentifier(name, "id", packageName);
        } catch (Exception e) {
            Logger.tag("CardLayout").warn("Failed to find an id.");
            return -1;
        }
    } // ------------------------- Child Classes ------------------------

    public abstract class OnSettledListener {
        public CardLayout layout;

        public OnSettledListener(CardLayout layout, CardLayout parent) {
            this.layout = layout;
        }

        public CardLayout getLayout() {
            return layout;
        }

        public abstract void onSettled(View view);
    }

    /**
     * Represents a callback for when a CardLayout has completed any animation and all of it's
     * children have been added, returns the root view of the CardLayout
     */
    public static interface OnCompletedListener {
        void onCompleted(View rootView);
    }

}
