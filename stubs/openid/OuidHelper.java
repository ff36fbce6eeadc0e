package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the HeyTap (OPPO) OpenID client: binding to com.heytap.openid's IdentifyService
 * and reading an id through its AIDL interface, which can't be had. The connection keeps the
 * binder and wakes waiters on {@link #lock}; reading answers no id ("").
 */
public final class OuidHelper {
    public static final class Holder {
        public static final OuidHelper instance = new OuidHelper();
    }

    public final Object lock = new Object();
    public IBinder service;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public String readOuid(Context context, String kind) throws RemoteException {
        return "";
    }
}
