/*
 * An IconButton that repeats clicks while it is held. A press clicks once, then after holdDelay ms
 * keeps calling performClick until release or cancel. Each repeat shortens the gap by
 * intervalStep, down to minInterval. With the defaults, the first repeat comes 500 ms after the
 * press, then gaps of 98, 96, … ms, settling at 10 ms.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;

public class HoldIconButton extends IconButton implements View.OnTouchListener {
    public long holdDelay = 500L;
    public long initialInterval = 100L;
    public long currentInterval = initialInterval;
    public long intervalStep = 2L;
    public long minInterval = 10L;

    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            performClick();
            if (currentInterval > minInterval) {
                currentInterval -= intervalStep;
            }

            postDelayed(repeatRunnable, currentInterval);
        }
    };

    public HoldIconButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoldIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(repeatRunnable);
            performClick();
            currentInterval = initialInterval;
            postDelayed(repeatRunnable, holdDelay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(repeatRunnable);
        }

        // Consumes every event, so the normal click handling does not fire a second click on
        // release.
        return true;
    }
}
