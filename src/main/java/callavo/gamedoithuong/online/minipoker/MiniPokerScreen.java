/*
 * Runs the mini poker window as a singleton scene2d group. getInstance builds it once and initUi
 * lays out its images, buttons and panels, and attachToStage supplies the Stage that receives
 * toasts, win amounts and hand-name animations. Server replies arrive in handleResult, which
 * routes history and ranking payloads to their panels, applies room info (jackpot, bet ids,
 * multiplier badge), shows other players' big wins, and stores the player's own accepted spin in
 * pendingResult with input turned off. act then drives a small state machine on stateStartTime:
 * finishRound shows and pays the stored hand and commits pendingBalance, and the later states
 * either send a request through NetworkSender for auto play or give input back.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.response.MiniPokerTurn;
import callavo.gamedoithuong.online.toast.Toast;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.NumberBadge;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

import java.util.ArrayList;
import com.badlogic.gdx.utils.Align;

public class MiniPokerScreen extends Group{

    /**
     * Shared screen; getInstance fills it lazily, and reset or clearInstance set it back to null
     * so the next getInstance builds and lays out a fresh one.
     */
    private static MiniPokerScreen instance=null;

    private Label balanceLabel;

    ArrowIndicator leftReel;
    ArrowIndicator rightReel;

    private NumberBadge bonusBadge;

    private Image backgroundImage;

    private Image closeButton;
    LabeledButton timeTab;
    LabeledButton helpTab;
    LabeledButton rankTab;

    private Image disabledSpinButton;


    Stage stage;

    SpinPanel spinButton;

    private MiniPokerEvent messageBox;

    TreasureView winPanel;

    MiniPokerPanel playerPanel;

    AutoPlayPanel autoPanel;

    private MiniPokerBoard cardHand;



    /**
     * ElapsedTimer seconds value that act compares against to decide when balanceLabel is
     * rewritten from GameConfig.roomDetails.balance.
     */
    private long lastCheckTime;

    /**
     * Taken from ElapsedTimer.nowSeconds by beginRound and by the free-game and auto-rotate steps
     * of act; STATE_SHOWRESULT waits until more than one second has passed since it.
     */
    private long stateStartTime;
    public GameState state;

    /**
     * Set by handleResult on each accepted own spin to whether its winMoney is above zero; this
     * class only exposes it through its accessors.
     */
    private boolean resultPending;
    /**
     * Own accepted spin reply, held from handleResult until finishRound applies it and sets it
     * back to null, so a second finishRound call does nothing.
     */
    private MiniPokerTurn pendingResult;
    /**
     * Must be true while state is STATE_SHOWRESULT for act to call finishRound; act clears it
     * after that call and reset clears it too.
     */
    public boolean resultReady;
    /**
     * Server balance after the spin (realMoney), kept apart from GameConfig.roomDetails.balance
     * until finishRound copies it there.
     */
    private long pendingBalance;



    float offsetX;
    float offsetY;




    public static boolean active = false;
    public static AnimationConfig sharedData=new AnimationConfig();


    /**
     * Only builds the child panels; initUi positions and adds them, so initUi must run before any
     * other use, and getInstance does both in that order.
     */
    protected MiniPokerScreen() {
        state=GameState.STATE_DONOTHING;
        spinButton=new SpinPanel();

        pendingResult=null;
        resultReady=false;
        pendingBalance=0;
        winPanel=new TreasureView();
        playerPanel=new MiniPokerPanel();
        autoPanel=new AutoPlayPanel();
        messageBox=new MiniPokerEvent();

        addListener(new WindowDragListener(this));

        // Starts the clock for the periodic balance refresh in act.
        lastCheckTime = ElapsedTimer.nowSeconds();

    }

    /**
     * Lazily creates the screen and lays it out on the first call, or the first call after reset
     * or clearInstance; later calls return the same object without running initUi again.
     */
    public static MiniPokerScreen getInstance() {
        if(instance==null){

            instance=new MiniPokerScreen();
            instance.initUi();
        }
        return instance;
    }

    /**
     * Children are drawn in the order they are added, so later ones sit on top: the gradient and
     * header panel are at the back, the card board lies above the background image, and the spin
     * button and its disabled overlay are moved to the very front at the end.
     */
    public void initUi(){

        final Image screenGradient = new Image(Assets.instance.skin.getDrawable("mini/minipoker-bg"));
        screenGradient.setScale(4.2f);
        screenGradient.setPosition(180,-20);
        // Disabled touch so the large scaled gradient does not take touches meant for the
        // controls.
        screenGradient.setTouchable(Touchable.disabled);
        this.addActor(screenGradient);

        final Image bgHeading = new Image(Assets.getPatchDrawable("tranferent"));
        bgHeading.setWidth(1130);
        bgHeading.setHeight(600);
        bgHeading.setPosition(390 , 250);

        this.addActor(bgHeading);

        // Stays hidden until handleResult receives a room reply with a non-empty event text.
        messageBox.setPosition(650, 800);
        messageBox.setVisible(false);

        this.addActor(messageBox);


        backgroundImage= Assets.getImage("mini/m_bg");
        backgroundImage.setTouchable(Touchable.disabled);
        backgroundImage.setScale(2.41f);
        backgroundImage.setPosition(455,285);


        closeButton = ImageFactory.createImage("db-ic-close");
        closeButton.addListener(new CloseClickListener(this));

        rankTab = new LabeledButton("db-tx-left-tab", "db-tx-cup");
        rankTab.addListener(new RankingButtonClickListener(this));

        timeTab = new LabeledButton("db-tx-left-tab", "db-tx-time");
        timeTab.addListener(new HistoryButtonClickListener(this));

        helpTab = new LabeledButton("db-tx-left-tab", "db-tx-question");
        helpTab.addListener(new Mode31ClickListener(this));

        spinButton.addListener(new ResultClickListener(this));

        // Shown by setInteractive(false) near the spin button to cover it while input is off.
        disabledSpinButton=new Image(Assets.instance.skin.getDrawable("minipoker/disable-spin-button"));
        disabledSpinButton.setVisible(false);
        disabledSpinButton.setPosition(807,307);

        // The two arrows start turned in opposite directions, 120 and -120 degrees, and running.
        leftReel=new ArrowIndicator();
        leftReel.addAction(Actions.rotateBy(120));
        leftReel.setPosition(800,273);
        leftReel.setRunning(true);

        rightReel=new ArrowIndicator();
        rightReel.addAction(Actions.rotateBy(-120));
        rightReel.setPosition(1010,313);
        rightReel.setRunning(true);






        closeButton.setPosition(1300, 760);
        timeTab.setPosition(395, 598);
        helpTab.setPosition(395, 525);

        spinButton.setPosition(725,290);

        cardHand=new MiniPokerBoard();
        cardHand.setPosition(490,392);



        winPanel.setPosition(890, 610);



        playerPanel.setPosition(1390, 372);


        autoPanel.setPosition(1092, 290);


        this.addActor(timeTab);
        this.addActor(helpTab);



        this.addActor(backgroundImage);





        this.addActor(closeButton);



        this.addActor(cardHand);

        this.addActor(spinButton);

        this.addActor(disabledSpinButton);

        this.addActor(winPanel);

        this.addActor(playerPanel);

        this.addActor(autoPanel);

        this.addActor(leftReel);
        this.addActor(rightReel);

        Image bgMat = Assets.getImage("minipoker/bg_coins");
        bgMat.setPosition(480, 290);

        // Starts from the room balance; act, handleResult and finishRound rewrite it later.
        balanceLabel = new Label(GameUtils.formatWithDots(GameConfig.roomDetails.balance),
                Assets.instance.skin, "helvet-font" , new Color(0xffe350ff));
        balanceLabel.setWidth(150f);
        balanceLabel.setHeight(32f);
        balanceLabel.setAlignment(Align.center);
        balanceLabel.setPosition(520 , 295);
        balanceLabel.setFontScale(0.85f);

        this.addActor(bgMat);
        this.addActor(balanceLabel);

        final Image logo = Assets.getImage("minipoker/logo_poker");
        logo.setPosition(430,615);

        this.addActor(logo);

        // Transparent patch with the same position as cardHand (490,392), added after it so it
        // lies above the cards.
        final Image twoItems = new Image(Assets.getPatchDrawable("tranferent"));
        twoItems.setWidth(825);
        twoItems.setHeight(245);
        twoItems.setPosition(490,392);
        this.addActor(twoItems);


        // The order of these two calls matters: the overlay must end in front of the spin button
        // so setInteractive(false) visibly covers it.
        spinButton.toFront();
        disabledSpinButton.toFront();

        winPanel.addListener(new TreasureClickListener(this));

    }



    /**
     * Queues the removal as an action, so the arrow leaves its parent the next time it acts rather
     * than at once.
     */
    public void dismissActor(ArrowIndicator item){
        item.addAction(Actions.removeActor());

    }



    /**
     * Clears the round flag and the auto-play request, resets the player panel and drops the
     * singleton so the next getInstance builds a new screen. Unlike clearInstance it does not
     * queue removal of this group from its parent. System.gc is only a hint to the VM.
     */
    protected void reset(){
        resultReady=false;
        autoPanel.setPendingAuto(false);
        playerPanel.reset();
        instance=null;

        System.gc();
    }



    /**
     * Marks the start of a spin for the one-second wait in act and turns input off until a later
     * state step or attachToStage turns it back on.
     */
    public void beginRound(){
        stateStartTime=ElapsedTimer.nowSeconds();
        setInteractive(false);
    }



    /**
     * Must be called before any reply that shows a toast, win amount or hand animation, since
     * those are added to this stored stage. It also turns input on; any failure is printed and
     * swallowed.
     */
    public void attachToStage(Stage stage){
        this.stage=stage;

        try {
            setInteractive(true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Negative amounts are shown as their absolute value with positive=false passed to
     * ScoreDisplay, which is placed 50 left and 30 below x,y. The label fades in over 1s, waits
     * 0.5s, then fades over 1s while moving by (size, duration) over 2s with swingIn, so the
     * parameter named duration is the vertical move distance. It is removed after about 3.5s.
     */
    public void showWinAmount(Stage stage, long amount, int x, int y, int size, int duration, int t, int b) {
        boolean positive=true;
        if(amount<0){
            amount=-amount;
            positive=false;
        }

        ScoreDisplay win=new ScoreDisplay(amount,t,b,positive,x-50,y-30);

        win.addAction(Actions.sequence(
                Actions.alpha(1,1),
                Actions.delay(0.5f),
                Actions.parallel(
                    Actions.alpha(0,1),
                    Actions.moveBy(size,duration,2, Interpolation.swingIn)
                ),
                Actions.removeActor()
        ));
        stage.addActor(win);
    }


    /**
     * Null or empty text shows nothing. The toast is centred horizontally on AppConfig.designWidth
     * using its own width, so only y places it. It is set at once to 75% of its height, springs
     * back to full height over 0.2s with bounceOut, stays 3s and is removed.
     */
    public void showMessage(final String message, int x, int y, boolean toTop){
        if(message==null||message.equals("")) return;
        final Toast messageLabel = new Toast(message);
        messageLabel.setOrigin(1);
        messageLabel.setPosition(AppConfig.designWidth/2f-messageLabel.getWidth()/2,y);
        messageLabel.addAction(Actions.sequence(
                Actions.sizeTo(messageLabel.getWidth(),messageLabel.getHeight()*0.75f),
                Actions.sizeTo(messageLabel.getWidth(),messageLabel.getHeight(),0.2f,Interpolation.bounceOut),
                Actions.delay(3f),
                Actions.removeActor()
        ));

        stage.addActor(messageLabel);


    }


    /**
     * Runs the state machine once per frame after the children have acted. Exceptions from any
     * step are printed and swallowed, so a step that throws before changing state runs again on
     * the next frame.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        long currentState=ElapsedTimer.secondsSince(stateStartTime);


        try {
            switch (state) {
                case STATE_SHOWRESULT:

                    // finishRound runs only once resultReady is set and
                    // secondsSince(stateStartTime) exceeds 1; clearing resultReady afterwards
                    // keeps it to one call per round.
                    if (resultReady&&currentState>1) {
                        finishRound();

                        resultReady=false;

                    }
                    break;

                // Set by finishRound for a hand with no win: input comes back unless auto play is
                // pending, and the state moves to STATE_AUTOROTATE for the next frame.
                case STATE_SHOWFREEGAME:
                    stateStartTime=ElapsedTimer.nowSeconds();
                    if(!autoPanel.isPendingAuto())setInteractive(true);
                    state=GameState.STATE_AUTOROTATE;
                    break;

                // With auto play pending a new request is sent through NetworkSender with the
                // selected bet option and input stays off; otherwise input is handed back. Either
                // way the state drops to STATE_DONOTHING, so the request goes out once per pass.
                case STATE_AUTOROTATE:
                    if(autoPanel.isPendingAuto()){
                        NetworkSender.send(RequestFactory.buildRoomDetail(playerPanel.getSelectedOption(), 1, 0));
                    }else {
                        setInteractive(true);
                    }
                    stateStartTime=ElapsedTimer.nowSeconds();

                    state=GameState.STATE_DONOTHING;

                    break;

                default:
                    break;

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // currentCheckTime is the seconds elapsed since lastCheckTime; once it exceeds 2 the label
        // is rewritten from the shared room balance, which picks up balance changes made outside
        // this screen.
        long currentCheckTime = ElapsedTimer.secondsSince(lastCheckTime);
        if( currentCheckTime > 2) {
            balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
            lastCheckTime = currentCheckTime;
        }




    }



    /**
     * Applies the stored own-spin reply: it starts the hand-type animation, and for a win
     * highlights the cards named by the focus mask and floats the amount; for no win it sets
     * STATE_SHOWFREEGAME so act hands input back. The jackpot target changes only when the reply's
     * bet equals the selected option. Last, pendingBalance becomes the real balance, the label
     * text and the player card gold, and pendingResult is cleared.
     */
    public void finishRound(){

        if(pendingResult!=null){

            showHandName(pendingResult.getType());

            if(pendingResult.getWinMoney()>0){

                String mask=pendingResult.getFocus();
                cardHand.showResults(mask);
                // Placed 800,500 from this group's position on the stage; with size 0 and duration
                // 50 the amount rises 50 units while it fades.
                showWinAmount(stage,pendingResult.getWinMoney(),(int)getX()+800,(int)getY()+500,0,50,1,1);
            }
            else{
                state=GameState.STATE_SHOWFREEGAME;
            }

            if(pendingResult.getBetMoney()==playerPanel.getSelectedOption()) {
                winPanel.setTargetValue(pendingResult.getJackpot());
            }

            GameConfig.roomDetails.balance=pendingBalance;
            balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
            GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
        }


        pendingResult=null;

    }

    /**
     * Off shows the disabled overlay over the spin button and blocks touches on the spin button
     * and the player panel's buttons; on reverses all three.
     */
    public void setInteractive(boolean b) {

        Touchable touchable= Touchable.enabled;
        if(!b) touchable=Touchable.disabled;

        disabledSpinButton.setVisible(!b);
        spinButton.setTouchable(touchable);
        playerPanel.setButtonsActive(b);


    }

    /**
     * Dispatches on getAction: 7, 8 and 12 fill the history and ranking panels, 0 carries room
     * info, and any other action is a spin result. That result is the player's own when getUid
     * matches GameConfig.roomDetails.userId and another player's otherwise. Any exception is
     * printed and swallowed, so a malformed reply leaves the screen as far as it got.
     */
    public void handleResult(MiniPokerTurn response) {

        try{

            if(response.getAction()==7){
                showPanelSeven(response);
            }else if(response.getAction()==8){
                showPanelEight(response);
            }else if(response.getAction()==12){
                showPanelTwelve(response);
            }else if(response.getAction()==0){

                // Room info sets both the target and the displayed jackpot, while spin replies set
                // only the target.
                winPanel.setTargetValue(response.getJackpot());
                winPanel.setDisplayedValue(response.getJackpot());

                playerPanel.setFirstBetId(response.getText1());
                playerPanel.setSecondBetId(response.getText2());
                playerPanel.setThirdBetId(response.getText3());

                playerPanel.refresh();

                // When the room's bet differs from the selected option and the board has no cards
                // dealt, a random five-card hand from pickHand is put on the board.
                if(response.getBetMoney()!=playerPanel.getSelectedOption()){
                    if(!cardHand.isDealt()){
                        int[] out=pickHand();
                        cardHand.setResults(out);

                    }
                }


                // The room message is shown near the top at y 770.
                showMessage(response.getMessage(),0,770,true);

                getInstance().getAutoPanel().setPendingAuto(false);

                getInstance().getAutoPanel().setPendingAuto(false);
                // A null or empty event leaves the message box as it is.
                if(response.getEvent()!=null&&!response.getEvent().equals(""))
                {

                    messageBox.showTitle(response.getEvent());
                    messageBox.setVisible(true);
                }
                // Any existing badge is queued for removal; for a multiplier above 1 a fresh
                // NumberBadge with the multiplier and time is placed at 1005,652 with touches
                // disabled, and the field then refers to the new badge.
                if(bonusBadge!=null) bonusBadge.addAction(Actions.removeActor());
                if(response.getMultiply()>1){
                    if(bonusBadge==null){
                        if(response.getMultiply()>1) {
                            bonusBadge = new NumberBadge(response.getMultiply(), response.getTime());
                            bonusBadge.setTouchable(Touchable.disabled);
                            bonusBadge.setPosition(1005,652);
                            this.addActor(bonusBadge);
                        }
                    }else{
                        bonusBadge.addAction(Actions.removeActor());
                        bonusBadge=null;
                        if(response.getMultiply()>1) {
                            bonusBadge = new NumberBadge(response.getMultiply(), response.getTime());
                            bonusBadge.setTouchable(Touchable.disabled);
                            bonusBadge.setPosition(1005,652);
                            this.addActor(bonusBadge);
                        }
                    }
                }


            }
            else if(response.getUid()==GameConfig.roomDetails.userId){

                // For responseCode 1 the reply is kept for finishRound, its card string is
                // prepared on the board when non-empty, input is turned off through beginRound and
                // the state becomes STATE_ROTATE.
                if (response.getResponseCode() == 1) {
                    pendingResult=response;

                    String mask=pendingResult.getCards();

                    if(mask!=null&&mask.length()>0){
                        cardHand.prepareResults(mask);
                    }
                    beginRound();
                    state=GameState.STATE_ROTATE;
                    if(response.getWinMoney()>0){
                        setResultPending(true);
                    }else{
                        setResultPending(false);
                    }


                    // Example: with a balance of 10000 and a stake of 100 the label and player
                    // card show 9900 until finishRound writes pendingBalance into the balance.
                    pendingBalance=response.getRealMoney();
                    // Displayed balance only, minus the stake. GameConfig.roomDetails.balance itself
                    // is left unchanged until finishRound.
                    balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance-playerPanel.getAmount()));
                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance-playerPanel.getAmount());

                }
                else{
                    // Any other response code first applies a result still held from an earlier
                    // spin, then shows the reply's message at y 0.
                    finishRound();
                    showMessage(response.getMessage(),500,0,true);


                }
            }else{

                // Another player's result: type 61 shows a BigWinBanner built with -1, any other
                // type of 57 or more one built with 1; each banner stays 3 seconds and also
                // activates the jackpot panel's chat bubble. Types below 57 show no banner.
                if (response.getType() == 61) {
                    BigWinBanner banner = new BigWinBanner(response.getUsername(), -1);
                    banner.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                    banner.setPosition(900f, 750f);
                    this.addActor(banner);
                    winPanel.getChatBubble().setActive(true,1);
                }else if (response.getType()!=61&&response.getType() >= 57) {
                    BigWinBanner banner = new BigWinBanner(response.getUsername(),1);
                    banner.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                    banner.setPosition(900f, 750f);
                    this.addActor(banner);
                    winPanel.getChatBubble().setActive(true,1);
                }
                // The jackpot target and multiplier badge follow another player's result only when
                // it was for the bet option this screen has selected.
                if(response.getBetMoney()==playerPanel.getSelectedOption()) {
                    winPanel.setTargetValue(response.getJackpot());
                    if(bonusBadge!=null) bonusBadge.addAction(Actions.removeActor());
                    if(response.getMultiply()>1){
                        if(bonusBadge==null){
                            if(response.getMultiply()>1) {
                                bonusBadge = new NumberBadge(response.getMultiply(), response.getTime());
                                bonusBadge.setTouchable(Touchable.disabled);
                                bonusBadge.setPosition(1005,652);
                                this.addActor(bonusBadge);
                            }
                        }else{
                            bonusBadge.addAction(Actions.removeActor());
                            bonusBadge=null;
                            if(response.getMultiply()>1) {
                                bonusBadge = new NumberBadge(response.getMultiply(), response.getTime());
                                bonusBadge.setTouchable(Touchable.disabled);
                                bonusBadge.setPosition(1005,652);
                                this.addActor(bonusBadge);
                            }
                        }
                    }
                }


            }

        }catch (Exception e){
            e.printStackTrace();
        }



    }

    public AutoPlayPanel getAutoPanel() {
        return autoPanel;
    }

    // Deals five non-zero cards from a freshly shuffled deck

    public int[] pickHand() {

        // Takes the first five values of the shuffled deck; because shuffleDeck returns a
        // permutation of 1 to 52, the five cards are always distinct.
        int[] results = new int[5];

        ArrayList<Integer> newDeck = shuffleDeck();
        int index = 0;
        for (int i = 0; i < newDeck.size(); i++) {
            int next=index;

            if (newDeck.get(next) == 0) continue;

            results[index] = newDeck.get(next);
            index++;

            if (index == 5) break;
        }
        return results;
    }

    /**
     * Builds a random permutation of 1 to 52: each of the 52 passes moves one random card from
     * tempDeck to out, so tempDeck ends empty and out holds every value exactly once.
     */
    public ArrayList<Integer> shuffleDeck() {

        ArrayList<Integer> out = new ArrayList<Integer>();

        ArrayList<Integer> tempDeck = new ArrayList<Integer>();

        for (int i = 0; i < 52; i++) {
            tempDeck.add(i, i + 1);
        }

        for (int i = 0; i < 52; i++) {
            // drawCard returns a primitive int, so this calls remove(int) and removes by position;
            // an Integer argument would select remove(Object) and remove by value instead.
            tempDeck.remove(drawCard(tempDeck, out));
        }

        return out;
    }

    /**
     * The index is round((size-1)*random), always within 0 to size-1: for 52 cards it falls in
     * 0..51, and with one card left it is 0. The card at that index is appended to end, and the
     * index is returned for the caller to remove.
     */
    public int drawCard(ArrayList<Integer> tempDeck, ArrayList<Integer> end) {
        int index = (int) Math.round((tempDeck.size() - 1) * Math.random());

        end.add(tempDeck.get(index));

        return index;
    }




    /**
     * Only kq from 53 to 61 shows anything; other values add nothing and run no task. Images go
     * onto the stage, not into this group, so positions add getX() and getY(). For 53 to 60 the
     * banner fades in over 0.5s, holds 1s, then fades over 1s while rising 150 over 1.4s; the
     * parallel ends with its longer action, so the FreeGameStateTask runs about 2.9s in, just
     * before the banner is removed.
     */
    public  void showHandName(int kq){

        if (kq == 53) {
            final Image image = new Image(Assets.instance.skin, "minipoker/j");
            image.setPosition(getX() + 740, getY() + 400);
            image.addAction(Actions.sequence(
                    Actions.alpha(1, .5f),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.alpha(0, 1),
                            Actions.moveBy(0, 150, 1.4f, Interpolation.sine)),
                    Actions.run(new FreeGameStateTask1(this)),

                    Actions.removeActor()

            ));
            stage.addActor(image);

        }

        if (kq == 54) {
            final Image image = new Image(Assets.instance.skin, "minipoker/hai_doi");
            image.setPosition(getX() + 740 , getY() + 400);
            image.addAction(Actions.sequence(
                    Actions.alpha(1, .5f),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.alpha(0, 1),
                            Actions.moveBy(0, 150, 1.4f, Interpolation.sine)),
                    Actions.run(new FreeGameStateTask2(this)),

                    Actions.removeActor()
            ));
            stage.addActor(image);

        }

        if (kq == 55) {
            final Image image = new Image(Assets.instance.skin, "minipoker/sam");
            image.setPosition(getX() + 740 , getY() + 400);
            image.addAction(Actions.sequence(
                    Actions.alpha(1, .5f),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.alpha(0, 1),
                            Actions.moveBy(0, 150, 1.4f, Interpolation.sine)),
                    Actions.run(new FreeGameStateTask3(this)),
                    Actions.removeActor()
                    ));
            stage.addActor(image);

        }

        if (kq == 56) {
            final Image image = new Image(Assets.instance.skin, "minipoker/sanh_thuong");
            image.setPosition(getX() + 740 , getY() + 400);
            image.addAction(Actions.sequence(
                    Actions.alpha(1, .5f),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.alpha(0, 1),
                            Actions.moveBy(0, 150, 1.4f, Interpolation.sine)),
                    Actions.run(new FreeGameStateTask4(this)),

                    Actions.removeActor()
            ));
            stage.addActor(image);

        }

        if (kq == 57) {
            final Image image = new Image(Assets.instance.skin, "minipoker/thung_thuong");
            image.setPosition(getX() + 740 , getY() + 400);
            image.addAction(Actions.sequence(
                    Actions.alpha(1, .5f),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.alpha(0, 1),
                            Actions.moveBy(0, 150, 1.4f, Interpolation.sine)),
                    Actions.run(new FreeGameStateTask5(this)),
                    Actions.removeActor()
            ));
            stage.addActor(image);

        }

        if (kq == 58) {
            final Image image = new Image(Assets.instance.skin, "minipoker/cu_lu");
            image.setPosition(getX() + 740 , getY() + 390);
            image.addAction(Actions.sequence(
                    Actions.alpha(1, .5f),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.alpha(0, 1),
                            Actions.moveBy(0, 150, 1.4f, Interpolation.sine)),
                    Actions.run(new FreeGameStateTask6(this)),
                    Actions.removeActor()

                    ));

            // Extra overlay for 58 to 60: it starts transparent at scale 0.7 and, with
            // setOrigin(1) meaning Align.center, grows around its middle to scale 2 over 0.4s. It
            // holds 2s here and 1.5s for 59 and 60, then fades out over 0.5s and is removed.
            final Image mau1= new Image(Assets.instance.skin, "minipoker/db-minipoker-thanglon");
            mau1.setScale(2);
            mau1.setPosition(getX() + 750 , getY() + 440);
            final Interpolation.SwingOut swingOut = Interpolation.swingOut;
            mau1.getColor().a = 0;
            mau1.setOrigin(1);
            mau1.setTouchable(Touchable.enabled);
            mau1.setScale(0.7f);
            final ScaleToAction action6 = Actions.scaleTo(2, 2, 0.4f, swingOut);
            mau1.addAction(Actions.sequence(Actions.alpha(1, 0.05f),action6, Actions.delay(2),
                    Actions.alpha(0, 0.5f), Actions.removeActor()));



            stage.addActor(mau1);

            stage.addActor(image);

        }

        if (kq == 59) {
            final Image image = new Image(Assets.instance.skin, "minipoker/tu_quy");
            image.setPosition(getX() + 740 , getY() + 390);
            image.addAction(Actions.sequence(
                    Actions.alpha(1, .5f),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.alpha(0, 1),
                            Actions.moveBy(0, 150, 1.4f, Interpolation.sine)),
                    Actions.run(new FreeGameStateTask7(this)),
                    Actions.removeActor()

            ));

            final Image mau1= new Image(Assets.instance.skin, "minipoker/db-minipoker-thanglon");
            mau1.setScale(2);
            mau1.setPosition(getX() + 750 , getY() + 440);
            final Interpolation.SwingOut swingOut = Interpolation.swingOut;
            mau1.getColor().a = 0;
            mau1.setOrigin(1);
            mau1.setTouchable(Touchable.enabled);
            mau1.setScale(0.7f);
            final ScaleToAction action6 = Actions.scaleTo(2, 2, 0.4f, swingOut);
            mau1.addAction(Actions.sequence(Actions.alpha(1, 0.05f),action6, Actions.delay(1.5f),
                    Actions.alpha(0, 0.5f), Actions.removeActor()));



            stage.addActor(mau1);

            stage.addActor(image);




        }

        if (kq == 60) {
            final Image image = new Image(Assets.instance.skin, "minipoker/thung_pha_sanh");
            image.setPosition(getX() + 740 , getY() + 390);
            image.addAction(Actions.sequence(
                    Actions.alpha(1, .5f),
                    Actions.delay(1),
                    Actions.parallel(
                            Actions.alpha(0, 1),
                            Actions.moveBy(0, 150, 1.4f, Interpolation.sine)),
                    Actions.run(new FreeGameStateTask8(this)),
                    Actions.removeActor()

            ));

            final Image mau1= new Image(Assets.instance.skin, "minipoker/db-minipoker-thanglon");
            mau1.setScale(2);
            mau1.setPosition(getX() + 750 , getY() + 440);
            final Interpolation.SwingOut swingOut = Interpolation.swingOut;
            mau1.getColor().a = 0;
            mau1.setOrigin(1);
            mau1.setTouchable(Touchable.enabled);
            mau1.setScale(0.7f);
            final ScaleToAction action6 = Actions.scaleTo(2, 2, 0.4f, swingOut);
            mau1.addAction(Actions.sequence(Actions.alpha(1, 0.05f),action6, Actions.delay(1.5f),
                    Actions.alpha(0, 0.5f), Actions.removeActor()));



            stage.addActor(mau1);

            stage.addActor(image);


        }

        // Four layers play together: a background held at scale 5, two images growing from 0.7 to
        // 1 around their centres, and a layer that spins a full turn every 3 seconds while growing
        // to 1.5. The background is removed at about 2.55s, mau3 at about 2.95s and mau2 at about
        // 3.95s.
        if (kq == 61) {
            final Image mau1= new Image(Assets.instance.skin.getDrawable("minipoker/db-minipoker-bg1"));
            mau1.setScale(5);
            mau1.getColor().a = 0;

            final Image mau2= new Image(Assets.instance.skin, "minipoker/no-hu-1");
            mau2.setScale(1.2f);
            mau2.getColor().a = 0;
            mau2.setOrigin(1);
            mau2.setTouchable(Touchable.disabled);
            mau2.setScale(0.7f);

            final Image mau3= new Image(Assets.instance.skin, "minipoker/no-hu-2");
            mau3.getColor().a = 0;
            mau3.setOrigin(1);
            mau3.setTouchable(Touchable.disabled);
            mau3.setScale(0.7f);

            final Image mau4= new Image(Assets.instance.skin.getDrawable("mini/db-phom-thang-bg"));
            mau4.getColor().a = 0;
            mau4.setOrigin(1);
            mau4.setTouchable(Touchable.disabled);
            mau4.setScale(0.7f);

            mau4.addAction(Actions.forever(Actions.rotateBy(360,3)));
            final Interpolation.SwingOut swingOut = Interpolation.swingOut;

            final ScaleToAction action6 = Actions.scaleTo(1, 1, 0.4f, swingOut);

            final ScaleToAction action5 = Actions.scaleTo(5, 5, 0.4f, swingOut);
            mau1.addAction(Actions.sequence(Actions.alpha(1, 0.05f), action5, Actions.delay(1.6f),
                    Actions.alpha(0, 0.5f), Actions.removeActor()));

            mau2.addAction(Actions.sequence(Actions.alpha(1, 0.05f),action6, Actions.delay(3),
                    Actions.alpha(0, 0.5f), Actions.removeActor()));

            mau3.addAction(Actions.sequence(Actions.alpha(1, 0.05f), Actions.scaleTo(1, 1, 0.4f, swingOut), Actions.delay(2),
                    Actions.alpha(0, 0.5f), Actions.removeActor()));

            // FreeGameStateTask9 runs after mau4 fades out, about 3.95s in (0.05 + 0.4 + 3 + 0.5).
            mau4.addAction(Actions.sequence(Actions.alpha(1, 0.05f), Actions.scaleTo(1.5f, 1.5f, 0.4f, swingOut), Actions.delay(3),
                    Actions.alpha(0, 0.5f),Actions.run(new FreeGameStateTask9(this)), Actions.removeActor()));

            mau1.setPosition(this.getX() + 300, this.getY() + 100);
            mau4.setPosition(this.getX() + 700, this.getY() + 350);
            mau2.setPosition(this.getX() + 630, this.getY() + 300);
            mau3.setPosition(this.getX() + 700, this.getY() + 440);

            // Added in this order, so the background lies at the back and mau3 is drawn on top.
            stage.addActor(mau1);
            stage.addActor(mau4);
            stage.addActor(mau2);
            stage.addActor(mau3);

        }
    }



    /**
     * The panel argument only selects the type; the slide-in or removal is applied to that type's
     * getInstance(). Shown panels slide to 0,0 over 0.3s with swingOut and move to the front;
     * hidden ones are queued for removal when an instance exists.
     */
    public void updatePanelVisibility(boolean shown, Actor panel) {

        final Interpolation.SwingOut swingOut = Interpolation.swingOut;

        if (panel instanceof RankingPanel ){

            if (shown)	{
                RankingPanel.getInstance().addAction(Actions.moveTo(0,0,0.3f,swingOut));
                RankingPanel.getInstance().toFront();
            }

            else {
                if( RankingPanel.getInstance()!=null){
                    RankingPanel.getInstance().addAction(Actions.removeActor());
                    System.gc();
                }

            }

        }
        if (panel instanceof RankingWindow ){

            if (shown)	{
                RankingWindow.getInstance().addAction(Actions.moveTo(0, 0, 0.3f , swingOut));
                RankingWindow.getInstance().toFront();
            }

            else {
                if( RankingWindow.getInstance()!=null) {
                    RankingWindow.getInstance().addAction(Actions.removeActor());
                    System.gc();
                }

            }

        }
        if (panel instanceof HistoryPanel ) {

            if (shown) {
                HistoryPanel.getInstance().addAction(Actions.moveTo(0, 0, 0.3f , swingOut));
                HistoryPanel.getInstance().toFront();
            } else {
                if( HistoryPanel.getInstance()!=null) {
                    HistoryPanel.getInstance().addAction(Actions.removeActor());
                    System.gc();
                }


            }
        }



    }

    /**
     * Loads the reply's history into the RankingWindow singleton and calls setPanelVisible(false);
     * failures are printed and swallowed.
     */
    public void showPanelTwelve(MiniPokerTurn response) {
        try {

            RankingWindow.getInstance().setRankings(response.getHistory());
            RankingWindow.getInstance().setPanelVisible(false);



        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Loads the reply's history into the RankingPanel singleton and calls showRankings(false);
     * failures are printed and swallowed.
     */
    public void showPanelEight(MiniPokerTurn response) {
        try {

            RankingPanel.getInstance().setRankings(response.getHistory());
            RankingPanel.getInstance().showRankings(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Passes the reply's history to the HistoryPanel singleton and calls setPanelVisible(false);
     * failures are printed and swallowed.
     */
    public void showPanelSeven(MiniPokerTurn response) {
        try {
            HistoryPanel.getInstance().showRecords(response.getHistory());
            HistoryPanel.getInstance().setPanelVisible(false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    public boolean isResultPending() {
        return resultPending;
    }

    public void setResultPending(boolean resultPending) {
        this.resultPending = resultPending;
    }



    /**
     * Queues removal of the current screen from its parent and drops the singleton; unlike reset
     * it leaves the round flags and panels untouched. The removal takes effect only when the group
     * next acts, which needs it to be on a stage.
     */
    public static void clearInstance() {

        if(instance!=null) instance.addAction(Actions.removeActor());
        instance=null;

    }
}
