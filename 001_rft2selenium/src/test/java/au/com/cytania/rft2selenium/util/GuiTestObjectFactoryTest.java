/*
 * Checks that GuiTestObjectFactory.getTestObject picks its wrapper class from a class name such as
 * Html.Select, ignoring case, and falls back to GuiTestObject for a null or unrecognised name.
 */
package au.com.cytania.rft2selenium.util;

import static org.junit.Assert.assertEquals;

import au.com.cytania.rft2selenium.objects.BrowserTestObject;
import au.com.cytania.rft2selenium.objects.GuiTestObject;
import au.com.cytania.rft2selenium.objects.SelectGuiSubitemTestObject;
import au.com.cytania.rft2selenium.objects.TextGuiTestObject;
import au.com.cytania.rft2selenium.objects.ToggleGUITestObject;

import org.junit.Test;

public class GuiTestObjectFactoryTest {

	/**
	 * Passes a null element, so only the type of the returned wrapper is tested, not its contents.
	 */
	private static Class<?> wrapper(String className) {
		return GuiTestObjectFactory.getTestObject(className, null).getClass();
	}

	@Test
	public void picksTheWrapperByClassNameIgnoringCase() {
		assertEquals(SelectGuiSubitemTestObject.class, wrapper("Html.Select"));
		assertEquals(TextGuiTestObject.class, wrapper("html.input.TEXT"));
		// A password input maps to the same text wrapper as a text input.
		assertEquals(TextGuiTestObject.class, wrapper("Html.INPUT.password"));
		assertEquals(ToggleGUITestObject.class, wrapper("Html.INPUT.checkbox"));
		assertEquals(BrowserTestObject.class, wrapper("Html.HtmlBrowser"));
	}

	@Test
	public void nullAndUnknownNamesGiveAGuiTestObject() {
		assertEquals(GuiTestObject.class, wrapper(null));
		assertEquals(GuiTestObject.class, wrapper("Html.TABLE"));
	}
}
