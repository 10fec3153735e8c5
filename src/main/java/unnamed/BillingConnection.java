/*
 * Turns the binder handed to onServiceConnected into an InAppBillingService, either the in-process
 * object or a BillingServiceProxy, and stores it in service. It then asks the service through
 * isBillingSupported whether in-app and then subscription billing are supported, and reports the
 * outcome to the ConnectionCallback reached through callbackRef. requestPurchase uses the stored
 * service to pick one of three launch paths on billingHelper from the service's feature flags,
 * while disconnect unbinds through the weakly held context and clears the service. stopConnection
 * disconnects whichever connector was set and quits the worker thread. Neither constructor sets
 * service, contextRef, callbackRef, callback or connector, so they stay null until assigned.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.activity.ComponentActivity;

import java.lang.ref.WeakReference;

import study.danesh.sixth.Promote;

/**
 * Binds to the billing service and keeps it only while connected. The context and callback holder
 * are held weakly, so they can be collected while a connection is open.
 * <p>
 * The instance that DialogActionListener builds from its parts is the payment connection Promote
 * starts: it keeps the parts, the callback and the connector Promote chose (this class's bound form
 * or the broadcast one). Promote builds the bound form with the first constructor.
 */
public final class BillingConnection implements BillingApi, ServiceConnection {

    /**
     * Built once per instance around the same Promote context kept in activity; requestPurchase
     * launches the buy intent through it.
     */
    public final DialogActionListener billingHelper;
    /**
     * Non-null only between onServiceConnected and disconnect or onServiceDisconnected; while
     * null, isBillingSupported returns false and requestPurchase reports BillingError(2).
     */
    public InAppBillingService service;
    /**
     * Run by onServiceDisconnected after service is cleared; the second constructor passes null
     * here.
     */
    public final MethodReference listener;
    public Promote activity;
    public BillingPart paymentManager;
    public WorkerThread connectionInfo;
    public ResultPublisher resultPublisher;
    public BillingPart primaryLazy;
    public BillingPart secondaryLazy;
    public BillingPart tertiaryLazy;
    /**
     * Held strongly, unlike callbackRef: disconnect reports through this one, while
     * onServiceConnected reports through callbackRef.
     */
    public ConnectionCallback callback;
    /**
     * The connector stopConnection disconnects; it may be this instance or another BillingApi.
     */
    public BillingApi connector;
    /**
     * Supplies the package name for the support query and the context to unbind from; if it is
     * null or collected, both steps are skipped.
     */
    public WeakReference contextRef;
    public WeakReference callbackRef;

    public BillingConnection(Promote context, BillingPart paymentManager, WorkerThread connectionInfo, ResultPublisher resultPublisher, BillingPart primaryLazy, BillingPart secondaryLazy, BillingPart tertiaryLazy, MethodReference listener) {
        this.listener = listener;
        this.billingHelper = new DialogActionListener(22, context);
        this.activity = context;
        this.paymentManager = paymentManager;
        this.connectionInfo = connectionInfo;
        this.resultPublisher = resultPublisher;
        this.primaryLazy = primaryLazy;
        this.secondaryLazy = secondaryLazy;
        this.tertiaryLazy = tertiaryLazy;
    }

    /**
     * The payment connection, with no disconnect listener of its own. The main-thread handler is
     * already held by the combined part.
     */
    public BillingConnection(Promote context, ResultPublisher config, WorkerThread thread, BillingPart combinedPart, BillingPart part, BillingPart pairPart, BillingPart lastPart, MainHandler mainHandler) {
        // Arguments are reordered for the main constructor: combinedPart becomes paymentManager
        // and config becomes resultPublisher; mainHandler is not stored.
        this(context, combinedPart, thread, config, part, pairPart, lastPart, null);
    }

    /**
     * Ends the connection Promote started (its stop action, run when the screen is destroyed).
     */
    public final void stopConnection() {
        BillingApi current = this.connector;
        if (current != null) {
            current.disconnect();
        }
        // Cleared so a second stopConnection call does not disconnect the same connector again.
        this.connector = null;
        // The connection's thread ends with it.
        if (this.connectionInfo != null) {
            this.connectionInfo.quit();
        }
    }

