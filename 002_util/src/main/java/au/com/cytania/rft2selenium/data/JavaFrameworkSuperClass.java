package au.com.cytania.rft2selenium.data;

import java.io.File;

public class JavaFrameworkSuperClass {

    /**
     * The folder that the emulator log goes to: logs under the working directory.
     */
    public static String getLogPath() {
        return System.getProperty("user.dir") + File.separator + "logs";
    }
}
