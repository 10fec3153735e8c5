/*
 * Bundles many unrelated callback roles into one class: each constructor records a numeric kind
 * and stores in payload the single object its role works on. Every interface method casts payload
 * back to the type its role expects, so a caller may use only the methods that match the
 * constructor it picked; any other call fails with a ClassCastException. The roles cover building
 * and reading framework ContentInfo objects, forwarding menu selection, check and hover events,
 * reporting profile-install results, creating view models from an initializer array, starting a
 * one-thread initializer pool, and sending purchase requests to a billing service as hand-built
 * Binder parcels.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import study.danesh.sixth.Promote;

/**
 * Within this class only toString reads kind; every other method chooses its behaviour through the
 * cast it applies to payload.
 */
public class DialogActionListener implements MenuPresenterCallback, ContentInfoSource, MenuCallback, ResultConsumer, ContentBuilder, CancelListener, HoverListener, ScrollListener, RepoLoader, ViewModelFactory, InstallResultListener {
    public final int kind;
    /**
     * Stays null when the instance is built through the int-only constructor, so any method that
     * dereferences payload then fails.
     */
    public Object payload;

    /**
     * Starts a dedicated background thread and builds a main-looper handler, then wires several
     * BillingPart instances into the BillingConnection stored as payload. Nothing in this class
     * stops the thread afterwards.
     */
    public DialogActionListener(Promote promote, ResultPublisher config) {
        this.kind = 18;
        WorkerThread billingThread = new WorkerThread("PoolakeyThread");
        billingThread.start();
        new Handler(billingThread.getLooper());
        MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
        BillingPart part21 = new BillingPart(21);
        BillingPart part23 = new BillingPart(23);
        // The same part23 and part21 instances are passed to both combinedPart and pairPart.
        BillingPart combinedPart = new BillingPart(part23, part21, config, mainHandler);
        BillingPart part12 = new BillingPart(12);
        BillingPart part4 = new BillingPart(4);
        BillingPart pairPart = new BillingPart(part23, part21);
        this.payload = new BillingConnection(promote, config, billingThread, combinedPart, part12, pairPart, part4, mainHandler);
    }

    /**
     * Leaves payload null, so only the empty listener methods can be called on such an instance
     * without a NullPointerException.
     */
    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    public DialogActionListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public DialogActionListener() {
        this.kind = 15;
        // With accessOrder true, each read moves its entry to the end, so iteration runs from
        // least to most recently used; capacity 0 and load factor 0.75 only size the table.
        this.payload = new LinkedHashMap(0, 0.75f, true);
    }

    public DialogActionListener(TextView textView) {
        this.kind = 11;
        this.payload = new TextViewHelper(textView);
    }

    public DialogActionListener(EditText editText) {
        this.kind = 10;
        this.payload = new FieldWatcher(editText, 7);
    }

    public DialogActionListener(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 14;
        // The platform's input-content class exists only from API 25, so older releases get a
        // plain holder of the same three values.
        if (Build.VERSION.SDK_INT < 25) {
            this.payload = new BasicInputContent(contentUri, description, linkUri);
        } else {
            this.payload = new FrameworkInputContent(contentUri, description, linkUri);
        }
    }

    public DialogActionListener(Context context) {
        this.kind = 9;
        // Keeps the application context rather than the one passed in, so an Activity context is
        // not held by this instance.
        this.payload = context.getApplicationContext();
    }

    public DialogActionListener(ContentInfo contentInfo) {
        this.kind = 7;
        // getClass() acts only as a null check: a null contentInfo throws here, before payload is
        // set.
        contentInfo.getClass();
        this.payload = contentInfo;
    }

    /**
     * The payload becomes the ContentInfo.Builder that setFlagsValue, setLinkUri, setExtras and
     * build all cast it to, so those four methods work only on instances built here.
     */
    public DialogActionListener(ClipData clipData, int source) {
        this.kind = 6;
        this.payload = ContentInfoHelper.create(clipData, source);
    }

