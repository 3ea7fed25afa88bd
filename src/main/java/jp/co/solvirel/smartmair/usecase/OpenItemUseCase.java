/*
 * Opens documents through the Android system. A URL is handed to whatever app handles ACTION_VIEW.
 * A PDF is queued with the DownloadManager, which saves it under the public Downloads directory.
 * Both paths go through the static MainActivity.instance, which must be set when they are called.
 */
package jp.co.solvirel.smartmair.usecase;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;

/**
 * サイドメニュー等の資料を開く
 * An "html" document opens in the browser; a PDF is downloaded into the public Download folder.
 */
public class OpenItemUseCase {

    /**
     * 資料をブラウザで開く
     *
     * @param url 資料のURL
     */
    public void openMenuItemOnBrowser(final String url) {
        // An implicit view intent. The system picks the app that handles the URL's scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Uses the activity's context to start the intent, so MainActivity.instance must not be
        // null here.
        MainActivity.instance.startActivity(intent);
    }

    /**
     * 資料をダウンロードする
     * The system download manager fetches it and reports the finished download as a notification.
     *
     * @param url      資料のURL
     * @param fileName 保存するファイル名
     */
    public void doDownloadFile(final String url, final String fileName) {
        // The title shown in the download notification and the saved file name are both fileName.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager downloadManager =
                (DownloadManager) MainActivity.instance.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue only queues the download and returns at once. The transfer runs in the system
        // service.
        downloadManager.enqueue(request);

        // The toast appears as soon as the download is queued, before it has finished.
        MainActivity.showToastToShortLength(R.string.dialog_pdf_download);
    }
}
