package au.gov.welsarix.elvinor.core.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

public class SessionTest {

    private final Session session = Session.getInstance();

    @Before
    public void setUp() {
        session.clear();
    }

    @Test
    public void nonPersistableValueWinsAndPersistableIsTheFallback() {
        session.putObject(Type.OBJECT, "k", "stored", true);
        assertEquals("stored", session.getObject(Type.OBJECT, "k"));

        session.putObject(Type.OBJECT, "k", "live", false);
        assertEquals("live", session.getObject(Type.OBJECT, "k"));

        session.removeObject(Type.OBJECT, "k");
        assertNull(session.getObject(Type.OBJECT, "k"));
    }

    @Test
    public void typesKeepEqualKeysApartAndRestoreReplacesATypesMap() {
        session.putObject(Type.OBJECT, "k", "object", true);
        session.putObject(Type.VIEW, "k", "view", true);
        session.putObject(Type.VIEW, "other", "view2", true);

        HashMap<String, Object> restoredViews = new HashMap<>();
        restoredViews.put("k", "restored");
        HashMap<Type, HashMap<String, Object>> persisted = new HashMap<>();
        persisted.put(Type.VIEW, restoredViews);
        session.restore(persisted);

        assertEquals("object", session.getObject(Type.OBJECT, "k", true));
        assertEquals("restored", session.getObject(Type.VIEW, "k", true));
        assertNull(session.getObject(Type.VIEW, "other", true));
    }
}
