/*
 * Reports the progress of a tagged piece of work as a step out of a total, checks its arguments on
 * construction and records the time it was created. send builds an event and hands it to the
 * inherited postSticky. A receiver calls consumeIfEventBelongsTo with the tags it handles, and the
 * sticky posting is removed only when one of those tags matches. toString shows the progress as a
 * whole percentage.
 */
package au.gov.welsarix.elvinor.common.events;

import android.text.TextUtils;


import java.util.Locale;

/**
 *
 * This event is posted sticky when the progress of consuming a determinant group or groups updates.
 *
 */
public class DeterminantProgressUpdateEvent extends Event {

    public final String tag;
    public final int step;
    public final int totalSteps;
    public final long timeCreated;

    public DeterminantProgressUpdateEvent(String tag, int step, int totalSteps) {

        timeCreated = System.currentTimeMillis();

        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("The 'tag' parameter cannot be null or empty.");
        }

        // Nothing ties step to totalSteps, so a step above the total is accepted and isComplete
        // treats it as done.
        if (step < 0) {
            throw new IllegalArgumentException("The 'step' parameter must be >= 0");
        }

        if (totalSteps < 0) {
            throw new IllegalArgumentException("The 'totalSteps' parameter must be >= 0");
        }

        this.tag = tag;
        this.step = step;
        this.totalSteps = totalSteps;
    }

    public static void send(String tag, int step, int totalSteps) {

        DeterminantProgressUpdateEvent instance = new DeterminantProgressUpdateEvent(tag, step, totalSteps);

        instance.postSticky();
    }

    /**
     * Matching uses tagIsOneOf, and removeSticky runs only on a match, so events for other tags
     * stay posted.
     */
    public boolean consumeIfEventBelongsTo(String...tags) {

        boolean belongsTo = this.tagIsOneOf(tags);

        if (belongsTo) {
            removeSticky();
        }

        return belongsTo;
    }

    public int getStep() {
        return step;
    }

    public String getTag() {
        return tag;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    /**
     * With totalSteps 0 every event is complete, because step is never below 0.
     */
    public boolean isComplete() {
        return step >= totalSteps;
    }

    public boolean tagIsOneOf(String...tags) {

        // A null or empty tags array matches nothing; a null element never equals this.tag.
        if (tags == null || tags.length < 1) {
            return false;
        }

        for (String tag : tags) {
            if (this.tag.equals(tag)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {

        // A zero total counts as 100% so nothing is divided by zero. For example, 3 of 4 gives
        // 0.75, which becomes 75 and prints "x is 75% complete". %.0f rounds, so 2 of 3 gives
        // 66.67 and prints as 67%.
        double percentage = totalSteps == 0 ? 1.0d : (double) step / (double) totalSteps;

        percentage *= 100.0d;

        return String.format(Locale.getDefault(), "%1$s is %2$.0f%% complete", tag, percentage);
    }
}
