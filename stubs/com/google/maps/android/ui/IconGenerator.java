package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for android-maps-utils' IconGenerator (see ClusterItem's note): draws a content view,
 * with the text set into its TextView with id android.R.id.text1 ("amu_text" in the library), into
 * a bitmap.
 */
public class IconGenerator {
    private final FrameLayout container;
    private View contentView;

    public IconGenerator(Context context) {
        container = new FrameLayout(context);
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        container.addView(contentView);
        this.contentView = contentView;
    }

    public Bitmap makeIcon(CharSequence text) {
        if (contentView != null) {
            View textView = contentView.findViewById(android.R.id.text1);
            if (textView instanceof TextView) {
                ((TextView) textView).setText(text);
            }
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(spec, spec);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
