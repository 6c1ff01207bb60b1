/*
 * Applies a navigation button change when its animation starts, then may move the pager when the
 * animation ends. At start it shows the button and sets its icon text and background, or hides it.
 * At end, if the activity reports no left, middle or right button, a pager on page 0 is moved to
 * page 1.
 */
package au.gov.welsarix.elvinor.prao.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;

public class ButtonAnimatorListener extends AnimatorListenerAdapter
{
    public final ButtonAnimationTask task;

    public ButtonAnimatorListener(ButtonAnimationTask task)
    {
        super();
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // All three flags must be false; a pager already on another page is left alone.
        if (!PraoMainActivity.hasRightButton(task.activity) &&
                !PraoMainActivity.hasMiddleButton(task.activity) &&
                !PraoMainActivity.hasLeftButton(task.activity))
        {
            if (PraoMainActivity.getNavigationPager(task.activity).getCurrentItem() == 0)
            {
                PraoMainActivity.getNavigationPager(task.activity).setCurrentItem(1);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
        if (task.visible)
        {
            task.button.setVisibility(View.VISIBLE);
            ((IconButton) task.view).setText(PraoMainActivity.getButtonIcon(task.activity, task.activity.getResources(), task.icon.getIconName()));
            // View.setBackground needs API 16, so older devices get the new icon text but keep
            // their old background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                task.view.setBackground(PraoMainActivity.getButtonBackground(task.activity, task.activity.getResources(), task.icon.getIconName()));
            }
        }
        else
        {
            task.button.setVisibility(View.INVISIBLE);
        }
    }
}
