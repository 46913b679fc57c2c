package au.com.cytania.rft2selenium.objects;

/**
 * The anchor of a pattern find: a name/value pair and the name of a second attribute whose
 * value the pattern is matched against.
 */
public class REanchor {

	private String a1Name;
	private String a1Value;
	private String a2Name;

	public REanchor(String a1Name, String a1Value, String a2Name) {
		this.a1Name = a1Name;
		this.a1Value = a1Value;
		this.a2Name = a2Name;
	}

	public String getA1Name() {
		return a1Name;
	}

	public String getA1Value() {
		return a1Value;
	}

	public String getA2Name() {
		return a2Name;
	}
}
