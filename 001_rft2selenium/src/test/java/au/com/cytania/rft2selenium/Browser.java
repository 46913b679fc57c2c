/*
 * Test helper that sets, and later quits, the driver in JavaSeleniumSuperClass. Test classes that
 * need a live page call open before their tests and close after them.
 */
package au.com.cytania.rft2selenium;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/** Starts headless Chromium as the shared driver on the tests' page. */
public class Browser {

	public static void open() {
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-background-networking",
				"--disable-component-update", "--disable-sync", "--no-first-run");
		JavaSeleniumSuperClass.driver = new ChromeDriver(options);
		// page.html must be on the test class path; if it is missing, getResource returns null and
		// this line throws.
		JavaSeleniumSuperClass.driver.get(Browser.class.getResource("/page.html").toString());
	}

	public static void close() {
		JavaSeleniumSuperClass.driver.quit();
	}
}
