/*
 * Wraps the focused element of the shared static driver as an IWindow.
 */
package au.com.cytania.rft2selenium.util;

import au.com.cytania.rft2selenium.JavaSeleniumSuperClass;

public class IScreen  {
	public IWindow getActiveWindow(){
		return new IWindow(JavaSeleniumSuperClass.driver.switchTo().activeElement());
	}
	
}
