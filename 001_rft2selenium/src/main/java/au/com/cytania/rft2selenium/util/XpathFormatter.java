package au.com.cytania.rft2selenium.util;

import au.com.cytania.rft2selenium.objects.Anchor;
import au.com.cytania.rft2selenium.objects.REanchor;

import java.util.Arrays;
import java.util.List;

public class XpathFormatter {
	/**
	 * a2Name is compared to these in upper case; a matching name never becomes an XPath attribute
	 * test.
	 */
	private static String [] internalAttrs=new String[]{"CELLINDEX","ROWINDEX","CLASSINDEX","TAG"};
	
	/**note: no worry of duplicated values, since internalAttrs are also in rftAttrs, so it won't be fetched to webdriver*/
	public final static List<String> rftAttrs=Arrays.asList(internalAttrs);
	
	/**wraps a value as an XPath string literal, also when it contains quotes*/
	private static String xpathLiteral(String value){
		// XPath 1.0 literals have no escapes, so the quote kind is picked to avoid the value's own
		// quotes; null yields 'null'.
		if(value==null||!value.contains("'")){
			return "'"+value+"'";
		}
		if(!value.contains("\"")){
			return "\""+value+"\"";
		}
		// When both quote kinds are present, concat() is needed: a'b"c becomes
		// concat('a',"'",'b"c').
		return "concat('"+value.replace("'", "',\"'\",'")+"')";
	}
	
	/**
	 * Builds a coarse step for pattern finds that tests tag, type and attribute presence. a2Name
	 * must be non-null unless the class is Html.textNode.
	 */
	public static String getXpath4Regex(REanchor anchor){
		String xpath=null;
		String a1Name=anchor.getA1Name();
		String a1Value=anchor.getA1Value();
		String a2Name=anchor.getA2Name();
		
		if(a1Name!=null){
			if(a1Name.equalsIgnoreCase("class")){
				if(a1Value.equalsIgnoreCase("Html.textNode")){
					xpath="*[text()]";
					return xpath;
				}
				// Html.INPUT.text splits into tag INPUT and type text; with four or more parts the
				// type is lost.
				String [] classEle=a1Value.split("\\.");
				if(classEle.length<2){
					throw new RuntimeException("RegEx find -- invalid parameter: .class value is incorrect");
				}else if(!classEle[0].equalsIgnoreCase("Html")){
					throw new RuntimeException("RegEx find -- invalid parameter:.class value doesn't start with Html");
				}else if(classEle[1]==null||classEle[1].equals("")){
					throw new RuntimeException(" RegEx find -- invalid parameter: .class value starts with Html without any tagName behind it");
				}else{
					xpath=classEle[1];
					if(classEle.length==3&&classEle[2]!=null&&!classEle[2].equals("")){
						//condition with type and other attr combined
						if(rftAttrs.contains(a2Name.toUpperCase())||a2Name.equalsIgnoreCase("text")){
							xpath=xpath+"[@type="+xpathLiteral(classEle[2])+"]";
						}else{
							// Example: Html.INPUT.text with a2 name gives INPUT[@type='text' and
							// @name].
							xpath=xpath+"[@type="+xpathLiteral(classEle[2])+" and @"+a2Name+"]";
						}
					}else{
						if(!rftAttrs.contains(a2Name.toUpperCase())){
							if(a2Name.equalsIgnoreCase("text")){
								//TODO: personally, don't think text() searching is useful here. the return is always true
								xpath=xpath+"[text()]";
							}else{
								xpath=xpath+"[@"+a2Name+"]";
							}
						}
					}
				}
			}else{
				//for CLASSINDEX of RFT, need handle regex differently, can't use position to get index, because
				//RFT index has nothing to do with node position.
				//for CELLINDEX and ROWINDEX, not full coverage, will apply best effort.
				//TAG is metric only, which can't be applied here.
				if(rftAttrs.contains(a2Name.toUpperCase())){
					// An internal a2 name adds no test, so only a1 is checked, by literal
					// equality.
					xpath="*[@"+a1Name+"="+xpathLiteral(a1Value)+"]";
				}else if(a2Name.equalsIgnoreCase("text")){
					//TODO: personally, don't think text() searching is useful here. the return is always true
					xpath="*[text()]";
				}else{
					xpath="*[@"+a1Name+"="+xpathLiteral(a1Value)+" and @"+a2Name+"]";
				}
			}
		}else{
			// Without a1, only the presence of a2 is tested.
			if(a2Name.equalsIgnoreCase("text")){
				xpath="*[text()]";
			}else{
				xpath="*[@"+a2Name+"]";
			}
		}
		
		return xpath;
	}
	
