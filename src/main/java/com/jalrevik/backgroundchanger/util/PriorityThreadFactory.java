/*
 * Makes threads that take the given name and raise or lower their own Android priority once
 * started. The priority is set inside run on the new thread, because the one-argument
 * Process.setThreadPriority acts on the calling thread.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public String namePrefix;
    public int priority;

    public PriorityThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Every thread gets the prefix itself as its full name, with no counter appended.
        return new PriorityThread(r, namePrefix, priority);
    }

    public static class PriorityThread extends Thread {
        public final int threadPriority;

        public PriorityThread(Runnable runnable, String name, int priority) {
            super(runnable, name);
            threadPriority = priority;
        }

        @Override
        public void run() {
            // Applied before the task body runs, so the whole task runs at this priority.
            android.os.Process.setThreadPriority(threadPriority);
            super.run();
        }
    }
}
