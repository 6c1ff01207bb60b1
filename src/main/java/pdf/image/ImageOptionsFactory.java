package pdf.image;

/**
 * Use {@link #create()} to get the default implementation.
 * 
 */
public abstract class ImageOptionsFactory {

    /**
     * @return a new {@link DefaultImageOptionsFactory}.
     */
    public static ImageOptionsFactory create() {
        // Each call returns a new instance; no factory is shared between callers.
        return new DefaultImageOptionsFactory();
    }
}
