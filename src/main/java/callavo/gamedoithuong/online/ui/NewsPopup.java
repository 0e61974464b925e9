/*
 * Builds a news item as a clickable thumbnail plus a hidden overlay: a background panel, a
 * close-button image and a scrollable table with title, time and body labels. Clicking the
 * thumbnail calls showWithAnimation(true), which fades the overlay in. Clicking the text container
 * calls showWithAnimation(false), which fades it out. The Show/Hide task classes and the listeners
 * read the package-private fields backgroundImage, closeButton and container, so the constructor
 * sets all three before any click can reach them. Children draw in the order added: thumbnail,
 * then background, then close button, with the container on top.
 */
package callavo.gamedoithuong.online.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class NewsPopup extends Group {
    private RemoteImageView thumbnail;
    Table container = new Table();
    Image backgroundImage, closeButton;
    private Table textTable;
    private Label titleLabel, timeLabel, contentLabel;
    private ScrollPane scrollPane;
    /**
     * Expects at least four arguments: title, time, body text and image URL. args[3] must be
     * non-null. A null title, time or body keeps that label's placeholder text.
     */
    public NewsPopup(String... args){
        // An empty URL selects the default image from Assets and attaches the plain show listener.
        if(args[3].equals("")) {
            thumbnail = new RemoteImageView(Assets.getString("db-default-img"), Assets.getString("db-default"), 983, 687);
            thumbnail.setPosition(0, 2);
            addActor(thumbnail);
            thumbnail.addListener( new ShowPopupListener(this));
        } else {
            // The name handed to RemoteImageView is the last path segment, e.g. "news/2/pic.png"
            // gives "pic.png". With no '/', lastIndexOf returns -1, so the whole URL is used.
            String filename = args[3].substring(args[3].lastIndexOf('/') + 1);
            try{
                thumbnail = new RemoteImageView(filename, args[3], 983, 687);
                thumbnail.setPosition(0, 2);
                addActor(thumbnail);
            } catch (Exception ex){
                // If building the remote view throws, the default image is shown instead. The URL
                // listener below is attached either way, because it sits outside the try.
                thumbnail = new RemoteImageView(Assets.getString("db-default-img"), Assets.getString("db-default"), 983, 687);
                thumbnail.setPosition(0, 2);
                addActor(thumbnail);
                ex.printStackTrace();
            }
            thumbnail.addListener( new ShowPopupFromUrlListener(this));
        }

        // Sized slightly larger than the 983x687 thumbnail, so the panel covers it when shown.
        backgroundImage = new Image(Assets.getPatchDrawable("thongbao-background-doctin"));
        backgroundImage.setWidth(985);
        backgroundImage.setHeight(690);
        addActor(backgroundImage);


        closeButton = new Image(Assets.instance.skin.getDrawable("home-bai-close"));
        closeButton.setPosition(905, 615);
        addActor(closeButton);

        container.clear();

        textTable = new Table();
        textTable.defaults().expandX();
        try {
            titleLabel = new Label("Đang cập nhật", Assets.instance.skin, "basaunang-font", new Color(0xFFE58CFF));
            if(args[0] != null)
                titleLabel.setText(args[0]);

            titleLabel.setWrap(true);
            titleLabel.setWidth(868);
            titleLabel.setHeight(titleLabel.getPrefHeight());
            titleLabel.setFontScale(1.4f);
            titleLabel.setAlignment(Align.center);
            textTable.add(titleLabel).width(868).height(titleLabel.getPrefHeight()).align(Align.top).padTop(20);
            textTable.row();

            timeLabel = new Label("Thời gian(đang cập nhật...)", Assets.instance.skin, "roboto-font", new Color(0xFFE58CFF));
            if(args[1] != null)
                timeLabel.setText(args[1]);
            timeLabel.setWidth(373);
            timeLabel.setHeight(timeLabel.getPrefHeight());
            timeLabel.setWrap(true);
            timeLabel.setFontScale(0.9f);
            timeLabel.setAlignment(Align.left);
            textTable.add(timeLabel).width(868).height(timeLabel.getPrefHeight()).align(Align.top).padTop(30).padLeft(20);
            textTable.row();

            contentLabel = new Label("Nội dung(đang cập nhật...)", Assets.instance.skin, "default-font", new Color(0xECE2FBFF));
            if(args[2] != null)
                contentLabel.setText(args[2]);
            contentLabel.setWidth(970);
            contentLabel.setHeight(contentLabel.getPrefHeight());
            contentLabel.setWrap(true);
            contentLabel.setFontScale(1f);
            contentLabel.setAlignment(Align.topLeft);
            // The body cell reserves the body's preferred height plus the title and time heights
            // plus 300. For example, 400 + 50 + 20 + 300 = 770 pixels, which leaves extra room
            // below the text inside the scroll pane.
            textTable.add(contentLabel).width(868).height(contentLabel.getPrefHeight() + titleLabel.getPrefHeight() + timeLabel.getPrefHeight() + 300).align(Align.topLeft).padTop(30).padLeft(20);
        }catch (Exception ex){
            // A failure while building labels is only logged. Rows added before it stay in the
            // table, and the popup is still built.
            ex.printStackTrace();
        }

        // Wraps the text table so a long body scrolls inside the 970x665 container.
        scrollPane = new ScrollPane( textTable, Assets.instance.skin);
        scrollPane.setZIndex(1);
        scrollPane.setWidth(970);
        scrollPane.setHeight(675);

        container.setPosition(10, 10);
        container.setWidth(970);
        container.setHeight(665);
        container.add(scrollPane).expand().align(Align.top);
        // Any click inside the text container hides the overlay again.
        container.addListener(new HidePopupListener(this));

        addActor(container);
        // Only the thumbnail starts visible; the overlay parts appear through showWithAnimation.
        backgroundImage.setVisible(false);
        container.setVisible(false);
        closeButton.setVisible(false);
    }

    /**
     * Fades the overlay in or out over 0.5 seconds. On show, the background and container become
     * visible at once, drop to alpha 0 and fade up. The close button stays hidden until its task
     * runs at the end of its own fade, so it appears fully opaque. On hide, each part fades to
     * alpha 0 and its task then makes it invisible, so it stops drawing and taking clicks. A
     * second call during a fade adds new sequences next to the running ones.
     */
    public void showWithAnimation(boolean show){
        if (show){
            backgroundImage.setVisible(show);
            container.setVisible(show);

            // The background stops at 0.95 alpha, leaving it slightly see-through.
            backgroundImage.addAction(sequence(alpha(0f), alpha(0.95f, 0.5f), run(new ShowBackgroundTask(this, show))));
            container.addAction(sequence(alpha(0f), alpha(1f, 0.5f), run(new ShowContainerTask(this, show))));
            closeButton.addAction(sequence(alpha(0f), alpha(1f, 0.5f), run(new ShowCloseButtonTask(this, show))));
        } else {
            backgroundImage.addAction(sequence(alpha(0f, 0.5f), run(new HideBackgroundTask(this, show))));
            container.addAction(sequence(alpha(0f, 0.5f), run(new HideContainerTask(this, show))));
            closeButton.addAction(sequence(alpha(0f, 0.5f), run(new HideCloseButtonTask(this, show))));
        }
    }
}
