/*
 * A column sub-item that adds no state or behaviour to SubItem.
 */
package au.com.cytania.rft2selenium.items;

public class Column extends SubItem {
}
