/*
 * A player seat for the bacay table that adds panels for the ke, bien and side actions to
 * PlayerSeat, along with a chuong marker, a countdown timer, an upbai image and bet totals drawn
 * as multiplier images. Amounts reported per user id are kept in maps. setKeTotal and setBienTotal
 * replace that user's entry and then add up the whole map again, so a repeated report from one
 * user replaces its old value instead of adding to it. Multipliers are whole divisions by
 * GameConfig.gameRoom.betAmount. Result visuals are added as children with fade actions that
 * remove them when they finish.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.ui.ActionPanel;
import callavo.gamedoithuong.online.ui.CountdownGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class SeatView extends PlayerSeat {

	/**
	 * The latest ke amount per user id. setKeTotal overwrites the entry for a user, so the total
	 * counts each user once.
	 */
	private HashMap<Long, Long> keBets = new HashMap<Long, Long>();
	/**
	 * The last amount passed to addMoney per user id. addMoney uses it to turn a new bet into a
	 * change of chips.
	 */
	private HashMap<Long, Long> lastBets = new HashMap<Long, Long>();
	/**
	 * The latest bien amount per user id, kept the same way as keBets but by setBienTotal.
	 */
	private HashMap<Long, Long> bienBets = new HashMap<Long, Long>();
	/**
	 * Built in the full constructor with 5, 3 and 2 as their argument. All three start hidden and
	 * are placed by the set...Visible methods according to the seat's side.
	 */
	private ActionPanel keBox;
	private ActionPanel bienBox;
	private ActionPanel sideBox;

	public Vector<Card> keCards = new Vector<Card>();
	public Vector<Card> bienCards = new Vector<Card>();
	/**
	 * setKeTotal sets this to 5 minus the ke multiplier. For example, a ke sum of three bet
	 * amounts gives 2.
	 */
	public int keCount = 5;
	public int winOrder;
	/**
	 * The last money value given to updateMoney. The next call adds only the difference from this
	 * value to chips.
	 */
	private long lastTime = 0L;
	private boolean started = false;

	public Image chuongBackground;
	public Image chuongImage;
	protected CountdownGroup timerBox;

	public Image keTotalImage;
	public Image bienTotalImage;

	public Image upbaiImage;

	public Image keBienBackground;

	/**
	 * Builds only what PlayerSeat builds, so the panels, images and timer stay null.
	 * setChuongVisible and setKeVisible test for null, and showMoney creates the timer on first
	 * use.
	 */
	public SeatView(int pos, Stage stage) {
		super(pos, stage);
	}

	/**
	 * Every panel and marker is added hidden. The ke-bien background is added unless this seat
	 * belongs to the local user and the local user is the room's chuongId.
	 */
	public SeatView(long uid, int pos, String userName, long totalMoney,
			OrthographicCamera uiCamera, PlayerState ps) {
		super(uid, pos, userName, totalMoney, uiCamera, ps);

		if (uid != GameConfig.roomDetails.userId
				|| GameConfig.roomDetails.userId != GameConfig.gameRoom.chuongId) {
			keBienBackground = Assets.getImage("ke-bien-bg");

			if (GameConfig.roomDetails.userId != uid) {
				if (pos == 3 || pos == 4 || pos == 5) {
					keBienBackground.setPosition(-80, 255);
				} else {
					keBienBackground.setPosition(-80, 255);
				}
			} else {
				keBienBackground.setPosition(-80, 255);
			}
			addActor(keBienBackground);
		}
		// The starting chip count, which updateMoney and addMoney then adjust.
		chips = totalMoney;

		lastTime = 0;
		keBox = new ActionPanel(this, 5);
		bienBox = new ActionPanel(this, 3);
		sideBox = new ActionPanel(this, 2);

		keBox.setVisible(false);
		bienBox.setVisible(false);
		addActor(keBox);
		addActor(bienBox);

		sideBox.setVisible(false);
		addActor(sideBox);

		chuongBackground = new Image(Assets.instance.skin
				.getDrawable("bacay-chuong-bg"));
		chuongBackground.setPosition(-17, 43);
		addActor(chuongBackground);
		chuongBackground.setVisible(false);
		// toBack moves the actor to the first child slot. After the later toBack on chuongImage,
		// chuongImage comes first and chuongBackground second, so both draw beneath the seat's
		// other children.
		chuongBackground.toBack();

		chuongImage = new Image(Assets.instance.skin
				.getDrawable("bacay-chuong"));
		chuongImage.setPosition(21, 220);

		addActor(chuongImage);
		chuongImage.setVisible(false);
		chuongImage.toBack();

		timerBox = new CountdownGroup(0);
		// Seats 1 and 2 get a countdown built with 0 and placed 185 left of the seat. Every other
		// position gets one built with 1 and placed 180 to the right.
		if (pos == 1 || pos == 2) {
			timerBox = new CountdownGroup(0);
			timerBox.setPosition(getX() - 185, 40);
		} else {
			timerBox = new CountdownGroup(1);
			timerBox.setPosition(getX() + 180, 40);
		}
		timerBox.setVisible(false);
		addActor(timerBox);

		upbaiImage = new Image(Assets.instance.skin.getDrawable("db-xito-upbai"));

		// Subtracting half the width and half the height centres the image on the point 80,80 from
		// the seat's position.
		upbaiImage.setPosition(getX()-upbaiImage.getWidth()/2+80, getY()-upbaiImage.getHeight()/2+80);
		// Scene2D draws children in the order they are added. Re-adding messageButton puts it back
		// above the panels added here, and upbaiImage covers messageButton.
		addActor(messageButton);
		upbaiImage.setVisible(false);
		addActor(upbaiImage);
		lastBets = new HashMap<Long, Long>();
		bienBets = new HashMap<Long, Long>();
		keBets = new HashMap<Long, Long>();

	}

	/**
	 * Seats 3 to 5 put both panels at x 220 and the others at x -200, with keBox above bienBox.
	 * Showing the panels also turns keepButton and changeButton back on. Hiding them leaves those
	 * buttons as they were.
	 */
	public void setKeBienVisible(boolean v) {
		if (v) {
			if (seatPosition == 3 || seatPosition == 4 || seatPosition == 5) {
				keBox.setPosition(220, 180);
				bienBox.setPosition(220, 100);
			} else {
				keBox.setPosition(-200, 180);
				bienBox.setPosition(-200, 100);
			}
			keBox.setVisible(true);
			keBox.keepButton.setVisible(true);
			bienBox.setVisible(true);
			bienBox.changeButton.setVisible(true);

		} else {
			keBox.setVisible(false);
			bienBox.setVisible(false);
		}
	}

	/**
	 * Only sets bienBox's waiting state to w. The panel's own visibility is left to
	 * setKeBienVisible.
	 */
	public void setBienVisible(boolean w) {
		bienBox.setWaitingState(w);
	}

	/**
	 * Hiding also turns off any result that showResult put on the side panel.
	 */
	public void setSideVisible(boolean v) {
		if (v) {
			if (seatPosition == 3 || seatPosition == 4 || seatPosition == 5) {
				sideBox.setPosition(220, 140);
			} else {
				sideBox.setPosition(-200, 140);
			}
			sideBox.setVisible(true);
			sideBox.confirmButton.setVisible(true);
		} else {
			sideBox.setVisible(false);
			sideBox.setResultVisible(false);
		}
	}

	public void setChuongVisible(boolean v) {
		if (chuongImage != null) {
			chuongImage.setVisible(v);
			chuongBackground.setVisible(v);
		}

	}

	/**
	 * The amount is turned into a multiple of the room bet by integer division; for example, 300
	 * with betAmount 100 gives 3. Type 2 shows that multiple on the side panel. Type 4 only puts
	 * bienBox into waiting. Other types change nothing.
	 */
	public void showResult(int type, long amount) {
		int mul = (int) (amount / GameConfig.gameRoom.betAmount);
		if (type == 2)
			sideBox.showMultiplier(mul);
		if (type == 4)
			bienBox.setWaitingState(true);
	}

	/**
	 * The chip stack is hidden first. A negative point then shows nothing. A point of 10 shows the
	 * bacay-muoi image with the glow. Any other point shows a diem background, a digit image and a
	 * label. Each of these fades in over 1 s, holds for 6 s, fades out over 1 s and removes
	 * itself.
	 */
	@Override
	public void playResultEffect(int point) {
		setChipStackActive(false);
		if (point < 0) {
			// nothing is shown for a negative point
		} else if (point == 10) {
			Image muoiImage = new Image(Assets.instance.skin
					.getDrawable("bacay-muoi"));
			muoiImage.setOrigin(1);

			muoiImage.setPosition(-muoiImage.getWidth() / 4f-30, -30f);

			muoiImage.setScale(0.8f);
			// The glow starts transparent, fades in over 0.5 s, turns toward rotation 1000 over 7
			// s, then fades out and is removed from its parent.
			winGlow.getColor().a = 0;
			winGlow.setVisible(true);

			muoiImage.addAction(Actions.sequence(Actions.alpha(1, 1),
					Actions.delay(6), Actions.alpha(0, 1),
					Actions.removeActor(muoiImage)));
			winGlow.addAction(Actions.sequence(Actions.alpha(1, .5f),
					Actions.rotateTo(1000, 7), Actions.alpha(0, .5f),
					Actions.removeActor()));

			addActor(muoiImage);
		} else {
			Image diemBg = new Image(Assets.instance.skin.getDrawable("diem-bg"));
			diemBg.setPosition(10f, 105f);

			Image diemLabel = new Image(Assets.instance.skin.getDrawable("xito-diem"));
			diemLabel.setPosition(40f, 97f);

			// The drawable name is built from the point; for example, point 7 looks up n7.
			Image cLabel = new Image(Assets.instance.skin.getDrawable("n" + point));
			cLabel.setScale(1.3f);
			cLabel.setPosition(5f, 110f);

			diemBg.getColor().a = 0;
			diemBg.setVisible(true);

			cLabel.getColor().a = 0;
			cLabel.setVisible(true);

			diemLabel.getColor().a = 0;
			diemLabel.setVisible(true);

			addActor(diemBg);
			addActor(cLabel);
			addActor(diemLabel);

			diemBg.addAction(Actions.sequence(Actions.alpha(1, 1),
					Actions.delay(6), Actions.alpha(0, 1),
					Actions.removeActor(diemBg)));
			cLabel.addAction(Actions.sequence(Actions.alpha(1, 1),
					Actions.delay(6), Actions.alpha(0, 1),
					Actions.removeActor(cLabel)));
			diemLabel.addAction(Actions.sequence(Actions.alpha(1, 1),
					Actions.delay(6), Actions.alpha(0, 1),
					Actions.removeActor(diemLabel)));

			// A seat with a positive userId gets the spinning glow added as a child. Otherwise
			// rankBanner is only made visible at alpha 0.
			if (userId > 0) {
				winGlow.getColor().a = 0;
				winGlow.setVisible(true);
				addActor(winGlow);
				winGlow.addAction(Actions.sequence(Actions.alpha(1, .5f),
						Actions.rotateTo(1000, 7), Actions.alpha(0, .5f),
						Actions.removeActor()));
			} else {
				rankBanner.getColor().a = 0;
				rankBanner.setVisible(true);
			}
		}
	}

	public void setKeVisible(boolean visible) {
		if (keBox != null)
			keBox.setActionsVisible(visible);
	}

	/**
	 * If timerBox is null, it is built here with the constructor's side rule but placed 37 below
	 * the seat's y. After that the countdown is shown with the given time.
	 */
	public void showMoney(long time) {
		if (timerBox == null) {
			timerBox = new CountdownGroup(0);
			if (seatPosition == 1 || seatPosition == 2) {
				timerBox = new CountdownGroup(0);
				timerBox.setPosition(getX() - 190, getY() - 37);
			} else {
				timerBox = new CountdownGroup(1);
				timerBox.setPosition(getX() + 180, getY() - 37);
			}
			timerBox.setVisible(false);
			addActor(timerBox);
		}
		timerBox.setVisible(true);
		timerBox.setTime(time, true);
	}

	/**
	 * For example, with lastTime 0 a call with 500 adds 500, and a next call with 800 adds 300.
	 * Chip counts above 1,000,000 are formatted with argument 1, smaller ones with 0. When
	 * chipsLabel is null, neither chips nor lastTime changes.
	 */
	public void updateMoney(long currentMoney) {
		if (chipsLabel != null) {
			// applies only the change since the last reported value
			chips += currentMoney - lastTime;

			String chipsValue = chips > 1000000 ? GameUtils
					.formatShortAmount(chips, 1) : GameUtils
					.formatShortAmount(chips, 0);
			chipsLabel.setText(chipsValue);
			lastTime = currentMoney;
		}
	}

	/**
	 * money is the user's bet now. Chips fall by the rise since that user's last bet; for example,
	 * a last bet of 100 and a new one of 300 takes 200 from chips. A lower bet gives the
	 * difference back.
	 */
	public void addMoney(long userId, long money) {
		if (lastBets == null)
			lastBets = new HashMap<Long, Long>();
		long lastBet = 0;
		if (lastBets.containsKey(userId))
			lastBet = lastBets.get(userId);
		long betMore = lastBet - money;
		lastBets.put(userId, money);
		chips = betMore + chips;
		String chipsValue = money > 1000000 ? GameUtils.formatShortAmount(chips, 1) : GameUtils.formatShortAmount(chips, 0);
		chipsLabel.setText(chipsValue);
	}

	/**
	 * The old total image is removed by name, this user's amount is stored, and all users are
	 * summed again. For example, 200 and 100 with betAmount 100 give a multiplier of 3, so keCount
	 * becomes 2 and bacay-x3 is shown at 5,245. A sum below one bet shows no image.
	 */
	public void setKeTotal(long userId, long ke) {
		removeActor(findActor("totalKe"));
		keTotalImage = null;
		keBets.put(userId, ke);
		Iterator<Map.Entry<Long, Long>> iterator = keBets.entrySet().iterator();
		long keSum = 0;
		while (iterator.hasNext()) {
			keSum = iterator.next().getValue() + keSum;
		}
		int mul = (int) (keSum / GameConfig.gameRoom.betAmount);
		keCount = 5 - mul;
		if (mul > 0) {
			keTotalImage = Assets.getImage("bacay-x" + mul);
			keTotalImage.setName("totalKe");
			if (keTotalImage != null) {
				if (seatPosition == 3 || seatPosition == 4 || seatPosition == 5) {
					keTotalImage.setPosition(5, 245);
				} else if (seatPosition == 0) {
					keTotalImage.setPosition(5, 245);
				} else {
					keTotalImage.setPosition(5, 245);
				}
				addActor(keTotalImage);
			}
		}
	}

	/**
	 * Sums like setKeTotal, but the image is looked up even when the multiplier is 0, and it is
	 * added only when seatPosition is not 0. Any exception inside ends the update without being
	 * reported.
	 */
	public void setBienTotal(long userId, long bien) {
		try {
			removeActor(findActor("totalBien"));
			bienTotalImage = null;
			bienBets.put(userId, bien);
			Iterator<Map.Entry<Long, Long>> iterator = bienBets.entrySet()
					.iterator();
			long bienSum = 0;
			while (iterator.hasNext()) {
				bienSum = iterator.next().getValue() + bienSum;
			}
			bienTotalImage = Assets.getImage("bacay-x"
					+ (int) (bienSum / GameConfig.gameRoom.betAmount));
			bienTotalImage.setName("totalBien");
			if (bienTotalImage != null) {
				if (seatPosition == 3 || seatPosition == 4 || seatPosition == 5) {
					bienTotalImage.setPosition(175, 245);
				} else if (seatPosition != 0) {
					bienTotalImage.setPosition(175, 245);
				}
				if (seatPosition != 0) {
					addActor(bienTotalImage);
				}
			}
		} catch (Exception e) {
		}

	}

	// Sum of the ke bets placed by the other players, in units of the minimum bet.
	public int createSeatClickListener() {
		// For example, 100 from the local user and 300 from another user, with betAmount 100,
		// return 3.
		long keSum = 0;
		Iterator<Map.Entry<Long, Long>> iterator = keBets.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Long, Long> ke = iterator.next();
			if (ke.getKey() != GameConfig.roomDetails.userId) {
				keSum = ke.getValue() + keSum;
			}
		}
		return (int) (keSum / GameConfig.gameRoom.betAmount);
	}

}
