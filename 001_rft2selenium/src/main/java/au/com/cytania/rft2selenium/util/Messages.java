/*
 * Offers a string lookup by key that returns null for every key.
 */
package au.com.cytania.rft2selenium.util;

public class Messages {
	 public static String getString(String key) {
	     return null;
	 }
}
