package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.model2.GameConfig;

import java.util.Random;

/**
 * Coin-pile animation on the given stage. Per-denomination counters count spawned coins, not coins
 * still on the stage.
 */
public class CoinEffects extends Group {
    long totalCoins;
    private int x1Count;
    private int x2Count;
    private int x5Count;
    private int x10Count;
    private int x20Count;
    private Stage stage;

    /**
     * Tạo hiệu ứng coins thắng/thua.
     * @param stage Stage sẽ chứa hiệu ứng.
     */
    public CoinEffects(Stage stage){
        this.stage = stage;
    }

    /**
     * Gom nhóm coins ở một vị trí cố định
     * @param index index loại coin.
     * @param x vị trí x cần gom nhóm.
     * @param y vị trí y cần gom nhóm.
     */
    private void collectCoins(int index, float x, float y){
        // Index is matched against getAmount(), the denomination. In stage order the first 11
        // coins stack 10px apart and then disappear; the rest are removed at once.
        int count = 0;
        for (Actor actor : stage.getActors()){
            if (actor instanceof CoinBadge){
                CoinBadge coin = (CoinBadge)actor;
                if (coin.getAmount() == index) {
                    if (count > 10) {
                        coin.addAction(Actions.removeActor(coin));
                        count++;
                        continue;
                    }
                    coin.addAction(Actions.sequence(Actions.delay(1), Actions.moveTo(x, y + count*10, 0.1f), Actions.delay(0.5f), Actions.removeActor(coin)));
                    count++;
                }
            }
        }
    }

    /**
     * Xếp lại các Coins
     * @param index index của loại coin.
     * @param x vị trí xếp x
     * @param y vị trí xếp y
     */
    private void repositionCoins(int index, float x, float y){
        // Stacks every coin of this denomination upward from y, 10px apart, after 0.5s.
        int count = 0;
        for(Actor actor : stage.getActors()){
            if (actor instanceof  CoinBadge){
                CoinBadge coin = (CoinBadge) actor;
                if (coin.getAmount() == index){
                    coin.addAction(Actions.sequence(Actions.delay(0.5f),
                            Actions.moveTo(x, y + count*10, 0.1f)));
                    ++count;
                }
            }
        }
    }

    /**
     * Gom và nâng cấp coins khi số lượng vượt ngưỡng.
     */
    public void promoteCoins(){
        // Kiểm tra các loại coins. Nếu count > 5 thì coin bị gom và promote lên loại lớn hơn.
        if (x1Count > 5){
            // Gom nhóm coins ở x bắt đầu và promote +1 coins.
            collectCoins(1, 760, 450);
            // Added after collectCoins queued its actions, so this coin is only restacked by
            // repositionCoins.
            CoinBadge coin = new CoinBadge("coin-x2", 2);
            coin.setPosition(830, 400);
            stage.addActor(coin);
            x2Count++;
            x1Count = 0;
            // Xếp lại các coins với x được promote lên 1.
            repositionCoins(2, 830, 450);
        }
        // Checks run in order, so one call can cascade. Reaching x2Count 6 here promotes to x5
        // immediately.
        if (x2Count > 5){
            collectCoins(2, 830, 450);
            CoinBadge coin = new CoinBadge("coin-x5", 5);
            coin.setPosition(900, 400);
            stage.addActor(coin);
            x5Count++;
            x2Count = 0;
            repositionCoins(5, 900, 450);
        }
        if (x5Count > 5){
            collectCoins(5, 900, 450);
            CoinBadge coin = new CoinBadge("coin-x10", 10);
            coin.setPosition(970, 400);
            stage.addActor(coin);
            x10Count++;
            x5Count = 0;
            repositionCoins(10, 970, 450);
        }
        if (x10Count > 5){
            collectCoins(10, 970, 450);
            CoinBadge coin = new CoinBadge("coin-x20", 20);
            coin.setPosition(1040, 400);
            stage.addActor(coin);
            x20Count++;
            x10Count = 0;
            repositionCoins(20, 1040, 400);
        }
        // The x50 coin increments no counter, so x50 is never promoted.
        if (x20Count > 5){
            collectCoins(20, 1040, 400);
            CoinBadge coin = new CoinBadge("coin-x50", 50);
            coin.setPosition(1110, 400);
            stage.addActor(coin);
            x20Count = 0;
            repositionCoins(50, 1110, 400);
        }
    }

