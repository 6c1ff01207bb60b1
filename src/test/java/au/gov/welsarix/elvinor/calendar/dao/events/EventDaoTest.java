package au.gov.welsarix.elvinor.calendar.dao.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.gov.welsarix.elvinor.calendar.dao.DaoSession;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventDaoTest {

    private EventDao dao() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        EventDao.createTable(db, false);
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(EventDao.class, new DaoConfig(db, EventDao.class));
        return new DaoSession(db, IdentityScopeType.None, configs).getEventDao();
    }

    @Test
    public void calendarEntriesAreStoredAndFoundByTheAppEventId() {
        EventDao dao = dao();
        long rowId = dao.insert(new Event(null, 42L, "appointment-17", "Phone interview", new Date(1000)));

        List<Event> found = dao.queryBuilder()
                .where(EventDao.Properties.ApplicationEventId.eq("appointment-17")).list();

        assertEquals(1, found.size());
        Event event = found.get(0);
        assertEquals(Long.valueOf(rowId), event.getId());
        assertEquals(Long.valueOf(42L), event.getCalendarEventId());
        assertEquals("Phone interview", event.getDescription());
        assertEquals(1000L, event.getCreatedDate().getTime());
    }

    @Test
    public void missingFieldsReadBackAsNull() {
        EventDao dao = dao();
        Event stored = new Event();
        stored.setApplicationEventId("a");
        dao.insert(stored);
        assertNotNull(stored.getId());

        Event loaded = dao.load(stored.getId());
        assertNull(loaded.getCalendarEventId());
        assertNull(loaded.getDescription());
        assertNull(loaded.getCreatedDate());
    }
}
