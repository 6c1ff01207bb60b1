package au.gov.welsarix.elvinor.common.views;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinearLayoutWithPercentageHeightTest {

    @Test
    public void aSmallHeightIsMeasuredAsThePercentageOfIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        LinearLayoutWithPercentageHeight layout = new LinearLayoutWithPercentageHeight(activity, null);
        layout.percentage = 50;

        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.AT_MOST));

        assertEquals(40, layout.getMeasuredHeight());
    }
}
