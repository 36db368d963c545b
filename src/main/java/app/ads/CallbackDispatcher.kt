/*
 * Routes callbacks from many unrelated interfaces through one object. Each instance is built with
 * a target and an integer kind, and every callback casts the target to the type its chosen branch
 * expects. The ad listener methods turn SDK events into SparseArray messages for the callback of a
 * wrapped banner, interstitial, native, feed, media or reward ad, or forward them to mediation
 * wrappers. The other methods drive an SQLite database, an OkHttp listener factory, an HTML
 * text-collecting node visitor, camera exposure and capture, list item clicks, confirm dialogs and
 * an API result wait. Because the cast happens at call time, an instance only works for the
 * callbacks that match the target it was built with. The companion keeps one lazily built shared
 * instance whose target is a memory cache.
 */
package app.ads

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import app.callback.ActionDispatcher
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.otaliastudios.cameraview.BitmapCallback
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.valtaza.bitai.lib.model.api.bit.BitAiChat
import com.valtaza.bitai.lib.ui.AiChatDialogFragment
import com.valtaza.calculator.unit.UnitConvertFragment
import com.valtaza.camera.kit.base.CameraEventListener
import confirm.ConfirmCallback
import db.Database
import flc.ast.R
import flc.ast.activity.CartoonCameraActivity
import flc.ast.activity.NoClassifyActivity
import flc.ast.activity.PicPreviewActivity
import flc.ast.databinding.ActivityCartoonCameraBinding
import flc.ast.databinding.DialogClassifyStyleBinding
import flc.ast.dialog.ClassifyDialog
import flc.ast.dialog.DeleteListener
import flc.ast.dialog.StatusDialog
import gdt.AdErrorWrapper
import gdt.AdEventHelper
import gdt.BannerAd
import gdt.BannerAdLoader
import gdt.FeedAd
import gdt.FeedAdLoader
import gdt.InterstitialAdLoader
import gdt.InterstitialAdWrapper
import gdt.NativeAd
import gdt.NativeAdLoader
import gdt.NativeMediaAd
import gdt.RewardVideoAd
import app.net.BookActionHandler
import org.jsoup.internal.StringUtil
import log.AdLog
import mediation.GdtBannerAd
import mediation.GdtBannerLoader
import mediation.GdtExpressAd
import mediation.GdtNativeAd
import nodes.DataNode
import nodes.Element
import nodes.Node
import nodes.TextNode
import okhttp3.Call
import okhttp3.EventListener
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import select.NodeVisitor
import stark.common.basic.retrofit.IReqRetCallback
import stark.common.basic.utils.ProgressConvertUtil
import titlebar.TitleBarListener
import unitconvert.UnitBean

/**
 * 统一回调适配器
 *
 * [kind] selects which behaviour a callback runs; [target] is the object it acts on.
 */
