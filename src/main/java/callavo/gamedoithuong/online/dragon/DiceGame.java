/*
 * Runs one round of a three-reel slot. spin parses the chosen line numbers, and buildRollCombos
 * turns them into row patterns. fillRandomRolls then draws a symbol for each visible cell, and
 * scoreRolls scores every chosen line through scoreLine. The winnings are scaled by the bet value
 * from DragonScene. A jackpot hit pays out the static jackpot pool and resets it; any other spin
 * grows the pool by five percent of its winnings. The pool, the random source and the tables are
 * static, so every instance shares them.
 */
package callavo.gamedoithuong.online.dragon;

import java.util.Random;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.DragonResponse;

/**
 * This class is the logic for slot machine game. It encodes the reels, paylines, and possible outcomes
 */
public class DiceGame {

    //////////////////////////////////////////////
    //                                          //
    //                                          //
    //             PRIVATE VARIABLES            //
    //                                          //
    //                                          //
    //////////////////////////////////////////////
    private  static Random random = new Random();
    /**
     * Must stay 1 while -1 marks a jackpot, because scoreRolls only sees a jackpot when the table
     * value times this is exactly -1.
     */
    private static  int multiplier = 1;

    //////////////////////////////////////////////
    //                                          //
    //                                          //
    //              GLOBAL VARIABLES            //
    //                                          //
    //                                          //
    //////////////////////////////////////////////
    public static long jackpot											= 100000;
    /**
     * Entry j of a row is the visible row (0 to 2) read on reel j, so {0,1,2} is a diagonal. A
     * row's position here (0 to 14) is the line number a player sends.
     */
    public static int[][] rollCombos 									= new int[][]
            {{1,1,1}, {0,0,0}, {2,2,2}, {0,1,2}, {2,1,0}, {1,0,1}, {1,2,1}, {0,0,1}, {2,2,1}, {1,0,0}, {1,2,2}, {2,0,2}, {0,2,0}, {0,1,1}, {2,1,1}};


    // rows: number of matching symbols on a line, columns: symbol; -1 means jackpot
    public static int[][] payoutTable =
            {
                    {0,0,0,0,0,0,0,0},
                    {0,0,0,0,0,0,0,0},
                    {0,0,0,0,0,0,0,0},
                    {10,20,30,60,130,300,700,-1},
            };


    /**
     * 23 symbols (0 to 7) per reel; each visible cell is drawn uniformly from its strip, so a
     * symbol repeated on a strip lands more often.
     */
    public static int[][] reelStrips 									= new int[][] //the reels arrangement
            {
                    {4,6,7,7,3,1,0,7,6,6,6,2,6,7,7,5,4,7,7,7,5,7,6},
                    {7,7,7,6,1,6,6,6,7,2,3,7,7,5,7,5,7,6,0,4,6,4,7},
                    {7,4,1,0,6,7,6,6,2,4,5,6,7,7,7,7,6,7,6,7,7,3,5},
            };





    //////////////////////////////////////////////
    //                                          //
    //                                          //
    //                 FUNCTIONS                //
    //                                          //
    //                                          //
    //////////////////////////////////////////////
    public int scoreRolls(int[][] rolls, int[][] betLines, SpinResult spinResult) {
        // Only positive line scores are summed; a jackpot line adds nothing here and is reported
        // through spinResult.
        int result = 0;

        for (int i = 0; i < betLines.length; i++) {

            int[] val = new int[] {-1, -1, -1};
            for (int j = 0; j < val.length; j++) {

                int roll = betLines[i][j];

                // For line {0,1,2}, reel 0 is read at row 0, reel 1 at row 1 and reel 2 at row 2.
                val[j] = rolls[j][roll];
            }

            // betLines holds rollCombos' own rows, so a row's place there is the line the player chose.
            int line = java.util.Arrays.asList(rollCombos).indexOf(betLines[i]);
            int score;
            // Three 7s is the only line that yields -1.
            if ((score = scoreLine(val, spinResult, i)) > 0) // có Ăn
            {
                spinResult.addWinLine(line);
                result += score;
            } else if (score == -1) // trạng thái nổ hủ
            {
                spinResult.addWinLine(line);
                spinResult.setWinJackpot(-1); // trả về nổ hũ.
                spinResult.setType(-1); // trả về nổ hũ.
            }
        }

        return result;
    }

