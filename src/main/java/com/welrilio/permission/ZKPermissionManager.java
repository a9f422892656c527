/*
 * Keeps one shared manager that maps string keys to PermissionUtil objects, each built from a
 * context and a listener. getSingleInstance must come first, since it creates the map along with
 * the instance, and both registration and lookup go through that map.
 */
package com.welrilio.permission;

import android.content.Context;

import java.util.HashMap;

//Permission 管理器

public class ZKPermissionManager {
    private static ZKPermissionManager manager;
    private static HashMap<String,PermissionUtil> p_map;
    private Context context;

    private ZKPermissionManager(){

    }

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance and replacing the map.
     */
    public static ZKPermissionManager getSingleInstance(){
        if(null==manager){
            synchronized (ZKPermissionManager.class){
                if(null==manager){
                    p_map = new HashMap<String, PermissionUtil>();
                    manager = new ZKPermissionManager();
                }
            }
        }
        return manager;
    }

    /**
     * 注册一个权限管理类
     * @param key 指定一个key
     * @param context 添加context
     * @param listener 传入监听器（自定义监听器造型());
     *        如果传入null，则默认创建无效果的监听器
     */
    public void createPermission(String key,Context context, AbsPermissionListener listener){
        // A null listener is swapped for one whose callbacks do nothing, so the builder always
        // gets a listener.
        if(null==listener){
            listener= new AbsPermissionListener() {
                @Override
                public void onGrantedPermission(int requestCode, String permission) {

                }

                @Override
                public void onDeniedPermission(int requestCode, String permission) {

                }
            };
        }
        PermissionUtil util = new PermissionUtil.Builder().with(context).setListener(listener).build();
        // Registering a key that already exists replaces the earlier util.
        p_map.put(key,util);
    }

    public PermissionUtil getPermissiom(String key){
        // An unknown key falls back to the util registered as "application", giving null if that
        // key was never registered either.
        if(p_map.get(key)==null){
            return p_map.get("application");
        }
        return p_map.get(key);
    }
}
