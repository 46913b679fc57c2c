/*
 * Turns a throwable's stack trace into a string by printing it through a PrintWriter into an
 * in-memory StringWriter.
 */
package au.com.cytania.rft2selenium.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CommonUtils {

    /**
     * The trace as printStackTrace writes it.
     */
    public static String stackTraceToString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
