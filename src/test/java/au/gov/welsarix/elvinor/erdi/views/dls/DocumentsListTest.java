package au.gov.welsarix.elvinor.erdi.views.dls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiJalraNoBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemDlsBinding;
import au.gov.welsarix.elvinor.erdi.views.dls.model.JalraNoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The documents step's cards, parsed from the script's data: an employer's ABN line shows only
 * when there is an ABN, and tapping a card hands its task and completion to the presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsListTest {

    private static Map<String, Object> card(String employer, String abn, String task, boolean completed) {
        Map<String, Object> map = new HashMap<>();
        map.put("employerName", employer);
        map.put("employerAbn", abn);
        map.put("documentName", "Payslip");
        map.put("taskGuid", task);
        map.put("isCompleted", completed);
        return map;
    }

    @Test
    public void abnLineFollowsTheAbnAndATapHandsOnTheCardsTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> selected = new ArrayList<>();
        Map<String, Object> data = new HashMap<>();
        data.put("primaryCards", Arrays.asList(card("Acme", "", "T1", true), card("Beta", "12 345 678 901", "T2", false)));

        ErdiJalraNoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.erdi_dls_view, null, false);
        activity.setContentView(binding.getRoot());
        binding.setPresenter((taskGuid, completed) -> selected.add(taskGuid + ":" + completed));
        binding.setModel(JalraNoModel.getInstance(data));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cards = binding.primaryCards;
        assertEquals(2, cards.getAdapter().getItemCount());
        ErdiListItemDlsBinding acme = DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(0).itemView);
        ErdiListItemDlsBinding beta = DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Acme", acme.tvEmployerName.getText().toString());
        assertEquals(View.GONE, acme.tvEmployerAbn.getVisibility());
        assertEquals(View.VISIBLE, beta.tvEmployerAbn.getVisibility());
        assertEquals(0, binding.partnerCards.getAdapter().getItemCount());

        ((View) acme.tvDocumentName.getParent()).performClick();
        ((View) beta.tvDocumentName.getParent()).performClick();
        assertEquals(Arrays.asList("T1:true", "T2:false"), selected);
    }
}
