package com.dalladex.womenpolicephotosuit;

import android.content.Context;

public class CheckMemoryAllocation {

    /**
     * The memory, in MB, the app's heap can still take before it reaches its limit.
     */
    public static long getAvaliableMemoryApplication(Context context) {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        // Integer division rounds down. For example, max 256 MB with 100 MB used gives 156.
        return (runtime.maxMemory() - used) / (1024 * 1024);
    }
}
