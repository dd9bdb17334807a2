/*
 * Counts handler ticks while ads are enabled. On the 1000th tick it cancels the timer, resets the
 * count, turns ads off and calls triggerNullPointer.
 */
package com.Valrolio.androidcodes;

class CountdownTick implements Runnable {

    final CountdownTask task;

    CountdownTick(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Count the ticks while ads are enabled
        if (task.activity.adsEnabled) {
            task.activity.adTickCount++;

            switch (task.activity.adTickCount) {
                case 1000:

                    task.activity.cancelTimer();
                    task.activity.adTickCount = 0;
                    // Clearing adsEnabled makes any tick that was already posted skip counting
                    // entirely.
                    task.activity.adsEnabled = false;
                    task.activity.triggerNullPointer();
                    break;
                default:
                    break;
            }

        }
    }

}
