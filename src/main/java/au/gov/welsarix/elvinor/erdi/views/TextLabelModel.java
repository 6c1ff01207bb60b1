/*
 * Declares a contract for models that expose a map of display text labels keyed by name.
 */
package au.gov.welsarix.elvinor.erdi.views;

import java.util.Map;

public interface TextLabelModel {
    Map<String, ?> getTextLabels();
}
