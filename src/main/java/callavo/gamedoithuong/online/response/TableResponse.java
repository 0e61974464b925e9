/*
 * Parses a code, a title, a message and a list of tables from one ServerMessage, building one
 * TableInfo per element of the b14 array. tables is created empty at construction, so getTables
 * never returns null: without b14 it is simply empty.
 */
package callavo.gamedoithuong.online.response;

import java.util.ArrayList;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class TableResponse {

	private int code;
	/**
	 * Initialized here rather than inside the b14 branch, so the list exists even when the key is
	 * missing.
	 */
	private ArrayList<TableInfo> tables = new ArrayList<TableInfo>();
	private String title;
	private String message;
	public TableResponse(ServerMessage table) {
		if(table.has("b13")){
			code = table.getInt("b13");
		}
		if(table.has("e3")){
			title = table.getString("e3");
		}
		if(table.has("r16")){
			message = table.getString("r16");
		}
		if(table.has("b14")){
			JsonArray jsArray =  table.getJsonArray("b14");
			// Tables keep the order of the array, and each TableInfo parses its own nested
			// message.
			for(int i = 0; i<jsArray.length(); i++){
				ServerMessage msg  = jsArray.getMessage(i);
				tables.add(new TableInfo(msg));
			}
		}
	}
	public ArrayList<TableInfo> getTables() {
		return tables;
	}
	public int getCode() {
		return code;
	}


}
