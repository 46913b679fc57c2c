package au.com.cytania.rft2selenium;

import org.openqa.selenium.WebDriver;

/**
 * Holds the driver that the whole library shares; the code that uses the library creates it and
 * sets it here.
 */
public class JavaSeleniumSuperClass {
	public static WebDriver driver;
}
