package au.com.cytania.rft2selenium.items;

/**
 * Base of the parts of a test object, such as a row, a column, a cell or a value.
 */
public class SubItem {
}
