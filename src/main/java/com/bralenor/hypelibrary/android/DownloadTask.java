/*
 * Downloads one URL into the public Downloads directory on an AsyncTask while a notification shows
 * progress, then replaces that notification with the outcome. The constructor resolves the target
 * file and a locale from saved preferences. onPreExecute takes a partial wake lock and posts an
 * indeterminate notification, doInBackground streams the body in 4 KB chunks and publishes
 * percentages, and onProgressUpdate moves the bar. onPostExecute or onCancelled then releases the
 * lock and reposts or clears the notification. A null result means success, and any other string
 * carries the error text.
 */
package com.bralenor.hypelibrary.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class DownloadTask extends AsyncTask<String, Integer, String> {

    private Context mContext;
    private PowerManager.WakeLock mWakeLock;
    private int mNotificationId;
    private NotificationManager mNotifyManager;
    /**
     * Can be swapped for a renamed file in doInBackground if the first file cannot be opened.
     */
    private File mTargetFile;
    private String filename;
    private NotificationCompat.Builder mBuilder;
    private Locale currentLocale;
    /**
     * previousPercentage starts at 0, so a report of 0% never triggers a notification update.
     */
    private int previousPercentage, currentPercentage;

    public DownloadTask(Context context, String filename, String url, int notificationId) {
        mContext = context;
        this.filename = filename;
        // Throws IllegalArgumentException for names that resolve outside Downloads, so the task is
        // never constructed for them.
        mTargetFile = resolveDownloadFile(filename);
        mNotificationId = notificationId;
        String language = CommonUtil.getPrefsData(mContext, "Locale.Helper.Selected.Language");
        currentLocale = new Locale(language);


    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            // Only the first execute() argument is used.
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            try {//Exception handling
                // false truncates any existing file of the same name rather than appending to it.
                output = new FileOutputStream(mTargetFile, false);
            } catch (Exception fileNotFoundException) {
                if (!mTargetFile.canWrite() && !mTargetFile.canWrite()) {
                    // String.replace is literal and replaces every dot, so "report.pdf" becomes
                    // "report(1).pdf" and "a.tar.gz" becomes "a(1).tar(1).gz".
                    filename = filename.replace(".","(1).");
                    mTargetFile = resolveDownloadFile(filename);
                    output = new FileOutputStream(mTargetFile, false);
                }



            }
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            // read returns -1 at end of stream, and count may be less than 4096 on any pass, so
            // only count bytes are written.
            while ((count = input.read(data)) != -1) {
                // stop if the task was cancelled
                if (isCancelled()) {
                    input.close();
                    // A cancelled task ends in onCancelled rather than onPostExecute, so this null
                    // is not treated as success.
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0)// only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                // These two pauses add 15 ms per chunk.
                Thread.sleep(10);
                output.write(data, 0, count);
                Thread.sleep(5);

            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
            // Posts the failure notification right away from this worker thread, and onPostExecute
            // later rebuilds it from the non-null result.
            onErrorExecute("error");
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (Exception e) {
                onErrorExecute("error");
                CommonExceptionHandler.handleException(e);
            }

            // Runs on every exit path, including the cancel and HTTP-error returns.
            if (connection != null)
                connection.disconnect();
        }


        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the lock, manager and builder exist
        // before any progress arrives.
        super.onPreExecute();
        // keep the CPU running during the download
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // If the service is missing, mWakeLock stays null, and the later release calls inside
            // try blocks end in their catch.
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
        }
        mNotifyManager = (NotificationManager) mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(mContext.getApplicationContext());

        mBuilder.setContentTitle(mTargetFile.getName());
        mBuilder.setContentText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_in_progress,mContext));
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        // Indeterminate until the first known percentage arrives.
        mBuilder.setProgress(100, 0, true);
        String CHANNEL_ID = "DownloadNotification";
        // Channels exist only from Android 8.0; setChannelId below is called on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Download_File",
                    NotificationManager.IMPORTANCE_LOW);
            mNotifyManager.createNotificationChannel(channel);

        }
        mBuilder.setChannelId(CHANNEL_ID);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared as package name plus ".provider" that
        // covers Downloads; otherwise getUriForFile throws IllegalArgumentException.
        Uri apkURI = FileProvider.getUriForFile(
                mContext.getApplicationContext(),
                mContext.getApplicationContext()
                        .getPackageName() + ".provider", mTargetFile);
        intent.setData(apkURI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_IMMUTABLE is required for PendingIntents on apps targeting Android 12 and later.
        PendingIntent p = PendingIntent.getActivity(mContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(p);
        mNotifyManager.notify(mNotificationId, mBuilder.build());

    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        currentPercentage = progress[0];
        if (previousPercentage != currentPercentage) {
            // Only changed, even percentages are posted, so a download with known length sends at
            // most 50 updates (2, 4, …, 100); for example, 49 is skipped and 50 is shown.
            if (currentPercentage % 2 == 0) {
                mBuilder.setProgress(100, currentPercentage, false)
                        .setSubText(CommonUtil.getLocaleStringResource(currentLocale,R.string.downloading,mContext) + currentPercentage + "%");
                mNotifyManager.notify(mNotificationId, mBuilder.build());
                previousPercentage = currentPercentage;
            }

        }
    }

    @Override
    protected void onPostExecute(String result) {

        try {

            Thread.sleep(1000);

            // the lock may already have been released by onErrorExecute
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            // The in-progress notification is cancelled and then reposted under the same id with
            // the final state.
            mNotifyManager.cancel(mNotificationId);
            mBuilder.setContentTitle(mTargetFile.getName());

            mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            mBuilder.setAutoCancel(true);

            boolean isSupported = getSupportedFile();


            if (result != null) {
                showToast(R.string.download_error);
                mBuilder.setContentText(mContext.getResources().getString(R.string.download_failed))
                        .setProgress(0, 0, false).setSubText(mContext.getResources().getString(R.string.download_failed));
            } else if (isSupported) {
                showToast(R.string.download_completed);
                mBuilder.setContentText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_completed,mContext))
                        .setProgress(0, 0, false).setSubText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_completed,mContext));

            } else {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                Uri apkURI = FileProvider.getUriForFile(
                        mContext.getApplicationContext(),
                        mContext.getApplicationContext()
                                .getPackageName() + ".provider", mTargetFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                intent.setDataAndType(apkURI, "*/*");
                PendingIntent p = PendingIntent.getActivity(mContext, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                showToast(R.string.download_completed);
                mBuilder.setContentText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_completed,mContext))
                        .setProgress(0, 0, false)
                        .setContentIntent(p).setSubText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_completed,mContext));
            }
            mNotifyManager.notify(mNotificationId, mBuilder.build());
        } catch (Exception exception) {
            CommonExceptionHandler.handleException(exception);
        }


    }

    @Override
    protected void onCancelled(String result) {
        // a cancelled download ends here instead of in onPostExecute
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mNotifyManager.cancel(mNotificationId);
    }

    /**
     * Both shown callers pass a non-null string, so they take the failure branch.
     */
    protected void onErrorExecute(String result) {
        try {

            Thread.sleep(1000);

            // Released without an isHeld check, so onPostExecute and onCancelled must check before
            // releasing again.
            mWakeLock.release();
            mNotifyManager.cancel(mNotificationId);
            mBuilder.setContentTitle(mTargetFile.getName());

            mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            mBuilder.setAutoCancel(true);
            if (result != null) {
                mBuilder.setContentText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_failed,mContext))
                        .setProgress(0, 0, false).setSubText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_failed,mContext));
            } else {

                mBuilder.setContentText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_completed,mContext))
                        .setProgress(0, 0, false)
                        .setSubText(CommonUtil.getLocaleStringResource(currentLocale,R.string.download_completed,mContext));
            }

            mNotifyManager.notify(mNotificationId, mBuilder.build());
        } catch (
                Exception exception) {
            CommonExceptionHandler.handleException(exception);
        }
    }

    /**
     * True when the extension is one of the listed audio, video or image formats; a file with no
     * extension gives false.
     */
    protected boolean getSupportedFile() {
        String[] audioFormats = new String[]{"3gp", "acc", "flac", "ogg", "m4a", "mid", "mp3", "xmf", "wav"};
        String[] videoFormats = new String[]{"mkv", "mp4", "ts", "webm"};
        String[] imageFormats = new String[]{"bmp", "gif", "jpg", "png", "webp", "heic"};
        String extension = getFileExtension();
        try {
            // replaceFirst takes a regex, and "." matches any first character, which here is
            // always the leading dot, so ".MP3" becomes "mp3".
            if (check(audioFormats, extension.toLowerCase().replaceFirst(".", "")) || check(videoFormats, extension.toLowerCase().replaceFirst(".", "")) || check(imageFormats, extension.toLowerCase().replaceFirst(".", "")))
                return true;
            else
                return false;
        } catch (Exception exception) {
            CommonExceptionHandler.handleException(exception);
        }
        return false;
    }

    private static boolean check(String[] fmt, String name) {
        boolean status = false;
        for (String entry : fmt) {
            // name is used as the regex and must match the whole entry, so "mp3" matches only
            // "mp3", and an empty name matches no listed entry.
            if (entry.matches(name)) {
                status = true;
                break;
            }
        }
        return status;
    }

    boolean verifyHostName(String hostName) {
        return true;
    }

    private static File resolveDownloadFile(String name) {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File target = new File(base, name);
        try {
            // Canonical paths resolve ".." and symbolic links before the comparison.
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // The trailing separator stops a sibling such as "Downloads2" from passing as a
            // prefix; "../x", "." and "" are all rejected because none ends up strictly inside
            // base.
            if (!targetPath.startsWith(basePath + File.separator)) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + name, e);
        }
        return target;
    }

    private String getFileExtension() {
        String fileName = mTargetFile.getName();
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex == -1) {
            return "";
        }
        // Keeps the dot and uses the last one, so "song.final.mp3" gives ".mp3".
        return fileName.substring(dotIndex);
    }

    private void showToast(int id) {
        String message = CommonUtil.getLocaleStringResource(currentLocale, id, mContext);
        // The styled view is built only below Android 10; later versions show a plain text toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
            View toastView = toast.getView();
            toastView.setBackgroundColor(Color.rgb(20, 100, 142));

            // Replaces the colour background set just above with the drawable.
            toastView.setBackgroundResource(R.drawable.rounded_corners);

            TextView toastMessage = toast.getView().findViewById(android.R.id.message);

            toastMessage.setTextColor(Color.rgb(255, 255, 255));
            toastMessage.setTextSize(13);
            toastMessage.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            toastMessage.setGravity(Gravity.CENTER);
            toastMessage.setTypeface(null, Typeface.NORMAL);
            toastMessage.setWidth(500);
            // Shown near the bottom, offset 200 pixels upward.
            toast.setGravity(Gravity.BOTTOM, 0, 200);
            toast.show();
        } else {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
