/*
 * Static wrapper around the Umeng analytics SDK: appinit pre-initialises it with the app key and a
 * channel, activate completes initialisation, and the remaining methods forward custom events and
 * page resume and pause calls.
 */
package com.welrilio.umeng;

import android.app.Activity;
import android.app.Application;

import com.leon.channel.helper.ChannelReaderUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UMUtil {

    static  String appid = "YOUR_UMENG_APP_KEY";
    static String appchannel = "default";

    /**
     * Call this before activate, because it sets the shared appchannel that activate passes on; if
     * activate runs first it sends "default".
     */
    public static void appinit(Application application){
        appchannel = ChannelReaderUtil.getChannel(application);
        // A null channel from ChannelReaderUtil is replaced by "100001".
        if(appchannel==null){
            appchannel = "100001";
        }
        UMConfigure.preInit(application,appid,appchannel);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void activate(Activity activity){
        UMConfigure.init(activity,appid,appchannel,UMConfigure.DEVICE_TYPE_PHONE,null);
        UMConfigure.setProcessEvent(true);
    }

    public static void pushCustomEvent(Activity activity, String eventId, Map<String, Object> hashMap){
        MobclickAgent.onEventObject(activity,eventId,hashMap);
    }

    public static void onResum(Activity activity){
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity){
        MobclickAgent.onPause(activity);
    }
}