class CallbackDispatcher : EventListener.Factory, Database, IReqRetCallback<Any>, OnConfirmListener,
    TitleBarListener, ConfirmCallback, OnItemClickListener, NodeVisitor,
    UnifiedBannerADListener, NativeADMediaListener, NativeADUnifiedListener, NativeADEventListener,
    ADRewardListener, UnifiedInterstitialADListener, OnRangeChangedListener, BitmapCallback, DeleteListener {

    /**
     * Set at construction and never changed. Methods switch on it, and any value without an
     * explicit branch falls to that method's else branch, so the same number can mean a different
     * target type in different methods.
     */
    @JvmField
    val kind: Int

    /**
     * Object every callback acts on. It is cast on each call, so it must match the kind; a null
     * target makes those casts throw.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds a dispatcher of kind 0 with no target; getInstance uses it and assigns the target
     * afterwards.
     */
    constructor() {
        this.kind = 0
    }

    /**
     * Pairs a target with the kind that picks which branch each callback runs.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Marks the open transaction on the target database as successful, so the matching
     * endTransaction commits instead of rolling back; it belongs between beginTransaction and
     * endTransaction.
     */
    fun markTransactionSuccessful() {
        (target as SQLiteDatabase).setTransactionSuccessful()
    }

    /**
     * Applies the exposure seek bar to the camera. The float progress is truncated to Int and
     * converted by ProgressConvertUtil using the options' minimum and maximum exposure correction
     * and the bar's maximum progress.
     */
    override fun onRangeChanged(seekBar: RangeSeekBar, progress: Float, rightValue: Float, fromUser: Boolean) {
        // Only user drags act, so setting the bar from code does not push exposure back to the
        // camera.
        if (fromUser) {
            val activity = target as CartoonCameraActivity
            // Skips the update while the activity has no camera options, since the exposure range
            // is read from them.
            if (CartoonCameraActivity.getCameraOptions(activity) != null) {
                val exposure = ProgressConvertUtil.progress2value(
                    progress.toInt(),
                    CartoonCameraActivity.getCameraOptions(activity).getExposureCorrectionMinValue(),
                    CartoonCameraActivity.getCameraOptions(activity).getExposureCorrectionMaxValue(),
                    seekBar.getMaxProgress().toInt()
                )
                (activity.mDataBinding as ActivityCartoonCameraBinding).cameraView.setExposureCorrection(exposure)
            }
        }
    }

    /**
     * Touch start and stop need no handling, because exposure is applied on every change in
     * onRangeChanged.
     */
    override fun onStartTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) {
    }

    override fun onStopTrackingTouch(seekBar: RangeSeekBar, isLeft: Boolean) {
    }

    /**
     * Pre-order step of a node walk that collects plain text into the StringBuilder target; tail
     * adds the matching space after blocks.
     */
    override fun head(node: Node, depth: Int) {
        val isText = node is TextNode
        val builder = target as StringBuilder
        if (isText) {
            val textNode = node as TextNode
            val text = textNode.getWholeText()
            // Text is whitespace-normalised unless its parent preserves whitespace or it is a
            // DataNode. Normalisation is told whether the builder already ends in whitespace, so
            // no double space appears where two pieces join.
            if (!Element.preserveWhitespace(textNode.parentNode) && textNode !is DataNode) {
                StringUtil.appendNormalisedWhitespace(builder, text, TextNode.lastCharIsWhitespace(builder))
                return
            }
            // Preserved or data text is copied verbatim.
            builder.append(text)
            return
        }
        if (node is Element) {
            // A block element or br starts a new word. One space is added, but never at the very
            // start of the output and never after existing whitespace; for example "Hello"
            // followed by a block gives "Hello ".
            if (builder.length > 0 && (node.tag.isBlock || node.normalName() == "br")
                && !TextNode.lastCharIsWhitespace(builder)
            ) {
                builder.append(' ')
            }
        }
    }

    /**
     * Every call gets the same target listener, so all calls created with this factory report to
     * one shared EventListener.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Starts a transaction on the target database. Pair it with endTransaction, and call
     * markTransactionSuccessful in between to commit.
     */
    fun beginTransaction() {
        (target as SQLiteDatabase).beginTransaction()
    }

    /**
     * Deletes the book at the handler's current position from the activity's list. It then saves
     * the list as JSON in SPUtils, shows a toast and reloads the activity's data.
     */
    override fun onConfirmed() {
        val handler = target as BookActionHandler
        val activity = handler.mOwner as NoClassifyActivity
        // Removes every entry equal to the selected item. The index steps back after each removal,
        // so the element that shifts into that slot is also checked. Example: with [A,B,A] and A
        // selected, A is removed at 0, B is rechecked at 0, then A is removed at 1, leaving [B].
        var index = 0
        while (index < NoClassifyActivity.getBookBeans(activity).size) {
            if (NoClassifyActivity.getBookBeans(activity)[index] == NoClassifyActivity.getBookListAdapter(activity).getItem(handler.mCurPos)) {
                NoClassifyActivity.getBookBeans(activity).removeAt(index)
                index--
            }
            index++
        }
        // The key comes from the static sBookBean's classifyName rather than from the handler, so
        // the list is saved under whichever category sBookBean holds at that moment.
        SPUtils.getInstance().put(NoClassifyActivity.sBookBean.classifyName, GsonUtils.toJson(NoClassifyActivity.getBookBeans(activity)))
        ToastUtils.showShort(R.string.delete_success)
        activity.initData()
    }

    /**
     * Post-order step. After a block element followed by text or by an element not formatted as a
     * block, one space is added unless the builder already ends in whitespace. Example:
     * "<div>a</div>b" yields "a b" instead of "ab".
     */
    override fun tail(node: Node, depth: Int) {
        if (node is Element) {
            val next = node.nextSibling()
            if (node.tag.isBlock && (next is TextNode || next is Element && !next.tag.formatAsBlock)) {
                val builder = target as StringBuilder
                if (!TextNode.lastCharIsWhitespace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    /**
     * Compiles SQL on the target database and returns the statement wrapped in an ActionDispatcher
     * of kind 10 instead of the raw SQLiteStatement.
     */
    fun compileStatement(sql: String?): ActionDispatcher {
        return ActionDispatcher((target as SQLiteDatabase).compileStatement(sql), 10)
    }

    /**
     * Ends the current transaction. Per SQLiteDatabase, it commits only if
     * markTransactionSuccessful ran since beginTransaction; otherwise it rolls back.
     */
    fun endTransaction() {
        (target as SQLiteDatabase).endTransaction()
    }

    /**
     * Runs one SQL statement that returns no rows; SQLiteDatabase throws SQLException on invalid
     * SQL.
     */
    fun execSql(sql: String?) {
        (target as SQLiteDatabase).execSQL(sql)
    }

    /**
     * Forwards a click by kind. Banner (13) and interstitial (18) loaders send an event array to
     * their current ad's callback. Native (16), feed (19) and express (27) ads are notified
     * directly. Any other kind treats the target as a mediation banner bridge.
     */
    override fun onADClicked() {
        when (this.kind) {
            13 -> {
                AdLog.d("onADClicked ")
                val bannerAd = (this.target as BannerAdLoader).bannerAd
                // Nothing is sent while the loader has no ad yet or the ad has no callback, so the
                // click is then dropped silently.
                if (bannerAd != null && bannerAd.callback != null) {
                    // Every putEvent call in this class passes the same two keys and Void class;
                    // only the event code differs between callbacks.
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60004, array, -99999987, -99999985, Void::class.java)
                    bannerAd.callback.apply(array)
                }
            }
            16 -> {
                AdLog.d("onADClicked")
                (this.target as NativeAd).notifyClicked()
            }
            18 -> {
                AdLog.d("onADClicked")
                val interstitialAd = (this.target as InterstitialAdLoader).interstitialAd
                if (interstitialAd != null && interstitialAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60004, array, -99999987, -99999985, Void::class.java)
                    interstitialAd.callback.apply(array)
                }
            }
            19 -> {
                AdLog.d("onADClicked")
                (this.target as FeedAd).notifyClicked()
            }
            27 -> {
                (this.target as GdtExpressAd).notifyOnClickAd()
            }
            else -> {
                // Mediation banners report through the bridge's mGMAd, using event numbers
                // separate from the 600xx codes sent to direct ad callbacks; nothing is sent while
                // mGMAd is null.
                val bridge: MediationBaseAdBridge = this.target as GdtBannerAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(1009, array, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    /**
     * Close events follow the same routing as clicks, but only banner (13) and interstitial (18)
     * loaders have branches. Every other kind is cast to GdtBannerAd.
     */
    override fun onADClosed() {
        when (this.kind) {
            13 -> {
                AdLog.d("onADClosed ")
                val bannerAd = (this.target as BannerAdLoader).bannerAd
                if (bannerAd != null && bannerAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60006, array, -99999987, -99999985, Void::class.java)
                    bannerAd.callback.apply(array)
                }
            }
            18 -> {
                AdLog.d("onADClose")
                val interstitialAd = (this.target as InterstitialAdLoader).interstitialAd
                if (interstitialAd != null && interstitialAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60006, array, -99999987, -99999985, Void::class.java)
                    interstitialAd.callback.apply(array)
                }
            }
            else -> {
                val bridge: MediationBaseAdBridge = this.target as GdtBannerAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(1014, array, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    /**
     * Errors reported here are ignored; load failures are handled in onNoAD.
     */
    override fun onADError(error: AdError?) {
    }

    /**
     * Exposure from the native listeners. Native (16) and feed (19) ads send an event to their own
     * callback, and any other kind is treated as an express ad and only notified. This differs
     * from onADExposure, which serves banner and interstitial listeners.
     */
    override fun onADExposed() {
        when (this.kind) {
            16 -> {
                AdLog.d("onADExposed")
                val nativeAd = this.target as NativeAd
                if (nativeAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    nativeAd.callback.apply(array)
                }
            }
            19 -> {
                AdLog.d("onADExposed")
                val feedAd = this.target as FeedAd
                if (feedAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    feedAd.callback.apply(array)
                }
            }
            else -> {
                (this.target as GdtExpressAd).notifyOnShowAd()
            }
        }
    }

    /**
     * Banner and interstitial exposure use the same event code as native exposure in onADExposed,
     * so a callback sees one kind of exposure event whichever listener fired.
     */
    override fun onADExposure() {
        when (this.kind) {
            13 -> {
                AdLog.d("onADExposure ")
                val bannerAd = (this.target as BannerAdLoader).bannerAd
                if (bannerAd != null && bannerAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    bannerAd.callback.apply(array)
                }
            }
            18 -> {
                AdLog.d("onADExposure")
                val interstitialAd = (this.target as InterstitialAdLoader).interstitialAd
                if (interstitialAd != null && interstitialAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    interstitialAd.callback.apply(array)
                }
            }
            else -> {
                val bridge: MediationBaseAdBridge = this.target as GdtBannerAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(1008, array, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    /**
     * Leaving the application is routed like clicks and closes, with its own event code for direct
     * callbacks and for the mediation bridge.
     */
    override fun onADLeftApplication() {
        when (this.kind) {
            13 -> {
                AdLog.d("onADLeftApplication ")
                val bannerAd = (this.target as BannerAdLoader).bannerAd
                if (bannerAd != null && bannerAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60012, array, -99999987, -99999985, Void::class.java)
                    bannerAd.callback.apply(array)
                }
            }
            18 -> {
                AdLog.d("onADLeftApplication")
                val interstitialAd = (this.target as InterstitialAdLoader).interstitialAd
                if (interstitialAd != null && interstitialAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60012, array, -99999987, -99999985, Void::class.java)
                    interstitialAd.callback.apply(array)
                }
            }
            else -> {
                val bridge: MediationBaseAdBridge = this.target as GdtBannerAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(1016, array, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    /**
     * Wraps each loaded NativeUnifiedADData in a new ad object with registered reset to false and
     * its own ActionDispatcher listener. It then sends the whole list under key 50015 in one
     * callback. A null list or a missing callback sends nothing; an empty list still reports
     * success, with an empty list.
     */
    override fun onADLoaded(list: List<NativeUnifiedADData>?) { // 加载成功的回调
        when (this.kind) {
            15 -> {
                AdLog.d("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
                val loader = this.target as NativeAdLoader
                if (loader.callback != null && list != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60000)
                    array.put(-99999985, null)
                    val ads = ArrayList<Any?>(list.size)
                    for (data in list) {
                        // Kind 15 builds NativeAd objects that listen through kind 19; the else
                        // branch builds FeedAd objects with kind 22.
                        val nativeAd = NativeAd()
                        nativeAd.registered = false
                        nativeAd.eventListener = ActionDispatcher(nativeAd, 19)
                        nativeAd.adData = data
                        ads.add(nativeAd)
                    }
                    array.put(50015, ads)
                    loader.callback.apply(array)
                }
            }
            else -> {
                // Every kind other than 15 is treated as a feed loader. It uses the same keys as
                // the native branch in a different put order, which does not matter because
                // SparseArray orders entries by key.
                AdLog.d("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
                val loader = this.target as FeedAdLoader
                if (loader.callback != null && list != null) {
                    val array = SparseArray<Any?>()
                    val ads = ArrayList<Any?>(list.size)
                    for (data in list) {
                        val feedAd = FeedAd()
                        feedAd.registered = false
                        feedAd.eventListener = ActionDispatcher(feedAd, 22)
                        feedAd.adData = data
                        ads.add(feedAd)
                    }
                    array.put(50015, ads)
                    array.put(-99999987, 60000)
                    array.put(-99999985, null)
                    loader.callback.apply(array)
                }
            }
        }
    }

    /**
     * There is no kind switch here: the target is cast to InterstitialAdLoader for every kind, and
     * the event goes to its current ad's callback.
     */
    override fun onADOpened() {
        AdLog.d("onADOpened")
        val interstitialAd = (this.target as InterstitialAdLoader).interstitialAd
        if (interstitialAd != null && interstitialAd.callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60011, array, -99999987, -99999985, Void::class.java)
            interstitialAd.callback.apply(array)
        }
    }

    /**
     * Turns a successful preload into a load-success message. Banner loaders (13) wrap their view
     * in a new BannerAd, interstitial loaders (18) create their wrapper once, and any other kind
     * reports to the mediation loader along with a price.
     */
    override fun onADReceive() { // 广告预加载成功回调
        when (this.kind) {
            13 -> {
                AdLog.d("onADReceive")
                val loader = this.target as BannerAdLoader
                if (loader.loadCallback != null) {
                    val bannerView: UnifiedBannerView? = loader.bannerView
                    // Without a banner view, no new ad is built, and whatever bannerAd the loader
                    // already holds (possibly null) is sent under 50005.
                    if (bannerView != null) {
                        val bannerAd = BannerAd()
                        bannerAd.bannerView = bannerView
                        loader.bannerAd = bannerAd
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60008)
                    array.put(-99999985, null)
                    array.put(50005, loader.bannerAd)
                    loader.loadCallback.apply(array)
                }
            }
            18 -> {
                AdLog.d("adn onADReceive")
                val loader = this.target as InterstitialAdLoader
                if (loader.callback != null) {
                    // The wrapper is created only on the first receive, so later receives resend
                    // the same InterstitialAdWrapper.
                    if (loader.interstitialAd == null) {
                        val unifiedAd: UnifiedInterstitialAD? = loader.unifiedAd
                        val wrapper = InterstitialAdWrapper()
                        wrapper.unifiedAd = unifiedAd
                        loader.interstitialAd = wrapper
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60008)
                    array.put(-99999985, null)
                    array.put(50005, loader.interstitialAd)
                    loader.callback.apply(array)
                }
            }
            else -> {
                val bannerAd = this.target as GdtBannerAd
                // The notified flag makes the mediation result one-shot. Whichever of this success
                // path and onNoAD runs first reports, and later calls on either path are ignored.
                if (!bannerAd.notified) {
                    bannerAd.notified = true
                    val bannerView: UnifiedBannerView? = bannerAd.bannerView
                    val loader: GdtBannerLoader = bannerAd.loader
                    if (bannerView != null) {
                        // Client bidding reports the raw eCPM as the price and clamps zero or
                        // negative values to 0.0, so -1 becomes 0.0 and 350 becomes 350.0.
                        // Multi-bidding reports the eCPM level instead. Otherwise no price is set.
                        if (loader.mediationLoader.isClientBidding()) {
                            val ecpm = bannerAd.bannerView.getECPM()
                            bannerAd.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (loader.mediationLoader.isMultiBidding()) {
                            bannerAd.setCpmLevel(bannerAd.bannerView.getECPMLevel())
                        }
                    }
                    // Success is reported even without a banner view, in which case no price is
                    // set.
                    loader.mediationLoader.notifyAdSuccess(bannerAd, bannerAd.mGMAd)
                }
            }
        }
    }

    /**
     * Status changes are ignored.
     */
    override fun onADStatusChanged() {
    }

    /**
     * Stores the captured bitmap, which may be null, in PicPreviewActivity's static field before
     * starting that activity from the camera listener's activity, so the field is already set when
     * the launch is requested.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        PicPreviewActivity.sBitmap = bitmap
        ((target as CameraEventListener).activity as CartoonCameraActivity).startActivity(PicPreviewActivity::class.java)
    }

    override fun onConfirm() {
        // BookDeleteDialog's confirm (kind 24) deletes the book; the chat's confirm clears it
        if (kind == 24) return onConfirmed()
        (target as AiChatDialogFragment).chatDialog.delAllMessages()
    }

    /**
     * Handles a list tap by kind. Kind 21 makes the tapped unit the converter's base, 25 selects a
     * classify option in ClassifyDialog, and any other kind makes the same selection in
     * StatusDialog.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            21 -> {
                val unitBean = adapter.data[position] as UnitBean
                val fragment = target as UnitConvertFragment
                fragment.mBaseUnitBean = unitBean
                // The new base gets the value "1", its view is refreshed, and the list is replaced
                // with getNewUnitBean's result for that base.
                fragment.mBaseUnitBean.value = 1.toString()
                fragment.updateBaseUnitView()
                fragment.mAdapter.setNewInstance(fragment.getNewUnitBean(fragment.mBaseUnitBean))
            }
            25 -> {
                val dialog = target as ClassifyDialog
                dialog.mClassifyName = ClassifyDialog.getAdapter(dialog).getItem(position)
                // Resets the text and background colour of every attached TextView child of the
                // recycler view. Only attached children are visited, so rows scrolled off screen
                // are left to the adapter.
                var index = 0
                while (index < (dialog.mDataBinding as DialogClassifyStyleBinding).recyclerView.childCount) {
                    val childAt = (dialog.mDataBinding as DialogClassifyStyleBinding).recyclerView.getChildAt(index)
                    Log.d("test", "onItemClick: $childAt")
                    if (childAt is TextView) {
                        childAt.setTextColor(ColorUtils.getColor(2131099881))
                        childAt.setBackgroundColor(ColorUtils.getColor(2131099879))
                    }
                    index++
                }
                // Records the selection, then notifyDataSetChanged rebinds all rows with the new
                // selectedItem after the manual reset.
                ClassifyDialog.getAdapter(dialog).selectedItem = ClassifyDialog.getAdapter(dialog).getItem(position)
                ClassifyDialog.getAdapter(dialog).notifyDataSetChanged()
            }
            else -> {
                // Every kind other than 21 and 25 lands here, so any such dispatcher must target a
                // StatusDialog.
                val dialog = target as StatusDialog
                dialog.mClassifyName = StatusDialog.getAdapter(dialog).getItem(position)
                var index = 0
                while (index < (dialog.mDataBinding as DialogClassifyStyleBinding).recyclerView.childCount) {
                    val childAt = (dialog.mDataBinding as DialogClassifyStyleBinding).recyclerView.getChildAt(index)
                    Log.d("test", "onItemClick: $childAt")
                    if (childAt is TextView) {
                        childAt.setTextColor(ColorUtils.getColor(2131099881))
                        childAt.setBackgroundColor(ColorUtils.getColor(2131099879))
                    }
                    index++
                }
                StatusDialog.getAdapter(dialog).selectedItem = StatusDialog.getAdapter(dialog).getItem(position)
                StatusDialog.getAdapter(dialog).notifyDataSetChanged()
            }
        }
    }

    /**
     * Title bar clicks need no handling.
     */
    override fun onLeftClick(view: View?) {
    }

    /**
     * Reports a failed load by kind. Banner (13) and feed (20) loaders use their static
     * notifyLoadError helpers, and native (15) and interstitial (18) loaders get a failure array
     * with the error wrapped under 50006. Any other kind fails the mediation banner once.
     */
    override fun onNoAD(error: AdError?) {
        when (this.kind) {
            13 -> {
                AdLog.d("onNoAD adError = $error")
                BannerAdLoader.notifyLoadError(target as BannerAdLoader, error)
            }
            15 -> {
                AdLog.d("onNoAD adError = $error")
                val loader = target as NativeAdLoader
                if (loader.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60001)
                    array.put(-99999985, null)
                    array.put(50006, AdErrorWrapper(error))
                    loader.callback.apply(array)
                }
            }
            18 -> {
                AdLog.d("adnOnError adError = $error")
                val loader = target as InterstitialAdLoader
                if (loader.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60001)
                    array.put(-99999985, null)
                    array.put(50006, AdErrorWrapper(error))
                    loader.callback.apply(array)
                }
            }
            20 -> {
                AdLog.d("onNoAD adError = $error")
                FeedAdLoader.notifyLoadError(target as FeedAdLoader, error)
            }
            else -> {
                val bannerAd = target as GdtBannerAd
                if (!bannerAd.notified) {
                    bannerAd.notified = true
                    // A null error still produces a report, with code -1 and a fixed message.
                    bannerAd.loader.mediationLoader.notifyAdFailed(
                        if (error != null) error.getErrorCode() else -1,
                        if (error != null) error.getErrorMsg() else "位置错误"
                    )
                }
            }
        }
    }

    /**
     * Render results are ignored.
     */
    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    /**
     * Saves a non-empty result string as the chat API URL, then wakes one thread waiting on the
     * target's monitor. notify requires holding that monitor, hence the synchronized block.
     * success and msg are not read, so a failure with a null result still wakes the waiter.
     */
    override fun onResult(success: Boolean, msg: String?, result: Any?) {
        val apiUrl = result as String?
        if (!TextUtils.isEmpty(apiUrl)) {
            BitAiChat.saveApiUrl(apiUrl)
        }
        // target!! throws before any notify if no lock object was set.
        synchronized(target!!) {
            try {
                (target as java.lang.Object).notify()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Forwards the reward event with the SDK's map added under 50010; a null map is stored as
     * null.
     */
    override fun onReward(map: Map<String, Any>?) {
        AdEventHelper.log("onReward map = ", map)
        val rewardAd = target as RewardVideoAd
        if (rewardAd.callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60007, array, -99999987, -99999985, Void::class.java)
            array.put(50010, map)
            rewardAd.callback.apply(array)
        }
    }

    override fun onRightClick(view: View?) {
    }

    override fun onTitleClick(view: View?) {
    }

    /**
     * Caching needs no handling.
     */
    override fun onVideoCached() {
    }

    /**
     * Kind 14 notifies the media ad directly; other kinds only log under the mediation native ad's
     * tag.
     */
    override fun onVideoClicked() {
        when (this.kind) {
            14 -> {
                AdLog.d("onVideoCompleted")
                (target as NativeMediaAd).notifyClicked()
            }
            else -> {
                MediationApiLog.i((target as GdtNativeAd).tag, "onVideoClicked")
            }
        }
    }

    /**
     * Completion is forwarded only for kind 14 media ads; other kinds do nothing.
     */
    override fun onVideoCompleted() {
        when (this.kind) {
            14 -> {
                AdLog.d("onVideoCompleted")
                val mediaAd = this.target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60005, array, -99999987, -99999985, Void::class.java)
                    mediaAd.callback.apply(array)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Builds the array by hand instead of through putEvent. It puts the event code and Void class
     * under the two usual keys, plus the wrapped error under 50006.
     */
    override fun onVideoError(error: AdError?) {
        when (this.kind) {
            14 -> {
                AdLog.d("onVideoError adError = $error")
                val mediaAd = this.target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60010)
                    array.put(-99999985, Void::class.java)
                    array.put(50006, AdErrorWrapper(error))
                    mediaAd.callback.apply(array)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Init, loaded, loading, ready and stop events only log for mediation native ads; kind 14
     * ignores them.
     */
    override fun onVideoInit() {
        when (this.kind) {
            14 -> {
            }
            else -> {
                MediationApiLog.i((target as GdtNativeAd).tag, "onVideoInit: ")
            }
        }
    }

    /**
     * duration is not used.
     */
    override fun onVideoLoaded(duration: Int) {
        when (this.kind) {
            14 -> {
            }
            else -> {
                MediationApiLog.i((target as GdtNativeAd).tag, "onVideoLoaded: ")
            }
        }
    }

    override fun onVideoLoading() {
        when (this.kind) {
            14 -> {
            }
            else -> {
                MediationApiLog.i((target as GdtNativeAd).tag, "onVideoLoading: ")
            }
        }
    }

    /**
     * Pause and resume send their own event codes to a kind 14 media ad's callback; other kinds
     * ignore them.
     */
    override fun onVideoPause() {
        when (this.kind) {
            14 -> {
                AdLog.d("onVideoPause")
                val mediaAd = this.target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60019, array, -99999987, -99999985, Void::class.java)
                    mediaAd.callback.apply(array)
                }
            }
            else -> {
            }
        }
    }

    override fun onVideoReady() {
        when (this.kind) {
            14 -> {
            }
            else -> {
                MediationApiLog.i((target as GdtNativeAd).tag, "onVideoReady")
            }
        }
    }

    override fun onVideoResume() {
        when (this.kind) {
            14 -> {
                AdLog.d("onVideoResume")
                val mediaAd = this.target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60020, array, -99999987, -99999985, Void::class.java)
                    mediaAd.callback.apply(array)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Start is the one video event both branches act on: kind 14 sends an event, and other kinds
     * log.
     */
    override fun onVideoStart() {
        when (this.kind) {
            14 -> {
                AdLog.d("onVideoStart")
                val mediaAd = this.target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60018, array, -99999987, -99999985, Void::class.java)
                    mediaAd.callback.apply(array)
                }
            }
            else -> {
                MediationApiLog.i((this.target as GdtNativeAd).tag, "onVideoStart")
            }
        }
    }

    override fun onVideoStop() {
        when (this.kind) {
            14 -> {
            }
            else -> {
                MediationApiLog.i((target as GdtNativeAd).tag, "onVideoStop")
            }
        }
    }

    /**
     * Holds the shared dispatcher whose target is a MemoryCache.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: CallbackDispatcher? = null

        @JvmStatic
        fun getInstance(): CallbackDispatcher {
            if (instance == null) {
                synchronized(CallbackDispatcher::class.java) {
                    if (instance == null) {
                        val dispatcher = CallbackDispatcher()
                        // cache sized to an eighth of the maximum heap
                        val maxSize = (Runtime.getRuntime().maxMemory() / 8L).toInt()
                        // The target is set before the instance is published, so no caller sees
                        // the shared dispatcher without its cache.
                        dispatcher.target = MemoryCache(maxSize)
                        instance = dispatcher
                    }
                }
            }
            return instance!!
        }
    }
}
