/*
 * Bridges page JavaScript to native code: the page calls umLog with an event name and a log text,
 * which picks a download suffix, starts the install-or-download step on the UI thread and reports
 * the event to analytics. setWebView must be called before any umLog call, because umLog reads the
 * WebView's context, and that context must be an Activity.
 */
package com.welrilio.interinterface;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.welrilio.download.util.DownLoadUtil;
import com.welrilio.umeng.UMUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonJsInterface {
    public static final String INTERFACE_NAME = "ZKNSDK";
    private WebView mWebView;
    private String jsStr;

    public void setWebView(WebView mWebView) {
        this.mWebView = mWebView;
    }

    /**
     * Called on a WebView background thread, so the download step is posted to the UI thread while
     * the analytics push runs here; the return value is always the text of an empty JSON object.
     */
    @JavascriptInterface
    public String umLog(String event,String log){
        Log.d("testxxx","umLog");
        // Sets the shared static DownLoadUtil.suf before the download step reads it; unknown
        // events leave it unchanged, and "splash" falls through into the empty default with the
        // same effect as a break.
        switch (event){
            case "chose_hide_route_download_pro":
                DownLoadUtil.suf = "-专业版";
                break;
            case "main_bk_download":
                DownLoadUtil.suf="-本科版";
                break;
            case "main_bs_download":
                DownLoadUtil.suf = "-博士版";
                break;
            case "chose_game_more_download":
                DownLoadUtil.suf = "-外挂版";
                break;
            case "game_play_success":
                DownLoadUtil.suf = "-变态版";
                break;
            case "game_play_third_success_more_download":
                DownLoadUtil.suf = "-更多关卡";
                break;
            case "game_help_download":
                DownLoadUtil.suf = "-助手版";
                break;
            case "splash":
                DownLoadUtil.suf = "-本科版";
            default:
        }
        ((Activity)mWebView.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DownLoadUtil.installordownload(mWebView.getContext());

            }
        });
        JSONObject object = new JSONObject();
        try{
            Map<String,Object> map = new HashMap<>();
            map.put("log",log);
            UMUtil.pushCustomEvent((Activity) mWebView.getContext(),event,map);
        }catch (Exception e){
            e.printStackTrace();
        }
        return object.toString();
    }
}
