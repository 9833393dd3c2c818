package com.zalsatro.integral.integralexchange.appmanager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity管理类：用于Activity管理和应用程序退出
 * BaseActivity 在 onCreate 时入栈，在 onDestroy 时出栈。
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 结束指定的Activity（已经结束的只从堆栈移除）
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // 复制一份再结束，finish 引起的出栈不会影响遍历
        Activity[] activities = activityStack.toArray(new Activity[0]);
        activityStack.clear();
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
