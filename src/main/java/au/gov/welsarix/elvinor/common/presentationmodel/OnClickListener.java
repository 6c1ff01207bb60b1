package au.gov.welsarix.elvinor.common.presentationmodel;

/**
 * A callback interface for when something is clicked.
 *
 */
public interface OnClickListener {

    /**
     * Takes no arguments; any state the click needs must be held by the implementing object.
     */
    void onClick();
}
