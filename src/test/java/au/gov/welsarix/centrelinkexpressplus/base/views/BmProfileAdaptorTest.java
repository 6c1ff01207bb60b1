package au.gov.welsarix.centrelinkexpressplus.base.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import au.gov.welsarix.centrelinkexpressplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BmProfileAdaptorTest {

    @Test
    public void eachAddedItemIsShownInItsOwnRow() {
        Context context = RuntimeEnvironment.getApplication();
        BmProfileAdaptor adaptor = new BmProfileAdaptor(context);
        adaptor.add(new BmProfileDataModel("Email", "jordan.citizen@example.com", "Edit"));
        adaptor.add(new BmProfileDataModel("Phone", "0400000123", "Change"));

        View row = adaptor.getView(1, null, new FrameLayout(context));

        assertEquals("Phone", ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("0400000123", ((TextView) row.findViewById(R.id.itemContent)).getText().toString());
        assertEquals("Change", ((TextView) row.findViewById(R.id.itemContentEditBtn)).getText().toString());
    }
}
