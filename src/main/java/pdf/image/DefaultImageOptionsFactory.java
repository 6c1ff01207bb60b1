package pdf.image;

/**
 * The factory {@link ImageOptionsFactory#create()} hands out.
 */
public class DefaultImageOptionsFactory extends ImageOptionsFactory {

}
