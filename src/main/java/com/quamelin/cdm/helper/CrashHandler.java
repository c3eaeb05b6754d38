/*
 * Uncaught-exception handler that logs the throwable with the thread name, then passes the crash
 * on to the handler that was the default when its single instance was built, so the usual crash
 * handling still runs afterwards.
 */
package com.quamelin.cdm.helper;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;

/**
 * 全局异常处理：记录崩溃日志后交给原来的默认处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();

    // The default handler in place before this one is installed.
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static CrashHandler getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        Logger.e(throwable, "崩溃线程：%s", thread.getName());
        // With no earlier default handler, the crash is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
