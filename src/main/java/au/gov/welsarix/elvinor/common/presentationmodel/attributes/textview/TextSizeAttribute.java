/*
 * Sets a TextView's text size from a bound float.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview;

import android.util.TypedValue;
import android.widget.TextView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class TextSizeAttribute implements OneWayPropertyViewAttribute<TextView, Float> {
	@Override
	public void updateView(TextView view, Float textSize) {
		// The unit is raw pixels, so 24f means 24 pixels whatever the screen density.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}
}
