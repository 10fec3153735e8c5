/*
 * Sets up the upgrade screen and an in-app billing connection to a store app. onCreate first
 * styles the window and builds a result publisher whose listener creates a BillingConnection. It
 * then gives that connection a ConnectionCallback with separate tasks for connected, failed and
 * disconnected outcomes, and tries to bind the store's billing service. If binding fails, it falls
 * back to a broadcast-based connector. The callback is kept in billingClient so onDestroy can
 * invoke its stop action, and the purchase button is wired with the same result listener.
 */
package study.danesh.sixth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import ir.cafebazaar.poolakey.receiver.BillingReceiver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;

import unnamed.ActivityCallback;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BillingConnection;
import unnamed.BillingPart;
import unnamed.BillingApi;
import unnamed.BroadcastConnector;
import unnamed.BroadcastListener;
import unnamed.CallbackTask;
import unnamed.BackClickListener;
import unnamed.ResourceColors;
import unnamed.ConnectionCallback;
import unnamed.DialogActionListener;
import unnamed.ErrorHandler;
import unnamed.ErrorTask;
import unnamed.InsetsCallback;
import unnamed.MethodReference;
import unnamed.PurchaseClickListener;
import unnamed.PurchaseRequest;
import unnamed.ResultProvider;
import unnamed.ResultPublisher;
import unnamed.StoreException;
import unnamed.ValueObserver;
import unnamed.WorkerThread;

