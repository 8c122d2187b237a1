// Stand-in for the RxTools library's RxActivityTool: a static stack of the activities the app
// registers, so one screen can close another by class.
package com.vondear.rxtools;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RxActivityTool {
    private static final List<Activity> STACK = new ArrayList<>();

    private RxActivityTool() {
    }

    /** Pushes the activity onto the stack (finished ones are dropped first). */
    public static synchronized void addActivity(Activity activity) {
        prune();
        if (activity != null && !STACK.contains(activity)) {
            STACK.add(activity);
        }
    }

    /** Takes the activity off the stack. */
    public static synchronized void removeActivity(Activity activity) {
        STACK.remove(activity);
    }

    /**
     * True when a live (not finishing) activity of class packageName + "." + className is on the
     * stack. The context is not needed by this stand-in.
     */
    public static synchronized boolean isExistActivity(Context context, String packageName, String className) {
        prune();
        String full = packageName + "." + className;
        for (Activity a : STACK) {
            if (a.getClass().getName().equals(full)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes and removes every stacked activity of the given class. */
    public static synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> it = STACK.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.getClass().equals(cls)) {
                it.remove();
                if (!a.isFinishing()) {
                    a.finish();
                }
            }
        }
    }

    /** Finishes every stacked activity, newest first, and empties the stack. */
    public static synchronized void finishAllActivity() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity a = STACK.get(i);
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        STACK.clear();
    }

    private static void prune() {
        Iterator<Activity> it = STACK.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.isFinishing() || a.isDestroyed()) {
                it.remove();
            }
        }
    }
}
