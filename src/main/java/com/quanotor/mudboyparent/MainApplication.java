/*
 * Sets up the whole process and gives static access to it. onCreate stores the instance, opens the
 * app's private preferences, installs the crash handler, and runs DataRestoreController and
 * chat-manager init. The static helpers forward login, logout, password and contact storage to the
 * one shared ChatManager. getInstance and getSharedPrefs return null until onCreate has run.
 */
package com.quanotor.mudboyparent;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.easemob.EMCallBack;
import com.quanotor.mudboyparent.databeans.User;
import com.quanotor.mudboyparent.easemob.ChatManager;
import com.quanotor.mudboyparent.network.DataRestoreController;
import com.quanotor.mudboyparent.util.CrashHandler;

import java.util.List;
import java.util.Map;

public class MainApplication extends Application {
    private SharedPreferences preferences;
    private static MainApplication instance = null;
    /**
     * One manager for the whole process, created when the class loads and initialised in onCreate.
     */
    public static ChatManager easemobManager = new ChatManager();
    
    public final SharedPreferences getSharedPrefs() {
        return preferences;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        preferences = getSharedPreferences("com.quanotor.mudboyparent", MODE_PRIVATE);
        	
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        
        DataRestoreController.init(this);
        easemobManager.init(this);
    }
    
    /**
     * Resolves which activity handles the HOME intent. When the match is the platform's
     * ResolverActivity, which is what comes back when several launchers exist and none is the
     * default, null is returned instead of the chooser.
     */
    public static ComponentName getLauncherComponent(PackageManager pm) {
        ComponentName launcher = null;
        Intent launcherIntent = new Intent(
                "android.intent.action.MAIN", null);
        launcherIntent.addCategory("android.intent.category.HOME");
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        try {
            launcher = launcherIntent.resolveActivity(pm);
            if ("android".equals(launcher.getPackageName())
                    && "com.android.internal.app.ResolverActivity".equals(launcher
                    .getClassName())) {
                launcher = null;
            }
        } catch (Exception e) {
            // Any exception, including one from a null resolution, leaves launcher null.
            e.printStackTrace();
        }
        return launcher;
    }
    
    public static MainApplication getInstance() {
    	return instance;
    }
    
    public static Map<String, User> getContactMap(boolean chatType) {
        return easemobManager.getContactMap(chatType);
    }
    
    public static void logoutEasemob(EMCallBack listener) {
        easemobManager.logout(listener);
    } 
    
    public static void loginUser(String userId) {
        easemobManager.login(userId);
    }
    
    public static void saveUsers(List<User> userList) {
        easemobManager.saveUsers(userList);
    }
    
    public static void saveUserMap(Map<String, User> userMap) {
        easemobManager.saveUserMap(userMap);
    }
    
    public static void setChatPassword(String password) {
        easemobManager.setPassword(password);
    }
    
    public static void cacheUsers(List<User> userList) {
        easemobManager.getUserCache().cacheUsers(userList);
    }
    
    public static List<User> getUserList() {
        return easemobManager.getUserList();
    }

    /** Nothing reads the mode: UserInfoController.isParent() tells it. */
    public static void setTeacherMode(boolean teacher) {
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
