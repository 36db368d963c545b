/*
 * Runs one of many unrelated jobs, chosen by taskId, against a single target object, so one
 * Runnable class can be handed to executors and handlers for all of them. Branch 1 loops as a
 * connection-pool cleaner: it evicts idle connections and sleeps on the pool's monitor between
 * passes. Branch 3 sends an HTTP/2 ping under a temporary thread name. The other branches free a
 * GL texture, drop ad listeners and references, update camera, crop, puzzle and video views, send
 * a win notification, or flush IdentifierStore's static counters to a content provider. Branch 16
 * schedules the activity's own timer task again after 1000 ms, and branch 21 reposts this runnable
 * after 500 ms; the rest run once.
 */
package app.tasks

import connection.Connection
import connection.ConnectionPool
import http2.Http2Connection
import gl.TextureHolder

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.opengl.GLES20
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsRewardVideoAd

import kuaishou.KsFullScreenLoader
import kuaishou.KsInterstitialLoader
import kuaishou.KsRewardLoader
import kuaishou.DestroyableAd
import kuaishou.DestroyableLoader
import kuaishou.KsNativeLoader

import okhttp3.internal.closeQuietly

import flc.ast.activity.CartoonCameraActivity
import flc.ast.activity.PicPuzzleActivity
import flc.ast.activity.ShootResultActivity
import flc.ast.activity.VideoPreviewActivity
import flc.ast.activity.PicNineGridSplitTask
import flc.ast.activity.PicPuzzleLoadTask
import flc.ast.activity.PicTailorLoadTask

import app.task.BidResultNotifier

import identifier.IdentifierStore

import java.lang.ref.WeakReference

import stark.common.basic.utils.TimeUtil
import stark.common.basic.utils.ViewUtil

/**
 * A single Runnable that dispatches on taskId. target must be the type the chosen branch casts it
 * to, or the cast throws ClassCastException. Any id not listed does nothing.
 */
