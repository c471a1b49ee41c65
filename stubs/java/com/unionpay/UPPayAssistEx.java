// Stand-in for the UnionPay payment control (UPPayAssistEx): never pays; startPay hands the
// calling activity an onActivityResult with the "pay_result" extra set to "cancel".
package com.unionpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class UPPayAssistEx {

    private static final String TAG = "UPPayAssistEx";
    // The request code the UnionPay control answers with.
    private static final int REQUEST_CODE = 10;

    // Returns 0 when the (cancel) result is on its way, -1 when there is no activity to answer.
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Activity activity = findActivity(context);
        if (activity == null) {
            Log.w(TAG, "startPay: no activity to deliver the result to");
            return -1;
        }
        Intent result = new Intent();
        result.putExtra("pay_result", "cancel");
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // A pending result goes through the system to the activity's onActivityResult, as the
        // result of a real payment activity would.
        PendingIntent pending = activity.createPendingResult(REQUEST_CODE, result, flags);
        try {
            pending.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "startPay: result not delivered", e);
            return -1;
        }
        return 0;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
