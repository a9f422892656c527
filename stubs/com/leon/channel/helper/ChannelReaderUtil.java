// Stand-in for the channel library (no registry here serves it): reads the channel that
// packaging wrote into the installed APK's ZIP comment.
package com.leon.channel.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class ChannelReaderUtil {

    /**
     * The installed APK's ZIP comment, or null where there is none or the APK cannot be read.
     */
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String channel = apk.getComment();
            return channel == null || channel.isEmpty() ? null : channel;
        } catch (IOException e) {
            return null;
        }
    }
}
