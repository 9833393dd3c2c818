/*
 * Tracks live activities in one static stack so the whole app can be closed at once.
 * finishActivity removes one entry and finishes it unless it is already finishing.
 * finishAllActivity empties the stack before finishing every saved entry.
 */
package com.zalsatro.integral.integralexchange.appmanager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity管理类：用于Activity管理和应用程序退出
 * BaseActivity 在 onCreate 时入栈，在 onDestroy 时出栈。
 */
public class AppManager {

    /**
     * Static and shared by every caller; the same activity added twice stays twice.
     */
    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity（已经结束的只从堆栈移除）
     */
    public void finishActivity(Activity activity) {
        // remove drops only the first matching entry, and isFinishing keeps an activity that is
        // already closing from being finished again.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // 复制一份再结束，finish 引起的出栈不会影响遍历
        Activity[] activities = activityStack.toArray(new Activity[0]);
        // The stack is cleared before the loop, so removals triggered while finishing find nothing
        // to remove.
        activityStack.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
