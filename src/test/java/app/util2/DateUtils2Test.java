package app.util2;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void sameMonthRangeShowsOnlyDayForStart() {
        assertEquals("05 - 20 January 2018", DateUtils2.INSTANCE.formatDateRange("2018-01-05", "2018-01-20"));
    }

    @Test
    public void differentMonthsShowFullRange() {
        assertEquals("5 January - 20 February 2018", DateUtils2.INSTANCE.formatDateRange("2018-01-05", "2018-02-20"));
    }
}