    /**
     * Đặt coin vào vị trí banner hoặc người chơi.
     * @param index seatIndex hoặc vị trí banner.
     * @param coin instance của coin.
     */
    public void placeCoin(int index, CoinBadge coin){
        // seatIndex selects the layout: 2 has 5 positions, 13 has 6, 3 has 7. Index 0 is the
        // player. An unknown seat or index leaves the coin where it was.
        if (GameConfig.seatIndex == 2){
            if (index == 0) coin.setPosition(690, 280); // 0 : player
            else if (index == 1) coin.setPosition(1635, 360); // 1 : right
            else if (index == 2) coin.setPosition(1422, 700); // 2 : top right
            else if (index == 3) coin.setPosition(260, 700); // 3 : top left
            else if (index == 4) coin.setPosition(82, 360); // 4 : left
        }
        if (GameConfig.seatIndex == 13){
            if (index == 0) coin.setPosition(660, 60); // 0 : player
            else if (index == 1) coin.setPosition(1718, 378); // 1 : right1
            else if (index == 2) coin.setPosition(1718, 668); // 2 : right 0
            else if (index == 3) coin.setPosition(889, 900); // 3 : top
            else if (index == 4) coin.setPosition(63, 668); // 4 : left2
            else if (index == 5) coin.setPosition(63, 378); // 5 : left1
        }
        if (GameConfig.seatIndex == 3){
            if (index == 0) coin.setPosition(600, 130); // 0 : player
            else if (index == 1) coin.setPosition(130, 360); // 1 : left1
            else if (index == 2) coin.setPosition(130, 610); // 2 : left 0
            else if (index == 3) coin.setPosition(340, 830); // 3 : top
            else if (index == 4) coin.setPosition(1570, 830); // 4 : top
            else if (index == 5) coin.setPosition(1790, 610); // 5 : right2
            else if (index == 6) coin.setPosition(1790, 360); // 6 : right1
        }
    }

    /**
     * Always spawns 8 badges, and only the denomination depends on amount/cellCost. A cellCost of
     * 0 throws ArithmeticException. E.g. 6000/100 = 60 gives coin-x5.
     */
    public void spawnCoins(int index, long amount, long cellCost){
        totalCoins += amount;
        long coinsToSpawn = amount / cellCost;
        // A zero or negative ratio still counts as 1 and yields coin-x1.
        if (coinsToSpawn <= 0) coinsToSpawn = 1;
        int scale;
        String fileName;
        if (coinsToSpawn > 100){
            fileName = "coin-x2";
            scale = 2;
            x2Count += 8;
        }
        else if (coinsToSpawn > 50) {
            fileName = "coin-x5";
            scale = 5;
            x5Count += 8;
        }
        else {
            fileName = "coin-x1";
            scale = 1;
            x1Count += 8;
        }

        // One offset per call, so the 8 coins land in one column 10px apart, each delayed 0.03s
        // more.
        Random random = new Random();
        int randomX = random.nextInt(300);
        int randomY = random.nextInt(100);
        for (int i = 0; i < 8; i++){
            CoinBadge coinBadge = new CoinBadge(fileName, scale);
            placeCoin(index, coinBadge);
            coinBadge.addAction(Actions.sequence(Actions.delay((float) (0.03 * i)),
                    Actions.moveTo(800 + randomX, 320 + randomY + i*10, 0.2f)));
            stage.addActor(coinBadge);
        }

        promoteCoins();
    }

    /**
     * Same counting as spawnCoins, but the coins are removed on arrival and promoteCoins is not
     * called. The counters still grow and feed the next promotion.
     */
    public void spawnCoinsAtCenter(int index, long amount, long cellCost){
        totalCoins += amount;
        long coinsToSpawn = amount / cellCost;
        if (coinsToSpawn <= 0) coinsToSpawn = 1;
        int scale;
        String fileName;
        if (coinsToSpawn > 100){
            fileName = "coin-x2";
            scale = 2;
            x2Count += 8;
        }
        else if (coinsToSpawn > 50) {
            fileName = "coin-x5";
            scale = 5;
            x5Count += 8;
        }
        else {
            fileName = "coin-x1";
            scale = 1;
            x1Count += 8;
        }
        for (int i = 0; i < 8; i++){
            CoinBadge coinBadge = new CoinBadge(fileName, scale);
            coinBadge.setScale(0.7f);
            placeCoin(index, coinBadge);
            coinBadge.addAction(Actions.sequence(Actions.delay((float) (0.015 * i)),
                    Actions.moveTo(845, 640, 0.4f), Actions.removeActor()));
            stage.addActor(coinBadge);
        }
    }

