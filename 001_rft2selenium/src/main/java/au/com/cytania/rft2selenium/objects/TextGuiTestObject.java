/*
 * A GuiTestObject for text fields, adding no behaviour beyond its parent.
 */
package au.com.cytania.rft2selenium.objects;

import org.openqa.selenium.WebElement;

public class TextGuiTestObject extends GuiTestObject {

	public TextGuiTestObject(WebElement element) {
		super(element);
	}
}
