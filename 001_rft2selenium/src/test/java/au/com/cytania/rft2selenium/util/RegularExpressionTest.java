/*
 * Checks RegularExpression: a match must cover the whole value, case is ignored unless the flag is
 * true, and a null value never matches.
 */
package au.com.cytania.rft2selenium.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegularExpressionTest {

	@Test
	public void matchesTheWholeValueIgnoringCaseUnlessAsked() {
		assertTrue(new RegularExpression("ab.*", false).isMatched("ABC"));
		assertFalse(new RegularExpression("ab.*", true).isMatched("ABC"));
		assertFalse(new RegularExpression("a", false).isMatched("bab"));
		assertFalse(new RegularExpression(".*", false).isMatched(null));
	}
}
