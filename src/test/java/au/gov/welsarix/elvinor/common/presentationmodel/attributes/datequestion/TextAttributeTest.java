package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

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

    static class Holder implements ValueModel<CharSequence> {
        CharSequence value;

        @Override
        public CharSequence getValue() {
            return value;
        }

        @Override
        public void setValue(CharSequence newValue) {
            value = newValue;
        }

        @Override
        public void addPropertyChangeListener(PropertyChangeListener listener) {
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener listener) {
        }
    }

    private DateQuestion newQuestion() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        return new DateQuestion(activity, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void modelTextShowsOnViewAndPickedDateFlowsBackInTheViewsFormat() {
        DateQuestion question = newQuestion();
        TextAttribute attribute = new TextAttribute();
        Holder model = new Holder();

        attribute.updateView(question, "05/03/2024", null);
        assertEquals("05/03/2024", question.getText());

        attribute.observeChangesOnTheView(null, model, question);
        question.setDateFormat(new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH));
        question.setDate(new GregorianCalendar(2024, 0, 9).getTime());

        assertEquals("9 Jan 2024", model.getValue());
    }

    @Test
    public void clearingTheDateShowsPlaceholderAndLeavesModelAlone() {
        DateQuestion question = newQuestion();
        Holder model = new Holder();
        new TextAttribute().observeChangesOnTheView(null, model, question);

        question.setDate(null);

        assertNull(model.getValue());
        assertEquals(question.getResources().getString(au.gov.welsarix.centrelinkexpressplus.R.string.date_placeholder),
                question.getText());
        assertEquals(View.GONE, question.errorText.getVisibility());
    }

    @Test
    public void aDateShownInTheViewsFormatStaysTheDateThatWasSet() {
        DateQuestion question = newQuestion();
        question.setDateFormat(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH));
        Date date = new GregorianCalendar(2024, 0, 9).getTime();

        question.setDate(date);

        assertEquals(date, question.date);
    }
}
