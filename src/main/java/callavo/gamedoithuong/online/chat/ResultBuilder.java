/*
 * Produces a BallResponse without the server. It fills a 5 by 3 grid with symbols 0 to 5, scores
 * each chosen line from the left against the first reel, multiplies the payouts by the bet per
 * line from BallGameScene's turn panel, and then grows or pays out a jackpot pool. The random
 * generator and the pool are static, so every instance shares them, and this pool is apart from
 * the one in the minigame package's class of the same name.
 */
package callavo.gamedoithuong.online.chat;

import java.util.Random;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.minigame.WinTracker;
import callavo.gamedoithuong.online.response.BallResponse;

/**
 * Builds the result of a practice spin locally: five random reels scored on the chosen pay lines.
 */
class ResultBuilder {
    private static Random random = new Random();
    /**
     * Practice jackpot pool; it starts at the 50000 that practice mode shows.
     */
    static long jackpot = 50000;
    /**
     * Rows: 3, 4 and 5 winning symbols on a line; columns: symbol 0..5. -1 is the jackpot.
     */
    static int[][] payouts = {{2, 3, 4, 5, 8, 10}, {5, 8, 10, 15, 20, 30}, {10, 20, 30, 50, 100, -1}};

    /**
     * lines holds the zero-based pay lines, comma separated, as MenuPanel.getSelectedLines gives.
     */
    BallResponse build(String lines) {
        SpinResult result = new SpinResult();
        int[][] view = new int[5][3];
        for (int[] reel : view)
            for (int row = 0; row < 3; row++)
                reel[row] = random.nextInt(6);
        long sum = 0;
        // An empty string splits into one empty id, which is skipped, so a spin with no lines wins
        // nothing and leaves the pool as it is.
        for (String id : lines.split(",")) {
            if (id.length() == 0)
                continue;
            int line = Integer.parseInt(id);
            // A line wins with 3 to 5 symbols equal to the first reel's, counted from the left.
            int[] rows = WinTracker.payLines[line];
            int count = 1;
            // Counting stops at the first reel that differs; a match on reel 4 after a miss on
            // reel 2 is not counted.
            while (count < 5 && view[count][rows[count]] == view[0][rows[0]])
                count++;
            if (count >= 3) {
                result.addWinLine(line);
                // Example: symbol 2 on three reels reads payouts[0][2] = 4, so a bet of 1000 per
                // line adds 4000. Five of symbol 5 reach the -1 cell, which adds nothing to sum.
                int pay = payouts[count - 3][view[0][rows[0]]];
                if (pay == -1) {
                    // Several jackpot lines in one spin still pay the pool once, since only this
                    // flag is set.
                    result.setWinJackpot(-1);
                    result.setType(-1);
                } else {
                    sum += pay;
                }
            }
        }
        // Line payouts are multiples of the bet per line.
        result.addMoney(sum * BallGameScene.getInstance().getTurnPanel().getSelectedAmount());
        result.setView(view);
        // A jackpot pays the whole pool and resets it; otherwise 5% of the win feeds the pool.
        if (result.getWinJackpot() == -1) {
            // The pool comes on top of any line wins, and the reset means this spin does not also
            // feed it.
            result.addMoney(jackpot);
            jackpot = 50000;
        } else {
            // The 5% is cut by integer division: a win of 4000 adds 200, a win of 10 adds 0.
            jackpot += result.getMoney() * 5 / 100;
        }
        BallResponse response = new BallResponse();
        response.setAction(1);
        response.setJackpot(jackpot);
        response.setWinMoney(result.getMoney());
        response.setDBallResult(result);
        response.setWinLine(result.getWinLinesText());
        response.setUid(GameConfig.roomDetails.userId);
        response.setResponseCode(1);
        return response;
    }
}
