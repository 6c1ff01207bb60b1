/*
 * Describes a fragment transaction for a receiver to perform: the tag, whether to add, replace or
 * put it on the back stack, four animation resource ids and an optional scroll target. Three
 * constructors fill progressively more fields; the shortest sets every animation to 0, and all of
 * them leave scrollTo null unless it is given.
 */
package au.gov.welsarix.elvinor.common.events;

/**
 * Generic fragment event.
 */
public class FragmentEvent extends Event {
    private int enterAnim;
    private int exitAnim;
    private int popEnterAnim;
    private int popExitAnim;
    private String tag;
    private boolean addToBackStack;
    /**
     * add and replace are separate flags, each stored as given; nothing here stops both being true
     * or both being false.
     */
    private boolean add;
    private boolean replace;
    private String scrollTo;

    public FragmentEvent(String tag, boolean add, boolean replace, boolean addToBackStack) {
        this.tag = tag;
        this.add = add;
        this.replace = replace;
        this.addToBackStack = addToBackStack;
        // Java int fields already start at 0, so these lines do not change the result.
        enterAnim = 0;
        exitAnim = 0;
        popEnterAnim = 0;
        popExitAnim = 0;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public int getPopEnterAnim() {
        return popEnterAnim;
    }

    public int getPopExitAnim() {
        return popExitAnim;
    }

    /**
     * Null unless the nine-argument constructor was used.
     */
    public String getScrollTo() {
        return scrollTo;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAdd() {
        return add;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public boolean isReplace() {
        return replace;
    }

    public FragmentEvent(String tag, boolean add, boolean replace, boolean addToBackStack, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.tag = tag;
        this.add = add;
        this.replace = replace;
        this.addToBackStack = addToBackStack;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    public FragmentEvent(String tag, boolean add, boolean replace, boolean addToBackStack, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim, String scrollTo) {
        this.tag = tag;
        this.add = add;
        this.replace = replace;
        this.addToBackStack = addToBackStack;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
        this.scrollTo = scrollTo;
    }
}