    /**
     * Hiệu ứng các coins bay ra các cạnh.
     * @param index vị trí của player.
     * @param coins số coins trong banner.
     */
    public void flyCoinex(int index, long coins){
        int x = -100;
        int y = 360;
        // Nothing moves when coins is zero or negative.
        if (coins > 0) {
            if (index == 0){
                y = 130;
                x = 600;
            }
            else if (index == 1){
                x = 130;
            }
            else if (index == 2){
                y = 610;
                x = 130;
            }
            else if (index == 3){
                y = 830;
                x = 340;
            }
            else if (index == 4){
                y = 750;
                x = 1570;
            }
            else if (index == 5){
                y = 830;
                x = 1790;
            }
            else if (index == 6){
                x = 1790;
            }
            else {
                // An unknown index sends coins off-screen at (-100, -100).
                y = -100;
            }
            // Acts on every CoinBadge on the stage, not just ones spawned here, iterating over a
            // copy of the actor list.
            for (Actor actor : new SnapshotArray<Actor>(stage.getActors())){
                if (actor instanceof  CoinBadge)
                    actor.addAction(Actions.sequence(Actions.moveTo(x, y, 0.3f), Actions.alpha(0f, 0.1f), Actions.removeActor(actor)));
            }
        }
    }
    /**
     * Hiệu ứng các coins bay ra các cạnh.
     * @param index vị trí của player.
     * @param coins số coins trong banner.
     */
    public void flyCoins(int index, long coins){
        // Targets for indexes 0 to 5 equal the placeCoin positions for seatIndex 13.
        int x = -100;
        int y = 668;
        if (index == 0){
            y = 60;
            x = 660;
        }
        else if (index == 1){
            y = 378;
            x = 1718;
        }
        else if (index == 2){
            x = 1718;
        }
        else if (index == 3){
            y = 900;
            x = 889;
        }
        else if (index == 4){
            x = 63;
        }
        else if (index == 5){
            y = 378;
            x = 63;
        }
        else {
            y = -100;
        }
        for (Actor actor : new SnapshotArray<Actor>(stage.getActors())){
            if (actor instanceof  CoinBadge)
                actor.addAction(Actions.sequence(Actions.moveTo(x, y, 0.3f), Actions.alpha(0f, 0.1f), Actions.removeActor(actor)));
        }
    }

    /**
     * Tắt hiệu ứng coins.
     * @param index vị trí của player.
     * @param coins số coins trong banner.
     */
    public void shutOff(int index, int coins){
        // Index 2 goes to (1735, 740) and index 3 to (130, 740). Any other index goes off-screen.
        int y = 740;
        int x = -100;
        if (index == 0){
            y = 146;
            x = 720;
        }
        else if (index == 1){
            y = 460;
            x = 1735;
        }
        else if (index == 2){
            x = 1735;
        }
        else if (index == 3){
            x = 130;
        }
        else if (index == 4){
            y = 460;
            x = 130;
        }
        else {
            y = -100;
        }
        for (Actor actor : new SnapshotArray<Actor>(stage.getActors())){
            if (actor instanceof  CoinBadge)
                actor.addAction(Actions.sequence(Actions.moveTo(x, y, 0.3f), Actions.alpha(0f, 0.1f), Actions.removeActor(actor)));
        }
    }

    /**
     * Reset coins.
     */
    public void reset(){
        // The denomination counters are left unchanged.
        totalCoins = 0;
        for (Actor actor : new SnapshotArray<Actor>(stage.getActors())){
            if (actor instanceof  CoinBadge)
                actor.addAction(Actions.removeActor(actor));
        }
    }
}
