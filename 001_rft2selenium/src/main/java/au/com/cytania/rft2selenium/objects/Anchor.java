package au.com.cytania.rft2selenium.objects;

/**
 * One or two name/value pairs that find a test object; relationShip is "d" for a descendant and
 * "c" for a child.
 */
public class Anchor {

	private String a1Name;
	private String a1Value;
	private String a2Name;
	private String a2Value;
	private String relationShip;

	public Anchor(String a1Name, String a1Value, String a2Name, String a2Value, String relationShip) {
		this.a1Name = a1Name;
		this.a1Value = a1Value;
		this.a2Name = a2Name;
		this.a2Value = a2Value;
		this.relationShip = relationShip;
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

	public String getA2Value() {
		return a2Value;
	}
}