    /**
     * Returns true only when contextRef holds a live context, service is set, and the service
     * answers 0 for the given type.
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
                    // Only 1 (inapp) and 2 (subs) map to a type string; any other value reaches
                    // throw null, which raises a NullPointerException.
                    switch (billingType) {
                        case 1:
                            type = "inapp";
                            break;
                        case 2:
                            type = "subs";
                            break;
                        default:
                            throw null;
                    }
                    // Binder transaction 1: isBillingSupported(apiVersion, packageName, type)
                    BillingServiceProxy proxy = (BillingServiceProxy) billingService;
                    // Both parcels are recycled in the finally block, so they return to the pool
                    // even when transact or readException throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                        // 3 is the apiVersion argument, written after the interface token and
                        // before the package name and type.
                        data.writeInt(3);
                        data.writeString(packageName);
                        data.writeString(type);
                        proxy.remote.transact(1, data, reply, 0);
                        // readException rethrows an exception the service wrote into the reply, so
                        // the result int is read only after a normal reply.
                        reply.readException();
                        result = Integer.valueOf(reply.readInt());
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                // A null result, from a missing service, counts as unsupported, as does any code
                // other than 0.
                if(result != null && result == 0) {
                    supported = true;
                }
            }

            return supported;
        }
    }

    @Override
    public final void disconnect() {
        // The service is cleared even when the context is gone and unbinding is skipped.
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
        // On the payment connection this runs when the bound service goes away: the screen is
        // told.
        ConnectionCallback client = this.callback;
        if (client != null) {
            client.onDisconnected.invoke();
        }
    }

    @Override
    public final void requestPurchase(ComponentActivity host, PurchaseRequest request, ErrorHandler errorCallback) {
        // The two ListenerAdapters share the host and error handler and differ only in the third
        // argument, 1 or 0.
        PurchaseCallback purchase = new PurchaseCallback(request, errorCallback, new ListenerAdapter(host, errorCallback, 1), new ListenerAdapter(host, errorCallback, 0));
        Object state = SuccessState.INSTANCE;
        InAppBillingService billingService = this.service;
        if(billingService != null) {
            try {
                Bundle featureSupport = ((BillingServiceProxy) billingService).getFeatureSupport();
                ActionCallback listener = new ActionCallback(2, purchase);
                // The V3 flag wins over V2; a null bundle makes both flags false, so the call
                // falls through to startBuyIntentSender.
                boolean v3Supported = featureSupport != null ? featureSupport.getBoolean("INTENT_V3_SUPPORT") : false;
                if(v3Supported) {
                    this.billingHelper.launchBuyIntentWithExtras(purchase, billingService, listener);
                    return;
                }

                boolean v2Supported = false;
                if(featureSupport != null) {
                    v2Supported = featureSupport.getBoolean("INTENT_V2_SUPPORT");
                }

                if(v2Supported) {
                    this.billingHelper.startBuyIntent(purchase, billingService, listener);
                    return;
                }

                this.billingHelper.startBuyIntentSender(purchase, billingService, listener);
            } catch (RemoteException e) {
                // A RemoteException from the feature query or a launch is reported through a new
                // ErrorHandler over the purchase handler's context.
                ErrorHandler errorHandler = (ErrorHandler)purchase.errorHandler;
                int defaultState = Promote.DEFAULT_STATE;
                (new ErrorHandler(errorHandler.context, 0)).report(e);
            }

        } else {
            // Without a bound service nothing is launched; the error handler receives
            // BillingError(2) instead.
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
            // queryLocalInterface returns the object itself when the service lives in this
            // process; otherwise the raw binder is wrapped in a proxy that sends transactions.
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
            // Stored before the support checks, because isBillingSupported reads this field.
            this.service = billingService;
            // Each outcome below is silent if callbackRef is null, its holder has been collected,
            // or the matching member is null.
            WeakReference holderRef = this.callbackRef;
            RequestDispatcher callbackDispatcher;
            try {
                // In-app support is checked first: if it fails, onFailed gets CallbackType(0) and
                // subscriptions are never queried.
                if(!this.isBillingSupported(1)) {
                    if (holderRef != null) {
                        ConnectionCallback holder = (ConnectionCallback) holderRef.get();
                        if (holder != null) {
                            callbackDispatcher = holder.onFailed;
                            if (callbackDispatcher != null) {
                                callbackDispatcher.dispatch(new CallbackType(0));
                            }
                        }
                    }

                    return;
                }

                // onConnected runs only when both types are supported; in-app support without
                // subscriptions falls through to onFailed with CallbackType(1).
                if (this.isBillingSupported(2)) {
                    if (holderRef == null) {
                        return;
                    }

                    ConnectionCallback holder = (ConnectionCallback) holderRef.get();
                    if (holder != null) {
                        CallbackTask readyCallback = holder.onConnected;
                        if (readyCallback != null) {
                            readyCallback.invoke();
                        }
                    }

                    return;
                }

                if (holderRef != null) {
                    ConnectionCallback holder = (ConnectionCallback) holderRef.get();
                    if (holder != null) {
                        callbackDispatcher = holder.onFailed;
                        if (callbackDispatcher != null) {
                            callbackDispatcher.dispatch(new CallbackType(1));
                        }
                    }
                }
            } catch (RemoteException e) {
                // A binder failure during either check is passed to onFailed as the exception
                // itself, without a CallbackType.
                if (holderRef != null) {
                    ConnectionCallback holder = (ConnectionCallback) holderRef.get();
                    if (holder != null) {
                        callbackDispatcher = holder.onFailed;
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
        // Clearing service makes isBillingSupported return false and requestPurchase report an
        // error until the next onServiceConnected.
        this.service = null;
        this.listener.invoke();
    }
}
