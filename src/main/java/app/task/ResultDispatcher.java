/*
 * Pairs a kind code with one object in owner, and the methods cast owner to whatever type they
 * need: a 9-value float matrix for the copy, inversion and float-array constructor, a Context for
 * the identifier query, a zoom holder, a splash activity, an ad bridge, or a downstream callback
 * in onResult. A caller must match the method to the owner it supplied, or the cast throws
 * ClassCastException. onResult uses kind to choose between converting a weather result and
 * resolving a cached on/off switch, then forwards the outcome to owner.
 */
package app.task;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

import callback.ResultCallback;
import stark.common.apis.base.Weather;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeather;
import stark.common.core.splash.ADBaseSplashActivity;
import zoom.ZoomableMatrixHolder;

/**
 * 按 [kind] 分发各类回调的实现类。
 */
public final class ResultDispatcher implements ADRewardListener, ResultCallback, IReqRetCallback {

    /**
     * kind selects the behaviour in onResult. owner is cast to a different type
     * in each method.
     */
    public final int kind;
    public Object owner;

    /**
     * Leaves owner null, so onResult runs its default branch, still writes or reads the switch
     * cache, but has no callback to notify.
     */
    public ResultDispatcher() {
        this.kind = 1;
    }

    public ResultDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // 返回一个float[].
    public float[] copyMatrixValues()
    {
        //使用9位的数据
        float[] dst = new float[9];
        //复制数值到新数组返回
        System.arraycopy((float[])this.owner, 0, dst, 0, 9);
        return dst;
    }
    // 矩阵基本操作 求逆（仅缩放与平移），所得还是ResultDispatcher.
    public ResultDispatcher invertMatrix()
    {
        // Works on copies, so the values held by this instance stay unchanged while the inverse is
        // built.
        ResultDispatcher pixelsMap = new ResultDispatcher(copyMatrixValues());
        //复制本地矩阵数值。
        float[] result1 = pixelsMap.copyMatrixValues();
        //记录实际放大比例
        float a00 = result1[0];
        //记录实际放大比例
        float a11 = result1[1 + 3];
        //缩放为原来的a00分之一。
        result1[0] = 1f / a00;
        result1[1] = 0;
        // Index 2 holds the x translation, and its inverse is minus tx over the x scale; for a
        // scale of 2 and tx of 10, index 0 becomes 0.5 and index 2 becomes -5.
        result1[2] = (result1[1 + 1] / a00 * -1f);
        result1[1 + 2] = 0;

        result1[1 + 3] = 1f / a11;
        // The y translation at index 5 is read from owner, which holds the same value as the copy,
        // and is inverted the same way as x: -ty over the y scale.
        result1[1 + 3 + 1] = ((float[])this.owner)[1 + 3 + 1] / a11 * -1f;
        result1[1 + 3 + 2] = 0;
        result1[1 + 3 + 2 + 1] = 0;
        // Resets the bottom row to 0, 0, 1 so the result stays an affine matrix.
        result1[8] = 1;
        return new ResultDispatcher(result1);
    }

    // 由矩阵数值构造，在invertMatrix()返回结果时使用。
    public ResultDispatcher(float[] src)
    {
        // Kind 6 is not 7, so onResult on such an instance would take the default switch branch.
        this.kind = 6;
        this.owner = new float[9];
        //复制初始矩阵。
        int len = src.length;
        // Copies src.length values, so src may have at most 9 entries; a shorter array leaves the
        // remaining entries at 0.
        for(int i = 0;i < len;i++)
        {
            ((float[])this.owner)[i] = src[i];
        }
    }

    /**
     * Requires owner to be the splash activity passed in through the two-argument constructor.
     */
    public void openMainActivity() {
        ((ADBaseSplashActivity) this.owner).goToMainActivity();
    }

