/*
 * Declares a text clipboard with a string setter and getter.
 */
package au.com.cytania.rft2selenium.util;

public  interface IClipboard {
	public  void setText(String str);
	
	public String getText();
}
