/*
 * Builds one 1379x145 mail-list row from a LobbyEntry: an envelope icon, a shortened title and
 * description, a status word, and the date and time parsed from the entry's value. The entry's
 * enabled flag picks the styling. False gives an opaque background and bright text; true gives a
 * transparent background, a dimmed icon and grey text. A hidden checkbox FlipButton with
 * ToggleListener and a transparent hit area with IndexClickListener handle input. setExpanded
 * widens the content box and hides the status and time labels.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model.LobbyEntry;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.listeners.MailDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationRow extends Group {


    private Image ibg, imgIcthu, ibg2;
    private Label lbContent, lbTNT, lbTitle, lbStatus, lbDate, lbTime;
    public FlipButton toggle;

    public boolean viewed;
    public boolean selected = false;
    public int type;
    public NotificationRow(final MailDialog mailPanel, final LobbyEntry lObby, final int index) {

        // viewed and type are copied once from the entry; this class does not update them
        // afterwards.
        this.viewed = lObby.enabled;
        this.type = lObby.count;

        ibg = new Image(Assets.getPatchDrawable("db-ib-bg1"));
        ibg.setWidth(1379);
        ibg.setHeight(145);
        addActor(ibg);

        Image imgLineNgang = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
        imgLineNgang.setWidth(1379);
        addActor(imgLineNgang);

        imgIcthu = new Image(Assets.instance.skin.getDrawable("db-ib-icthu"));
        imgIcthu.setPosition(30,30);
        addActor(imgIcthu);

        // Titles longer than 12 characters are cut to their first 12 plus "...", so a 20-character
        // title shows as 15 characters. A null title falls back to the "wdim-ht" string.
        String strTitle = lObby.title != null ? lObby.title.length() > 12 ? lObby.title.substring(0, 12) + "..." : lObby.title : Assets.getString("wdim-ht");

        // Same rule at 75 characters for the description, with the "in-m" string as the null
        // fallback.
        String strContent = lObby.description != null ? lObby.description.length() > 75 ? lObby.description.substring(0, 75) + "..." : lObby.description : Assets.getString("in-m");

        // If value does not match "yyyy-MM-dd HH:mm:ss", date keeps the current time, so the row
        // shows the moment it was built.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(lObby.value);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Entries with enabled false get full opacity and the bright palette; the else branch dims
        // everything.
        if (!lObby.enabled) {
            ibg.getColor().a = 1f;
            imgIcthu.getColor().a = 1f;
            lbContent = new Label(strContent, Assets.instance.skin, "roboto-font", new Color(0xFFBA19FF));

            lbTNT = new Label(Assets.getString("wdim-tnt") + " ", Assets.instance.skin, "avobold-font", new Color(0xD5C8E9FF));

            lbTitle = new Label(strTitle, Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));
            // The status word is a fixed literal, not an Assets string, and differs between the
            // two branches.
            lbStatus = new Label("Đã nhận", Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));


            // lbDate holds GameUtils.formatTime output and lbTime holds formatDate output; lbDate
            // is placed above lbTime.
            lbDate = new Label(GameUtils.formatTime(date), Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));
            lbTime = new Label(GameUtils.formatDate(date), Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));
        } else {
            ibg.getColor().a = 0f;
            imgIcthu.getColor().a = 0.3f;

            lbContent = new Label(strContent, Assets.instance.skin, "roboto-font", new Color(0x6A6474FF));

            lbTNT = new Label(Assets.getString("wdim-tnt") + " ", Assets.instance.skin, "avobold-font", new Color(0x6A6474FF));

            lbTitle = new Label(strTitle, Assets.instance.skin, "roboto-font", new Color(0x6A6474FF));
            lbStatus = new Label("Đã xem", Assets.instance.skin, "roboto-font", new Color(0x6A6474FF));


            lbDate = new Label(GameUtils.formatTime(date), Assets.instance.skin, "roboto-font", new Color(0x6A6474FF));
            lbTime = new Label(GameUtils.formatDate(date), Assets.instance.skin, "roboto-font", new Color(0x6A6474FF));
        }

        lbTNT.setWidth(185);
        lbTNT.setHeight(38);
        lbTNT.setFontScale(0.8f);
        lbTNT.setAlignment(Align.center);
        lbTNT.setPosition(115, 73);
        addActor(lbTNT);

        // Only the title wraps, inside 185 px at 0.8 scale.
        lbTitle.setWrap(true);
        lbTitle.setWidth(185);
        lbTitle.setHeight(38);
        lbTitle.setFontScale(0.8f);
        lbTitle.setAlignment(Align.center);
        lbTitle.setPosition(115, 33);
        addActor(lbTitle);

        lbStatus.setWidth(126);
        lbStatus.setHeight(46);
        lbStatus.setFontScale(0.7f);
        lbStatus.setPosition(1278, 82);
        addActor(lbStatus);

        lbDate.setWidth(124);
        lbDate.setHeight(32);

        lbTime.setWidth(124);
        lbTime.setHeight(32);

        lbDate.setFontScale(0.7f);
        lbTime.setFontScale(0.7f);

        lbDate.setAlignment(Align.right);
        lbTime.setAlignment(Align.right);

        lbDate.setPosition(1230, 50);
        lbTime.setPosition(1230, 25);

        addActor(lbDate);
        addActor(lbTime);


        // 900 is the collapsed width that setExpanded switches with 1025. The content label is
        // added after this background so it is drawn over it.
        ibg2 = new Image(Assets.getPatchDrawable("db-ib-bg2"));
        ibg2.setWidth(900);
        ibg2.setHeight(95);
        ibg2.setPosition(327, 27);
        addActor(ibg2);

        lbContent.setWidth(871);
        lbContent.setHeight(64);
        lbContent.setPosition(344, 43);
        addActor(lbContent);

        // Nothing in this class makes the checkbox visible; it starts hidden.
        toggle = new FlipButton("homthu-checkbox-false", "homthu-checkbox-true", true);
        toggle.addListener(new ToggleListener(this));
        toggle.setVisible(false);

        toggle.setPosition(1270,40);
        addActor(toggle);

        // The empty label is an invisible hit area over x 0 to 1270. It is added last so it sits
        // above the other actors and takes their clicks. It stops at x 1270, where the checkbox
        // begins.
        Label dummy = new Label("", Assets.instance.skin, "avobold-font", new Color(0xffffffff));

        dummy.setWidth(1270);
        dummy.setHeight(145);
        dummy.addListener(new IndexClickListener(this, mailPanel, index));
        addActor(dummy);


    }

    /**
     * Expanding adds 125 px to the content background and hides status, date and time, whose area
     * from x 1230 it then covers. The content label keeps its 871 width, and the checkbox is not
     * touched here.
     */
    public void setExpanded(boolean isExpanded) {
        if(isExpanded) {
            ibg2.setWidth(1025);
        } else {
            ibg2.setWidth(900);
        }
        lbStatus.setVisible(!isExpanded);
        lbDate.setVisible(!isExpanded);
        lbTime.setVisible(!isExpanded);
    }
}
