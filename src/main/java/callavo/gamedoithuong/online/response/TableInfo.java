/*
 * Parses a server-described table into a title, header, rule text, column definitions from t19 and
 * rows from d17, then draws each row as a scene2d Group of labels and divider images. The
 * constructor must read t19 before d17, because each RowView looks up its cells' columns by index
 * in the enclosing instance's column list. Column widths are percentages of the shared static
 * tableWidth, so changing it affects only rows built afterwards. A row with more cells than there
 * are columns makes columns.get throw IndexOutOfBoundsException.
 */
package callavo.gamedoithuong.online.response;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class TableInfo {
	/**
	 * Total width in pixels that column percentages are scaled against; it is static, so one value
	 * applies to every table.
	 */
	public static int tableWidth = 1145;

	private String title;
	private String header;
	private String rule;
	private ArrayList<Column> columns = new ArrayList<TableInfo.Column>();
	private ArrayList<RowView> rows = new ArrayList<RowView>();

	public TableInfo(ServerMessage table) {
		if (table.has("e3"))
			title = table.getString("e3");
		if (table.has("r16"))
			header = table.getString("r16");
		if (table.has("m0"))
			rule = table.getString("m0");
		if (table.has("t19")) {
			JsonArray jsArray = table.getJsonArray("t19");
			for (int i = 0; i < jsArray.length(); i++) {
				ServerMessage jo = jsArray.getMessage(i);
				columns.add(new Column(jo));
			}
		}

		// Columns must already be filled here because RowView reads them; each element of d17 is
		// itself an array holding one row's cells.
		if (table.has("d17")) {
			JsonArray row = table.getJsonArray("d17");
			for (int i = 0; i < row.length(); i++) {
				JsonArray colunm = row.getJsonArray(i);
				rows.add(new RowView(colunm));
			}
		}

	}

	public ArrayList<RowView> getRows() {
		return rows;
	}

	public ArrayList<Column> getColumns() {
		return columns;
	}

	public String getTitle() {
		return title;
	}
	public String getRule() {
		return rule;
	}

	/**
	 * Column widths are percentages of tableWidth, and align selects center (0), left (1) or right
	 * (2) placement in RowView.
	 */
	public class Column {
		private String name;
		private int width;
		private String color;
		private int align;

		public Column(ServerMessage jo) {
			if (jo.has("e3"))
				name = jo.getString("e3");
			if (jo.has("t6"))
				color = jo.getString("t6");
			if (jo.has("t22"))
				width = jo.getInt("t22");
			if (jo.has("t24"))
				align = jo.getInt("t24");
		}

		public String getName() {
			return name;
		}

		public int getWidth() {
			return width;
		}

		public int getAlign() {
			return align;
		}

		@Override
		public String toString() {
			return "Column [name=" + name + ", width=" + width + ", color="
					+ color + ", align=" + align + "]";
		}
	}

	/**
	 * An inner class that reads the enclosing table's columns, so a RowView can only be built
	 * through a TableInfo.
	 */
	public class RowView extends Group {
		public RowView(JsonArray row) {
			int x = 0;
			for (int i = 0; i < row.length(); i++) {
				// Cell i takes its width and alignment from column i.
				Object value = row.get(i);
				Column column = columns.get(i);

				Color color = Color.WHITE;

				Label label = new Label(value.toString(),
						Assets.instance.skin, "roboto-font", color);
				// column width is a percentage of the table width
				label.setWidth(column.getWidth() * tableWidth / 100);
				// An align value other than 0, 1 or 2 matches none of these branches, leaving the
				// label's default alignment and position.
				if (column.getAlign() == 0) {
					label.setAlignment(Align.center);
					label.setPosition(x, 10);
				}
				if (column.getAlign() == 1) {
					label.setAlignment(Align.left);
					label.setPosition(x + 10, 10);
				}
				if (column.getAlign() == 2) {
					label.setPosition(x - 10, 10);
					label.setAlignment(Align.right);
				}
				label.setWrap(true);
				// x advances by the same truncated width, so the next cell and the divider start
				// where this cell ends; two 25 percent columns put the second cell at x = 286.
				x += column.getWidth() * tableWidth / 100;

				addActor(label);
				// Vertical dividers go only between cells, never after the last one.
				if (i < row.length() - 1) {
					Image bar = new Image(
							Assets.instance.skin
									.getDrawable("db-tx-line-bar"));
					bar.setPosition(x, 0);
					addActor(bar);
				}
				Image bar = new Image(
						Assets.getPatchDrawable("db-tx-line-ngang"));

				// The horizontal line spans the full table width at the row's bottom edge.
				bar.setWidth(tableWidth);

				bar.setPosition(0, 0);
				addActor(bar);
			}
		}
	}

}
