package au.com.cytania.rft2selenium.util;

import java.util.regex.Pattern;

/**
 * Wraps a compiled pattern that must match a whole value; case is ignored unless asked otherwise.
 */
public class RegularExpression {
	
	
	/**
	 * The pattern to be retrieved
	 */
	private Pattern pattern;
	
	/**
	 * 
	 * the pattern matching is case-sensitive or not, default is false.
	 * 
	 */
	private boolean isCaseSensitive=false;
	
	/**
	 * the constructor
	 * 
	 * @param patternStr the pattern String for retrieve pattern 
	 * @param isCaseSensitive is case-sensitive or not 
	 */
	public RegularExpression(String patternStr,boolean isCaseSensitive){
		// Rejecting null here means the pattern is always set, so later calls need no check.
		if(patternStr==null){
			throw new RuntimeException ("Error: RegularExpression pattern string is null. Please double check your input parameter."); 
		}
		/*if one pattern is case-sensitive,just use the original constructor,otherwise 
		pass constructor with parameter Pattern.CASE_INSENSITIVE*/
		if(isCaseSensitive){
			pattern = Pattern.compile(patternStr);
		}
		else{
			// Without UNICODE_CASE, only US-ASCII letters compare case-insensitively.
			pattern = Pattern.compile(patternStr,Pattern.CASE_INSENSITIVE);
		}
		this.isCaseSensitive = isCaseSensitive;
	}
	/**
	 * 
	 * retrieve the pattern
	 * 
	 * @return pattern 
	 */
	public Pattern retrivePattern(){
		return pattern;
	}

	/**
	 * 
	 * return the case-sensitive status 
	 * 
	 * @return true indicate case-sensitive,otherwise false
	 */
	public boolean isCaseSensitive() {
		return isCaseSensitive;
	}

	public boolean isMatched(String attrValue){
		//TODO: need think more on following special case. when attribute Value is null then whether the pattern is
		//match or not.
		 if (null == attrValue)
	            return false;
		     
		// matches() needs the whole value, so a against bab fails while .*a.* succeeds.
		return pattern.matcher(attrValue).matches();
	}
	
	public static void main(String [] args){
		String test = null;
		RegularExpression pattern = new RegularExpression(".*a.*",false);
		System.out.println(" is match ? :"+pattern.isMatched(test));
		
	}
}
