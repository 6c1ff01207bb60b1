package au.gov.welsarix.elvinor.common.presentationmodel;

/**
 * A callback interface for when a key value option is selected.
 *
 */
public interface OnOptionSelectedListener {

    /**
     * Receives the model KeyValue from the list, not the presentation model class of the same
     * name.
     */
    void onOptionSelected(au.gov.welsarix.elvinor.common.model.KeyValue keyValue);

}
