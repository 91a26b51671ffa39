/*
 * Callbacks for one download: start with the reported size as text, then failure or completion.
 */
package yt.sdk.access;

public interface YTListener {

    void downloadStart(String fileUrl, String videoId, String originalFileName, String fileSize);

    void downloadFailed(String fileUrl, String videoId, String originalFileName);

    void downloadComplete(String fileUrl, String videoId, String originalFileName);
}
