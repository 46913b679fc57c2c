/*
 * Checks that EmulatorLogger appends to a daily file named Emulator.log plus the yyyy-MM-dd date,
 * inside the given folder. Each line starts with a timestamp and a level. An error logs its
 * message, then the exception and its stack trace.
 */
package au.com.cytania.rft2selenium.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EmulatorLoggerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void entriesAreAppendedWithTimestampAndLevel() throws Exception {
		String path = folder.getRoot().getPath();
		EmulatorLogger.getLogger(path).logInfo("first");
		// A second getLogger call for the same path must keep appending, so the first entry is
		// still line one.
		EmulatorLogger logger = EmulatorLogger.getLogger(path);
		logger.logWarning("second");
		logger.logError("third", new IllegalStateException("boom"));

		File log = new File(folder.getRoot(), "Emulator.log." + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		List<String> lines = Files.readAllLines(log.toPath());
		// Timestamp shape: a two-digit day, a month token without spaces, a four-digit year and
		// hh:mm:ss, then a space.
		String stamp = "\\d{2} \\S+ \\d{4} \\d{2}:\\d{2}:\\d{2} ";
		assertTrue(lines.get(0), lines.get(0).matches(stamp + "INFO - first"));
		assertTrue(lines.get(1), lines.get(1).matches(stamp + "WARN - second"));
		assertTrue(lines.get(2), lines.get(2).matches(stamp + "ERROR - third"));
		assertTrue(lines.get(3), lines.get(3).matches(stamp + "ERROR - java.lang.IllegalStateException: boom"));
		// The fifth line is the first stack frame, which lies inside this test method.
		assertTrue(lines.get(4), lines.get(4).trim().startsWith("at " + EmulatorLoggerTest.class.getName()));
	}
}
