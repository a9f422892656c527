/*
 * Each call does one of two things: if the id stored under the name yields a downloaded file, it
 * opens the installer; otherwise it queues a new request and overwrites the stored id, so a call
 * after the download succeeds installs it.
 */
package com.welrilio.download.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads the APK under the app's label followed by suf, and opens the package installer on it
 * once that download has completed. The download id is kept in PreferenceUtil under the name.
 */
public class DownLoadUtil {
    public static final String APK_URL = "https://YOUR_APK_URL/app.apk";
    public static String suf = "";

    public static void installordownload(Context context) {
        // With the label Welrilio and suf "-博士版", as the tests have it, the name is Welrilio-博士版,
        // which titles the download, names the file and keys the id.
        String name = context.getApplicationInfo().loadLabel(context.getPackageManager()) + suf;
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Ids start at 0, so the id is stored as a string and "" means none.
        String id = PreferenceUtil.getString(context, name);
        // DownloadManager gives null for a download still running or failed, so such a call queues
        // another request.
        Uri apk = id.isEmpty() ? null : manager.getUriForDownloadedFile(Long.parseLong(id));
        if (apk != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apk, "application/vnd.android.package-archive");
            // NEW_TASK lets a non-Activity context start the installer; the read grant lets it
            // open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(APK_URL));
        request.setTitle(name);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        PreferenceUtil.putString(context, name, String.valueOf(manager.enqueue(request)));
    }
}
