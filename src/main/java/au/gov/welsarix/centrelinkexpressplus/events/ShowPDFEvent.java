/*
 * Event pairing an ImageView with a file name so a listener can render the named file into that
 * view. It keeps the view reference it was given.
 */
package au.gov.welsarix.centrelinkexpressplus.events;

import android.widget.ImageView;

import au.gov.welsarix.elvinor.common.events.Event;

public class ShowPDFEvent extends Event {

    private final ImageView imageView;
    private final String fileName;

    public ShowPDFEvent(ImageView imageView, String fileName) {
        this.imageView = imageView;
        this.fileName = fileName;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getFileName() {
        return fileName;
    }
}
