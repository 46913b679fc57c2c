/*
 * Maps a class-name string such as Html.INPUT.text to a test-object wrapper around a WebElement.
 * Names are compared without regard to case, and null or unrecognised names fall back to the
 * generic GuiTestObject.
 */
package au.com.cytania.rft2selenium.util;

import au.com.cytania.rft2selenium.objects.BrowserTestObject;
import au.com.cytania.rft2selenium.objects.GuiTestObject;
import au.com.cytania.rft2selenium.objects.SelectGuiSubitemTestObject;
import au.com.cytania.rft2selenium.objects.TestObject;
import au.com.cytania.rft2selenium.objects.TextGuiTestObject;
import au.com.cytania.rft2selenium.objects.ToggleGUITestObject;

import org.openqa.selenium.WebElement;

public class GuiTestObjectFactory {
	
	public static TestObject getTestObject(String rftClassName, WebElement element){
		
		// Null is checked first so that the equalsIgnoreCase calls below cannot throw.
		if(rftClassName==null){
			return new GuiTestObject(element);
		}
		if(rftClassName.equalsIgnoreCase("html.SELECT")){
			return new SelectGuiSubitemTestObject(element); 
		}
		// Text and password inputs share one wrapper type.
		if(rftClassName.equalsIgnoreCase("Html.INPUT.text")||
		   rftClassName.equalsIgnoreCase("Html.INPUT.password")){
			 return new TextGuiTestObject(element);
		}
		if(rftClassName.equalsIgnoreCase("Html.INPUT.checkbox")) {
			return new ToggleGUITestObject(element);
		}
		if(rftClassName.equalsIgnoreCase("Html.HtmlBrowser")) {
			return new BrowserTestObject(element);
		}
		
		return new GuiTestObject(element);
	}
}
