/*
 * A GUI test object made either from a found element, or from a browser alert with a null element.
 */
package au.com.cytania.rft2selenium.objects;

import org.openqa.selenium.Alert;
import org.openqa.selenium.WebElement;

public class GuiTestObject extends TestObject {

	private Alert alert;

	public GuiTestObject(WebElement element) {
		super(element, false);
	}

	public GuiTestObject(Alert alert) {
		super(null, false);
		this.alert = alert;
	}
}
