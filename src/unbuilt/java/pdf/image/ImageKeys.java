package pdf.image;

import options.OptionKey;

/**
 * Option keys for images.
 * 
 */
public abstract class ImageKeys {

    /**
     * The size of the image.
     */
    public static final OptionKey<Object> sizeKey = OptionKey
            .create("image-size");

    /**
     * The destination of the image.
     */
    public static final OptionKey<String> destinationKey = OptionKey
            .create("image-destination");

    /**
     * Whether the replacement text is a link.
     */
    public static final OptionKey<Boolean> replacementTextIsLinkKey = OptionKey
            .create("image-replacement-text-is-link");

}
