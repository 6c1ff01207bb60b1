/*
 * Displays the receipt screen through the ha_receipt data-binding layout. layout must be called
 * first: it stores the presenter, inflates the binding into this view and hands the presenter to
 * it. updateModel then binds each new model and fades in the outcome label and web view, plus the
 * receipt card unless it is hidden. createObservables registers a ReceiptCallback that reports
 * changes to the stored presenter.
 */
package au.gov.welsarix.elvinor.ha.views.receipt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.ReceiptCallback;
import au.gov.welsarix.elvinor.ha.databinding.HaReceiptBinding;
import au.gov.welsarix.elvinor.ha.views.AbstractHistoricalAssessmentView;

import java.util.ArrayList;

@SuppressWarnings("NullableProblems")
public class ReceiptView extends AbstractHistoricalAssessmentView implements ReceiptContract.View {

    private static final String TAG = "ReceiptView";

    private ReceiptContract.Presenter presenter;
    private HaReceiptBinding binding;

    public ReceiptView(Context context) {
        super(context);
    }

    public ReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceiptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReceiptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void layout(ReceiptContract.Presenter presenter) {
        this.presenter = presenter;
        matchParentSize();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.ha_receipt, this, true);

        binding.setPresenter(presenter);
    }

    @Override
    public void updateModel(ReceiptViewModel viewModel) {
        binding.setModel(viewModel);

        // One animation object is shared by the label and the web view, so both fade in together
        // over 1100 ms.
        Animation alphaAnimationTransparentToVisible = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationTransparentToVisible.setDuration(1100);

        binding.outcomeLabel.setAnimation(alphaAnimationTransparentToVisible);
        binding.outcomeWebview.setAnimation(alphaAnimationTransparentToVisible);

        // The flag is unboxed here, so the model must carry a non-null value; the card's own fade
        // runs longer, over 2000 ms.
        if (!viewModel.getHideReceiptBlock()) {
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(2000);

            binding.receiptCard.setAnimation(alphaAnimation);
        }
    }

    @Override
    public void createObservables() {
        AbstractHistoricalAssessmentCallback subscriber = new ReceiptCallback(presenter);
        subscriber.startObserving();
        // The list is replaced rather than appended to, so afterwards it holds just this one
        // subscriber.
        observers = new ArrayList<>(1);
        observers.add(subscriber);
    }
}
