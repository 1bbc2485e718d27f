// Stand-in for the AZT scanner interface com.aztinterface (vendor, not served): starts the scan screen, relays its broadcast.
package com.aztinterface;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import azt.com.scan.MobileSSIDMipcaActivityCapture;

/**
 * AZTQRScanWithNavCtr opens the scan screen; its reply reaches the given callback through the
 * receiver made by registerScanCallback (register it first).
 */
public class AZTScanningInterface {
    private static GetBaseScanResult pending;

    public static void AZTQRScanWithNavCtr(Activity activity, GetBaseScanResult result) {
        pending = result;
        activity.startActivity(new Intent(activity, MobileSSIDMipcaActivityCapture.class));
    }

    public static AztScanBroadcastReceiver registerScanCallback(Context context) {
        AztScanBroadcastReceiver receiver = new AztScanBroadcastReceiver();
        IntentFilter filter = new IntentFilter(MobileSSIDMipcaActivityCapture.ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        return receiver;
    }

    public static void scanCallbackDestory(Context context, AztScanBroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static class AztScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            GetBaseScanResult result = pending;
            pending = null;
            if (result == null) {
                return;
            }
            if (intent.getBooleanExtra("Flag", false)) {
                result.onResult(true, "", intent.getStringExtra("MipcaActivityCapture_result"));
            } else {
                result.onResult(false, "用户取消扫码", "");
            }
        }
    }
}
