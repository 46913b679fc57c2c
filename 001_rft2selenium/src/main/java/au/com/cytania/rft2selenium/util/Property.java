package au.com.cytania.rft2selenium.util;

/**
 * A property name with its value, as given to SubitemFactory.
 */
public class Property {

	private String propertyName;
	private Object propertyValue;

	public Property(String propertyName, Object propertyValue) {
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object getPropertyValue() {
		return propertyValue;
	}
}