    // 按类型查询 vivo 标识提供者，查询失败时返回 null。
    public String queryVivoIdentifier(int type, String packageName) {
        Cursor cursor = null;
        String id = null;
        Uri uri = null;
        // Types 1, 2 and 4 append packageName to the path. Any other type returns null without querying.
        switch (type) {
            case 0:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case 1:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + packageName);
                break;
            case 2:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + packageName);
                break;
            case 3:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case 4:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + packageName);
                break;
            case 5:
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
        }
        if (uri == null) {
            return null;
        }
        // Owner must be a Context here; only the first row's value column is read, and no row, a
        // null cursor or any exception all give null.
        try {
            cursor = ((Context) this.owner).getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("value"));
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return");
            }
            return id;
        } catch (Exception e) {
            Log.e("VMS_SDK_DB", "return cursor is error");
            return null;
        } finally {
            // Runs on every path, including the early returns inside the try, so the cursor is
            // always released.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void onTitleClick(View view) {
    }

    public void zoomBy(float zoomFactor, float pivotX, float pivotY) {
        ZoomableMatrixHolder zoomableImageView = (ZoomableMatrixHolder) this.owner;
        // The scale is checked before scaling, so zooming in works only while below maxScale, and
        // zooming out always works; a single step can still go past the limit, e.g. 2.9 × 1.2 =
        // 3.48 against a maxScale of 3.
        if (zoomableImageView.getScale() < zoomableImageView.maxScale || zoomFactor < 1.0f) {
            zoomableImageView.getClass();
            zoomableImageView.matrix.postScale(zoomFactor, zoomFactor, pivotX, pivotY);
            zoomableImageView.applyMatrix();
        }
    }

    public void onReward(Map map) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify");
        FullVideoAdBridge gdtFullVideoAdBridge = (FullVideoAdBridge) this.owner;
        // Without a mediation ad object nothing is reported; otherwise the flag, the reward amount
        // and the reward name are packed into a SparseArray and handed to apply.
        if (gdtFullVideoAdBridge.mGMAd != null) {
            SparseArray remoteParams = new SparseArray();
            adparams.AdEventHelper.report(1018, remoteParams, -99999987, -99999985, Void.class);
            remoteParams.put(8017, true);
            remoteParams.put(8018, gdtFullVideoAdBridge.getRewardAmount());
            remoteParams.put(8019, gdtFullVideoAdBridge.getRewardName());
            gdtFullVideoAdBridge.mGMAd.apply(remoteParams);
        }
    }

    public void onResult(boolean z, String str, Object obj) {
        switch (kind) {
            case 7: {
                Weather weatherBean = null;
                StkWeather t = (StkWeather) obj;
                if (t != null) {
                    // Converts by serialising to JSON and parsing the result as Weather, so only
                    // fields whose JSON names match are carried over; a null result is forwarded
                    // as null.
                    weatherBean = com.blankj.utilcode.util.GsonUtils.fromJson(com.blankj.utilcode.util.GsonUtils.toJson(t), Weather.class);
                }
                ResultCallback internalTaskCallback = (ResultCallback) this.owner;
                if (internalTaskCallback != null) {
                    internalTaskCallback.onResult(z, str, weatherBean);
                }
                return;
            }
            default: {
                boolean z2 = true;
                AppSwitchBean t0 = (AppSwitchBean) obj;
                String a = AppSwitchApi.buildCacheKey("getFreeNumUseSwitch");
                boolean z3 = false;
                // A fresh bean is cached as JSON under the switch key, and a nonzero value means
                // on. With no bean, the cached copy decides, and if nothing is cached the switch
                // defaults to true.
                if (t0 != null) {
                    com.blankj.utilcode.util.SPStaticUtils.put(a, com.blankj.utilcode.util.GsonUtils.toJson(t0));
                    z2 = t0.value != 0;
                } else {
                    String b = com.blankj.utilcode.util.SPStaticUtils.getString(a);
                    if (!TextUtils.isEmpty(b)) {
                        if (com.blankj.utilcode.util.GsonUtils.fromJson(b, AppSwitchBean.class).value != 0) {
                            z3 = true;
                        }
                        z2 = z3;
                    }
                }
                // The resolved flag is forwarded together with the original success flag and
                // message.
                IReqRetCallback resultCallback = (IReqRetCallback) this.owner;
                if (resultCallback != null) {
                    resultCallback.onResult(z, str, Boolean.valueOf(z2));
                }
                return;
            }
        }
    }
}
