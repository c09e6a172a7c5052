/*
 * Returns a payment task's result to onActivityResult under the request code: RESULT_OK with
 * payment data JSON, else RESULT_ERROR.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Pay's AutoResolveHelper (see Wallet): when the task ends, its result comes back to the
 * activity's onActivityResult with the request code: RESULT_OK with the payment data, or RESULT_ERROR.
 */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent data = new Intent();
            int result = RESULT_ERROR;
            if (done.isSuccessful() && done.getResult() != null) {
                data.putExtra(PaymentData.EXTRA, done.getResult().toJson());
                result = Activity.RESULT_OK;
            }
            try {
                activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                        .send(activity, result, data);
            } catch (PendingIntent.CanceledException ignored) {
                // the activity is gone: nobody waits for the result
            }
        });
    }
}
