/*
 * Tests DownloadTask under Robolectric. One test checks that the constructor rejects a file name
 * that climbs out of the downloads folder. The other downloads from a local HTTP server, cancels
 * midway and checks that the wake lock taken during the download is released. The selected
 * language is stored before each test.
 */
package com.bralenor.hypelibrary.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void languageStoredAtStart() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(CommonUtil.SELECTED_LANGUAGE, "en").commit();
    }

    @Test
    public void aFileNameThatLeavesDownloadsIsRefused() {
        // A name that climbs with .. is refused while the task is being built, before any request
        // is made.
        assertThrows(IllegalArgumentException.class, () -> new DownloadTask(
                app, "/../secret.txt", "http://localhost/secret.txt", 1));
        new DownloadTask(app, "minutes.txt", "http://localhost/minutes.txt", 2); // a plain name stays in Downloads
    }

    @Test
    public void aCancelledDownloadReleasesItsWakeLock() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The response announces a length of 1 << 20 = 1,048,576 bytes and writes exactly that
            // many zero bytes; a write failure after the client stops reading is swallowed.
            exchange.sendResponseHeaders(200, 1 << 20);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(new byte[1 << 20]);
            } catch (Exception cancelled) {
            }
        });
        server.start();
        try {
            // Clears FileProvider's private static root cache by reflection, so roots computed
            // under another storage directory are not reused.
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache"); // roots of an earlier test
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // External storage becomes the parent of Downloads, so the task's target and the file
            // polled below are the same path.
            ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
            downloads.mkdirs();
            File target = new File(downloads, "recording.bin");
            DownloadTask task = new DownloadTask(app, "recording.bin", "", 3);
            task.execute("http://127.0.0.1:" + server.getAddress().getPort() + "/recording.bin");
            // Polls up to 100 × 50 ms, five seconds in all, until the first bytes land, so the
            // wake lock is checked while the download is running.
            for (int i = 0; i < 100 && target.length() == 0; i++) {
                Thread.sleep(50);
            }
            assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
            // cancel(false) leaves the worker thread running; each loop turn idles the main
            // looper, so the completion posted to the main thread runs and the status can reach
            // FINISHED.
            task.cancel(false);
            for (int i = 0; i < 100 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        } finally {
            server.stop(0);
        }
    }
}