    @Override
    public void setFlagsValue(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.payload, flags);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.payload, uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.payload, bundle);
    }

    @Override
    public ContentInfoWrapper build() {
        // The built ContentInfo is wrapped in a new kind-7 instance, and that instance answers
        // getContentInfo, getClip, getSource, getFlags and toString.
        return new ContentInfoWrapper(new DialogActionListener(((ContentInfo.Builder) this.payload).build()));
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.payload;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public String toString() {
        // Only the kind-7 content wrapper prints its contents; every other kind falls back to the
        // default identity string.
        switch (kind) {
            case 7:
                return "ContentInfoCompat{" + (ContentInfo) this.payload + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Walks the providers of the MenuHost payload and stops at the first that handles the item.
     * With no host, or with no provider handling it, the selection is reported as unhandled by
     * returning false.
     */
    @Override
    public boolean onMenuItemSelected(ListItem listItem, MenuItem menuItem) {
        MenuHost menuHost = (MenuHost) this.payload;
        if (menuHost != null) {
            // The list is a CopyOnWriteArrayList, so the loop iterates over a snapshot, and
            // providers added or removed meanwhile do not disturb it.
            for (MenuItemEntry entry : menuHost.providers) {
                if (entry.onMenuItemSelected(menuItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onMenuOpen(ListItem listItem) {
        // The open event is forwarded only when a MenuHost is set.
        MenuHost menuHost = (MenuHost) this.payload;
        if (menuHost != null) {
            menuHost.onMenuOpen(listItem);
        }
    }

    /**
     * Dismisses the popup through the callback held by the PopupOwner payload.
     */
    public void dispatchPending() {
        ((PopupOwner) this.payload).popupCallback.dismiss();
    }

    /**
     * Returns false for the presenter's own root menu and otherwise defers to the presenter's
     * callback, so a missing callback reads as false. Any item other than the root is cast to
     * SubMenuModel, so it must be one.
     */
    @Override
    public boolean onOpenSubMenu(ListItem listItem) {
        OverflowMenuPresenter overflowMenuPresenter = (OverflowMenuPresenter) this.payload;
        if (listItem != overflowMenuPresenter.menu) {
            MenuItemModel item = ((SubMenuModel) listItem).item;
            MenuPresenterCallback callback = overflowMenuPresenter.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(listItem);
            }
        }
        return false;
    }

    @Override
    public void onCloseMenu(ListItem listItem, boolean autoDismiss) {
        // A submenu closes its whole menu tree from the root before the callback is told.
        if (listItem instanceof SubMenuModel) {
            ((SubMenuModel) listItem).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((OverflowMenuPresenter) this.payload).callback;
        if (callback != null) {
            callback.onCloseMenu(listItem, autoDismiss);
        }
    }

    @Override
    public void onCancel() {
        ((ReceiverRegistry) this.payload).unregister();
    }

    /**
     * Finds which showing menu owns listItem and schedules a DeferredMenuShow 200 ms later,
     * handing it the entry right after the match. Example: with three showing menus and listItem
     * owned by index 1, the task gets entry 2; at index 2 it gets null. If no entry matches,
     * nothing is rescheduled.
     */
    @Override
    public void onItemHoverEnter(ListItem listItem, MenuItemModel menuItemModel) {
        NestedMenuPopup menuPopup = (NestedMenuPopup) this.payload;
        Handler handler = menuPopup.hoverHandler;
        // A null token removes every pending callback and message on the handler, not just those
        // for this item, so any earlier hover show is cancelled first.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = menuPopup.showingMenus;
        int size = showingMenus.size();
        int i = 0;
        while (true) {
            // The search ends with i set to -1 when no showing menu is listItem.
            if (i >= size) {
                i = -1;
                break;
            } else if (listItem == ((MenuEntry) showingMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int next = i + 1;
        MenuEntry menuEntry = next < showingMenus.size() ? (MenuEntry) showingMenus.get(next) : null;
        // Posting with listItem as the token lets onItemHoverExit cancel only this item's pending
        // show.
        handler.postAtTime(new DeferredMenuShow(this, menuEntry, menuItemModel, listItem), listItem, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onItemHoverExit(ListItem listItem, MenuItem menuItem) {
        NestedMenuPopup menuPopup = (NestedMenuPopup) this.payload;
        // Removes only the actions posted with listItem as their token and leaves the others
        // queued.
        menuPopup.hoverHandler.removeCallbacksAndMessages(listItem);
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onScroll(int position, float offset) {
    }

    @Override
    public void setFlags(int flags) {
    }

    @Override
    public void init(ResultCallback2 callback) {
        // Runs InitTask once on a pool of at most one thread. The executor is also handed to the
        // task along with the callback.
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        // With zero core threads and an unbounded deque, execute queues the task and starts a
        // single worker when none is running, so further tasks wait instead of adding threads; an
        // idle worker exits after 15 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, linkedBlockingDeque, namedThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new InitTask(this, callback, threadPoolExecutor));
    }

    @Override
    public ViewModelBase create(Class cls, CreationExtras creationArgs) {
        // Scans the initializer array for an entry whose clazz equals the requested class and
        // returns a new DefaultViewModel on a match. An empty array, or one with no match, reaches
        // Checks.fail with the class name.
        LoadCallback[] initializers = (LoadCallback[]) this.payload;
        ViewModelBase viewModel = null;
        for (LoadCallback initializer : initializers) {
            if (initializer.clazz.equals(cls)) {
                viewModel = new DefaultViewModel();
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        Checks.fail("No initializer set for given class " + cls.getName());
        return null;
    }

    @Override
    public ViewModelBase create(Class cls) {
        // The one-argument form always throws, so callers must use the overload that takes
        // CreationArgs.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public void onResult(int code, Object data) {
        // Maps the result code to its name for the log. Code 9 and any unknown code keep the empty
        // string as their message.
        String str = "";
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for these codes data
        // must be a Throwable or null; every other code goes to the debug log. In all cases the
        // code then becomes the receiver's result code.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(code);
    }

    /**
     * Dispatches result through the RequestDispatcher payload; the getClass() call on what it
     * returns throws if dispatch returns null.
     */
    @Override
    public void report(Object result) {
        ((RequestDispatcher) this.payload).dispatch(result).getClass();
    }

    @Override
    public void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Hand-marshals one synchronous call to the billing service and reads back a Bundle. A reply
     * whose RESPONSE_CODE isOk rejects is reported as BillingError(3) and dropped. An accepted
     * reply without BUY_INTENT runs callback; otherwise the PendingIntent's IntentSender is
     * launched through the purchase's senderAdapter.
     */
    public void startBuyIntentSender(PurchaseCallback purchase, InAppBillingService billingService, ActionCallback callback) throws RemoteException {
        ErrorHandler errorHandler = (ErrorHandler) purchase.errorHandler;
        String packageName = ((Promote) this.payload).getPackageName();
        BillingServiceProxy billingServiceProxy = (BillingServiceProxy) billingService;
        billingServiceProxy.getClass();
        // Both parcels come from the pool and are recycled in the finally block, so they are
        // returned even when transact or readException throws.
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        Bundle bundle;
        Bundle response;
        try {
            // The interface token goes first, followed by API version 3, the package name, a fixed
            // item string, the inapp type and the payload string; the service reads the arguments
            // in this exact order.
            obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            obtain.writeInt(3);
            obtain.writeString(packageName);
            obtain.writeString("sheshom");
            obtain.writeString("inapp");
            obtain.writeString("PAYLOAD");
            // Transaction code 3 selects the remote method, and flag 0 makes the call blocking, so
            // the reply is filled when transact returns.
            billingServiceProxy.remote.transact(3, obtain, obtain2, 0);
            // Any exception the service wrote is rethrown here, before the reply body is read.
            obtain2.readException();
            int readInt = obtain2.readInt();
            bundle = null;
            // A leading int of 0 marks a null Bundle in the reply; any other value means a Bundle
            // follows.
            if (readInt != 0) {
                response = Bundle.CREATOR.createFromParcel(obtain2);
            } else {
                response = null;
            }
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
        if (response != null) {
            if (!ResultCallback2.isOk(response.get("RESPONSE_CODE"), 0)) {
                Promote promote = errorHandler.context;
                int i = Promote.DEFAULT_STATE;
                // A fresh ErrorHandler on the error handler's context receives the error, and response is
                // cleared so that no purchase flow starts.
                new ErrorHandler(promote, 0).handle(new BillingError(3));
                response = null;
            }
        } else {
            response = null;
        }
        if (response != null) {
            if (response.getParcelable("BUY_INTENT") != null) {
                bundle = response;
            } else {
                callback.invoke();
            }
            if (bundle != null) {
                PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                if (pendingIntent != null) {
                    ListenerAdapter listenerAdapter = (ListenerAdapter) purchase.senderAdapter;
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    // getClass() serves only as a null check before the sender is launched.
                    intentSender.getClass();
                    listenerAdapter.launch(intentSender);
                }
            }
        }
    }

    /**
     * Sends the same arguments as startBuyIntentSender, but over transaction code 6. BUY_INTENT is
     * read as an Intent and launched through the purchase's intentAdapter.
     */
    public void startBuyIntent(PurchaseCallback purchase, InAppBillingService billingService, ActionCallback callback) throws RemoteException {
        ErrorHandler errorHandler = (ErrorHandler) purchase.errorHandler;
        String packageName = ((Promote) this.payload).getPackageName();
        BillingServiceProxy billingServiceProxy = (BillingServiceProxy) billingService;
        billingServiceProxy.getClass();
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        Bundle bundle;
        Bundle response;
        try {
            obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            obtain.writeInt(3);
            obtain.writeString(packageName);
            obtain.writeString("sheshom");
            obtain.writeString("inapp");
            obtain.writeString("PAYLOAD");
            // Transaction code 6 is the only difference in the request from startBuyIntentSender.
            billingServiceProxy.remote.transact(6, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            bundle = null;
            if (readInt != 0) {
                response = Bundle.CREATOR.createFromParcel(obtain2);
            } else {
                response = null;
            }
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
        if (response != null) {
            if (!ResultCallback2.isOk(response.get("RESPONSE_CODE"), 0)) {
                Promote promote = errorHandler.context;
                int i = Promote.DEFAULT_STATE;
                new ErrorHandler(promote, 0).handle(new BillingError(3));
                response = null;
            }
        } else {
            response = null;
        }
        if (response != null) {
            if (response.getParcelable("BUY_INTENT") != null) {
                bundle = response;
            } else {
                callback.invoke();
            }
            if (bundle != null) {
                Intent intent = (Intent) bundle.getParcelable("BUY_INTENT");
                if (intent != null) {
                    ((ListenerAdapter) purchase.intentAdapter).launch(intent);
                }
            }
        }
    }

    /**
     * Over transaction code 8, sends no type string and appends an extras Bundle instead. The
     * extras carry a null DYNAMIC_PRICE_TOKEN and the settings' enabled flag under
     * CUTOUT_MODE_IS_SHORT_EDGES. The reply is handled the same way as in startBuyIntent.
     */
    public void launchBuyIntentWithExtras(PurchaseCallback purchase, InAppBillingService billingService, ActionCallback callback) throws RemoteException {
        PurchaseRequest request = purchase.settings;
        Bundle bundle = new Bundle();
        Bundle bundle1 = null;
        bundle.putString("DYNAMIC_PRICE_TOKEN", null);
        bundle.putBoolean("CUTOUT_MODE_IS_SHORT_EDGES", request.enabled);
        ErrorHandler errorHandler = (ErrorHandler) purchase.errorHandler;
        String packageName = ((Promote) this.payload).getPackageName();
        BillingServiceProxy billingServiceProxy = (BillingServiceProxy) billingService;
        billingServiceProxy.getClass();
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        Bundle bundle2;
        try {
            obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            obtain.writeInt(3);
            obtain.writeString(packageName);
            obtain.writeString("sheshom");
            obtain.writeString("PAYLOAD");
            // The int 1 marks the following Bundle as present, the same convention the reply uses
            // for its own Bundle.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            billingServiceProxy.remote.transact(8, obtain, obtain2, 0);
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                bundle2 = Bundle.CREATOR.createFromParcel(obtain2);
            } else {
                bundle2 = null;
            }
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
        if (bundle2 != null) {
            if (!ResultCallback2.isOk(bundle2.get("RESPONSE_CODE"), 0)) {
                Promote promote = errorHandler.context;
                int i = Promote.DEFAULT_STATE;
                new ErrorHandler(promote, 0).handle(new BillingError(3));
                bundle2 = null;
            }
        } else {
            bundle2 = null;
        }
        if (bundle2 != null) {
            if (bundle2.getParcelable("BUY_INTENT") != null) {
                bundle1 = bundle2;
            } else {
                callback.invoke();
            }
            if (bundle1 != null) {
                Intent intent = (Intent) bundle1.getParcelable("BUY_INTENT");
                if (intent != null) {
                    ((ListenerAdapter) purchase.intentAdapter).launch(intent);
                }
            }
        }
    }
}
