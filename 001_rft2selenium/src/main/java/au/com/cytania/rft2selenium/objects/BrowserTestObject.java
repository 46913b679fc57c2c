/*
 * A GuiTestObject for browser elements, adding no behaviour beyond its parent.
 */
package au.com.cytania.rft2selenium.objects;

import org.openqa.selenium.WebElement;

public class BrowserTestObject extends GuiTestObject {

	public BrowserTestObject(WebElement element) {
		super(element);
	}
}
