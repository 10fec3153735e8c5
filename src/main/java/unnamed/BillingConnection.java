package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

import study.danesh.sixth.Promote;

/**
 * Binds to the billing service and keeps it only while connected. The context and callback holder
 * are held weakly, so they can be collected while a connection is open.
 */
public final class BillingConnection implements BillingApi, ServiceConnection {

    public final DialogActionListener billingHelper;
    public InAppBillingService service;
    public final DisconnectListener listener;
    /**
     * While this is null, isBillingSupported reports false and disconnect skips unbinding.
     */
    public WeakReference contextRef;
    public WeakReference callbackRef;

    public BillingConnection(Promote context, ServiceFactory builderProvider, WorkerThread executorProvider, ServiceRegistry scopeProvider, ExtraKeys loggerProvider, ExtraKeys strategyProvider, ExtraKeys lifecycleProvider, DisconnectListener listener) {
        this.listener = listener;
        this.billingHelper = new DialogActionListener(22, context);
    }

    /**
     * True only when the service answers 0. Returns false when there is no context or service.
     * Type 1 asks about "inapp" and type 2 about "subs".
     */
    public final boolean isBillingSupported(int billingType) throws RemoteException {
        boolean supported = false;
        WeakReference ref = this.contextRef;
        if(ref == null) {
            return false;
        } else {
            Context context = (Context)ref.get();
            if(context != null) {
                InAppBillingService billingService = this.service;
                Integer result = null;
                String packageName;
                if(billingService != null) {
                    packageName = context.getPackageName();
                    String type = null;
                    switch (billingType) {
                        case 1:
                            type = "inapp";
                            break;
                        case 2:
                            type = "subs";
                            break;
                        default:
                            // Any other billing type ends in a NullPointerException.
                            throw null;
                    }
                    // Binder transaction 1: isBillingSupported(apiVersion, packageName, type)
                    BillingServiceProxy proxy = (BillingServiceProxy) billingService;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // Must match the descriptor the service checks. It is the same string
                        // passed to queryLocalInterface in onServiceConnected.
                        data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                        data.writeInt(3);
                        data.writeString(packageName);
                        data.writeString(type);
                        proxy.remote.transact(1, data, reply, 0);
                        // Rethrows a remote failure as an exception. It must run before readInt,
                        // or the error code would be read as the result.
                        reply.readException();
                        result = Integer.valueOf(reply.readInt());
                    } finally {
                        // Both parcels go back to the pool even when transact throws.
                        reply.recycle();
                        data.recycle();
                    }
                }

                if(result != null && result == 0) {
                    supported = true;
                }
            }

            return supported;
        }
    }

    @Override
    public final void disconnect() {
        InAppBillingService current = this.service;
        if(current != null) {
            WeakReference ref = this.contextRef;
            if (ref != null) {
                Context context = (Context) ref.get();
                if (context != null) {
                    context.unbindService(this);
                }
            }

            this.service = null;
        }

    }

    @Override
    public final void requestPurchase(HostActivity host, SuccessCallback successCallback, ErrorHandler errorCallback) {
        PurchaseCallback stateListener = new PurchaseCallback(successCallback, errorCallback, new ListenerAdapter(host, errorCallback, 1), new ListenerAdapter(host, errorCallback, 0));
        Object state = SuccessState.INSTANCE;
        InAppBillingService billingService = this.service;
        if(billingService != null) {
            try {
                Bundle featureSupport = ((BillingServiceProxy) billingService).getFeatureSupport();
                ActionCallback listener = new ActionCallback(2, stateListener);
                boolean v3Supported = featureSupport != null ? featureSupport.getBoolean("INTENT_V3_SUPPORT") : false;
                if(v3Supported) {
                    this.billingHelper.launchV3(stateListener, billingService, listener);
                    return;
                }

                boolean v2Supported = false;
                if(featureSupport != null) {
                    v2Supported = featureSupport.getBoolean("INTENT_V2_SUPPORT");
                }

                if(v2Supported) {
                    this.billingHelper.launchV2(stateListener, billingService, listener);
                    return;
                }

                this.billingHelper.launchV1(stateListener, billingService, listener);
            } catch (RemoteException e) {
                ErrorHandler errorHandler = (ErrorHandler)stateListener.errorHandler;
                int defaultState = Promote.DEFAULT_STATE;
                (new ErrorHandler(errorHandler.context, 0)).report(e);
            }

        } else {
            state = FailureState.INSTANCE;
            if (state instanceof FailureState) {
                int defaultState = Promote.DEFAULT_STATE;
                (new ErrorHandler(errorCallback.context, 0)).report(new BillingError(2));
            }

        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        int stubVersion = BillingServiceFactory.stubVersion;
        InAppBillingService billingService;
        if (service == null) {
            billingService = null;
        } else {
            IInterface local = service.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
            if (local != null && local instanceof InAppBillingService) {
                billingService = (InAppBillingService) local;
            } else {
                BillingServiceProxy proxy = new BillingServiceProxy();
                billingService = proxy;
                proxy.remote = service;
            }
        }
        if(billingService != null) {
            // Must be stored before the checks below, because isBillingSupported reads
            // this.service.
            this.service = billingService;
            WeakReference holderRef = this.callbackRef;
            RequestDispatcher callbackDispatcher;
            try {
                // Without in-app support, CallbackType(0) is dispatched. With in-app and
                // subscriptions, the ready callback runs. With in-app only, CallbackType(1) is
                // dispatched. Nothing fires if the holder is unset or collected.
                if(!this.isBillingSupported(1)) {
                    if (holderRef != null) {
                        ListenerHolder holder = (ListenerHolder) holderRef.get();
                        if (holder != null) {
                            callbackDispatcher = holder.dispatcher;
                            if (callbackDispatcher != null) {
                                callbackDispatcher.dispatch(new CallbackType(0));
                            }
                        }
                    }

                    return;
                }

                if (this.isBillingSupported(2)) {
                    if (holderRef == null) {
                        return;
                    }

                    ListenerHolder holder = (ListenerHolder) holderRef.get();
                    if (holder != null) {
                        ReadyCallback readyCallback = holder.callback;
                        if (readyCallback != null) {
                            readyCallback.invoke();
                        }
                    }

                    return;
                }

                if (holderRef != null) {
                    ListenerHolder holder = (ListenerHolder) holderRef.get();
                    if (holder != null) {
                        callbackDispatcher = holder.dispatcher;
                        if (callbackDispatcher != null) {
                            callbackDispatcher.dispatch(new CallbackType(1));
                        }
                    }
                }
            } catch (RemoteException e) {
                if (holderRef != null) {
                    ListenerHolder holder = (ListenerHolder) holderRef.get();
                    if (holder != null) {
                        callbackDispatcher = holder.dispatcher;
                        if (callbackDispatcher != null) {
                            callbackDispatcher.dispatch(e);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared first so later calls see no connection, then the listener is told.
        this.service = null;
        this.listener.disconnect();
    }
}
