/*
 * A GuiTestObject for checkbox-like controls, adding no behaviour beyond its parent.
 */
package au.com.cytania.rft2selenium.objects;

import org.openqa.selenium.WebElement;

public class ToggleGUITestObject extends GuiTestObject {

	public ToggleGUITestObject(WebElement element) {
		super(element);
	}
}
