/*
 * Holds one navigation button, whether it should end up shown, and its icon.
 * AciMainActivity.setButton submits it to the UI thread executor, and call starts the animation,
 * with an IconButtonAnimationListener reading these fields back at start and end.
 */
package au.gov.welsarix.elvinor.aci.activities;

import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconButton;

import au.gov.welsarix.elvinor.aci.model.FontAwesomeIcon;

import app.mobile.core.ui.aci.animation.IconButtonAnimations;

import java.util.concurrent.Callable;

public class IconButtonUpdateTask implements Callable<Object> {
    public final AciMainActivity activity;
    public final IconButton button;
    public final boolean visible;
    public final View view;
    public final FontAwesomeIcon icon;

    public IconButtonUpdateTask(AciMainActivity activity, IconButton button, boolean visible, View view, FontAwesomeIcon icon) {
        this.activity = activity;
        this.button = button;
        this.visible = visible;
        this.view = view;
        this.icon = icon;
    }

    @Override
    public Object call() {
        IconButtonAnimations.animate(button, visible, new IconButtonAnimationListener(this));
        return null;
    }
}
