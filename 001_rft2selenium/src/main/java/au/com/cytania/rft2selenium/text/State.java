/*
 * Holds a selection flag as an int. The two factories create states 1 and 0, and isSelected() is
 * true only when the stored value is 1.
 */
package au.com.cytania.rft2selenium.text;

public class State {
	private final static int SELECTED = 1;
	private final static int NOT_SELECTED = 0;

	private int state;

	public State(int state) {
		this.state = state;
	}

	public static State selected(){
		return new State(SELECTED);
	}
	
	public static State notSelected(){
		return new State(NOT_SELECTED);
	}
	public boolean isSelected() {
		return state == SELECTED;
	}
}
