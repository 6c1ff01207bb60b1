/*
 * Receipt screen view that inflates the assessment layout through generated data binding and shows
 * two streams from the bridge: the receipt data and its label texts. createObservables registers
 * one ReceiptCallback carrying both listeners, which write the model and the labels into the
 * binding as they arrive. layout must run before any data arrives, because it creates the binding
 * the listeners write to.
 */
package au.gov.welsarix.elvinor.erdi.views.receipt;

import android.annotation.TargetApi;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.ReceiptCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiAssessmentViewBinding;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;

import java.util.ArrayList;

public class ReceiptView extends AbstractErdiView implements ReceiptContract.View {
    private static final String TAG = ReceiptView.class.getSimpleName();
    ErdiAssessmentViewBinding viewBinding;

    /**
     * Puts each receipt model into the binding's model variable.
     */
    private AbstractErdiCallback.Listener<ReceiptModel> receiptModelListener = new AbstractErdiCallback.Listener<ReceiptModel>() {
        @Override
        public void viewModelChanged(ReceiptModel viewModel) {
            viewBinding.setModel(viewModel);
        }
    };

    /**
     * Puts each label set into the binding's labels variable.
     */
    private AbstractErdiCallback.Listener<ReceiptMessages> receiptMessagesListener = new AbstractErdiCallback.Listener<ReceiptMessages>() {
        @Override
        public void viewModelChanged(ReceiptMessages viewModel) {
            viewBinding.setLabels(viewModel);
        }
    };

    public ReceiptView(Context context) {
        super(context);
    }

    public ReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceiptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ReceiptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void layout(ReceiptContract.Presenter presenter) {
        matchParentSize();
        // Inflated with attachToParent set to true, so the layout root becomes a child of this
        // view before the presenter is bound.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.erdi_assessment_view, this, true);
        viewBinding.setPresenter(presenter);
    }

    @Override
    public void createObservables() {
        ReceiptCallback callBack = new ReceiptCallback(receiptModelListener, receiptMessagesListener);
        callBack.startObserving();
        // Stored in the inherited observers list, which is sized for the single callback.
        observers = new ArrayList<>(1);
        observers.add(callBack);
    }


}
