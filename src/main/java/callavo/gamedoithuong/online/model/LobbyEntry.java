/*
 * Plain holder with public fields: title stays null, the other strings start empty and enabled
 * starts true.
 */
package callavo.gamedoithuong.online.model;

public class LobbyEntry {
    public String title;
    public int count = 0;
    public String name = "";
    public String value = "";
    public boolean enabled = true;
    public String description = "";
}
