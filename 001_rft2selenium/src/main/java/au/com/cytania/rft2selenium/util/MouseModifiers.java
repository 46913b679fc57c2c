/*
 * Performs modified mouse clicks on an element through Selenium Actions built on the shared
 * driver. The modifier is chosen by a string value: the one-argument click handles RIGHT,
 * CTRL_LEFT and SHIFT_LEFT, and the point variant handles only RIGHT.
 */
package au.com.cytania.rft2selenium.util;

import au.com.cytania.rft2selenium.JavaSeleniumSuperClass;

import java.awt.Point;

import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Action;
import org.openqa.selenium.interactions.Actions;

public class MouseModifiers {
	String VALUE;

	public MouseModifiers(String value) {
		this.VALUE = value;
	}

	public void click(WebElement targetTo) {
		Actions action = new Actions(JavaSeleniumSuperClass.driver);
		
		// Matching here is case-sensitive, and any other value does nothing.
		if (VALUE.equals("RIGHT")) {
			action.contextClick(targetTo);
			action.build().perform();
		}

		else if (VALUE.equals("CTRL_LEFT")) {
			// The key is released after the click so the modifier is not left held for later
			// actions.
			action.keyDown(Keys.LEFT_CONTROL).click(targetTo).keyUp(Keys.LEFT_CONTROL).build().perform();
        }

		else if (VALUE.equals("SHIFT_LEFT")) {
			action.keyDown(Keys.LEFT_SHIFT).click(targetTo).keyUp(Keys.LEFT_SHIFT).build().perform();
        }

    }

	public void click(WebElement targetTo, Point p) {
		Actions builder = new Actions(JavaSeleniumSuperClass.driver);
		if (VALUE.equalsIgnoreCase("RIGHT")) {
			
			// Moves by the point's offset from the current mouse position, left-clicks there, then
			// context-clicks the target.
			Action rightClickOnAction = builder.moveByOffset((int) p.getX(),
					                       (int) p.getY()).
										   click().
											   contextClick(targetTo).build();
			rightClickOnAction.perform();
		}

	}
}
