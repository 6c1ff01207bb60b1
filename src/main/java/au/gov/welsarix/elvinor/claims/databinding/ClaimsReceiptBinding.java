package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ReceiptViewObservable;
import au.gov.welsarix.widget.markwon.DhsMarkdown;

/**
 * The claim's receipt (claims_fragment_receipt): whether it went through, the notice (markdown), and the
 * information provided and finish buttons; the details list is filled by the screen.
 */
public class ClaimsReceiptBinding extends ClaimsScreenBinding<ReceiptViewObservable> {

    private final TextView notifier;
    private final TextView notice;
    private final Button infoProvided;
    private final Button finish;

    public ClaimsReceiptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        notifier = root.findViewById(R.id.claims_receipt_notifier);
        notice = root.findViewById(R.id.claims_receipt_notice);
        infoProvided = root.findViewById(R.id.claims_receipt_info_provided);
        finish = root.findViewById(R.id.claims_receipt_finish);
    }

    @Override
    protected void register(ReceiptViewObservable observable) {
        updateRegistration(0, observable.getNotifier());
        updateRegistration(1, observable.getNoticeBanner());
        updateRegistration(2, observable.getInfoProvidedObservable());
        updateRegistration(3, observable.getFinishObservable());
    }

    @Override
    protected void draw(ReceiptViewObservable observable) {
        text(notifier, observable.getNotifier().getLabel());
        String noticeText = observable.getNoticeBanner().getLabel();
        text(notice, noticeText.isEmpty() ? null : DhsMarkdown.toMarkdown(notice.getContext(), noticeText));
        button(infoProvided, observable.getInfoProvidedObservable());
        button(finish, observable.getFinishObservable());
    }
}
