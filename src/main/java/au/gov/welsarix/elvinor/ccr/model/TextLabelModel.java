/*
 * Lets a model expose its text labels as a map keyed by string.
 */
package au.gov.welsarix.elvinor.ccr.model;

import java.util.Map;

public interface TextLabelModel {

    Map<String,?> getTextLabels();

}
