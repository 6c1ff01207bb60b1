/*
 * Concrete subclass of BaseImageOptions that adds nothing to it.
 */
package pdf.image;

public class DefaultImageOptions extends BaseImageOptions {

}
