/*
 * Checks the local XpathFormatter, which turns an Anchor or REanchor into an XPath step with no
 * leading axis. A class value Html.TAG, optionally with .type, becomes the tag plus an optional
 * type test. Other pairs become predicates joined by "and".
 */
package au.com.cytania.rft2selenium.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import au.com.cytania.rft2selenium.objects.Anchor;
import au.com.cytania.rft2selenium.objects.REanchor;

import org.junit.Test;

public class XpathFormatterTest {

	/**
	 * Relationship "d" is passed, yet no expected XPath carries an axis prefix.
	 */
	private static String xpath(String a1Name, String a1Value, String a2Name, String a2Value) {
		return XpathFormatter.getXpath(new Anchor(a1Name, a1Value, a2Name, a2Value, "d"));
	}

	@Test
	public void classWithTypeBecomesTagAndTypeTest() {
		assertEquals("INPUT[@type='text' and @name='q']", xpath("class", "Html.INPUT.text", "name", "q"));
		assertEquals("INPUT[@type='text']", xpath("class", "Html.INPUT.text", null, null));
		assertEquals("SELECT[@id='city']", xpath("class", "Html.SELECT", "id", "city"));
		// The name text tests the element's text(), not an attribute.
		assertEquals("INPUT[@type='button' and text()='OK']", xpath("class", "Html.INPUT.button", "text", "OK"));
	}

	@Test
	public void textAndInternalAttributes() {
		assertEquals("A[text()='Home']", xpath("class", "Html.A", "text", "Home"));
		// Html.textNode names no tag, so any element (*) is matched.
		assertEquals("*[text()='Hi']", xpath("class", "Html.textNode", "text", "Hi"));
		// classIndex, a repeated class pair and TAG as the second name add no predicate, as these
		// assertions show.
		assertEquals("A", xpath("class", "Html.A", "classIndex", "2"));
		assertEquals("INPUT[@type='text']", xpath("class", "Html.INPUT.text", "class", "Html.INPUT.text"));
		assertEquals("*[@id='x' and text()='y']", xpath("id", "x", "text", "y"));
		assertEquals("*[@id='x']", xpath("id", "x", "TAG", "A"));
	}

	@Test
	public void quotesInValuesStayLiterals() {
		// A value with a single quote is wrapped in double quotes. A value with both kinds is
		// split into concat pieces: a'b"c becomes concat('a',"'",'b"c').
		assertEquals("*[@title=\"it's\"]", xpath("title", "it's", null, null));
		assertEquals("*[@title=concat('a',\"'\",'b\"c')]", xpath("title", "a'b\"c", null, null));
	}

	@Test
	public void classMustStartWithHtmlAndNameATag() {
		// Rejected inputs: a class not starting with Html., a class naming no tag, and textNode
		// paired with an attribute other than text.
		assertThrows(RuntimeException.class, () -> xpath("class", "Web.INPUT", "name", "q"));
		assertThrows(RuntimeException.class, () -> xpath("class", "Html", "name", "q"));
		assertThrows(RuntimeException.class, () -> xpath("class", "Html.textNode", "name", "q"));
		assertThrows(RuntimeException.class, () -> XpathFormatter.getXpath4Regex(new REanchor("class", "Web.A", "href")));
	}

	@Test
	public void regexFindTestsTagTypeAndAttributePresence() {
		assertEquals("INPUT[@type='text' and @name]", XpathFormatter.getXpath4Regex(new REanchor("class", "Html.INPUT.text", "name")));
		assertEquals("A[@href]", XpathFormatter.getXpath4Regex(new REanchor("class", "Html.A", "href")));
		assertEquals("A", XpathFormatter.getXpath4Regex(new REanchor("class", "Html.A", "classIndex")));
		assertEquals("*[text()]", XpathFormatter.getXpath4Regex(new REanchor("class", "Html.textNode", null)));
		assertEquals("*[@id='x' and @title]", XpathFormatter.getXpath4Regex(new REanchor("id", "x", "title")));
		// In a regex find, the second attribute only needs to exist; the XPath carries no value
		// for it, and with no class pair the tag is *.
		assertEquals("*[@title]", XpathFormatter.getXpath4Regex(new REanchor(null, null, "title")));
	}
}
