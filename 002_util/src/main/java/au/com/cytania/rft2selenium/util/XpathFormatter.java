/*
 * Asks a remote HTTP service to build an XPath from an anchor's attribute names and values. The
 * base URL comes from RFT2SELENIUM_EMULATOR_URL. Each public method adds its own service route to
 * that URL. It then builds query parameters from the anchor plus an access code read from another
 * environment variable, and sends a GET through sendRequest. The response body is returned as the
 * XPath. A missing URL or key throws an Exception before any request is made. Failures during the
 * request are written to the shared EmulatorLogger and give null.
 */
package au.com.cytania.rft2selenium.util;

import au.com.cytania.rft2selenium.data.JavaFrameworkSuperClass;
import au.com.cytania.rft2selenium.objects.Anchor;
import au.com.cytania.rft2selenium.objects.REanchor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class XpathFormatter {
    /**
     * This is fetched once when the class loads. Writes still go to the file name that
     * EmulatorLogger currently holds in its static field.
     */
    private static EmulatorLogger logger = EmulatorLogger.getLogger(JavaFrameworkSuperClass.getLogPath());
    private static String[] internalAttrs = { "CELLINDEX", "ROWINDEX", "CLASSINDEX", "TAG" };
    /**
     * The list is fixed-size and backed by internalAttrs, so add and remove throw
     * UnsupportedOperationException.
     */
    public final static List<String> rftAttrs = Arrays.asList(internalAttrs);

    /**
     * The value is read once at class load, so a later change to the environment variable has no
     * effect in this process.
     */
    private static String url = System.getenv("RFT2SELENIUM_EMULATOR_URL");
    public static String getXpath4Regex(REanchor anchor) throws Exception {
        String urlXpath = null;

        if(url == null){
            urlXpath = null;
        }else {
            String urlTrailer = url.substring(url.length()-1);
            if(!(urlTrailer.equals("/") || urlTrailer.equals("\\"))){
                urlXpath = url.concat("/api/HttpTrigger-getXpath4Regex");
            }else {
                urlXpath = url.concat("api/HttpTrigger-getXpath4Regex");
            }
        }
        // urlXpath is null only when the environment variable is unset.
        if (urlXpath == null){
            throw new Exception("Service Url is null. Please setup Windows Environment Variables RFT2SELENIUM_EMULATOR_URL and XPATH4REGEX_FOMATTER");
        }
        logger.logInfo(" Service Url is: "+urlXpath);
        // This throws if FUNCTION_RE_KEY is missing, before any network call.
        List<NameValuePair> params = constructParameters(anchor);
        String xpath = sendRequest(params, urlXpath);
        return xpath;
    }

    /**
     * Uses the same route-joining rule as getXpath4Regex, but targets HttpTrigger-getXpath and
     * sends all four anchor attributes keyed by FUNCTION_KEY.
     */
    public static String getXpath(Anchor anchor) throws Exception{

        String urlXpath = null;
        if(url == null){
            urlXpath = null;
        }else {
            String urlTrailer = url.substring(url.length()-1);
            if(!(urlTrailer.equals("/") || urlTrailer.equals("\\"))){
                urlXpath = url.concat("/api/HttpTrigger-getXpath");
            }else {
                urlXpath = url.concat("api/HttpTrigger-getXpath");
            }
        }
        if (urlXpath == null){
            throw new Exception("Please setup Windows Environment Variables RFT2SELENIUM_EMULATOR_URL and XPATH_FORMATTER");
        }
        logger.logInfo("urlXpath is : "+urlXpath);
        List<NameValuePair> params = constructParameters(anchor);
        String xpath = sendRequest(params, urlXpath);
        return xpath;

    }
    /**
     * Failures are logged, not thrown, so the caller gets null when the request fails, the service
     * answers with an error status, or reading the body fails.
     */
    private static String sendRequest(List<NameValuePair> params, String url) {
        CloseableHttpClient httpclient = null;
        String xpath = null;
        HttpGet httpGet = null;

        try {
            httpclient = HttpClients.createDefault();
            httpGet = new HttpGet(url);

            // URIBuilder appends the pairs to the query string and encodes their values.
            httpGet.setURI(new URIBuilder(httpGet.getURI()).addParameters(params).build());

            CloseableHttpResponse response = httpclient.execute(httpGet);
            HttpEntity entity = response.getEntity();
            try {
                // A status other than 200 is turned into an IOException so that the catch below
                // logs it and xpath stays null.
                if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    throw new IOException("The service answered " + response.getStatusLine());
                }
                xpath = IOUtils.toString(entity.getContent(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                logger.logException(e);
            } finally {
                // The entity is consumed after the response is closed, and this runs whether or
                // not reading the body succeeded.
                response.close();
                // Ensure the connection gets released to the manager
                EntityUtils.consume(entity);
            }
        } catch (Throwable e) {
            logger.logException(e);
        } finally {
            // This runs on every path so the connection and client are released even when the
            // request failed.
            httpGet.releaseConnection();
            try{
                httpclient.close();
            }catch (IOException io){
                logger.logException(io);
            }

        }
        // Logs "null" when the request failed.
        logger.logInfo(" xpath is: "+xpath);
        return xpath;
    }
    /**
     * Sends attr1Name, attr1Value and attr2Name only, with no second value, plus the key from
     * FUNCTION_RE_KEY as the "code" parameter.
     */
    private static List<NameValuePair> constructParameters(REanchor anchor) throws Exception{
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // Construct the query string
        NameValuePair attr1Name = new BasicNameValuePair("attr1Name", anchor.getA1Name());
        NameValuePair attr1Value = new BasicNameValuePair("attr1Value", anchor.getA1Value());
        NameValuePair attr2Name = new BasicNameValuePair("attr2Name", anchor.getA2Name());
        nameValuePairs.add(attr1Name);
        nameValuePairs.add(attr1Value);
        nameValuePairs.add(attr2Name);
        // The key goes into the query string as "code". Only the fact that it is set is logged,
        // never its value.
        String code = System.getenv("FUNCTION_RE_KEY");
        if(code != null && !code.isEmpty()){
            NameValuePair codeAudit = new BasicNameValuePair("code", code);
            nameValuePairs.add(codeAudit);
            logger.logInfo("FUNCTION_RE_KEY is set");
        }else {
            throw new Exception("FUNCTION_RE_KEY is null or empty. Please setup Windows Environment Variable FUNCTION_RE_KEY");
        }

        return nameValuePairs;
    }
    /**
     * Sends both attribute name/value pairs, four parameters in that order, plus the FUNCTION_KEY
     * value as "code". An unset or empty key throws.
     */
    private static List<NameValuePair> constructParameters(Anchor anchor) throws Exception{
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // Construct the query string
        NameValuePair attr1Name = new BasicNameValuePair("attr1Name", anchor.getA1Name());
        NameValuePair attr1Value = new BasicNameValuePair("attr1Value", anchor.getA1Value());
        NameValuePair attr2Name = new BasicNameValuePair("attr2Name", anchor.getA2Name());
        NameValuePair attr2Value = new BasicNameValuePair("attr2Value", anchor.getA2Value());
        nameValuePairs.add(attr1Name);
        nameValuePairs.add(attr1Value);
        nameValuePairs.add(attr2Name);
        nameValuePairs.add(attr2Value);
        String code = System.getenv("FUNCTION_KEY");
        if(code != null && !code.isEmpty()){
            NameValuePair codeAudit = new BasicNameValuePair("code", code);
            nameValuePairs.add(codeAudit);
            logger.logInfo("FUNCTION_KEY is set");
        }else {
            throw new Exception("FUNCTION_KEY is null or empty. Please setup Windows Environment Variable FUNCTION_KEY");
        }

        return nameValuePairs;
    }

}
