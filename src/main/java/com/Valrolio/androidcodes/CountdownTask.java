/*
 * Timer callback that posts each run to the activity's UI handler, so the tick's work happens on
 * the handler's thread.
 */
package com.Valrolio.androidcodes;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final AndroidCodes activity;

    CountdownTask(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // post a runnable to the handler
        activity.uiHandler.post(new CountdownTick(this));
    }

}
