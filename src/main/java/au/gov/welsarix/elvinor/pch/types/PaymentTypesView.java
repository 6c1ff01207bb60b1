/*
 * Displays a heading and a list of payment types, with an optional receipt at the end. It also
 * acts as a data-binding Observable, so its layout can bind to getHeading. layout() must run
 * first: it attaches this view to the presenter, inflates the layout into itself, and creates the
 * adapter and RecyclerView. setData, setReceipt and scrollToBottom all rely on those objects.
 * setData passes the list to the adapter and updates the financial year, and it notifies the
 * heading property only when the year actually changes.
 */
package au.gov.welsarix.elvinor.pch.types;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;
import au.gov.welsarix.elvinor.pch.presentationmodel.ReceiptPresentationModel;
import au.gov.welsarix.elvinor.pch.views.AbstractPchFrameLayout;

import app.common.core.modules.pch.BindingIds;
import app.common.core.modules.pch.LayoutIds;
import app.common.core.modules.pch.StringIds;
import app.common.core.modules.pch.ViewIds;
import app.common.core.modules.pch.databinding.PaymentTypesViewBinding;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.List;

public class PaymentTypesView extends AbstractPchFrameLayout<PaymentTypesContract.Presenter>
        implements PaymentTypesContract.View, Observable {

    private static final String TAG = "PaymentTypesView";
    /**
     * This registry holds the callbacks added through the Observable methods. notifyChange on it
     * makes the bound layout read getHeading again.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    private PaymentTypesListAdapter adapter;
    /**
     * A null year selects the heading string that carries no year.
     */
    private String financialYear;
    private RecyclerView recyclerView;

    @Override
    public String getTagForLogging() {
        return TAG;
    }

    public PaymentTypesView(Context context) {
        super(context);
    }

    public PaymentTypesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentTypesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PaymentTypesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setFinancialYear(String financialYear) {
        // TextUtils.equals treats two nulls as equal, so setting the same year again, including
        // null, triggers no rebind.
        if (TextUtils.equals(this.financialYear, financialYear)) return;
        this.financialYear = financialYear;
        callbacks.notifyChange(this, BindingIds.heading);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    @Bindable
    public String getHeading() {
        // When a year is set, it is passed as the format argument of the year-specific heading
        // string.
        return financialYear == null ?
            getContext().getString(StringIds.paymentTypesHeading) :
            getContext().getString(StringIds.paymentTypesHeadingForYear, financialYear);
    }

    /**
     * Binding adapter for the minHeight attribute. It sets the minimum height and also raises a
     * fixed positive height that falls below it. Values of zero or less, such as MATCH_PARENT (-1)
     * and WRAP_CONTENT (-2), are left as they are. For example, a height of 200 with a minHeight
     * of 300 becomes 300, while WRAP_CONTENT stays.
     */
    @BindingAdapter("minHeight")
    public static void setMinHeight(View view, int minHeight) {
        view.setMinimumHeight(minHeight);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Logger.tag(TAG).debug("setMinHeight: Current Height: " + layoutParams.height);

        if (layoutParams.height > 0 && layoutParams.height < minHeight) {
            layoutParams.height = minHeight;
            view.setLayoutParams(layoutParams);
            view.invalidate();
        }
    }

    @Override
    public void layout(PaymentTypesContract.Presenter presenter) {
        Logger.tag(TAG).debug("layout");
        presenter.attachView(this);
        Context context = getContext();
        // The layout is inflated with attachToRoot set to true, so it becomes this view's child.
        // setView then lets the layout bind to getHeading.
        PaymentTypesViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.paymentTypesView, this, true);
        binding.setView(this);
        adapter = new PaymentTypesListAdapter();
        recyclerView = (RecyclerView)binding.getRoot().findViewById(ViewIds.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void scrollToBottom() {
        Logger.tag(TAG).debug("scrollToBottom: ");
        // The runnable runs 1000 ms later on the UI thread. It reads the adapter and item count at
        // that moment, so rows added in the meantime are included.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter == null) return;
                int itemCount = adapter.getItemCount();
                Logger.tag(TAG).debug("run: Adapter Count: " + itemCount);
                // With no adapter or no rows it returns early, so the scroll never targets
                // position -1.
                if (itemCount <= 0) return;

                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                layoutManager.setSmoothScrollbarEnabled(true);
                // This scrolls to the last row with a zero offset. For example, a count of 5
                // scrolls to position 4.
                layoutManager.scrollToPositionWithOffset(itemCount - 1, 0);
            }
        }, 1000);
    }

    @Override
    public void setData(String financialYear, List<PaymentTypePresentationModel> paymentTypes) {
        // The adapter is null until layout() has run, so setData and setReceipt must be called
        // after it.
        adapter.setPaymentTypes(paymentTypes);
        setFinancialYear(financialYear);
    }

    @Override
    public void setReceipt(ReceiptPresentationModel receipt) {
        adapter.setReceipt(receipt);
    }
}