	/**
	 * 
	 * format from Anchor instance to xpath string
	 * 
	 * @param a anchor instance
	 * @return xpath string format
	 */
	public static String getXpath(Anchor a){
		String xpath=null;
		
		String a1Name=a.getA1Name();
		String a1Value=a.getA1Value();
		String a2Name=a.getA2Name();
		String a2Value=a.getA2Value();
		
		if(a1Name.equalsIgnoreCase("class")){//with class
			String [] classEle=a1Value.split("\\.");
			if(classEle.length<2){
				throw new RuntimeException("Non-RegEx find -- invalid parameter: .class value is incorrect.");
			}else if(!classEle[0].equalsIgnoreCase("Html")){
				throw new RuntimeException("Non-RegEx find -- invalid parameter:.class value doesn't start with Html.");
			}else if(classEle[1]==null||classEle[1].equals("")){
				throw new RuntimeException(" Non-RegEx find -- invalid parameter: .class value starts with Html without any tagName behind it");
			}else{
				//1. special case of text value
				if(a1Value.equalsIgnoreCase("Html.textNode")){
					if(a2Name!=null&&a2Name.equalsIgnoreCase("text")){
						// text()='v' holds if any direct text child equals v exactly.
						return "*[text()="+xpathLiteral(a2Value)+"]";
					}else{
						throw new RuntimeException("Non-RegEx find -- invalid parameter: (\".class\", \"Html.textNode\") "+
								"should followed with  (\".text\",\"textValue\") pair .");
					}
				}
				//2. with one class has two splits, which can be translated to type
				xpath=classEle[1];
				if(classEle.length==3&&classEle[2]!=null&&!classEle[2].equals("")){//type that shouldn't be in rftAttrs && classType
					String xpathPart="[@type="+xpathLiteral(classEle[2]);
					if(a2Name!=null){
						if(!rftAttrs.contains(a2Name.toUpperCase())){
							//class followed with typee
							if(a2Name.equalsIgnoreCase("class")&&a2Value.toUpperCase().contains("HTML.")){
								/**ignore for class*/
								xpath=xpath+xpathPart+"]";
							}else if(a2Name.equalsIgnoreCase("text")){
								xpath=xpath+xpathPart+" and text()="+xpathLiteral(a2Value)+"]";
							}else{
								// Example: Html.INPUT.text with (name, q) gives INPUT[@type='text'
								// and @name='q'].
								xpath=xpath+xpathPart+" and @"+a2Name+"="+xpathLiteral(a2Value)+"]";
							}
						}else{
							/**ignore this field, since type has already covered these kind of classes, for example, INDEX,Instance and etc.*/
							xpath=xpath+xpathPart+"]";
						}
					}else{
						xpath=xpath+xpathPart+"]";
					}
					
				}else if(a2Name!=null){
					if(!rftAttrs.contains(a2Name.toUpperCase())&&
							!(a2Name.equalsIgnoreCase("class")&&a2Value.toUpperCase().contains("HTML."))){
						if(a2Name.equalsIgnoreCase("text")){
							xpath=xpath+"[text()="+xpathLiteral(a2Value)+"]";
						}else{
							xpath=xpath+"[@"+a2Name+"="+xpathLiteral(a2Value)+"]";
						}
					}else{
						//ignore if classIndex or classInstance are followed with class index and instance
					}
				}
			}
		}else{//without class
			String xpathPart=null;
			if(a1Name.equalsIgnoreCase("text")){
				// The bracket stays open so that a second pair can join with 'and'.
				xpathPart="*[text()="+xpathLiteral(a1Value);
			}else{
				xpathPart="*[@"+a1Name+"="+xpathLiteral(a1Value);
			}
			
			if(a2Name!=null){
				if(!rftAttrs.contains(a2Name.toUpperCase())){
					if(a2Name.equalsIgnoreCase("class")&&a2Value.toUpperCase().contains("HTML.")){
						/**ignore for class*/
						xpath=xpathPart+"]";
					}else if(a2Name.equalsIgnoreCase("text")){
						xpath=xpathPart+" and text()="+xpathLiteral(a2Value)+"]";
					}else{
						xpath=xpathPart+" and @"+a2Name+"="+xpathLiteral(a2Value)+"]";
					}
				}else{
					/**ignore this field, since type has already covered these kind of classes, for example, INDEX,Instance and etc.*/
					xpath=xpathPart+"]";
				}
			}else{
				xpath=xpathPart+"]";
			}
		}
		return xpath;
	}
}
