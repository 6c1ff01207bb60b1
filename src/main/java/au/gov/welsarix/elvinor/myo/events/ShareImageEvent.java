/*
 * Asks a subscriber to share a titled bitmap; the two static factories differ only in the flag
 * they set.
 */
package au.gov.welsarix.elvinor.myo.events;

import android.graphics.Bitmap;

public class ShareImageEvent extends AbstractMyoEvent {

    private final String title;
    private final Bitmap image;
    private final boolean shareViaGallery;

    public static void shareViaGallery(String title, Bitmap image) {
        new ShareImageEvent(title, image, true).post();
    }

    public static void shareViaEmail(String title, Bitmap image) {
        new ShareImageEvent(title, image, false).post();
    }

    /**
     * The flag is all that tells receivers which route to use: true comes from shareViaGallery,
     * false from shareViaEmail.
     */
    private ShareImageEvent(String title, Bitmap image, boolean shareViaGallery) {
        this.title = title;
        this.image = image;
        this.shareViaGallery = shareViaGallery;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getImage() {
        return image;
    }

    public boolean isShareViaGallery() {
        return shareViaGallery;
    }
}
