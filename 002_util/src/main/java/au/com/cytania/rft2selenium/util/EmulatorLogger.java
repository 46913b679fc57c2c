/*
 * Appends timestamped, level-tagged lines to one log file per day inside a given folder. getLogger
 * keeps a single shared instance and a static file name, and it rebuilds that name when there is
 * no instance yet or when the date at the end of the name is not today's date. logMessage opens
 * the current file on every call, creates missing parent folders, writes one line and closes the
 * file again. Failures are printed to standard error and are not thrown, so logging never
 * interrupts the caller.
 */
package au.com.cytania.rft2selenium.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EmulatorLogger {

    private static String logFileName;
    private static EmulatorLogger logger;
    /**
     * The values of ERROR, WARNING and INFO are what getTimestampAndLevel compares against to pick
     * the text tag.
     */
    public static int ERROR = -1;
    public static int WARNING = 1;
    public static int INFO = 0;

    public EmulatorLogger() {

    }

    /**
     * Call this  to get an instance of the logger
     */
    public static EmulatorLogger getLogger(String logPath) {
        // The instance is reused only while its file name carries today's date, so a logPath
        // passed on a later call on the same day is ignored and the first caller's folder is kept.
        if(logger != null && logger.isTodayLog()){
            return logger;
        }else {
            logger = new EmulatorLogger();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = simpleDateFormat.format(Calendar.getInstance().getTime());
            // For example, logPath "logs" gives "logs", the platform separator, "Emulator.log."
            // and then the date in yyyy-MM-dd form.
            logFileName = new StringBuffer(logPath).append(File.separator).append("Emulator.log.").append(today).toString();
            return logger;
        }
    }

    /**
     * Returns the text after "Emulator.log.", which is the date suffix that getLogger appended.
     */
    private String getLoggerDate(){
        String file = logFileName;
        String header = "Emulator.log.";
        int index = file.indexOf(header);
        String date = file.substring(index+header.length());
        return date;
    }

    /**
     * This uses the same pattern as getLogger, so the strings are equal exactly while the calendar
     * day is unchanged.
     */
    private boolean isTodayLog(){
        String dateStr = getLoggerDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = simpleDateFormat.format(Calendar.getInstance().getTime());
        if(dateStr.equalsIgnoreCase(today)){
            return  true;
        }
        return false;
    }

    public void logMessage(String message, int level) {
        // getBytes uses the platform default charset.
        byte[] msg = message.getBytes();
        Path file = Paths.get(logFileName);
        if(file != null){
            Path folder = file.getParent();
            // If creating the folder fails, the error is printed and the write below still runs,
            // and then it fails into its own catch.
            if(!Files.exists(folder)){
                try {
                    Files.createDirectories(folder);
                } catch (IOException e) {
                    System.err.println(" Failed to create folder : "+folder.toString());
                    e.printStackTrace();
                }
            }
        }else{
            System.err.println(" Emulator Log File Path is null");
        }
        OutputStream outputStream = null;
        try {
            // CREATE together with APPEND makes the file on the first write of the day and adds to
            // its end after that.
            outputStream = new BufferedOutputStream(
                    Files.newOutputStream(file, StandardOpenOption.CREATE, StandardOpenOption.APPEND));
            // Each entry is the timestamp and level tag, then the message, then the platform line
            // separator.
            outputStream.write(getTimestampAndLevel(level));
            outputStream.write(msg, 0, msg.length);
            outputStream.write(System.getProperty("line.separator").getBytes());
        } catch (IOException x) {
            System.err.println("Failed to write to Emulator log: "+logFileName);
            x.printStackTrace();
        }finally {
            // the stream stays null when the log file could not be opened
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    System.err.println(" Failed to flush/close outputStream");
                    e.printStackTrace();
                }
            }
        }
    }

    public void logInfo(String message) {
        logMessage(message, INFO);
    }

    public void logError(String message) {
        logMessage(message, ERROR);
    }

    /**
     * This writes two entries, each with its own timestamp prefix.
     */
    public void logError(String message, Throwable e) {
        logMessage(message, ERROR);
        String trace = CommonUtils.stackTraceToString(e);
        logMessage(trace, ERROR);
    }
    public void logWarning(String message) {
        logMessage(message, WARNING);
    }
    public void logException(Throwable e) {
        String trace = CommonUtils.stackTraceToString(e);
        logMessage(trace, ERROR);
    }

    private byte[] getTimestampAndLevel(int level) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        StringBuffer stringBuffer = new StringBuffer(date);
        // A level other than INFO, WARNING or ERROR gets the timestamp only, with no tag and no
        // dash.
        if (level == INFO)
            stringBuffer.append(" INFO - ");
        else if (level == WARNING)
            stringBuffer.append(" WARN - ");
        else if (level == ERROR)
            stringBuffer.append(" ERROR - ");
        return stringBuffer.toString().getBytes();
    }

    public String getLogPath() {
        return logFileName;
    }
    public static void main(String[] args) throws IOException {
    }


}
