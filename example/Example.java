/*
 * Runs the library end to end on a local HTML file. It puts a headless ChromeDriver into the
 * shared static and searches below the page's html element by anchor. For each match it prints the
 * wrapper class with selected spied properties, then prints the XPath built for one anchor. The
 * finally block quits the driver even when a step throws.
 */
import au.com.cytania.rft2selenium.JavaSeleniumSuperClass;
import au.com.cytania.rft2selenium.objects.Anchor;
import au.com.cytania.rft2selenium.objects.TestObject;
import au.com.cytania.rft2selenium.util.ObjectSpy;
import au.com.cytania.rft2selenium.util.Property;
import au.com.cytania.rft2selenium.util.SubitemFactory;
import au.com.cytania.rft2selenium.util.XpathFormatter;

import java.io.File;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Opens the page given as the first argument in headless Chromium, finds objects on it by anchor
 * and prints them with their spied properties, then prints the XPath of an anchor.
 */
public class Example {

	/**
	 * Properties printed for each match when present; a key for which getProperty returns null is
	 * left out of the line.
	 */
	private static final String[] KEYS = {".id", ".name", ".value", "CHECKED"};

	public static void main(String[] args) throws Exception {
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-background-networking",
				"--disable-component-update", "--disable-sync", "--no-first-run");
		JavaSeleniumSuperClass.driver = new ChromeDriver(options);
		try {
			// args[0] is a file path, and toURI turns it into a file: URL. With no argument this
			// throws, and finally still quits the driver.
			JavaSeleniumSuperClass.driver.get(new File(args[0]).toURI().toString());
			WebElement page = JavaSeleniumSuperClass.driver.findElement(By.tagName("html"));
			show(page, new Anchor("class", "Html.INPUT.text", "name", "q", null));
			show(page, new Anchor("class", "Html.SELECT", "id", "city", null));
			show(page, new Anchor("class", "Html.INPUT.checkbox", "id", "exact", null));
			// atDescendant builds the Anchor from two Property pairs, class first and name second.
			Anchor anchor = SubitemFactory.atDescendant(new Property("class", "Html.INPUT.text"), new Property("name", "q"));
			System.out.println("XPath of (class, Html.INPUT.text, name, q): " + XpathFormatter.getXpath(anchor));
		} finally {
			JavaSeleniumSuperClass.driver.quit();
		}
	}

	private static void show(WebElement page, Anchor anchor) {
		// An anchor with no second pair prints null=null in this header.
		System.out.println(anchor.getA1Value() + " with " + anchor.getA2Name() + "=" + anchor.getA2Value() + ":");
		// An empty array is the default response, so an unrecognised class prints only the header
		// line.
		for (TestObject found : ObjectSpy.callTestObjectSubClass(page, anchor, "//", new TestObject[0], null)) {
			StringBuilder line = new StringBuilder("  " + found.getClass().getSimpleName());
			for (String key : KEYS) {
				if (found.getProperty(key) != null) {
					line.append(' ').append(key).append('=').append(found.getProperty(key));
				}
			}
			System.out.println(line);
		}
	}
}
