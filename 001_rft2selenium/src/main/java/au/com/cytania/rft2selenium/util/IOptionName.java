package au.com.cytania.rft2selenium.util;

/**
 * Constants only: option key names, a data source key, and default limits of 120 for the wait and
 * 2 between retries.
 */
public class IOptionName {
	/**
     * The total number of seconds or minutes the test should run before waiting for the existence of the specified test object.
     */    
    public final static String MAXIMUM_WAIT_FOR_EXISTENCE = "waitExistence";
    
    /**
     * The delay, in seconds, between retries while waiting for the existence of the specified test object
     */
    public final static String WAIT_FOR_EXISTENCE_DELAY_BETWEEN_RETRIES = "waitRetries";
    
    /**
     * The data source.
     */
    public final static String DATASTORE = "dataStore";
    
    /**
     * The Maximum time for wait
     */
    public static final int WAIT_FOR_EXISTENCE_MAXIMUM=120;
    
    /**
     * The delay time for retries
     */
    public static final int WAIT_EXISTENCE_DELAY_RETRIES=2;
    
}
