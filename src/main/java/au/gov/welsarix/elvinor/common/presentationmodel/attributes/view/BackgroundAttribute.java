/*
 * Lets one background binding accept several value types. create inspects the bound property's
 * type once and returns a matching single-type attribute, and that attribute's updateView then
 * applies each new value. Integers are treated as resource ids, bitmaps are wrapped in a drawable,
 * and drawables are used as they are.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.robobinding.util.PrimitiveTypeUtils;
import org.robobinding.viewattribute.property.OneWayMultiTypePropertyViewAttribute;
import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class BackgroundAttribute
        implements OneWayMultiTypePropertyViewAttribute<View> {


    @Override
    public OneWayPropertyViewAttribute<View, ?> create(View view, Class<?> valueType) {
        // This check comes first, so an int property such as a drawable resource id goes to
        // setBackgroundResource.
        if (PrimitiveTypeUtils.integerIsAssignableFrom(valueType)) {
            return new ResourceIdBackgroundAttribute();
        }
        if (Bitmap.class.isAssignableFrom(valueType)) {
            return new BitmapBackgroundAttribute();
        }
        if (Drawable.class.isAssignableFrom(valueType)) {
            return new DrawableBackgroundAttribute();
        }


        // Any other type gets no attribute from this factory.
        return null;
    }

    public static class ResourceIdBackgroundAttribute implements OneWayPropertyViewAttribute<View, Integer> {

        @Override
        public void updateView(View view, Integer resourceId) {
            view.setBackgroundResource(resourceId);
        }
    }

    public static class BitmapBackgroundAttribute implements OneWayPropertyViewAttribute<View, Bitmap> {

        @Override
        public void updateView(View view, Bitmap bitmap) {
            // The bitmap is wrapped again on every update, so a new drawable object replaces the
            // old background.
            BitmapDrawable backgroundDrawable = new BitmapDrawable(bitmap);
            view.setBackgroundDrawable(backgroundDrawable);
        }
    }

    public static class DrawableBackgroundAttribute implements OneWayPropertyViewAttribute<View, Drawable> {

        @Override
        public void updateView(View view, Drawable drawable) {
            view.setBackgroundDrawable(drawable);
        }
    }
}