public final class Promote extends BaseActivity {
    /**
     * Assigned only when onCreate runs to the end; any early return leaves it null, so onDestroy
     * checks it before invoking stopAction.
     */
    public ConnectionCallback billingClient;
    public boolean connected;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onDestroy() {
        ConnectionCallback client = billingClient;
        if (client != null) {
            client.stopAction.invoke();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_upgrade);

        Window window = getWindow();
        Drawable background = getDrawable(R.drawable.border_green);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this , android.R.color.transparent));
        window.setBackgroundDrawable(background);
        View mainView = findViewById(R.id.main);
        InsetsCallback insetsListener = new InsetsCallback();
        // Window insets on the root view are handled by InsetsCallback, since the system bars are
        // drawn transparent over the content.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        final ResultProvider activityResultProvider = new ResultProvider();
        final ResultPublisher activityResultPublisherImpl = new ResultPublisher(activityResultProvider);
        DialogActionListener activityResultSubscriber = new DialogActionListener(this, activityResultPublisherImpl);
        // The listener exposes the BillingConnection it created as payload; the steps below
        // configure that object and read its parts.
        BillingConnection paymentConnectionInitializer = (BillingConnection) activityResultSubscriber.payload;
        // Bound reference to stopConnection on that connection, given to the callback so the
        // connection can be ended later.
        MethodReference stopConnection = new MethodReference(0, paymentConnectionInitializer, BillingConnection.class, "stopConnection", "stopConnection()V", 0);

        ConnectionCallback connectionListener = new ConnectionCallback(stopConnection);
        ActivityCallback connectedTask = new ActivityCallback(this, 1);
        // Each outcome wraps a handler built with its own code: connected uses ActivityCallback 1,
        // failed uses ErrorHandler 4, disconnected uses ActivityCallback 2.
        connectionListener.onConnected = new CallbackTask(connectionListener, connectedTask, 0);
        ErrorHandler disconnectedTask = new ErrorHandler(this, 4);
        connectionListener.onFailed = new ErrorTask(connectionListener, disconnectedTask, 1);
        ActivityCallback errorTask = new ActivityCallback(this, 2);
        connectionListener.onDisconnected = new CallbackTask(connectionListener, errorTask, 1);
        // Must be stored before the checks below read the callback back from the initializer; a
        // null read there aborts onCreate.
        paymentConnectionInitializer.callback = connectionListener;

        Promote activity = paymentConnectionInitializer.activity;
        BillingPart paymentManager = paymentConnectionInitializer.paymentManager;
        WorkerThread paymentConnectionInfo = paymentConnectionInitializer.connectionInfo;
        ResultPublisher activityResultPublisher = paymentConnectionInitializer.resultPublisher;
        BillingPart primaryLazy = paymentConnectionInitializer.primaryLazy;
        BillingPart secondaryLazy = paymentConnectionInitializer.secondaryLazy;
        BillingPart tertiaryLazy = paymentConnectionInitializer.tertiaryLazy;
        MethodReference disconnectListener = new MethodReference(0, paymentConnectionInitializer, BillingConnection.class, "disconnect", "disconnect()V", 1);

        // A second BillingConnection is built from the initializer's parts with a disconnect
        // reference. This one is passed to bindService and becomes the connector when binding
        // succeeds.
        BillingConnection paymentConnectionListener = new BillingConnection(activity, paymentManager, paymentConnectionInfo, activityResultPublisher, primaryLazy, secondaryLazy, tertiaryLazy, disconnectListener);
        BillingApi connector = paymentConnectionListener;
        // Only used as the connector if the service bind below does not succeed.
        BroadcastConnector paymentConnectionBroadCastReceiver = new BroadcastConnector();

        ConnectionCallback callback = paymentConnectionInitializer.callback;
        if (callback == null) {
            InsetsCallback.fail("Required value was null.");
            return;
        }
        // Weak references let the connection drop the callback and activity once they are
        // collected, instead of keeping the screen alive.
        paymentConnectionListener.callbackRef = new WeakReference<>(callback);
        paymentConnectionListener.contextRef = new WeakReference<>(activity);
        // The explicit package and class name limit the intent to the store's own billing service.
        Intent bindIntent = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND");
        bindIntent.setPackage("com.farsitel.bazaar");
        bindIntent.setClassName("com.farsitel.bazaar", "com.farsitel.bazaar.inappbilling.service.InAppBillingService");
        // Flags 0 returns only enabled services, so an empty result can still mean the service is
        // present but disabled.
        Collection services = activity.getPackageManager().queryIntentServices(bindIntent, 0);
        if (services.isEmpty()) {
            // On API 24+ a disabled billing service still counts as present
            boolean found = false;
            if (Build.VERSION.SDK_INT >= 24) {
                // 512 is PackageManager.MATCH_DISABLED_COMPONENTS, which is available from API 24.
                Collection disabledServices = activity.getPackageManager().queryIntentServices(bindIntent, 512);
                found = !disabledServices.isEmpty();
            }
            if (!found) {
                // Reporting the failure and clearing the intent skips the installed check and the
                // bind, so control falls through to the broadcast path.
                callback.onFailed.report(new StoreException(0));
                bindIntent = null;
            }
        }

        boolean bound;
        if (bindIntent != null && !AppUtils.isStoreInstalled(activity)) {
            callback.onFailed.report(new StoreException(0));
            bindIntent = null;
        }
        if (bindIntent != null) {
            try {
                // bindService returns false when the service can't be bound. A SecurityException
                // is reported as a failure and treated the same way.
                bound = activity.bindService(bindIntent, paymentConnectionListener, BIND_AUTO_CREATE);
            } catch (SecurityException exception) {
                callback.onFailed.report(exception);
                bound = false;
            }
        } else {
            bound = false;
        }

        // Falls back to a broadcast based connection when the service can't be bound
        if (!bound) {
            // Read again from the initializer; a null aborts before the fallback touches it.
            ConnectionCallback receiverCallback = paymentConnectionInitializer.callback;
            if (receiverCallback == null) {
                InsetsCallback.fail("Required value was null.");
                return;
            }
            paymentConnectionBroadCastReceiver.callbackRef = new WeakReference<>(receiverCallback);
            paymentConnectionBroadCastReceiver.contextRef = new WeakReference<>(activity);
            // When the store is not installed, the broadcast connector still becomes the
            // connector, but no broadcast is sent and nothing more is reported here.
            if (AppUtils.isStoreInstalled(activity)) {
                PackageInfo info = null;
                try {
                    // Any lookup failure leaves info null, which becomes versionCode 0 below.
                    info = activity.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
                } catch (Exception exception) {}
                long versionCode;
                if (info != null) {
                    // getLongVersionCode exists from API 28; older releases only have the int
                    // versionCode field.
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = info.getLongVersionCode();
                    } else {
                        versionCode = info.versionCode;
                    }
                } else {
                    versionCode = 0L;
                }
                // Only store versions above this code get the support broadcast. For example,
                // versionCode 0 from a failed lookup reports nothing, while a lower nonzero code
                // reports StoreException(1).
                if (versionCode > 801301L) {
                    BroadcastListener listener = new BroadcastListener(paymentConnectionBroadCastReceiver);
                    paymentConnectionBroadCastReceiver.listener = listener;
                    // The listeners list belongs to BillingReceiver, so additions are made under
                    // its lock.
                    synchronized (BillingReceiver.lock) {
                        BillingReceiver.listeners.add(listener);
                    }
                    Intent supportIntent = paymentConnectionBroadCastReceiver.createIntent();
                    supportIntent.setAction("com.farsitel.bazaar.billingSupport");
                    // The context may already have been collected; the broadcast is sent only
                    // while it is still reachable.
                    Reference contextRef = (WeakReference) paymentConnectionBroadCastReceiver.contextRef;
                    if (contextRef != null) {
                        Context receiverContext = (Context) contextRef.get();
                        if (receiverContext != null) {
                            receiverContext.sendBroadcast(supportIntent);
                        }
                    }
                } else if (versionCode > 0L) {
                    receiverCallback.onFailed.report(new StoreException(1));
                }
            }
            connector = paymentConnectionBroadCastReceiver;
        }
        // The bound service connection or the broadcast connector, depending on which path ran
        // above.
        paymentConnectionInitializer.connector = connector;

        ConnectionCallback client = paymentConnectionInitializer.callback;
        if (client == null) {
            InsetsCallback.fail("Required value was null.");
            return;
        }
        // Kept so onDestroy can stop the connection through this callback.
        billingClient = client;
        PurchaseRequest product = new PurchaseRequest();
        ((Button)findViewById(R.id.btPro)).setOnClickListener(new PurchaseClickListener(this,activityResultSubscriber,product));
        ImageView backIcon = (ImageView)findViewById(R.id.iconBtn);
        backIcon.setOnClickListener(new BackClickListener(DEFAULT_STATE,this));
        getBackDispatcher().addCallback(this,new ValueObserver(this,9));
    }

}
