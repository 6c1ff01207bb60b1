package pdf.image;

/**
 * Base of the image options; {@link DefaultImageOptions} is the one in use.
 */
public abstract class BaseImageOptions {

}
