/*
 * A GuiTestObject for select lists, adding no behaviour beyond its parent.
 */
package au.com.cytania.rft2selenium.objects;

import org.openqa.selenium.WebElement;

public class SelectGuiSubitemTestObject extends GuiTestObject {

	public SelectGuiSubitemTestObject(WebElement element) {
		super(element);
	}
}
