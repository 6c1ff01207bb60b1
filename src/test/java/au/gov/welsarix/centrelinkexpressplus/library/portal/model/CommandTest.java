package au.gov.welsarix.centrelinkexpressplus.library.portal.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    @Test
    public void parsesAPortalReceiptCommand() throws Exception {
        Command command = Command.fromJson("{\"id\":\"7\",\"action\":\"receipt\",\"args\":"
                + "{\"heading\":\"Claim\",\"message\":[\"Sent\",\"Thank you\"]}}");

        assertEquals("7", command.getCommandId());
        assertEquals(Command.Action.receipt, command.getAction());
        assertEquals("Claim", command.getArguments().getHeading());
        assertEquals("Sent\nThank you\n", command.getArguments().getMessage());
    }

    @Test
    public void unknownActionLeavesTheActionUnsetButKeepsTheArguments() throws Exception {
        Command command = Command.fromJson("{\"id\":\"8\",\"action\":\"Receipt\",\"args\":{\"heading\":\"Claim\"}}");

        assertNull(command.getAction());
        assertEquals("Claim", command.getArguments().getHeading());
    }
}
