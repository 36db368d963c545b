/*
 * Service connection for the OpenID service. On connect it stores the local IOpenID implementation
 * if the binder has one, otherwise it wraps the binder in a new IOpenIDProxy. That value goes into
 * the shared OpenIdClient, and a thread waiting on the client's lock is then woken. On disconnect
 * the client's interface is cleared.
 */
package app.openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.aidl.IOpenID;
import app.aidl.IOpenIDProxy;
import app.aidl.OpenIDStub;

public final class OpenIdConnection implements ServiceConnection {

    public final OpenIdClient helper;

    public OpenIdConnection(OpenIdClient helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        int stubCode = OpenIDStub.code;
        IOpenID openId;
        if (binder == null) {
            openId = null;
        } else {
            // Use the local implementation if present, else wrap the remote binder.
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A null binder leaves openId null, and that null is still stored in the client and
            // the waiter is still notified.
            if (localInterface != null && localInterface instanceof IOpenID) {
                openId = (IOpenID) localInterface;
            } else {
                IOpenIDProxy proxy = new IOpenIDProxy();
                proxy.remote = binder;
                openId = proxy;
            }
        }
        // Assigned before notify, so a thread woken from lock already sees the new interface.
        helper.openId = openId;
        synchronized (this.helper.lock) {
            this.helper.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Drops the stale interface; a later onServiceConnected sets it again.
        this.helper.openId = null;
    }
}
