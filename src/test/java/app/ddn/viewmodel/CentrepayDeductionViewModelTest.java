package app.ddn.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.EditCentrepayDeductionBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.ddn.model.EditCentrepayDeduction;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Centrepay edit screen's binding follows its view model: a date picked shows in its field.
 */
@RunWith(RobolectricTestRunner.class)
public class CentrepayDeductionViewModelTest {

    /** A date as the date dialog hands it back (parcelled). */
    private static DatePresentationModel date(String value, String literal) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(value);
        parcel.writeString(literal);
        parcel.writeString("24");
        parcel.writeString("Dec");
        parcel.writeString("2026");
        parcel.setDataPosition(0);
        DatePresentationModel date = DatePresentationModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return date;
    }

    @Test
    public void anEndDatePickedShowsInTheEndDateField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        EditCentrepayDeductionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.ddn_fragment_edit_centrepay_deduction, new FrameLayout(activity), false);
        CentrepayDeductionViewModel model = new CentrepayDeductionViewModel(null,
                EditCentrepayDeduction.create(StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE));
        binding.setDeductionModel(model);
        binding.executePendingBindings();
        TextView endDate = binding.getRoot().findViewById(R.id.ddn_end_date);
        assertEquals("", endDate.getText().toString());

        model.setEndDate(date("2026-12-24", "24 Dec 2026"));
        binding.executePendingBindings();
        assertEquals("24 Dec 2026", endDate.getText().toString());
    }
}
