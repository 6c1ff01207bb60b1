package au.gov.welsarix.elvinor.calendar.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import au.gov.welsarix.elvinor.calendar.dao.events.Event;
import au.gov.welsarix.elvinor.calendar.dao.events.EventDao;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO session over the calendar database: gives the {@link EventDao}.
 */
public class DaoSession extends AbstractDaoSession {

    private final EventDao eventDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        DaoConfig eventDaoConfig = daoConfigMap.get(EventDao.class).clone();
        eventDaoConfig.initIdentityScope(type);

        eventDao = new EventDao(eventDaoConfig, this);

        registerDao(Event.class, eventDao);
    }

    public EventDao getEventDao() {
        return eventDao;
    }
}
