/*
 * Shows a scrolling column of BetDialog rows, one per player and bet, kept in the players vector.
 * Every add or remove resets the table and re-adds the kept rows in order at 370 by 65, with 15
 * below each. It then swaps in a new 370 by 350 scroll pane around the same table.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.BetDialog;

import java.util.Vector;

public class PlayerList extends Group {

    private Vector<BetDialog> players = new Vector<BetDialog>();
    private ScrollPane scrollPane;
    private Table table;

    public PlayerList() {
        super();
        table = new Table();
        table.setHeight(350);
        scrollPane = new ScrollPane(table, Assets.instance.skin);
        // The first pane is 426 wide; panes built later by addPlayer or removePlayer are 370 wide.
        scrollPane.setWidth(426);
        scrollPane.setHeight(350);
        addActor(scrollPane);
    }

    public void addPlayer(SeatView player, long bet) {
        table.reset();
        BetDialog pl = new BetDialog(player, bet);
        players.add(pl);
        for (Actor a : players) {
            table.add(a).width(370).height(65).padBottom(15);
            table.row();
        }
        scrollPane.clearChildren();
        removeActor(scrollPane);
        scrollPane = new ScrollPane(table, Assets.instance.skin);
        scrollPane.setWidth(370);
        scrollPane.setHeight(350);
        addActor(scrollPane);
    }

    public void removePlayer(SeatView player) {
        table.reset();
        Vector<BetDialog> players0 = new Vector<BetDialog>();
        for (BetDialog pl : players) {
            // Rows whose name passes this != check stay, and players is replaced only after the
            // table has been rebuilt.
            if (pl.getName() != player.getName()) {
                players0.add(pl);
                table.add(pl).width(370).height(65).padBottom(15);
                table.row();
            }
        }
        scrollPane.clearChildren();
        removeActor(scrollPane);
        scrollPane = new ScrollPane(table, Assets.instance.skin);
        scrollPane.setWidth(370);
        scrollPane.setHeight(350);
        addActor(scrollPane);
        players.clear();
        players.addAll(players0);
    }

    /**
     * Empties the rows and the list but keeps the current scroll pane.
     */
    public void clearPlayers() {
        table.reset();
        players.clear();
    }

}
