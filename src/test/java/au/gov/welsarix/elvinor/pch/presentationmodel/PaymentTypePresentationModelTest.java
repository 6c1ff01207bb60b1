package au.gov.welsarix.elvinor.pch.presentationmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import au.gov.welsarix.elvinor.pch.model.PaymentChoice;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.options.PaymentOptionsContract;
import au.gov.welsarix.elvinor.pch.types.PaymentTypesContract;

/** A tap on a payment type reaches the types presenter; on the options screen a tap on a choice reaches the options presenter. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTypePresentationModelTest {

    private final List<Object> selected = new ArrayList<>();

    private final PaymentTypesContract.Presenter typesPresenter = new PaymentTypesContract.Presenter() {
        @Override public void selectPaymentType(PaymentType paymentType) { selected.add(paymentType); }
        @Override public void attachView(PaymentTypesContract.View view) { }
        @Override public void start() { }
    };

    private final PaymentOptionsContract.Presenter optionsPresenter = new PaymentOptionsContract.Presenter() {
        @Override public void selectPaymentChoice(PaymentChoice paymentChoice) { selected.add(paymentChoice); }
        @Override public void attachView(PaymentOptionsContract.View view) { }
        @Override public void start() { }
    };

    private static PaymentType type(String payment, String... choiceLabels) {
        PaymentType type = new PaymentType();
        type.setPayment(payment);
        List<PaymentChoice> choices = new ArrayList<>();
        for (String label : choiceLabels) {
            PaymentChoice choice = new PaymentChoice();
            choice.setLabel(label);
            choices.add(choice);
        }
        type.setChoices(choices);
        return type;
    }

    @Test
    public void typeTapSelectsItThroughTheTypesPresenter() {
        PaymentType ftb = type("FTB");
        PaymentType ccs = type("CCS");
        List<PaymentTypePresentationModel> models = PaymentTypePresentationModel.createAll(typesPresenter, Arrays.asList(ftb, ccs));

        assertEquals("FTB", models.get(0).getPayment());
        assertEquals("CCS", models.get(1).getPayment());
        models.get(1).onClick();
        assertEquals(Arrays.<Object>asList(ccs), selected);
    }

    @Test
    public void optionsScreenModelOffersOneOptionPerChoiceAndIgnoresTapsOnTheType() {
        PaymentTypePresentationModel model = new PaymentTypePresentationModel(optionsPresenter, type("FTB", "Fortnightly", "End of year"));
        assertNull(model.presenter);
        model.onClick();
        assertEquals(0, selected.size());

        assertEquals(2, model.getOptions().size());
        assertEquals("End of year", model.getOptions().get(1).getLabel());
        model.getOptions().get(1).onClick();
        assertSame(model.paymentType.getChoices().get(1), selected.get(0));
    }
}
