/*
 * Configures a video download SDK when the activity is created and starts one download when a
 * button is tapped. onCreate fetches the shared YTSDK instance, sets preview, download folder and
 * dialog/notification behaviour, and registers a listener for start, failure and completion
 * events. The click handler uses the instance stored during that setup.
 */
package yt.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.downloadteam.ytubevideodownloader.R;

import yt.sdk.access.YTListener;
import yt.sdk.access.YTSDK;

public class MainActivity extends Activity {

    /**
     * Assigned in onCreate and read later by the button's click handler.
     */
    private YTSDK ytSdk;

    public MainActivity() {
        String[] items = new String[]{"Umqb9KENgmk", "W1tzURKYFNs", "OqhxWyQujEA", "", "", "", "", ""};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below can find the button.
        setContentView(R.layout.layout_more_items);

        try {
            ytSdk = YTSDK.getInstance(this);

            ytSdk.setVideoPreview(true);// To show video preview while download video...

            ytSdk.setDownloadFolderPath(null);// To change download folder path

            String fixedDownloadPath = ytSdk.getDownloadFolderPath();

            ytSdk.showCustomDialog(MainActivity.this, true, true);// to enable and disable dialogue and download notification

            ytSdk.setYTListener(new YTListener() {

                @Override
                public void downloadStart(String fileUrl, String videoId, String originalFileName, String fileSize) {
                    // Video download start...
                }

                @Override
                public void downloadFailed(String fileUrl, String videoId, String originalFileName) {
                    // Failed to download
                }

                @Override
                public void downloadComplete(String fileUrl, String videoId, String originalFileName) {
                    // Download complete
                }
            });

        } catch (Exception e) {
            // Setup errors are printed and swallowed, so the button is still wired below.
            e.printStackTrace();
        }

        findViewById(R.id.btn_play_youtube).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a download using this activity as context and a fixed video id.
                ytSdk.download(MainActivity.this, "MJ5YmBf9hXs");
            }
        });
    }

}
