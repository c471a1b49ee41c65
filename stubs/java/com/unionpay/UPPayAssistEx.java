// Stand-in for the UnionPay payment control (UPPayAssistEx): never pays; startPay hands the
// calling activity an onActivityResult with the "pay_result" extra set to "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    private static final String TAG = "UPPayAssistEx";
    // The request code the UnionPay control answers with.
    private static final int REQUEST_CODE = 10;

    // Returns 0 when the (cancel) result is on its way, -1 when there is no activity to answer.
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        final Activity activity = findActivity(context);
        if (activity == null) {
            Log.w(TAG, "startPay: no activity to deliver the result to");
            return -1;
        }
        final Intent result = new Intent();
        result.putExtra("pay_result", "cancel");
        // The result reaches the activity's onActivityResult after startPay has returned, as the
        // result of the real payment screen would.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, result);
                } catch (ReflectiveOperationException e) {
                    Log.w(TAG, "startPay: result not delivered", e);
                }
            }
        });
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
