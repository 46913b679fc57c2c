/*
 * Browser tests for the input helpers, MouseModifiers clicks and IScreen typing, sharing one page
 * opened before all the tests and closed after them.
 */
package au.com.cytania.rft2selenium.util;

import static org.junit.Assert.assertEquals;

import au.com.cytania.rft2selenium.Browser;
import au.com.cytania.rft2selenium.JavaSeleniumSuperClass;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

public class InputTest {

	@BeforeClass
	public static void open() {
		Browser.open();
	}

	@AfterClass
	public static void close() {
		Browser.close();
	}

	@Test
	public void eachModifierReachesTheElement() {
		WebElement target = JavaSeleniumSuperClass.driver.findElement(By.id("target"));
		new MouseModifiers("RIGHT").click(target);
		new MouseModifiers("CTRL_LEFT").click(target);
		new MouseModifiers("SHIFT_LEFT").click(target);
		new MouseModifiers("right").click(target);
		// The page pushes one entry per handled event into a global events array. Four clicks give
		// only three entries: RIGHT records a context event, and the lowercase "right" name adds
		// none.
		assertEquals("context,click+ctrl,click+shift",
				((JavascriptExecutor) JavaSeleniumSuperClass.driver).executeScript("return events.join(',')"));
	}

	@Test
	public void activeWindowTypesIntoTheFocusedField() {
		WebElement field = JavaSeleniumSuperClass.driver.findElement(By.id("typed"));
		// The click gives the field focus first, because inputKeys types into whatever element
		// currently has focus.
		field.click();
		new IScreen().getActiveWindow().inputKeys("typed here");
		assertEquals("typed here", field.getAttribute("value"));
	}
}
