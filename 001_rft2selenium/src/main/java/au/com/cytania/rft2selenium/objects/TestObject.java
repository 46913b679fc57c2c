package au.com.cytania.rft2selenium.objects;

import java.util.HashMap;
import java.util.Map;

import org.openqa.selenium.WebElement;

/**
 * Wraps a found element with the properties spied from it.
 */
public class TestObject {

	private WebElement element;

	private boolean div;

	private Map<String, Object> properties = new HashMap<String, Object>();

	public TestObject(WebElement element, boolean div) {
		this.element = element;
		this.div = div;
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/**
	 * Returns null for a property that was never set.
	 */
	public Object getProperty(String name) {
		return properties.get(name);
	}
}
