/*
 * Chooses the platform implementation from VersionInfo.version: a known version below 34 yields
 * LegacyPlatform, while 34 or above, or a null version, yields ModernPlatform.
 */
package app.compat;

import app.factory.BasePlatformFactory;
import app.modern.ModernPlatform;
import app.platform.LegacyPlatform;
import app.platform.Platform;

public class PlatformFactory extends BasePlatformFactory {

    @Override
    public final Platform createPlatform() {
        if (VersionInfo.version != null && VersionInfo.version < 34) {
            return new LegacyPlatform();
        } else {
            return new ModernPlatform();
        }
    }
}
