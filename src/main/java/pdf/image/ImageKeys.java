package pdf.image;

import io.noties.markwon.Prop;

/**
 * Option keys for images.
 * 
 */
public abstract class ImageKeys {

    /**
     * The size of the image.
     */
    public static final Prop<Object> sizeKey = Prop
            .of("image-size");

    /**
     * The destination of the image.
     */
    public static final Prop<String> destinationKey = Prop
            .of("image-destination");

    /**
     * Whether the replacement text is a link.
     */
    public static final Prop<Boolean> replacementTextIsLinkKey = Prop
            .of("image-replacement-text-is-link");

}
