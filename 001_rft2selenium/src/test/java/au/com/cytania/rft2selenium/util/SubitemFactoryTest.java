/*
 * Checks that atDescendant and atChild put the first Property into the anchor's first pair and an
 * optional second Property into its second pair, and that they reject zero or three properties.
 */
package au.com.cytania.rft2selenium.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import au.com.cytania.rft2selenium.objects.Anchor;

import org.junit.Test;

public class SubitemFactoryTest {

	@Test
	public void descendantAndChildAnchorsKeepTheirProperties() {
		Anchor one = SubitemFactory.atDescendant(new Property("id", "city"));
		assertEquals("id", one.getA1Name());
		assertEquals("city", one.getA1Value());
		// With one property, the second pair stays null.
		assertNull(one.getA2Name());

		Anchor two = SubitemFactory.atChild(new Property("class", "Html.A"), new Property("text", "Home"));
		assertEquals("Html.A", two.getA1Value());
		assertEquals("text", two.getA2Name());
		assertEquals("Home", two.getA2Value());
	}

	@Test
	public void noneOrThreePropertiesThrow() {
		assertThrows(RuntimeException.class, () -> SubitemFactory.atDescendant());
		assertThrows(RuntimeException.class, () -> SubitemFactory.atChild(new Property("a", "1"), new Property("b", "2"), new Property("c", "3")));
	}
}
