package com.renvivex.mcuservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** The host's part of a display for the device-service stand-in: the package installed and its service bound. */
public final class McuServiceHost {
    private static final String PACKAGE = "com.renvivex.mcuservice";

    private McuServiceHost() {
    }

    /** Installs and starts the device service; may be called before the application's onCreate. */
    public static McuService install(Application app, String machineSN) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        // The package is registered so the bind intent, which names it, has an installed target.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.ifpdos.opensdk.SERVICE_MANAGER").setPackage(PACKAGE),
                new ComponentName(PACKAGE, PACKAGE + ".McuService"), McuService.MANAGER);
        // The serial number given here is what connect later reads back.
        return McuService.start(app, machineSN);
    }
}
