/*
 * Abstract binding base for a layout with message, crn, timestamp and receipt number text views, a
 * divider, a frame container and a details layout. It stores the views it is given and holds a
 * bindable TaskModalPresentationModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskModalPresentationModel;

public abstract class CovidBinding5 extends ViewDataBinding
    {

	public final TextView messageText;
	public final View divider;
	public final FrameLayout container;
	public final TextView crnText;
	public final LinearLayout detailsLayout;
	public final TextView timestampText;
	public final TextView receiptNumberText;
	@Bindable
	public TaskModalPresentationModel mPresentationModel;
    /**
     * The view arguments come in a different order from the field declarations; each is stored in
     * the field with the matching name.
     */
    public CovidBinding5(Object bindingComponent, View root, int localFieldCount, TextView ReceiptNumberText, View Divider, FrameLayout Container, TextView CrnText, LinearLayout DetailsLayout, TextView TimestampText, TextView MessageText)
        {
		super(bindingComponent, root, localFieldCount);
		this.receiptNumberText = ReceiptNumberText;
		this.divider = Divider;
		this.container = Container;
		this.crnText = CrnText;
		this.detailsLayout = DetailsLayout;
		this.timestampText = TimestampText;
		this.messageText = MessageText;
	}
}
