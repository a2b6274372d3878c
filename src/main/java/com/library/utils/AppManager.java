/*
 * Process-wide list of open activities that lets code finish every screen except one class.
 * BasicActivity adds itself in onCreate and removes itself in onDestroy.
 */
package com.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的界面栈
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭除target类之外的所有界面
     */
    public void finishActivitiesWithoutTarget(Class<?> target) {
        // Loops over a copy because entries are removed from the live list inside the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // The check compares exact classes, so a subclass of target is finished too.
            if (activity.getClass() != target) {
                activity.finish();
                // Removed at once; the later removeActivity from onDestroy then finds nothing to
                // remove.
                activities.remove(activity);
            }
        }
    }
}
