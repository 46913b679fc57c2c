/*
 * Tests the util module's XpathFormatter, which gets its XPaths from an HTTP service. It runs that
 * service in a child JVM for the whole class and checks both lookups and the error path.
 */
package au.com.cytania.rft2selenium.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import au.com.cytania.rft2selenium.objects.Anchor;
import au.com.cytania.rft2selenium.objects.REanchor;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs against stubs/XpathService.java, started here on the port of RFT2SELENIUM_EMULATOR_URL
 * with FUNCTION_KEY, both set by the build.
 */
public class XpathFormatterTest {

	private static Process service;

	@BeforeClass
	public static void startService() throws Exception {
		int port = URI.create(System.getenv("RFT2SELENIUM_EMULATOR_URL")).getPort();
		// The directory or jar that Anchor was loaded from becomes the child JVM's class path.
		String mainClasses = Paths.get(Anchor.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		// Passing a .java file to java runs it in source-file mode, with the port and key as its
		// arguments. The ../stubs path is relative, so the working directory matters. inheritIO
		// sends the child's output to this console.
		service = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", mainClasses, "../stubs/XpathService.java", String.valueOf(port), System.getenv("FUNCTION_KEY"))
				.inheritIO().start();
		// Polls every 200 ms until a connection succeeds. It gives up after 151 failed tries
		// (about 30 s), or at once if the child has exited, and rethrows the last connect error.
		for (int tries = 0; ; tries++) {
			try (Socket socket = new Socket("localhost", port)) {
				return;
			} catch (IOException notYet) {
				if (tries == 150 || !service.isAlive()) {
					throw notYet;
				}
				Thread.sleep(200);
			}
		}
	}

	@AfterClass
	public static void stopService() throws InterruptedException {
		service.destroy();
		// waitFor blocks until the destroyed child has actually exited.
		service.waitFor();
	}

	@Test
	public void getXpathReturnsTheServicesXpath() throws Exception {
		assertEquals("INPUT[@type='text' and @name='q']", XpathFormatter.getXpath(new Anchor("class", "Html.INPUT.text", "name", "q", "d")));
		// The quote and the ampersand check that values survive the trip through the query string;
		// an unencoded & would split the pair.
		assertEquals("*[@title=\"it's & more\"]", XpathFormatter.getXpath(new Anchor("title", "it's & more", null, null, "d")));
	}

	@Test
	public void anErrorStatusGivesNoXpath() throws Exception {
		// A class not starting with Html. makes the service answer 400, and getXpath returns null
		// instead of throwing.
		assertNull(XpathFormatter.getXpath(new Anchor("class", "Web.INPUT", "name", "q", "d")));
	}

	@Test
	public void getXpath4RegexReturnsTheServicesXpath() throws Exception {
		assertEquals("A[@href]", XpathFormatter.getXpath4Regex(new REanchor("class", "Html.A", "href")));
	}
}