    public int scoreLine(int[] val, SpinResult spinResult, int line) {
        int symbol = val[0];

        int[] touch = new int[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        for (int reel = 0; reel < val.length; reel++) {
            touch[val[reel]] += 1;
        }

        // With three reels only a count of 3 passes, so hs is 0 or 3. For example, {3,3,3} pays
        // payoutTable[3][3] = 60, while {3,3,5} reads row 0 and pays 0.
        int hs = 0;
        for (int i = 0; i < touch.length; i++) {
            if (touch[i] >= 3) {
                hs = touch[i];
                symbol = i;
            }

        }

        int multi = multiplier;


        return payoutTable[hs][symbol] * multi;
    }

    public DragonResponse spin(String request) {

        // request lists line numbers, for example "0,3,14".
        String[] strs1 = request.split(",");

        int[] betLine = null;
        try {
            betLine = new int[strs1.length];

            for (int i = 0; i < strs1.length; i++) {
                betLine[i] = Integer.parseInt(strs1[i]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        SpinResult spinResult = new SpinResult();
        spinResult.setBetLine(betLine);

        // A number outside 0 to 14 throws here.
        int[][] betLines = buildRollCombos(betLine);


        // Each row is a reel and each column a visible position. Only three rows are filled, so
        // rows 3 and 4 keep -1 when passed to setView.
        int[][] rolls = {{-1,-1,-1},{-1,-1,-1},{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};

        fillRandomRolls(reelStrips, rolls);

        int winsum = scoreRolls(rolls, betLines, spinResult);



        // For example, winsum 60 with a bet value of 100 gives 6000.
        long winMoney = (long) (winsum*DragonScene.getInstance().getHistoryPanel().getBetValue());


        spinResult.addMoney(winMoney);




        spinResult.setView(rolls);


        DragonResponse uniResponse = new DragonResponse();

        uniResponse.setAction(1);

        if(spinResult.getWinJackpot() == -1)
        {
            spinResult.addMoney(jackpot);

            jackpot = 100000;
        }
        else
        {
            // For example, 6000 in winnings adds 300. Integer division means winnings under 20,
            // including a loss, add nothing.
            jackpot += spinResult.getMoney()*5L/100L;
        }


        uniResponse.setJackpot(jackpot);

        uniResponse.setWinMoney(spinResult.getMoney());
        uniResponse.setDragonResult(spinResult);
        uniResponse.setWinLine(spinResult.getWinLines());

        uniResponse.setUid(GameConfig.roomDetails.userId);
        uniResponse.setResponseCode(1);

        return uniResponse;
    }

    public static void fillRandomRolls(int[][] reels, int[][] rolls) {

        for (int i = 0; i < 3; i++) { //giới hạn khung vòng quay
            // j is bounded by both arrays, so rows of rolls beyond reelStrips stay untouched.
            for (int j = 0; j < rolls.length && j<reels.length; j++) {
                int rand = random.nextInt(reels[j].length);
                rolls[j][i] = reels[j][rand];
            }
        }

    }

    /**
     * Each result row is the same object as its rollCombos row, not a copy, and scoreRolls relies
     * on that to find line numbers with indexOf. The width 5 is replaced immediately.
     */
    public static int[][] buildRollCombos(int[] rolls) {

        //build our roll combos result
        int[][] result = new int[rolls.length][5];
        for (int i = 0, n = 0; n < rolls.length; i++, n++) {
            int roll = rolls[n];
            result[i] = rollCombos[roll];
        }

        return result;
    }
}