class TaskRunnable(val target: Any, val taskId: Int) : Runnable {
    /**
     * The caller picks the thread. Branches that touch views must run on the main thread, and
     * branch 5 needs a current GL context for GLES20.
     */
    override fun run() {
        when (taskId) {
            1 -> {
                // evicts idle connections past their keep-alive, then waits until the next one may expire
                while (true) {
                    val connectionPool = target as ConnectionPool
                    // A single timestamp per pass means every connection's idle time is measured
                    // against the same instant.
                    val nowNs = System.nanoTime()
                    var longestIdleConnection: Connection? = null
                    var evictedIdleConnection = false
                    // The scan and the decision happen under the pool's lock, so connections
                    // cannot be added or borrowed mid-decision. The block's value is the
                    // nanoseconds to wait, 0 to scan again at once, or -1 to stop.
                    val waitNanos: Long = synchronized(connectionPool) {
                        var longestIdleDurationNs = Long.MIN_VALUE
                        var inUseConnectionCount = 0
                        var idleConnectionCount = 0
                        for (connection in connectionPool.connections) {
                            // A positive allocation count at nowNs marks the connection as in use,
                            // which keeps it out of both the idle count and eviction.
                            val refCount = connectionPool.allocationCountAt(connection, nowNs)
                            if (refCount > 0) {
                                ++inUseConnectionCount
                                continue
                            }
                            ++idleConnectionCount
                            val idleDurationNs = nowNs - connection.idleAtNanos
                            // Starting from Long.MIN_VALUE guarantees that the first idle
                            // connection found becomes the eviction candidate.
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs
                                longestIdleConnection = connection
                            }
                        }
                        val keepAliveDurationNs = connectionPool.keepAliveNanos
                        // Nothing is evicted while the oldest idle connection is within keep-alive
                        // and the idle count is within the limit. Example: with a 5 min
                        // keep-alive, an oldest idle time of 3 min and 2 idle against a maximum of
                        // 5, the next branch waits 2 min.
                        if (longestIdleDurationNs < keepAliveDurationNs && idleConnectionCount <= connectionPool.maxIdleConnections) {
                            if (idleConnectionCount > 0) {
                                keepAliveDurationNs - longestIdleDurationNs
                            } else if (inUseConnectionCount > 0) {
                                // Only in-use connections remain, and none of them can expire
                                // sooner than a full keep-alive after it becomes idle.
                                keepAliveDurationNs
                            } else {
                                // With an empty pool the flag is cleared under the lock, and -1
                                // ends the loop below.
                                connectionPool.cleanupRunning = false
                                -1L
                            }
                        } else {
                            // Either the oldest idle connection outlived keep-alive or too many
                            // are idle. One connection is removed per pass, and 0 makes the loop
                            // rescan immediately, so several excess connections are trimmed on
                            // consecutive passes.
                            connectionPool.connections.remove(longestIdleConnection)
                            evictedIdleConnection = true
                            0L
                        }
                    }
                    if (evictedIdleConnection) {
                        // The socket is closed after the lock is released, so a slow close does
                        // not hold up other users of the pool.
                        longestIdleConnection!!.socket().closeQuietly()
                    }
                    if (waitNanos == -1L) {
                        return
                    }
                    try {
                        val lockedPool = target as ConnectionPool
                        // Object.wait takes milliseconds plus leftover nanoseconds. Example:
                        // 2,500,000 ns becomes 2 ms and 500,000 ns.
                        val waitMillis = waitNanos / 1000000L
                        synchronized(lockedPool) {
                            val remainderNanos = (waitNanos - 1000000L * waitMillis).toInt()
                            // A zero wait is skipped because wait(0, 0) would block until a notify
                            // instead of returning at once.
                            if (waitMillis > 0L || remainderNanos > 0) {
                                (lockedPool as java.lang.Object).wait(waitMillis, remainderNanos)
                            }
                        }
                    } catch (exception: InterruptedException) {
                        (target as ConnectionPool).cancelCleanup()
                    }
                }
            }
            3 -> {
                // The thread is renamed to include the peer name only while the ping is written;
                // the finally block restores the old name even if the write throws.
                val nameBuilder = StringBuilder("OkHttp ")
                nameBuilder.append((target as Http2Connection).peerName)
                nameBuilder.append(" ping")
                val name = nameBuilder.toString()
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                currentThread.name = name
                try {
                    target.writePing(0, 0, false)
                } finally {
                    currentThread.name = oldName
                }
            }
            5 -> {
                // glDeleteTextures takes an array and an offset, so the single id is wrapped.
                // Afterwards -1 is stored in place of the deleted id.
                val textureIds = intArrayOf((target as TextureHolder).textureId)
                GLES20.glDeleteTextures(1, textureIds, 0)
                target.textureId = -1
            }
            10 -> {
                (target as DestroyableAd).destroy()
            }
            11 -> {
                (target as DestroyableLoader).destroy()
            }
            12 -> {
                // The listener is cleared before the ad reference is dropped, so the ad no longer
                // calls back through this loader; when mAd is already null nothing happens.
                val ksNativeAd: KsNativeAd? = (target as KsNativeLoader).let {
                    it.mAd
                }
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null)
                    (target as KsNativeLoader).let {
                        it.mAd = null
                    }
                }
            }
            13 -> {
                // Same cleanup as branch 12, for the full-screen loader, with a log line first.
                val loader = target as KsFullScreenLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val ksFullScreenVideoAd: KsFullScreenVideoAd? = loader.mAd
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
                    loader.mAd = null
                }
            }
            // Same cleanup for the interstitial loader.
            14 -> {
                val ksInterstitialAd: KsInterstitialAd? =
                    (target as KsInterstitialLoader).let {
                        it.mAd
                    }
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null)
                    (target as KsInterstitialLoader).let {
                        it.mAd = null
                    }
                }
            }
            // Same cleanup for the reward loader.
            15 -> {
                val ksRewardVideoAd: KsRewardVideoAd? = (target as KsRewardLoader).let {
                    it.mAd
                }
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null)
                    (target as KsRewardLoader).let {
                        it.mAd = null
                    }
                }
            }
            16 -> {
                // The record time counts whole seconds. It goes up by one per tick and is
                // multiplied by 1000 before TimeUtil formats it as milliseconds.
                CartoonCameraActivity.setRecordTime(
                    target as CartoonCameraActivity,
                    CartoonCameraActivity.getRecordTime(target) + 1
                )
                (target as CartoonCameraActivity).mDataBinding.timeText.setText(
                    TimeUtil.getMmss(
                        CartoonCameraActivity.getRecordTime(target) * 1000L
                    )
                )
                (target as CartoonCameraActivity).mDataBinding.timeText.setText(
                    TimeUtil.getMmss(
                        CartoonCameraActivity.getRecordTime(target) * 1000L
                    )
                )
                // Posting the activity's update task again after 1000 ms keeps the counter ticking
                // once a second until that task is removed from the handler.
                CartoonCameraActivity.getHandler(target)
                    .postDelayed(CartoonCameraActivity.getUpdateRecordTimeTask(target), 1000)
            }
            17 -> {
                // The crop frame is set to the rectangle the bitmap occupies in the touch image
                // view, so cropping starts over the visible image.
                val bitmapRect = (target as PicNineGridSplitTask).activity
                    .mDataBinding.imageViewTouch.bitmapRect
                target.activity.mDataBinding.cropImageView.setCropRect(bitmapRect)
            }
            18 -> {
                val activity = (target as PicPuzzleLoadTask).activity
                // The puzzle view receives the bitmap list the activity holds.
                activity.mDataBinding.puzzleView.addPieces(PicPuzzleActivity.getBmpList(activity))
            }
            // Same as branch 17, for the tailor task's activity.
            19 -> {
                val bitmapRect = (target as PicTailorLoadTask).activity
                    .mDataBinding.imageViewTouch.bitmapRect
                target.activity.mDataBinding.cropImageView.setCropRect(bitmapRect)
            }
            20 -> {
                val secondImage = (target as ShootResultActivity).mDataBinding.secondImage

                // The returned point carries width in x and height in y, and the crop scan view is
                // fitted to that size.
                val imgSize = ViewUtil.getImgSize(secondImage)
                val secondImgWidth = imgSize.x
                val secondImgHeight = imgSize.y
                (target as ShootResultActivity).mDataBinding.cropScanView.adjustForImg(
                    secondImgWidth,
                    secondImgHeight
                )
            }
            21 -> {
                (target as VideoPreviewActivity).mDataBinding.tvCurrentTime.setText(
                    TimeUtil.getMmss(
                        (target as VideoPreviewActivity).mDataBinding.videoView.currentPosition.toLong()
                    )
                )
                // The bar's maximum is the duration in milliseconds, so the position goes in as is.
                (target as VideoPreviewActivity).mDataBinding.seekBar.setProgress(
                    (target as VideoPreviewActivity).mDataBinding.videoView.currentPosition
                )
                // Reposting this same runnable every 500 ms keeps the label and bar in step with
                // playback until it is removed from the handler.
                VideoPreviewActivity.getHandler(target as VideoPreviewActivity).postDelayed(
                    this, 500
                )
            }
            22 -> {
                (target as BidResultNotifier).bidAd.sendWinNotification(target.getCpm().toInt())
            }
            23 -> {
                // reports the counted identifier requests to the vivo provider, then resets the counters
                if (
                    IdentifierStore.oaid1 + IdentifierStore.oaid2 + IdentifierStore.oaid3 + IdentifierStore.oaid4
                    + IdentifierStore.vaid1 + IdentifierStore.vaid2 + IdentifierStore.vaid3 + IdentifierStore.vaid4
                    + IdentifierStore.aaid1 + IdentifierStore.aaid2 + IdentifierStore.aaid3 + IdentifierStore.aaid4 > 0
                ) {
                    // bulkInsert takes an array, so the single row is wrapped in one.
                    val values = ContentValues()
                    val valuesArray = arrayOf(values)
                    // Each of the three columns is filled by readId from its group of four
                    // counters.
                    values.put(
                        "oaid", IdentifierStore.readId(
                            target as IdentifierStore,
                            IdentifierStore.oaid1, IdentifierStore.oaid2,
                            IdentifierStore.oaid3, IdentifierStore.oaid4
                        )
                    )
                    values.put(
                        "vaid", IdentifierStore.readId(
                            target as IdentifierStore,
                            IdentifierStore.vaid1, IdentifierStore.vaid2,
                            IdentifierStore.vaid3, IdentifierStore.vaid4
                        )
                    )
                    values.put(
                        "aaid", IdentifierStore.readId(
                            target as IdentifierStore,
                            IdentifierStore.aaid1, IdentifierStore.aaid2,
                            IdentifierStore.aaid3, IdentifierStore.aaid4
                        )
                    )
                    val dispatcher = IdentifierStore.dispatcher
                    val contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (contentUri != null) {
                        try {
                            // Any exception, including a failed cast of dispatcher.owner to
                            // Context, is only logged.
                            val result = (dispatcher.owner as Context).getContentResolver()
                                .bulkInsert(contentUri, valuesArray)
                            Log.d("VMS_SDK_DB", "insert:$result")
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // The counters are reset whether or not the insert succeeded, so a failed
                    // report is not retried with these counts.
                    IdentifierStore.aaid2 = 0
                    IdentifierStore.aaid1 = 0
                    IdentifierStore.vaid2 = 0
                    IdentifierStore.vaid1 = 0
                    IdentifierStore.oaid2 = 0
                    IdentifierStore.oaid1 = 0
                    IdentifierStore.aaid4 = 0
                    IdentifierStore.aaid3 = 0
                    IdentifierStore.vaid4 = 0
                    IdentifierStore.vaid3 = 0
                    IdentifierStore.oaid4 = 0
                    IdentifierStore.oaid3 = 0
                }
            }
            else -> {
            }
        }
    }
}
