/*
 * Fetches the app's OUID string from an OpenID service over Binder. getOuid fills packageName and
 * signatureHash lazily and caches them in fields. The hash is the lowercase hex SHA1 of the first
 * signing certificate. It then writes both values and the id type into a Parcel and sends
 * transaction 1 through the remote binder of openId. OpenIdConnection sets openId when the service
 * connects and notifies lock, so a service connection must have delivered openId before getOuid is
 * called.
 */
package app.openid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.aidl.IOpenID;
import app.aidl.IOpenIDProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OpenIdClient {

    /**
     * Set by OpenIdConnection on connect and cleared on disconnect; getOuid casts it to
     * IOpenIDProxy and uses that proxy's remote binder.
     */
    public IOpenID openId = null;

    /**
     * An Application's unique id for distinguish with other applications in device.
     */
    public String packageName = null;

    /**
     * For current {@link #packageName}.
     */
    public String signatureHash = null;

    /**
     * Lock for binding and serving request in different threads.
     */
    public final Object lock = new Object();

    /**
     * Its callbacks write openId and wake any thread waiting on lock.
     */
    public final OpenIdConnection connection = new OpenIdConnection(this);

    public final String getOuid(Context context) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }

        // The hash is computed once and cached; if the lookup or digest fails, signatureHash stays
        // null and the next call tries again.
        if (TextUtils.isEmpty(signatureHash)) {
            Signature[] sigs = null;
            String pkg = packageName;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                sigs = packageInfo.signatures;
            } catch (PackageManager.NameNotFoundException nnfe) {
                nnfe.printStackTrace();
            }

            String sigHash = null;
            if (sigs != null && sigs.length > 0) {
                // Only the first signature is hashed; any further signatures are ignored.
                Signature sig = sigs[0];
                byte[] sigData = sig.toByteArray();
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        // SHA1签名
                        byte[] sigDataDigest = digest.digest(sigData);
                        StringBuilder sb = new StringBuilder();
                        // Two lowercase hex digits per byte.
                        for (byte d : sigDataDigest) {
                            int t = 0xFF & d;
                            // Adding 256 forces exactly three hex digits so a leading zero
                            // survives: byte 0x0A gives 10 + 256 = 266 = "10a", and substring(1,
                            // 3) keeps "0a".
                            t += 256;
                            sb.append(Integer.toHexString(t).substring(1, 3));
                        }
                        sigHash = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signatureHash = sigHash;
        }

        String idType = "OUID";
        IOpenIDProxy proxy = (IOpenIDProxy) openId;

        // Locals shadow the fields, so the values written below are the ones cached above.
        String packageName = this.packageName;
        String signatureHash = this.signatureHash;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Interface token first, then package name, signature hash and id type in the order
            // the service reads them.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(idType);
            // 通过Binder机制向远程发送数据并取回结果
            proxy.remote.transact(1, data, reply, 0);
            // Rethrows any exception the service reported in the reply before the result string is
            // read.
            reply.readException();
            String response = reply.readString();
            // A null or empty answer is returned as "" so callers never get null.
            return TextUtils.isEmpty(response) ? "" : response;
        } finally {
            // Runs even when transact or readException throws, so both pooled parcels are always
            // returned.
            reply.recycle();
            data.recycle();
        }
    }
}
