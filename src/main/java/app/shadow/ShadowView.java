/*
 * Declares the three view operations a shadow helper calls: enabled check, background, padding.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

public interface ShadowView {

    boolean isEnabled();

    void setBackgroundDrawable(Drawable background);

    void setShadowPadding(int l, int t, int r, int b);
}
