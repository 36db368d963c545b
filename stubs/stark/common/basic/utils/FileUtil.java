package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

/** Stand-in for the maker's framework (stark.common, not served): a new file path in the app's files. */
public class FileUtil {
    /** e.g. ("/Picture", ".png") gives .../files/Picture/1700000000000.png */
    public static String generateFilePath(String folder, String suffix) {
        return PathUtils.getInternalAppFilesPath() + folder + "/" + System.currentTimeMillis() + suffix;
    }
}
