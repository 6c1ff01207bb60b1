/*
 * Abstract data-binding holder exposing two RecyclerViews (dateList and timeList), a title
 * TextView, a content LinearLayout and nested header and footer bindings, with one bindable
 * SelectDateTimeViewObservable; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.selectdatetime.SelectDateTimeViewObservable;

public abstract class SelectDateTimeBinding2 extends ViewDataBinding {
	@NonNull
	public final CardBinding4 headerBinding;
	@NonNull
	public final RecyclerView dateList;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final RecyclerView timeList;
	@NonNull
	public final DhsSpinnerBinding footerBinding;

	@Bindable
	public SelectDateTimeViewObservable mSelectDateTimeObservable;
	
	public SelectDateTimeBinding2(Object _bindingComponent, View _root, int _localFieldCount
	, CardBinding4 headerBinding, RecyclerView dateList, TextView titleText
			, LinearLayout contentLayout, RecyclerView timeList, DhsSpinnerBinding footerBinding) {
		super( _bindingComponent, _root, _localFieldCount);
		this.headerBinding = headerBinding;
		this.dateList = dateList;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.timeList = timeList;
		this.footerBinding = footerBinding;
	}
}
