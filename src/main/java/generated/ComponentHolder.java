package generated;

/**
 * Holds a generated injection component (or another holder of one).
 */
public interface ComponentHolder {
    Object generatedComponent();
}
