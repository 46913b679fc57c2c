/*
 * Turns a recorded anchor into Selenium lookups and wraps each matching page element in a
 * TestObject subtype, filled with properties read from the page. The anchor's A1 value names the
 * kind of element, and its A2 name and value supply an attribute test. callTestObjectSubClass
 * picks the case from the A1 value, waits through waitForLoad or waitForModalLoad, and builds an
 * XPath from the caller's prefix, a tag step and an A2 predicate. It then hands each match and its
 * list index to propertyConfiguration, which stores attributes after valueCheck has mapped missing
 * ones to "N/A". Waits and alert checks use the static driver in JavaSeleniumSuperClass, so that
 * driver must be set before any call.
 */
package au.com.cytania.rft2selenium.util;

import au.com.cytania.rft2selenium.JavaSeleniumSuperClass;
import au.com.cytania.rft2selenium.objects.Anchor;
import au.com.cytania.rft2selenium.objects.GuiTestObject;
import au.com.cytania.rft2selenium.objects.SelectGuiSubitemTestObject;
import au.com.cytania.rft2selenium.objects.TestObject;
import au.com.cytania.rft2selenium.objects.TextGuiTestObject;
import au.com.cytania.rft2selenium.objects.ToggleGUITestObject;

import java.util.List;

import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Has no fields and only static methods, so calls share no state here beyond the driver held by
 * JavaSeleniumSuperClass.
 */
