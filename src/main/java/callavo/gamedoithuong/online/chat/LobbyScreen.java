/*
 * Builds the lobby as one scene2d group: background, logo, back and setting buttons, three pulsing
 * figures over clouds, a BetSelectPanel and three JackpotView slots. Three transparent hit areas
 * laid over the figures send taps to option 1, option 2 and the close listener on the host screen.
 * Server data comes in through two methods. applyRoomInfo fills every slot and the panel labels
 * from a room-info response. applyUpdate moves one slot's target from a later response.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.response.BallResponse;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.PulseImage;

public class LobbyScreen extends Group {
    private PulseImage mabuFigure;
    private PulseImage beerusFigure;
    private PulseImage gokuFigure;
    /**
     * Its three labels are filled by applyRoomInfo.
     */
    private BetSelectPanel infoPanel;
    /**
     * Slots one to three match table values 0 to 2 in applyRoomInfo and codes 14 to 16 in
     * applyUpdate.
     */
    private JackpotView slotOne;
    private JackpotView slotTwo;
    private JackpotView slotThree;

    public LobbyScreen(final DragonBallScreen host, final ScreenTransitionGame game) {
        Image background = Assets.getImage("mini/backgroundDball");
        background.setPosition(-1280, 0);
        background.setScale(3.2f);
        addActor(background);

        final Image logoImage = Assets.getImage("dragonball/logo");
        logoImage.setPosition(782, 913);
        addActor(logoImage);

        // Back
        final Image backButton = Assets.getImage("dragonball/back");
        // Back leaves the lobby for the home screen through BackClickListener.
        backButton.addListener(new BackClickListener(this, game));
        backButton.setPosition(27,973);
        addActor(backButton);

        // Menu
        final Image menuBtn = ImageFactory.createPulseImage("dragonball/setting", 0.9f, 0.05f);
        // The setting image opens the host's chatPanel through SettingClickListener.
        menuBtn.addListener(new SettingClickListener(this, host));
        menuBtn.setPosition(1815,973);
        addActor(menuBtn);

        // Mabu (left character)
        mabuFigure = new PulseImage("dragonball/mabu",2,2.04f,0.001f);
        mabuFigure.setPulsing(true);
        mabuFigure.setPosition(158,292);
        addActor(mabuFigure);

        // Beerus (center character)
        beerusFigure = new PulseImage("dragonball/beerus",2,2.04f,0.001f);
        beerusFigure.setPulsing(true);
        beerusFigure.setPosition(730,240);
        addActor(beerusFigure);

        // Goku (right character)
        gokuFigure = new PulseImage("dragonball/goku",2,2.04f,0.001f);
        gokuFigure.setPulsing(true);
        gokuFigure.setPosition(1363,338);
        addActor(gokuFigure);

        // Clouds decoration
        Image leftCloud = Assets.getImage("dragonball/cloud");
        leftCloud.setPosition(198, 105);
        leftCloud.setScale(2.2f);
        addActor(leftCloud);

        Image centerCloud = Assets.getImage("dragonball/cloud");
        centerCloud.setPosition(744, 105);
        centerCloud.setScale(2.2f);
        addActor(centerCloud);

        Image topRightCloud = Assets.getImage("dragonball/cloud");
        topRightCloud.setPosition(1313, 105);
        topRightCloud.setScale(2.2f);
        addActor(topRightCloud);

        // Info panel with three formatted values
        infoPanel = new BetSelectPanel(true);
        infoPanel.setPosition(285,774);
        addActor(infoPanel);

        // Jackpot views
        slotOne = new JackpotView();
        // Each slot starts 100 units below the group's origin.
        slotOne.setPosition(77, -100);
        addActor(slotOne);

        slotTwo = new JackpotView();
        slotTwo.setPosition(623, -100);
        addActor(slotTwo);

        slotThree = new JackpotView();
        slotThree.setPosition(1192, -100);
        addActor(slotThree);

        // Transparent click panels for character interactions
        final Image leftPlayButton = Assets.getPatchImage("tranferent");
        // Columns span x 97 to 667, 667 to 1235 and 1234 to 1804, side by side, each 890 high from
        // the bottom.
        leftPlayButton.setWidth(570);
        leftPlayButton.setHeight(890);
        leftPlayButton.setPosition(97, 0);
        addActor(leftPlayButton);

        final Image centerGameButton = Assets.getPatchImage("tranferent");
        centerGameButton.setWidth(568);
        centerGameButton.setHeight(890);
        centerGameButton.setPosition(667, 0);
        addActor(centerGameButton);

        final Image rightCloseButton = Assets.getPatchImage("tranferent");
        rightCloseButton.setWidth(570);
        rightCloseButton.setHeight(890);
        rightCloseButton.setPosition(1234, 0);
        addActor(rightCloseButton);

        // Add click listeners for interactions
        leftPlayButton.addListener(new ChoiceOneListener(this, host));
        centerGameButton.addListener(new ChoiceTwoListener(this, host));
        rightCloseButton.addListener(new CloseClickListener(this, host));
    }

    /**
     * Applies only responses with action 0 and non-null table values; any other response leaves
     * the lobby untouched.
     */
    public void applyRoomInfo(final BallResponse ballResponse) {
        if(ballResponse.getAction() != 0 || ballResponse.getTableValues() == null)
            return;
        // Value and target get the same number, so each slot's shown value and target agree after
        // a room-info response.
        getSlotOne().setValue(ballResponse.getTableValues().valueAt(0));
        getSlotOne().setTarget(ballResponse.getTableValues().valueAt(0));
        getSlotTwo().setValue(ballResponse.getTableValues().valueAt(1));
        getSlotTwo().setTarget(ballResponse.getTableValues().valueAt(1));
        getSlotThree().setValue(ballResponse.getTableValues().valueAt(2));
        getSlotThree().setTarget(ballResponse.getTableValues().valueAt(2));
        // text1 to text3 must be decimal integer strings, or Long.parseLong throws
        // NumberFormatException after the slots have already been updated.
        getInfoPanel().setLabels(
                GameUtils.formatWithDots(Long.parseLong(ballResponse.getText1())),
                GameUtils.formatWithDots(Long.parseLong(ballResponse.getText2())),
                GameUtils.formatWithDots(Long.parseLong(ballResponse.getText3())));
    }
    /**
     * Chooses the slot from betMoney cast to int: 14, 15 and 16 set the jackpot as the target of
     * slots one, two and three, and other values are ignored. Only the target changes, unlike in
     * applyRoomInfo.
     */
    public void applyUpdate(final BallResponse ballResponse) {
        switch ((int)ballResponse.getBetMoney()) {
            case 14:
                getSlotOne().setTarget(ballResponse.getJackpot());
                break;
            case 15:
                getSlotTwo().setTarget(ballResponse.getJackpot());
                break;
            case 16:
                getSlotThree().setTarget(ballResponse.getJackpot());
                break;
        }
    }

    public JackpotView getSlotOne() {
        return slotOne;
    }

    public JackpotView getSlotTwo() {
        return slotTwo;
    }

    public JackpotView getSlotThree() {
        return slotThree;
    }

    public BetSelectPanel getInfoPanel() {
        return infoPanel;
    }

    public PulseImage getMabu() {
        return mabuFigure;
    }

    public PulseImage getBeerus() {
        return beerusFigure;
    }
}
