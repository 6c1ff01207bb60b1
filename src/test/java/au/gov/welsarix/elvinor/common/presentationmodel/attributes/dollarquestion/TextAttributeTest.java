package au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robobinding.property.PropertyChangeListener;
import org.robobinding.property.ValueModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAttributeTest {

    static class Holder implements ValueModel<Double> {
        Double value;

        @Override
        public Double getValue() {
            return value;
        }

        @Override
        public void setValue(Double newValue) {
            value = newValue;
        }

        @Override
        public void addPropertyChangeListener(PropertyChangeListener listener) {
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener listener) {
        }
    }

    private DollarQuestion question;
    private Holder model;

    @Before
    public void bind() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        question = new DollarQuestion(activity, Robolectric.buildAttributeSet().build());
        new MinAmountAttribute().updateView(question, 10.0);
        new MaxAmountAttribute().updateView(question, 500.0);
        model = new Holder();
        TextAttribute attribute = new TextAttribute();
        attribute.observeChangesOnTheView(null, model, question);
        attribute.updateView(question, 25.5, null);
    }

    @Test
    public void modelAmountShowsWithTwoDecimalsAndValidTypingFlowsBack() {
        assertEquals("25.50", question.amountText.getText().toString());
        assertEquals(25.5, model.getValue(), 0.0);

        question.amountText.setText("120.75");
        assertEquals(120.75, model.getValue(), 0.0);
    }

    @Test
    public void amountsOutsideTheRulesStayOutOfTheModel() {
        question.amountText.setText("9.99");
        assertFalse(question.hasValidAmount());
        question.amountText.setText("500.01");
        question.amountText.setText("12.345");
        question.amountText.setText("");
        assertEquals(25.5, model.getValue(), 0.0);

        new OptionalAttribute().updateView(question, true);
        assertTrue(question.hasValidAmount());
        new PrecisionAttribute().updateView(question, 0);
        question.amountText.setText("42");
        assertEquals(42.0, model.getValue(), 0.0);
    }
}
