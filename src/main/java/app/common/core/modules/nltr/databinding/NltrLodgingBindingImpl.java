package app.common.core.modules.nltr.databinding;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.LodgingPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_lodging: for the customer (views 1-9) and the partner (10-18), whether they lodge
 * a tax return (yes / no) and, when not, why (two reasons, the picked one ticked) with the reason's
 * error; a question the script finds unanswered
 * shakes.
 */
public class NltrLodgingBindingImpl extends AdvBinding<LodgingPresentationModel> {

    /** Per section view: whether its question is being shaken (the script found it unanswered). */
    private final boolean[] shaking = new boolean[19];

    public NltrLodgingBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 18);
    }

    @Override
    protected void bind(LodgingPresentationModel model) {
        visibility(1, live(model.getLiveShowCustomer()));
        shake(1, live(model.getLiveCustomerWiggle()));
        answer(2, live(model.getLiveCustomerLodgingYesBackground()), live(model.getLiveCustomerLodgingYesTextColor()));
        answer(3, live(model.getLiveCustomerLodgingNoBackground()), live(model.getLiveCustomerLodgingNoTextColor()));
        click(2, v -> model.selectCustomerLodgingYes());
        click(3, v -> model.selectCustomerLodgingNo());
        visibility(4, live(model.getLiveCustomerNonLodgeReasonQuestionVisible()));
        background(5, live(model.getLiveCustomerNonLodgeReasonOneBackground()));
        text(5, live(model.getLiveCustomerNonLodgeReasonOneText()));
        visibility(6, live(model.getLiveCustomerNonLodgeReasonOneCheckedVisibility()));
        background(7, live(model.getLiveCustomerNonLodgeReasonTwoBackground()));
        text(7, live(model.getLiveCustomerNonLodgeReasonTwoText()));
        visibility(8, live(model.getLiveCustomerNonLodgeReasonTwoCheckedVisibility()));
        click(5, v -> model.selectCustomerReasonOne());
        click(7, v -> model.selectCustomerReasonTwo());
        final String customerError = live(model.getLiveCustomerLodgingReasonError());
        text(9, customerError);
        visible(9, customerError != null);

        visibility(10, live(model.getLiveShowPartner()));
        shake(10, live(model.getLivePartnerWiggle()));
        answer(11, live(model.getLivePartnerLodgingYesBackground()), live(model.getLivePartnerLodgingYesTextColor()));
        answer(12, live(model.getLivePartnerLodgingNoBackground()), live(model.getLivePartnerLodgingNoTextColor()));
        click(11, v -> model.selectPartnerLodgingYes());
        click(12, v -> model.selectPartnerLodgingNo());
        visibility(13, live(model.getLivePartnerNonLodgeReasonQuestionVisible()));
        background(14, live(model.getLivePartnerNonLodgeReasonOneBackground()));
        text(14, live(model.getLivePartnerNonLodgeReasonOneText()));
        visibility(15, live(model.getLivePartnerNonLodgeReasonOneCheckedVisibility()));
        background(16, live(model.getLivePartnerNonLodgeReasonTwoBackground()));
        text(16, live(model.getLivePartnerNonLodgeReasonTwoText()));
        visibility(17, live(model.getLivePartnerNonLodgeReasonTwoCheckedVisibility()));
        click(14, v -> model.selectPartnerReasonOne());
        click(16, v -> model.selectPartnerReasonTwo());
        final String partnerError = live(model.getLivePartnerLodgingReasonError());
        text(18, partnerError);
        visible(18, partnerError != null);
    }

    private void background(int view, @Nullable Integer colour) {
        if (colour != null) {
            views[view].setBackgroundResource(colour);
        }
    }

    private void shake(int view, @Nullable Boolean wiggle) {
        final boolean now = wiggle != null && wiggle;
        final boolean before = shaking[view];
        shaking[view] = now;
        if (now && !before) {
            final TranslateAnimation shake = new TranslateAnimation(0, 16, 0, 0);
            shake.setDuration(400);
            shake.setInterpolator(new CycleInterpolator(3));
            views[view].startAnimation(shake);
        }
    }
}
