/*
 * A cell sub-item that holds the column and row locating it.
 */
package au.com.cytania.rft2selenium.items;

public class Cell extends SubItem {

	private Column column;
	private Row row;

	public Cell(Column column, Row row) {
		this.column = column;
		this.row = row;
	}
}
