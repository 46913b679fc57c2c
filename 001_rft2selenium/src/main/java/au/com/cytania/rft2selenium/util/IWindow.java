/*
 * Wraps a WebElement so that strings passed to inputKeys are sent to it as keystrokes.
 */
package au.com.cytania.rft2selenium.util;

import org.openqa.selenium.WebElement;

public class IWindow{

	private WebElement webElement;
	
	public IWindow(WebElement element){
		this.webElement = element;
	}
	
	public void inputKeys(String keys){ 
		this.webElement.sendKeys(keys);
	}
}
