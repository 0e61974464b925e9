/*
 * A group that either wraps a remotely loaded image panel with a title and subtitle, or shows a
 * single icon image; count and speed are stored values with plain accessors.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The two constructors build different content: a RemoteImageView panel with title and subtitle, or a
 * single icon.
 */
public class ItemCard extends Group{

    private RemoteImageView panel;
    private String title;
    private String subtitle;
    private Image icon;
    
    private int count;
    private float speed;
    
    public ItemCard(String descr, String url, String title, String subtitle) {
    	// The panel is always sized 1398 by 615, whatever content the caller passes.
    	this.panel = new RemoteImageView(descr, url, 1398, 615);
        this.title = title;
        this.subtitle = subtitle;
        addActor(this.panel);
    }
    
    /**
     * Cards built this way leave title and subtitle null, so getTitle and getSubtitle return null
     * for them.
     */
    public ItemCard(String name){
    	super();
    	this.icon = ImageFactory.createImage("img-vatpham");
    	this.addActor(icon);
    }
    
    public float getSpeed(){
    	return this.speed;
    }
    public void setSpeed(float speed){
    	this.speed = speed;
    }
    
    public int getCount(){
    	return this.count;
    }
    public void setCount(int count){
    	this.count = count;
    }
    
    public String getTitle(){
    	return this.title;
    }
    
    public String getSubtitle(){
    	return this.subtitle;
    }
    
}
