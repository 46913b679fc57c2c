/*
 * Tests ObjectSpy.callTestObjectSubClass against a live page. Each find searches below the html
 * element for descendants matching an HTML class plus one name/value pair. The tests check the
 * wrapper type chosen, the properties spied onto each match, the order of the matches, and the
 * fallbacks for dialogs and unknown classes. One browser serves all the tests, so the alert test
 * must close its alert.
 */
package au.com.cytania.rft2selenium.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import au.com.cytania.rft2selenium.Browser;
import au.com.cytania.rft2selenium.JavaSeleniumSuperClass;
import au.com.cytania.rft2selenium.objects.Anchor;
import au.com.cytania.rft2selenium.objects.GuiTestObject;
import au.com.cytania.rft2selenium.objects.SelectGuiSubitemTestObject;
import au.com.cytania.rft2selenium.objects.TestObject;
import au.com.cytania.rft2selenium.objects.TextGuiTestObject;
import au.com.cytania.rft2selenium.objects.ToggleGUITestObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ObjectSpyTest {

	/**
	 * Root html element that every find searches beneath; it is set once in open.
	 */
	private static WebElement page;

	@BeforeClass
	public static void open() {
		Browser.open();
		page = JavaSeleniumSuperClass.driver.findElement(By.tagName("html"));
	}

	@AfterClass
	public static void close() {
		Browser.close();
	}

	/**
	 * Builds a descendant anchor keyed on the class property plus one name/value pair, with "//"
	 * as the XPath prefix; the default response is null.
	 */
	private static TestObject[] find(String htmlClass, String name, String value) {
		return ObjectSpy.callTestObjectSubClass(page, new Anchor("class", htmlClass, name, value, "d"), "//", null, null);
	}

	@Test
	public void findsTextInputByName() {
		TestObject[] found = find("Html.INPUT.text", "name", "q");
		assertEquals(1, found.length);
		assertEquals(TextGuiTestObject.class, found[0].getClass());
		assertEquals("hello", found[0].getProperty(".value"));
		// An attribute the element lacks is spied as the string N/A, not null.
		assertEquals("N/A", found[0].getProperty(".id"));
	}

	@Test
	public void findsSelectByIdWithSelectedOption() {
		TestObject[] found = find("Html.SELECT", "id", "city");
		assertEquals(1, found.length);
		assertEquals(SelectGuiSubitemTestObject.class, found[0].getClass());
		assertEquals("town", found[0].getProperty(".name"));
		// For a select, .value holds the text of the selected option, while .name holds the
		// element's name attribute.
		assertEquals("Sydney", found[0].getProperty(".value"));
	}

	@Test
	public void checkboxesCarryTheirCheckedState() {
		TestObject[] found = find("Html.INPUT.checkbox", "name", "opt");
		assertEquals(2, found.length);
		assertEquals(ToggleGUITestObject.class, found[0].getClass());
		// CHECKED is stored as the string "true" or "false", not as a Boolean, in the order the
		// matches were found.
		assertEquals("true", found[0].getProperty("CHECKED"));
		assertEquals("false", found[1].getProperty("CHECKED"));
		assertEquals("c1", found[0].getProperty(".id"));
		assertEquals("N/A", found[1].getProperty(".id"));
	}

	@Test
	public void linksCarryTheirIndexAmongTheMatches() {
		TestObject[] found = find("Html.A", "name", "nav");
		assertEquals(2, found.length);
		// .classIndex is an Integer giving each element's position among the matches, counting
		// from 0.
		assertEquals(0, found[0].getProperty(".classIndex"));
		assertEquals(1, found[1].getProperty(".classIndex"));
		assertEquals("Two", found[1].getProperty(".text"));
		assertEquals("menu", found[0].getProperty(".className"));
	}

	@Test
	public void divsArePlainTestObjectsWithoutProperties() {
		TestObject[] found = find("Html.DIV", "class", "box");
		assertEquals(2, found.length);
		// Div matches are wrapped as plain TestObject with no spied properties, so getProperty
		// returns null.
		assertEquals(TestObject.class, found[0].getClass());
		assertNull(found[0].getProperty(".id"));
		// No match gives an empty array rather than null; with a null pair the tag alone is tested
		// and two divs are found.
		assertEquals(0, find("Html.DIV", "class", "none").length);
		assertEquals(2, find("Html.DIV", null, null).length);
	}

	@Test
	public void findsALabelByAnAttribute() {
		TestObject[] found = find("Html.LABEL", "id", "lbl");
		assertEquals(1, found.length);
		assertEquals("Query", found[0].getProperty(".value"));
	}

	@Test
	public void findsAnAlertByItsText() {
		// Opens a browser alert; the finally block accepts it so that later tests do not run with
		// an alert still open.
		JavaSeleniumSuperClass.driver.findElement(By.id("alert")).click();
		try {
			TestObject[] found = find("Html.DialogStatic", "text", "Hello there");
			assertEquals(1, found.length);
			// An alert found by its text comes back as a plain GuiTestObject.
			assertEquals(GuiTestObject.class, found[0].getClass());
		} finally {
			JavaSeleniumSuperClass.driver.switchTo().alert().accept();
		}
	}

	@Test
	public void dialogLookupsFallThroughToTheButtonLookup() {
		// A DialogButton searched by value resolves to the page's button, wrapped as a
		// ToggleGUITestObject.
		TestObject[] found = find("Html.DialogButton", "value", "Alert");
		assertEquals(1, found.length);
		assertEquals(ToggleGUITestObject.class, found[0].getClass());
		JavaSeleniumSuperClass.driver.findElement(By.id("alert")).click();
		// With an alert open, a DialogStatic lookup by value rather than by text still falls
		// through to the same button lookup.
		found = find("Html.DialogStatic", "value", "Alert");
		assertEquals(1, found.length);
		assertEquals(ToggleGUITestObject.class, found[0].getClass());
	}

	@Test
	public void unknownClassGivesBackTheDefaultResponse() {
		TestObject[] defaults = new TestObject[0];
		// For an unrecognised class the caller's default array is returned itself, which
		// assertSame checks by identity.
		assertSame(defaults, ObjectSpy.callTestObjectSubClass(page, new Anchor("class", "Html.VIDEO", "id", "v", "d"), "//", defaults, null));
	}
}
