/*
 * Pushes a bound text value into a Question view, turning the CharSequence into a String and
 * passing null through unchanged.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes;

import au.gov.welsarix.elvinor.common.views.Question;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class QuestionAttribute implements OneWayPropertyViewAttribute<Question, CharSequence>
{
	@Override
	public void updateView(final Question question, final CharSequence value)
	{
		question.setQuestion(value == null ? null : value.toString());
	}
}
