/*
 * A vertical layout whose background fades between two colours, and whose add and remove calls
 * notify any ResBaseView child. The expanded flag lives here but is read and toggled by
 * ExpandTransitionListener, which calls animateBackground at the start of each layout transition.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import mobile.client.shared.core.util.common.DeviceConfig;
import au.gov.welsarix.elvinor.res.base.ResBaseView;

public class SlidingUpViewGroup extends LinearLayout {
    private int primaryColor;
    private int secondaryColor;
    /**
     * Package-private so the transition listener can read it before each animation and flip it
     * afterwards.
     */
    boolean expanded;

    private int getScreenHeight() {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);

        return r.height();
    }

    /**
     * With expand true the colour runs from primaryColor to secondaryColor, and with false the
     * reverse, over 300 ms. ArgbEvaluator blends each channel, so the frames in between show mixed
     * colours rather than a jump.
     */
    final void animateBackground(boolean expand) {
        ValueAnimator vAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                expand ? primaryColor : secondaryColor,
                expand ? secondaryColor : primaryColor);

        vAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // One drawable is created per animation and recoloured on every frame, so no drawable
            // is allocated per update.
            ColorDrawable background = new ColorDrawable(expand ? primaryColor : secondaryColor);

            @Override
            @TargetApi(16)
            public void onAnimationUpdate(ValueAnimator animation) {
                int colorId = (Integer) animation.getAnimatedValue();
                background.setColor(colorId);

                // setBackground exists only from API 16, so the older setBackgroundDrawable call
                // is used when compareSdkVersion reports a lower version.
                int sdk = DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.JELLY_BEAN);
                if (sdk >= 0) {
                    setBackground(background);
                } else {
                    setBackgroundDrawable(background);
                }
            }
        });

        vAnimator.setDuration(300);
        vAnimator.start();
    }

    @Override
    public void addView(View child) {
        if (child instanceof ResBaseView) {
            ((ResBaseView) child).onAdded();
        }

        super.addView(child);
    }

    @Override
    public void removeView(View child) {
        if (child instanceof ResBaseView) {
            ((ResBaseView) child).onRemoved();
        }

        super.removeView(child);
    }

    @Override
    public void removeAllViews() {
        // Children are notified before super clears them, because afterwards getChildAt no longer
        // returns them.
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = getChildAt(i);
            if (v instanceof ResBaseView) {
                ((ResBaseView) v).onRemoved();
            }
        }

        super.removeAllViews();
    }

    protected SlidingUpViewGroup() {
        super(null);
    }
}
