/*
 * Completes the show or hide animation of one navigation button described by an
 * IconButtonUpdateTask. At the start of a show it makes the button visible and sets its label and
 * background from the icon name. At the end of a hide it makes the button invisible. If the
 * activity's three button flags are then all false and the pager is on page 0, it moves the pager
 * to page 1.
 */
package au.gov.welsarix.elvinor.aci.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;

public class IconButtonAnimationListener extends AnimatorListenerAdapter {

    public final IconButtonUpdateTask updateTask;

    public IconButtonAnimationListener(IconButtonUpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!updateTask.visible) {
            updateTask.button.setVisibility(View.INVISIBLE);
        }
        if (!AciMainActivity.isRightVisible(updateTask.activity)
                && !AciMainActivity.isMiddleVisible(updateTask.activity)
                && !AciMainActivity.isLeftVisible(updateTask.activity)
                && AciMainActivity.getNavigationPager(updateTask.activity).getCurrentItem() == 0)
            AciMainActivity.getNavigationPager(updateTask.activity).setCurrentItem(1);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (updateTask.visible) {
            updateTask.button.setVisibility(View.VISIBLE);
            ((IconButton) updateTask.view).setText(AciMainActivity.buttonIcon(updateTask.activity, updateTask.activity.getResources(), updateTask.icon.getIconName()));
            // setBackground needs API level 16, so older devices keep the existing background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ((IconButton) updateTask.view).setBackground(AciMainActivity.buttonBackground(updateTask.activity, updateTask.activity.getResources(), updateTask.icon.getIconName()));
            }
        }
    }
}