public class ObjectSpy {
	public static TestObject[] callTestObjectSubClass(WebElement element, Anchor anchorValues, String absoluteXpath, TestObject[] defaultResponse, List<WebElement> listWebElements) {
		TestObject[] result;
		String xPath = absoluteXpath;
		// Switching on a String throws NullPointerException when the A1 value is null, so callers
		// must always set it.
		switch (anchorValues.getA1Value()) {
			case "Html.SELECT":
				// Blocks for up to 30 seconds until document.readyState is "complete", so the
				// search does not run against a half-built page. A timeout escapes from this
				// method as TimeoutException.
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.SELECT":
						xPath +="select";
						break;
					default:
						break;
				}
				xPath += "select[";
				// findElements returns an empty list instead of throwing when nothing matches. The
				// search starts from element, so a prefix beginning with "//" reaches the whole
				// document, while ".//" stays inside element.
				List<WebElement> selectList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[selectList.size()];
				for(int i=0; i < selectList.size(); i++) {
					// The wrapper type follows the element kind: SelectGuiSubitemTestObject for
					// select lists, ToggleGUITestObject for radios, checkboxes and input buttons,
					// TextGuiTestObject for text and password inputs, and GuiTestObject for the
					// rest.
					result[i] = new SelectGuiSubitemTestObject(selectList.get(i));
					// The loop index is passed as classIndex. It only reaches the object as
					// ".classIndex" for Html.A, where it is the element's position in this match
					// list.
					propertyConfiguration(anchorValues.getA1Value(), result[i], selectList.get(i), i);
				}
				return result;
			case "Html.INPUT.submit":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.INPUT.submit":
						xPath +="input[@type='submit']";
						break;
					default:
						break;
				}
				// For input kinds the type test and the A2 test share one predicate joined by
				// "and". For example, A2 name "name" and value "go" give "input[@type='submit' and
				// @name='go']".
				xPath += "input[@type='submit' and ";
				List<WebElement> inputSubmitList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[inputSubmitList.size()];
				for(int i=0; i < inputSubmitList.size(); i++) {
					result[i] = new GuiTestObject(inputSubmitList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], inputSubmitList.get(i), i);
				}
				return result;
			case "Html.INPUT.radio":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.INPUT.radio":
						xPath +="input[@type='radio']";
						break;
					default:
						break;
				}
				// Radio buttons are wrapped as ToggleGUITestObject, so callers get toggle
				// behaviour on the same elements that propertyConfiguration marks with a CHECKED
				// flag.
				xPath += "input[@type='radio' and ";
				List<WebElement> inputRadioList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[inputRadioList.size()];
				for(int i=0; i < inputRadioList.size(); i++) {
					result[i] = new ToggleGUITestObject(inputRadioList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], inputRadioList.get(i), i);
				}
				return result;
			case "Html.IMG":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.IMG":
						xPath +="img";
						break;
					default:
						break;
				}
				// Unlike the input kinds, plain tag kinds carry only the A2 test, e.g.
				// "img[@id='logo']".
				xPath += "img[";
				List<WebElement> imgList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[imgList.size()];
				for(int i=0; i < imgList.size(); i++) {
					result[i] = new GuiTestObject(imgList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], imgList.get(i), i);
				}
				return result;
			case "Html.INPUT.checkbox":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.INPUT.checkbox":
						xPath +="input[@type='checkbox']";
						break;
					default:
						break;
				}
				xPath += "input[@type='checkbox' and ";
				List<WebElement> inputCheckboxList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[inputCheckboxList.size()];
				for(int i=0; i < inputCheckboxList.size(); i++) {
					result[i] = new ToggleGUITestObject(inputCheckboxList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], inputCheckboxList.get(i), i);
				}
				return result;
			case "Html.TABLE":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.TABLE":
						xPath +="table";
						break;
					default:
						break;
				}
				xPath += "table[";
				List<WebElement> tableList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[tableList.size()];
				for(int i=0; i < tableList.size(); i++) {
					result[i] = new GuiTestObject(tableList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], tableList.get(i), i);
				}
				return result;
			case "Html.A":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.A":
						xPath +="a";
						break;
					default:
						break;
				}
				xPath += "a[";
				List<WebElement> aList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[aList.size()];
				for(int i=0; i < aList.size(); i++) {
					// This is the one case whose properties include the loop index, so the order
					// of aList decides each link's ".classIndex".
					result[i] = new GuiTestObject(aList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], aList.get(i), i);
				}
				return result;
			case "Html.INPUT.image":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.INPUT.image":
						xPath +="input[@type='image']";
						break;
					default:
						break;
				}
				xPath += "input[@type='image' and ";
				List<WebElement> inputImageList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[inputImageList.size()];
				for(int i=0; i < inputImageList.size(); i++) {
					result[i] = new GuiTestObject(inputImageList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], inputImageList.get(i), i);
				}
				return result;
			case "Html.SPAN":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.SPAN":
						xPath +="SPAN";
						break;
					default:
						break;
				}
				// The tag step is written in capitals here. The generic A2 predicate follows, just
				// as for the lower-case tags.
				xPath += "SPAN[";
				List<WebElement> spanList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[spanList.size()];
				for(int i=0; i < spanList.size(); i++) {
					result[i] = new GuiTestObject(spanList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], spanList.get(i), i);
				}
				return result;
            case "Html.DialogButton":
                waitForModalLoad(JavaSeleniumSuperClass.driver);
                // alertIsPresent().apply returns null instead of throwing when no alert is open,
                // which lets the null test below decide the path.
                Alert alert = ExpectedConditions.alertIsPresent().apply(JavaSeleniumSuperClass.driver);
				// Any open alert satisfies a DialogButton anchor whatever its A2 values are. The
				// alert itself, not a WebElement, is wrapped, and no properties are set on it.
				// Without an alert, control drops into DialogStatic, which waits up to another 30
				// seconds.
				if(alert != null) {
                    result = new TestObject[1];
                    result[0] = new GuiTestObject(alert);
                    return result;
                } //case fall through
            case "Html.DialogStatic":
                waitForModalLoad(JavaSeleniumSuperClass.driver);
                // As above, no open alert gives null, which falls through like a text that differs.
                alert = ExpectedConditions.alertIsPresent().apply(JavaSeleniumSuperClass.driver);
				// A DialogStatic anchor matches only when the alert text equals the A2 value
				// exactly, including case.
				if(alert != null && anchorValues.getA2Value().equals(alert.getText())) {
                    result = new TestObject[1];
                    result[0] = new GuiTestObject(alert);
                    return result;
                }
                // The page cannot be searched while an alert is open, so one that does not match is
                // dismissed before the button lookup.
                if(alert != null) {
                    alert.dismiss();
                } //case fall through
			// The case is also reached by falling through from both dialog cases, so a dialog
			// anchor without a matching alert ends as an input-button search. For example, A2 name
			// "value" and value "OK" query "input[@type='button' and @value='OK']".
			case "Html.INPUT.button":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.INPUT.button":
						xPath +="input[@type='button']";
						break;
					default:
						break;
				}
				xPath += "input[@type='button' and ";
				List<WebElement> inputButtonList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[inputButtonList.size()];
				for(int i=0; i < inputButtonList.size(); i++) {
					result[i] = new ToggleGUITestObject(inputButtonList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], inputButtonList.get(i), i);
				}
				return result;
            case "Html.HtmlBrowser":
                waitForLoad();
				// This case adds no attribute predicate. The A2 pair only decides whether extra
				// ".//" steps are appended, and the query returns whatever the prefix plus those
				// steps select.
				switch (anchorValues.getA2Value()) {
					case "Html.HtmlBrowser":
						xPath +=".//";
						break;
					default:
						break;
				}
                if(anchorValues.getA2Name().equalsIgnoreCase("value")) {
                    if(JavaSeleniumSuperClass.driver.getTitle().equalsIgnoreCase(anchorValues.getA2Name()))
                        xPath +=".//";
                } else if(anchorValues.getA2Name().equalsIgnoreCase("readyState")) {
                    if(anchorValues.getA2Name().equals("4"))
                        xPath +=".//";
                } else if(anchorValues.getA2Name().equalsIgnoreCase("browserName")) {
                    // The cast requires the shared driver to be a RemoteWebDriver, or a subclass
                    // of it; any other driver throws ClassCastException here.
                    if(((RemoteWebDriver)JavaSeleniumSuperClass.driver).getCapabilities().getBrowserName().equalsIgnoreCase(anchorValues.getA2Name()))
                        xPath +=".//";
                }
                // Every element the built expression selects is wrapped. propertyConfiguration has
                // no case for "Html.HtmlBrowser", so these wrappers get no properties.
                List<WebElement> htmlBrowserList = element.findElements(By.xpath(xPath));
                result = new TestObject[htmlBrowserList.size()];
                for(int i=0; i < htmlBrowserList.size(); i++) {
                    result[i] = new GuiTestObject(htmlBrowserList.get(i));
                    propertyConfiguration(anchorValues.getA1Value(), result[i], htmlBrowserList.get(i), i);
                }
                return result;
            case "Html.UL":
                waitForLoad();
                switch (anchorValues.getA2Value()) {
                    case "Html.UL":
                        xPath +="ul";
                        break;
                    default:
                        break;
                }
                xPath += "ul[";
                List<WebElement> ulList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[ulList.size()];
				for(int i=0; i < ulList.size(); i++) {
					result[i] = new GuiTestObject(ulList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], ulList.get(i), i);
				}
				return result;
            case "Html.FORM":
                waitForLoad();
                switch (anchorValues.getA2Value()) {
                    case "Html.FORM":
                        xPath +="form";
                        break;
                    default:
                        break;
                }
                xPath += "form[";
                List<WebElement> formList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[formList.size()];
				for(int i=0; i < formList.size(); i++) {
					result[i] = new GuiTestObject(formList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], formList.get(i), i);
				}
				return result;
            case "Html.TEXTAREA":
                waitForLoad();
                switch (anchorValues.getA2Value()) {
                    case "Html.TEXTAREA":
                        xPath +="textarea";
                        break;
                    default:
                        break;
                }
                xPath += "textarea[";
                List<WebElement> textAreaList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[textAreaList.size()];
				for(int i=0; i < textAreaList.size(); i++) {
					result[i] = new GuiTestObject(textAreaList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], textAreaList.get(i), i);
				}
				return result;
            // A TextNode anchor shares the LI search and looks for li elements. Its A1 value
            // reaches propertyConfiguration unchanged, and that method has no TextNode case, so
            // those wrappers stay without properties.
            case "Html.TextNode":
            case "Html.LI":
                waitForLoad();
                switch (anchorValues.getA2Value()) {
                    case "Html.LI":
                        xPath +="li";
                        break;
                    default:
                        break;
                }
                xPath += "li[";
                List<WebElement> liList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[liList.size()];
				for(int i=0; i < liList.size(); i++) {
					result[i] = new GuiTestObject(liList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], liList.get(i), i);
				}
				return result;
			case "Html.LABEL":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.LABEL":
						xPath +="label";
						break;
					default:
						break;
				}
				// For contentText or text, the label matches when one of its direct text nodes
				// contains the A2 value as a substring. Any other A2 name is used as an attribute
				// that must equal the value exactly.
				if(anchorValues.getA2Name().equalsIgnoreCase("contentText") || anchorValues.getA2Name().equalsIgnoreCase("text")) {
					// For example, A2 value "Name" builds "label[contains(text(),'Name')]", which
					// also matches a label reading "User Name:".
					xPath +="label[contains(text(),'"+anchorValues.getA2Value()+"')]";
				} else {
					xPath +="label[@"+anchorValues.getA2Name()+"='"+anchorValues.getA2Value()+"']";
				}
                // The full query is built above, so unlike the generic cases nothing is appended
                // to xPath at the call.
                List<WebElement> labelList = element.findElements(By.xpath(xPath));
				result = new TestObject[labelList.size()];
				for(int i=0; i < labelList.size(); i++) {
					result[i] = new GuiTestObject(labelList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], labelList.get(i), i);
				}
				return result;
			case "Html.INPUT.text":
                waitForLoad();
                switch (anchorValues.getA2Value()) {
                    case "Html.INPUT.text":
                        xPath +="input[@type='text']";
                        break;
                    default:
                        break;
                }
                xPath += "input[@type='text' and ";
                List<WebElement> textList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[textList.size()];
				for(int i=0; i < textList.size(); i++) {
					// Text fields are wrapped as TextGuiTestObject and get ".name", ".value" and
					// ".id" copied from their attributes.
					result[i] = new TextGuiTestObject(textList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], textList.get(i), i);
				}
				return result;
			case "Html.INPUT.password":
                waitForLoad();
                switch (anchorValues.getA2Value()) {
                    case "Html.INPUT.password":
                        xPath +="input[@type='password']";
                        break;
                    default:
                        break;
                }
                xPath += "input[@type='password' and ";
                List<WebElement> passwordList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[passwordList.size()];
				for(int i=0; i < passwordList.size(); i++) {
					result[i] = new TextGuiTestObject(passwordList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], passwordList.get(i), i);
				}
				return result;
            case "Html.BUTTON":
                waitForLoad();
                switch (anchorValues.getA2Value()) {
                    case "Html.BUTTON":
                        xPath +="button";
                        break;
                    default:
                        break;
                }
                // Buttons follow the same text-or-attribute rule as labels, so "contentText" or
                // "text" does a substring match on direct text, and any other name needs an exact
                // attribute value.
                if(anchorValues.getA2Name().equalsIgnoreCase("contentText") || anchorValues.getA2Name().equalsIgnoreCase("text")) {
                    xPath +="button[contains(text(),'"+anchorValues.getA2Value()+"')]";
                } else {
                    xPath +="button[@"+anchorValues.getA2Name()+"='"+anchorValues.getA2Value()+"']";
                }
                List<WebElement> buttonList = element.findElements(By.xpath(xPath));
                result = new TestObject[buttonList.size()];
				for(int i=0; i < buttonList.size(); i++) {
					result[i] = new GuiTestObject(buttonList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], buttonList.get(i), i);
				}
				return result;
			case "Html.FIELDSET":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.FIELDSET":
						xPath +="FIELDSET";
						break;
					default:
						break;
				}
				xPath += "FIELDSET[";
				List<WebElement> fieldSetList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[fieldSetList.size()];
				for(int i=0; i < fieldSetList.size(); i++) {
					result[i] = new GuiTestObject(fieldSetList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], fieldSetList.get(i), i);
				}
				return result;
			case "Html.EM":
				waitForLoad();
				switch (anchorValues.getA2Value()) {
					case "Html.EM":
						xPath +="em";
						break;
					default:
						break;
				}
				xPath += "em[";
				List<WebElement> emList = element.findElements(By.xpath(xPath + "@" +
						anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']"));
				result = new TestObject[emList.size()];
				for(int i=0; i < emList.size(); i++) {
					result[i] = new GuiTestObject(emList.get(i));
					propertyConfiguration(anchorValues.getA1Value(), result[i], emList.get(i), i);
				}
				return result;
			case "Html.DIV":
				waitForLoad();
				// The tag step is added with no leading "[" of its own, and the predicate is
				// optional.
				xPath  +="DIV";
				// Without an A2 name, every DIV the prefix selects is returned. Java string
				// concatenation turns a null A2 value into the text "null", so a name with a null
				// value searches for that literal.
				if(anchorValues.getA2Name() != null) {
					xPath += "[@" + anchorValues.getA2Name() + "='" + anchorValues.getA2Value() + "']";
				}
                List<WebElement> divList = element.findElements(By.xpath(xPath));
				result = new TestObject[divList.size()];
				for(int i=0; i < divList.size(); i++) {
					// Divs use the two-argument TestObject constructor and are not passed to
					// propertyConfiguration, so they carry no properties.
					result[i] = new TestObject(divList.get(i), true);
				}
				return result;
			default:
				// The caller's array is returned as it was passed, which is null if the caller
				// passed null.
				return defaultResponse; // Return the passed default objects
		}
	}

	/**
	 * Keeps stored properties non-null. Boolean attributes rely on it, since "N/A" is later read
	 * as "false"; an attribute whose real value is "N/A" cannot be told apart from a missing one.
	 */
	private static String valueCheck(String value) {
		return (value == null || value.equals("")) ? "N/A" : value;
	}

	/**
	 * Runs on the shared driver, which must also be a JavascriptExecutor. The timeout is not
	 * caught, so a page that never completes fails the whole lookup.
	 */
	public static void waitForLoad() {
		WebDriverWait wait = new WebDriverWait(JavaSeleniumSuperClass.driver, 30);
		// The lambda receives the same driver back from the wait and runs the script on each poll
		// until the state reads "complete".
		wait.until(driver -> ((JavascriptExecutor) driver).executeScript("return document.readyState").equals("complete"));
	}

	/**
	 * Waits up to 30 seconds for a JavaScript alert and returns when one appears or the time is up.
	 * This makes the dialog cases slow whenever no dialog is open.
	 */
	public static void waitForModalLoad(WebDriver driver) {
		WebDriverWait waitM = new WebDriverWait(driver, 30);
		try {
			waitM.until(ExpectedConditions.alertIsPresent());
		} catch (TimeoutException noAlert) {
			// No alert came; the dialog cases check for one themselves.
		}
	}

	/**
	 * Copies attributes of one matched element onto its wrapper under the property keys used for
	 * lookups. Which keys are set depends on the tag name, and unknown tags get none. classIndex
	 * is the element's index among the matches.
	 */
	private static void propertyConfiguration(String anchorTagName, TestObject selObj, WebElement element, int classIndex) {
		// Only the values needed by a case are read, since each getAttribute or getText call goes
		// to the browser.
		String id, name, value, summary, disabled;
        String title, checked, text, className, alt;
		// The numbers start at 0 but are read only in the SPAN and BUTTON cases, which assign them
		// before use.
		int x= 0, y= 0, offsetLeft = 0, offsetTop = 0, offsetHeight = 0;
		switch (anchorTagName) {
			case "Html.SELECT":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
				// The stored value is the visible text of the first selected option, not its value
				// attribute. Select's getFirstSelectedOption throws NoSuchElementException when no
				// option is selected, and that stops the whole lookup.
				value = valueCheck(new Select(element).getFirstSelectedOption().getText());
				selObj.setProperty(".id", id);
				selObj.setProperty(".name", name);
				// The select's name is stored a second time under ".text", so lookups by text
				// compare against the name.
				selObj.setProperty(".text", name);
				selObj.setProperty(".value", value);
				break;
			case "Html.IMG":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
                alt = valueCheck(element.getAttribute("alt"));
                selObj.setProperty(".id", id);
                selObj.setProperty(".name", name);
                selObj.setProperty(".alt", alt);
                break;
			case "Html.INPUT.checkbox":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
				value = valueCheck(element.getAttribute("value"));
				checked = valueCheck(element.getAttribute("checked"));
				// For a boolean attribute, Selenium's getAttribute gives "true" or null. Null
				// becomes "N/A" and then "false"; any other value becomes "true".
				checked = checked.equals("N/A") ? "false" : "true";
                selObj.setProperty(".id", id);
                selObj.setProperty(".name", name);
                selObj.setProperty(".value", value);
				// The checked flag goes under "CHECKED", without the leading dot the other keys
				// use.
				selObj.setProperty("CHECKED", checked);
				break;
			case "Html.INPUT.submit":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
				value = valueCheck(element.getAttribute("value"));
				selObj.setProperty(".id", id);
				selObj.setProperty(".name", name);
				selObj.setProperty(".value", value);
				break;
            case "Html.INPUT.button":
                value = valueCheck(element.getAttribute("value"));
                selObj.setProperty(".value", value);
                break;
			case "Html.TABLE":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
				summary = valueCheck(element.getAttribute("summary"));
				selObj.setProperty(".id", id);
				selObj.setProperty(".name", name);
				// A table's summary attribute is what lookups by ".text" compare against.
				selObj.setProperty(".text", summary);
				break;
			case "Html.A":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
				title = valueCheck(element.getAttribute("title"));
				text = valueCheck(element.getText());
				className = valueCheck(element.getAttribute("class"));
				selObj.setProperty(".id", id);
				selObj.setProperty(".className", className);
				selObj.setProperty(".title", title);
				selObj.setProperty(".text", text);
				// The index is stored as an int, unlike the String values stored under the other
				// keys. An index of 2 means the third link in this search's match list.
				selObj.setProperty(".classIndex", classIndex);
				break;
			case "Html.INPUT.image":
				selObj.setProperty(".id",valueCheck(element.getAttribute("id")));
				break;
            case "Html.INPUT.radio":
                id = valueCheck(element.getAttribute("id"));
                name = valueCheck(element.getAttribute("name"));
                alt = valueCheck(element.getAttribute("alt"));
                value = valueCheck(element.getAttribute("value"));
                checked = valueCheck(element.getAttribute("checked"));
                // The same flag is stored under both "CHECKED" and ".checked", so lookups by
                // either key see the same value.
                checked = checked.equals("N/A") ? "false" : "true";
                selObj.setProperty(".id", id);
                selObj.setProperty(".name", name);
                selObj.setProperty(".alt", alt);
                selObj.setProperty(".value", value);
                selObj.setProperty("CHECKED", checked);
                selObj.setProperty(".checked", checked);
                break;
			case "Html.SPAN":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
                text = valueCheck(element.getText());
                className = valueCheck(element.getAttribute("class"));
                // getLocation gives page coordinates measured from the top-left of the document,
                // and they are stored as ".screenLeft" and ".screenTop".
                x = element.getLocation().x;
				y = element.getLocation().y;
				// Both offsets are distances to the parent element, computed by the helpers below,
				// each needing extra browser calls.
				offsetLeft = getOffsetLeft(element);
				offsetTop = getOffsetTop(element);
				offsetHeight = element.getSize().height;
				selObj.setProperty(".id", id);
				selObj.setProperty(".className", className);
                selObj.setProperty(".text", text);
                selObj.setProperty(".screenLeft", x);
				selObj.setProperty(".screenTop", y);
				selObj.setProperty(".offsetLeft", offsetLeft);
				selObj.setProperty(".offsetTop", offsetTop);
				selObj.setProperty(".offsetHeight", offsetHeight);
                break;
			case "Html.EM":
				className = valueCheck(element.getAttribute("class"));
				selObj.setProperty(".className", className);
				break;
			case "Html.UL":
                id = valueCheck(element.getAttribute("id"));
                selObj.setProperty(".id", id);
                break;
            case "Html.FORM":
                id = valueCheck(element.getAttribute("id"));
                name = valueCheck(element.getAttribute("name"));
                selObj.setProperty(".id", id);
                selObj.setProperty(".name", name);
                break;
            case "Html.TEXTAREA":
                id = valueCheck(element.getAttribute("id"));
                name = valueCheck(element.getAttribute("name"));
                // A textarea's ".value" is its rendered text from getText, not a value attribute.
                value= valueCheck(element.getText());
                selObj.setProperty(".id", id);
                selObj.setProperty(".name", name);
                selObj.setProperty(".value", value);
                break;
            case "Html.LI":
                id = valueCheck(element.getAttribute("id"));
                value = valueCheck(element.getAttribute("value"));
                className= valueCheck(element.getAttribute("class"));
                selObj.setProperty(".id", id);
                // An li's ".text" comes from its value attribute, not its visible text, and
                // becomes "N/A" when that attribute is absent.
                selObj.setProperty(".text", value);
                selObj.setProperty(".className", className);
                break;
            case "Html.LABEL":
				value= valueCheck(element.getText());
				selObj.setProperty(".value", value);
				break;
			case "Html.INPUT.text":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
				value= valueCheck(element.getAttribute("value"));
				selObj.setProperty(".name", name);
				selObj.setProperty(".value", value);
				selObj.setProperty(".id", id);
				break;
			case "Html.INPUT.password":
				id = valueCheck(element.getAttribute("id"));
				name = valueCheck(element.getAttribute("name"));
				value= valueCheck(element.getAttribute("value"));
				selObj.setProperty(".name", name);
				selObj.setProperty(".value", value);
				selObj.setProperty(".id", id);
				break;
			case "Html.BUTTON":
                value = valueCheck(element.getAttribute("value"));
                disabled = valueCheck(element.getAttribute("disabled"));
                // Uses the same mapping as checked: a missing disabled attribute gives "false",
                // any value gives "true".
                disabled = disabled.equals("N/A") ? "false" : "true";
                // Only the vertical page position is kept for buttons, stored as ".screenTop".
                y = element.getLocation().y;
                name = valueCheck(element.getAttribute("value"));
				selObj.setProperty(".disabled", disabled);
				selObj.setProperty(".screenTop", y);
				break;
			case "Html.FIELDSET":
				name = valueCheck(element.getAttribute("name"));
				selObj.setProperty(".name", name);
				break;
			// Kinds without a case here, such as "Html.HtmlBrowser" and "Html.TextNode", leave the
			// wrapper with no properties.
			default:
				break;
		}
	}

	/**
	 * Measures the vertical distance between the element's top edge and its parent's, found with
	 * the ".." step. The absolute value keeps it non-negative: child y 120 and parent y 100 give
	 * 20, as do 80 and 100. An element with no parent element throws NoSuchElementException here.
	 */
	private static int getOffsetTop(WebElement element) {
		WebElement parent = element.findElement(By.xpath(".."));
		int childTop = element.getLocation().y;
		int parentTop = parent.getLocation().y;
		return Math.abs(childTop - parentTop);
	}

	/**
	 * Same as getOffsetTop, but it uses x coordinates. For example, child x 45 and parent x 10
	 * give 35.
	 */
	private static int getOffsetLeft(WebElement element) {
		// Each call makes three browser requests: the parent lookup and two location reads.
		WebElement parent = element.findElement(By.xpath(".."));
		int childLeft = element.getLocation().x;
		int parentLeft = parent.getLocation().x;
		return Math.abs(childLeft - parentLeft);
	}
}
