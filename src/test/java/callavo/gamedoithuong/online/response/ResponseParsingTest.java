/*
 * Builds response objects straight from JSON text through ServerMessage, with no game running, and
 * checks what their getters return. The cases cover numbers sent as strings and strings sent as
 * numbers, a value past int range, a refused reply, arrays of objects, JSON text nested inside a
 * string value, and a read of an absent key.
 */
package callavo.gamedoithuong.online.response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import callavo.gamedoithuong.online.json.JsonException;
import callavo.gamedoithuong.online.json.ServerMessage;

/** Replies of the game server as the response classes read them through ServerMessage and JsonArray. */
public class ResponseParsingTest {

    @Test
    public void flatLoginReplyReadsNumbersFromTextAndTextFromNumbers() {
        LoginResponse login = new LoginResponse(new ServerMessage(
                "{\"mid\":1000,\"b13\":1,\"g21\":\"77\",\"h1\":\"an\",\"b7\":5000000000,\"i10\":\"12\",\"a1\":1}"));
        assertEquals(77, login.getUid());
        assertEquals("an", login.getUsername());
        assertEquals(5000000000L, login.getCash());
        assertEquals(12L, login.getMoney());
        assertEquals("1", login.getAllowCardCharge());
    }

    @Test
    public void refusedLoginKeepsOnlyTheCodeAndMessage() {
        // With b13 at 0, the h1 name is present in the text but is not read.
        LoginResponse login = new LoginResponse(new ServerMessage("{\"b13\":0,\"d14\":\"sai\",\"h1\":\"an\"}"));
        assertEquals(0, login.getCode());
        assertEquals("sai", login.getMessage());
        // Only the code and message are taken, so the username stays null.
        assertNull(login.getUsername());
    }

    @Test
    public void joinReplyReadsItsArrayOfPlayersAndTheTurnOrder() {
        // g13 holds two player objects and e19 holds the turn order; the second player has no b7
        // and carries the c14 flag.
        JoinResponse join = new JoinResponse(new ServerMessage("{\"b13\":1,\"d11\":9,\"g13\":["
                + "{\"g21\":1,\"h1\":\"an\",\"b7\":300,\"g3\":true},{\"g21\":2,\"h1\":\"binh\",\"c14\":true}],"
                + "\"e19\":[{\"c6\":2},{\"c6\":1}]}"));
        assertTrue(join.isSuccess());
        assertEquals(9, join.getMatchId());
        assertEquals(2, join.getPlayerList().size());
        assertEquals("binh", join.getPlayerList().get(1).getName());
        assertEquals(300L, join.getPlayerList().get(0).getCash());
        assertTrue(join.getPlayerList().get(1).getViewer());
        // The first order entry, from c6 2.
        assertEquals(2L, (long) join.getOrderList().get(0));
    }

    @Test
    public void spinReplyParsesTheJsonTextInsideAValue() {
        // f14 is a string whose content is itself JSON, and the escapes keep its quotes inside the
        // outer string.
        BallResponse spin = new BallResponse(new ServerMessage("{\"b13\":1,\"i4\":1700,\"f14\":"
                + "\"{\\\"e0\\\":900,\\\"p4\\\":[3,7],\\\"t12\\\":[[1,2,3],[4,5,6],[7,8,9],[1,1,1],[2,2,2]]}\"}"));
        // The number 1700 is read back as text.
        assertEquals("1700", spin.getTime());
        assertEquals(900L, spin.getDBallResult().getMoney());
        // The p4 array [3,7] becomes the text 3#7.
        assertEquals("3#7", spin.getDBallResult().getWinLinesText());
        // Row 1 is the second three-number array of t12.
        assertArrayEquals(new int[] {4, 5, 6}, spin.getDBallResult().getView()[1]);
    }

    /**
     * JsonException is unchecked, since the test method declares no throws clause.
     */
    @Test(expected = JsonException.class)
    public void aKeyReadWithoutPresenceCheckFailsUnchecked() {
        // Player reads keys beyond h1 without checking that they are there, so construction fails.
        new Player(new ServerMessage("{\"h1\":\"an\"}"));
    }

}
