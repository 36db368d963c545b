package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/** Stand-in for the maker's framework (stark.common, not served): new files in the app's work folder. */
public class WorkPathUtil {
    /** A new .mp4 path in the work folder's video folder (made if missing); name null means the time. */
    public static String generateVideoFilePath(String name) {
        String dir = PathUtils.getInternalAppFilesPath() + "/work/video";
        if (!FileUtils.createOrExistsDir(dir)) return null;
        return dir + "/" + (name == null ? String.valueOf(System.currentTimeMillis()) : name) + ".mp4";
    }
}
