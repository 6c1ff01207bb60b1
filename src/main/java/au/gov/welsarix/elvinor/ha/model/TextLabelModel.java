/*
 * Contract for types that expose their text labels as a map keyed by string.
 */
package au.gov.welsarix.elvinor.ha.model;

import java.util.Map;

public interface TextLabelModel {
	public Map<String, ?> getTextLabels();
}
