/*
 * Hides this navigation pager while its bottom edge sits well above the bottom of the screen, and
 * shows it again when it moves back down. A global layout listener set up in the constructor
 * checks each position change and calls hideNavigation or showNavigation. The shared
 * keyboardVisible flag makes repeated calls do nothing, so each real change sends one
 * KeyboardHideShowEvent. setSiblingView chooses how the pager hides, either gone from layout or
 * moved past the right screen edge, and adds a second way back to visible.
 */
package au.gov.welsarix.elvinor.common.views.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent;

import mobile.client.shared.core.util.common.ScreenUtils;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
public class KeyboardAwareNavigationPager extends NavigationPager
{
    public int lastY = 0;
    public int lastSiblingHeight = 0;
    public boolean hasSiblingView = false;
    public boolean keyboardVisible = false;

    public KeyboardAwareNavigationPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                int y = (int) getY();
                if (y == lastY)
                {
                    return;
                }

                lastY = y;

                int viewBottomY = lastY + getHeight();
                ScreenUtils screen = ScreenUtils.getInstance();
                int screenHeight = screen.getScreenHeight();
                final int threshold = 180;
                // A gap of more than 180 px below the pager hides it: y 1000 and height 150 on a
                // 1920 px screen leave 770 px, while a bottom at 1920 leaves 0 and shows it.
                if (screenHeight - viewBottomY > threshold)
                {
                    Logger.withTag("KybrdAwareNavPager").log("hiding navigation bar");
                    hideNavigation(screen);
                }
                else
                {
                    Logger.withTag("KybrdAwareNavPager").log("showing navigation bar");
                    showNavigation();
                }
            }
        });
    }

    public final void hideNavigation(ScreenUtils screen)
    {
        if (keyboardVisible)
        {
            return;
        }

        keyboardVisible = true;

        if (hasSiblingView)
        {
            setVisibility(View.GONE);
        }
        else
        {
            // Without a sibling the pager keeps its layout space and is only shifted off screen.
            setX(screen.getScreenWidth() + 1);
        }

        KeyboardHideShowEvent.sendKeyboardShownEvent();
    }

    public final void showNavigation()
    {
        if (!keyboardVisible)
        {
            return;
        }

        keyboardVisible = false;

        if (hasSiblingView)
        {
            // Posted so the visibility change runs after the current layout callback rather than
            // inside it.
            this.post(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.VISIBLE);
                }
            });
        }
        else
        {
            setX(0);
        }

        KeyboardHideShowEvent.sendKeyboardHiddenEvent();
    }

    public void setSiblingView(final View siblingView)
    {
        if (siblingView == null)
        {
            hasSiblingView = false;
            return;
        }

        hasSiblingView = true;

        siblingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                int height = siblingView.getHeight();
                if (height == lastSiblingHeight)
                {
                    return;
                }

                // Once the pager is gone its own position may stop changing, so growth of the
                // sibling while hidden is the other path back to visible.
                if (height > lastSiblingHeight && keyboardVisible)
                {
                    showNavigation();
                }

                lastSiblingHeight = height;
            }
        });
    }
}
