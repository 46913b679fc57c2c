/*
 * Wraps any object as a subitem, and getValue() returns it unchanged.
 */
package au.com.cytania.rft2selenium.text;

import au.com.cytania.rft2selenium.items.SubItem;

public class Value extends SubItem {

	protected Object value;

	public Value(Object value) {
		this.value = value;
	}
	
	public Object getValue() {
		return this.value;
	}

}
