package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's framework (stark.common, not served): asks for permissions and calls
 * back. "stark.permission.ACCESS_IMAGE_VIDEO" stands for the picture and video read permissions.
 * The system's permission prompt is a device dialog; here the callback follows what the
 * permissions already granted to the app say.
 */
public class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public abstract static class ACallback {
        public void onGranted() {
        }

        public void onDenied(boolean killProcess) {
        }
    }

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    /** All-files access; here the storage read permission stands for it. */
    public static Builder reqManageExternalStoragePermission() {
        return new Builder(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public static class Builder {
        private final String[] permissions;
        private ACallback callback;

        Builder(String[] permissions) {
            this.permissions = permissions;
        }

        public Builder reqPermissionDesc(String desc) {
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            List<String> wanted = new ArrayList<>();
            for (String p : permissions) {
                if (ACCESS_IMAGE_VIDEO.equals(p)) {
                    wanted.add(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    wanted.add(p);
                }
            }
            for (String p : wanted) {
                if (Utils.getApp().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    if (callback != null) callback.onDenied(false);
                    return;
                }
            }
            if (callback != null) callback.onGranted();
        }
    }
}
