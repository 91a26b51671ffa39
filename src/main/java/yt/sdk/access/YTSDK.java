/*
 * Keeps one process-wide downloader that fetches a video from a server address (a system property)
 * plus the id and saves it as an .mp4. Setters store the preview, dialog, notification and
 * listener choices that download reads. getInstance must run first because it supplies the
 * context. The transfer runs on a background thread and reports through the listener.
 */
package yt.sdk.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.VideoView;

import java.io.FileOutputStream;
import java.net.URL;

public class YTSDK {

    private static YTSDK instance;
    private Context context;
    private boolean videoPreview, dialog, notification;
    private String downloadFolderPath;
    private YTListener listener;

    public static YTSDK getInstance(Context context) {
        if (instance == null) {
            instance = new YTSDK();
            instance.context = context.getApplicationContext();
            // Null makes setDownloadFolderPath use the app's external files directory, which needs
            // the context set just above.
            instance.setDownloadFolderPath(null);
        }
        return instance;
    }

    public void setVideoPreview(boolean videoPreview) {
        this.videoPreview = videoPreview;
    }

    public void setDownloadFolderPath(String path) {
        downloadFolderPath = path != null ? path : context.getExternalFilesDir(null).getPath();
    }

    public String getDownloadFolderPath() {
        return downloadFolderPath;
    }

    public void showCustomDialog(Activity activity, boolean dialog, boolean notification) {
        this.dialog = dialog;
        this.notification = notification;
    }

    public void setYTListener(YTListener listener) {
        this.listener = listener;
    }

    public void download(Activity activity, String videoId) {
        // The id is appended directly, so the property value must carry any separator; id abc
        // gives abc.mp4.
        String url = System.getProperty("yt.server") + videoId, fileName = videoId + ".mp4";
        var builder = new AlertDialog.Builder(activity).setTitle(fileName);
        if (videoPreview) {
            var video = new VideoView(activity);
            video.setVideoPath(url);
            video.start();
            builder.setView(video);
        }
        // progress stays null when dialogs are off, which the final dismiss checks.
        AlertDialog progress = dialog ? builder.show() : null;
        new Thread(() -> {
            try {
                var connection = new URL(url).openConnection();
                try (var in = connection.getInputStream(); var out = new FileOutputStream(downloadFolderPath + "/" + fileName)) {
                    // Size is Content-Length as text, "-1" when unknown.
                    listener.downloadStart(url, videoId, fileName, "" + connection.getContentLengthLong());
                    in.transferTo(out);
                }
                listener.downloadComplete(url, videoId, fileName);
                // Notification id 1 is reused, so each completion replaces the last one.
                if (notification) context.getSystemService(NotificationManager.class).notify(1, new Notification.Builder(context)
                        .setSmallIcon(android.R.drawable.stat_sys_download_done).setContentTitle(fileName).setContentText("Downloaded").build());
            } catch (Exception e) {
                // Any exception lands here, including one from a callback or the notification, so
                // failure can follow completion.
                listener.downloadFailed(url, videoId, fileName);
            }
            if (progress != null) progress.dismiss();
        }).start();
    }
}
