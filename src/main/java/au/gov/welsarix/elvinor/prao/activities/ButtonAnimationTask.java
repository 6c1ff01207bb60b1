/*
 * Runs one navigation button animation as a Callable for a Bolts executor. Calling it starts
 * ButtonAnimations.animateVisibility on the button, and a ButtonAnimatorListener later reads this
 * task's fields back in its start and end callbacks.
 */
package au.gov.welsarix.elvinor.prao.activities;

import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;

import au.gov.welsarix.elvinor.prao.model.FontAwesomeIcon;

import app.core.shared.modules.prao.animation.ButtonAnimations;

import java.util.concurrent.Callable;

public class ButtonAnimationTask implements Callable<Object>
{
    public final PraoMainActivity activity;
    public final boolean visible;
    public final IconButton button;
    public final FontAwesomeIcon icon;
    public final View view;

    public ButtonAnimationTask(PraoMainActivity activity, IconButton button, boolean visible,
                        View view, FontAwesomeIcon icon)
    {
        this.activity = activity;
        this.button = button;
        this.visible = visible;
        this.view = view;
        this.icon = icon;
    }

    @Override
    public Object call()
    {
        // Returns null at once. The visibility, icon and background changes happen later, in the
        // listener callbacks.
        ButtonAnimations.animateVisibility(button,
                visible, new ButtonAnimatorListener(this));
        return null;
    }
}
