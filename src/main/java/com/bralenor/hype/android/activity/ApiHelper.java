/*
 * Static wrappers that place version-specific platform calls behind methods annotated with
 * @RequiresApi, so each requirement is declared once. Each caller must check Build.VERSION.SDK_INT
 * before calling, as CallForegroundService does before creating its channel.
 */
package com.bralenor.hype.android.activity;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bralenor.hype.android.Service.CallForegroundService;

@SuppressWarnings({"unused", "deprecation", "MissingPermission"})
public final class ApiHelper {

    // Replacing `activity.checkSelfPermission()`
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static int checkSelfPermission(@NonNull MainActivity activity, @NonNull String permission) {
        return activity.checkSelfPermission(permission);
    }

    // Replacing `new NotificationChannel()`
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(@NonNull String channelId,
                                                                @NonNull CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    // Replacing `getSystemService()`
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static <T> T getSystemService(@NonNull CallForegroundService service, @NonNull Class<T> serviceClass) {
        // Context.getSystemService(Class) returns null when no system service matches the class,
        // which is why the result is marked @Nullable.
        return service.getSystemService(serviceClass);
    }

    public static void noop() {
    }
}
