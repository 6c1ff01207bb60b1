package generated;

/**
 * Marks a generated injection component.
 */
public interface Component {
}
