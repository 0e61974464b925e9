/*
 * Each test signs up a new account and opens the top-up screen from the home screen's coin. The
 * card tests fill the card form and look for either the server's refusal or the form's own
 * messages. The store test uses the StandInPurchaseManager from PurchaseSystem to leave one
 * purchase unpaid and pay the next. The agents test connects a second player and makes it an agent
 * through GameServerStub before it opens the list.
 */
package callavo.gamedoithuong.online.ui.listeners;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.pay.PurchaseSystem;
import com.neovisionaries.ws.client.WebSocket;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.network.SocketClient;
import callavo.gamedoithuong.online.stub.GameServerStub;
import callavo.gamedoithuong.online.stub.UserData;
import callavo.gamedoithuong.online.stub.World;
import callavo.gamedoithuong.online.stub.billing.StandInPurchaseManager;

/** The top-up screen from the home screen's coin: a card, the card form's checks, a store package, the agents. */
public class TopUpTest {

    @Before
    public void openTopUp() throws Exception {
        GameRun.newPlayer();
        click("btn-circle-coin");
    }

    @Test
    public void cardTopUpShowsTheRefusal() throws Exception {
        // cpvt picks the telco. A 12-digit pin and a 5-digit serial pass the form's checks, so
        // what shows is the server's answer.
        click("cpvt");
        type("wdip-nmt", "123456789012");
        type("wdip-nsr", "12345");
        click("game-str");
        find("Máy chủ thử không có nhà cung cấp thẻ; thẻ chưa được nạp");
    }

    @Test
    public void cardFormChecksTelcoPinAndSerialFirst() throws Exception {
        type("wdip-nmt", "123456789012");
        type("wdip-nsr", "12345");
        click("game-str");
        // With no telco picked yet, the form stops at wdlc-cnm before it checks the numbers.
        find("wdlc-cnm");
        click("cpmb");
        // Worked: with cpmb picked, an 11-digit pin gives wdlc-mes5 and a 21-digit one gives
        // wdlc-mes6. A 12-digit pin passes on to the serial, where 3 digits give wdlc-mes7.
        type("wdip-nmt", "12345678901");
        click("game-str");
        find("wdlc-mes5");
        type("wdip-nmt", "123456789012345678901");
        click("game-str");
        find("wdlc-mes6");
        type("wdip-nmt", "123456789012");
        type("wdip-nsr", "123");
        click("game-str");
        find("wdlc-mes7");
    }

    @Test
    public void storePurchaseSendsTheReceiptOnlyWhenPaid() throws Exception {
        click("lc-tab-ia");
        long gold = onGame(() -> GameConfig.roomDetails.balance);
        // offsetX is set to 0, and the test takes its rise above 0 as the sign that the order went
        // out.
        run(() -> GameConfig.offsetX = 0);
        click("wdlc-iap-nn");
        await("the order", () -> GameConfig.offsetX > 0, 10);
        // Gives a receipt time to arrive if one were sent. The balance must still be unchanged,
        // since this purchase was not paid.
        Thread.sleep(500);
        assertEquals(gold, (long) onGame(() -> GameConfig.roomDetails.balance));
        // Only the next purchase is marked paid, so the second click must bring the package's
        // 105000 gold.
        run(() -> ((StandInPurchaseManager) PurchaseSystem.getManager()).payNextPurchase());
        click("wdlc-iap-nn");
        await("the receipt's gold", () -> GameConfig.roomDetails.balance == gold + 105000, 10);
    }

    @Test
    public void agentsListShowsTheAgents() throws Exception {
        // The process id gives the name a part that differs between processes: pid 41237 gives
        // agent237.
        String name = "agent" + ProcessHandle.current().pid() % 1000;
        WebSocket agent = otherPlayer(name, "{\"mid\":1123,\"f6\":\"0912345678\"}");
        // Waits until the server knows the agent and has an OTP for its phone, since the OTP is
        // needed for the next request.
        await("the agent's OTP", () -> World.user(name) != null && !UserData.otpOf(name).isEmpty(), 10);
        String otp = UserData.otpOf(name);
        // Answers with the OTP. The test takes a changed OTP afterwards as the sign that the phone
        // was confirmed.
        agent.sendText(SocketClient.encodeRequest(new ServerMessage("{\"mid\":1998,\"a13\":\"" + otp + "\"}")));
        await("the agent's phone confirmed", () -> !UserData.otpOf(name).equals(otp), 10);
        GameServerStub.run(() -> World.user(name).vip = 3); // the stand-in's agents: VIP 3, a confirmed phone
        fireTap(find("lc-dl")); // blank art: the first tab's label, centred on its 8x8 image, lies over this button
        find(name);
        agent.disconnect();
    }
}
