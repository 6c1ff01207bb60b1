/*
 * Multi-type one-way binding for an ImageView's image. The framework calls create with the bound
 * property's type, and the nested attribute returned then updates the view each time the value
 * changes. Integer values are used as resource ids, while Drawables and Bitmaps are set directly.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.imageview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.robobinding.util.PrimitiveTypeUtils;
import org.robobinding.viewattribute.property.OneWayMultiTypePropertyViewAttribute;
import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ImageSourceAttribute implements OneWayMultiTypePropertyViewAttribute<ImageView> {

    @Override
    public OneWayPropertyViewAttribute<ImageView, ?> create(ImageView view, Class<?> type) {
        OneWayPropertyViewAttribute<ImageView, ?> handler = null;
        
        if (PrimitiveTypeUtils.integerIsAssignableFrom(type)) {
            handler = new IntegerImageSourceAttribute();
        } else if (Drawable.class.isAssignableFrom(type)) {
            handler = new DrawableImageSourceAttribute();
        } else if (Bitmap.class.isAssignableFrom(type)) {
            handler = new BitmapImageSourceAttribute();
        }
        
        return handler;
    }


    /**
     * Treats the bound Integer as a drawable resource id and loads it through setImageResource.
     */
    public static class IntegerImageSourceAttribute implements OneWayPropertyViewAttribute<ImageView, Integer> {
        
        @Override
        public void updateView(ImageView view, Integer resourceId) {
            view.setImageResource(resourceId);
        }
    }
    
    
    /**
     * Sets an already built Drawable on the view.
     */
    public static class DrawableImageSourceAttribute implements OneWayPropertyViewAttribute<ImageView, Drawable> {

        @Override
        public void updateView(ImageView view, Drawable drawable) {
            view.setImageDrawable(drawable);
        }
    }
    
    
    /**
     * Sets a Bitmap on the view.
     */
    public static class BitmapImageSourceAttribute implements OneWayPropertyViewAttribute<ImageView, Bitmap> {

        @Override
        public void updateView(ImageView view, Bitmap bitmap) {
            view.setImageBitmap(bitmap);
        }
    }
}
