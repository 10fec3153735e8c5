/*
 * Stand-in for the Bazaar store's in-app billing service, which can't be had here: a plain
 * Service whose binder answers the billing calls the app sends. It sells nothing: in-app billing
 * is supported, and every buy request is answered unpaid (RESPONSE_CODE 1, no buy screen).
 */
package com.farsitel.bazaar.inappbilling.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class InAppBillingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new StoreBinder();
    }

    /**
     * The billing binder: 1 isBillingSupported, 3/6/8 the buy requests, 9 feature support.
     */
    public static class StoreBinder extends Binder {

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1 && code != 3 && code != 6 && code != 8 && code != 9) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.android.vending.billing.IInAppBillingService");
            Bundle answer;
            if (code == 9) {
                answer = new Bundle();
                answer.putBoolean("INTENT_V2_SUPPORT", true);
                answer.putBoolean("INTENT_V3_SUPPORT", true);
            } else {
                int apiVersion = data.readInt();
                String packageName = data.readString();
                String item = data.readString();
                if (code == 1) {
                    reply.writeNoException();
                    reply.writeInt(apiVersion >= 3 && ("inapp".equals(item) || "subs".equals(item)) ? 0 : 3);
                    return true;
                }
                if (code != 8) {
                    data.readString();
                }
                answer = buy(packageName, item, data.readString());
            }
            reply.writeNoException();
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }

        /** The answer to a request to buy sku: unpaid, no purchase is made. */
        protected Bundle buy(String packageName, String sku, String payload) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 1);
            return answer;
        }
    }
}
