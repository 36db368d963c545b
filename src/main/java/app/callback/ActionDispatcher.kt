/*
 * Implements many unrelated callback interfaces on one ActionDispatcher: a Retrofit body
 * converter, an RxJava predicate and Flowable source, SQLite statement binding, an OkHttp route
 * set, a Reed-Solomon error corrector, ad SDK listeners, list item clicks and dialog results. The
 * kind chooses the branch inside each callback, and target supplies the object that branch acts
 * on. Most ad callbacks follow one path: cast target to a holder, take its callback, fill a
 * SparseArray with a code under fixed keys, and pass it to the callback's apply. Reward and
 * interstitial flows create their ad source lazily on the load, receive or cache event. Later
 * events return early while that source is still null, so those first events must arrive before
 * the others reach anyone.
 */
package app.callback

import adlog.AdLogger
import android.database.sqlite.SQLiteStatement
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.TextView


import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.otaliastudios.cameraview.filter.Filter
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import converter.CharsetConfig

import errors.ErrorUtils

import gdt.AdEventHelper
import gdt.AdErrorWrapper
import gdt.InterstitialAdHolder
import gdt.NativeAdHolder
import gdt.NativeAdListenerHolder
import gdt.NativeExpressAdHolder
import gdt.RewardAdHolder
import gdt.RewardAdSource
import gdt.RewardAdWrapper
import gdt.VideoAdHolder
import gdt.VideoAdListenerHolder

import flc.ast.R
import flc.ast.activity.ArticleDetailActivity
import flc.ast.activity.CartoonCameraActivity
import flc.ast.adapter.FilterAdapter
import flc.ast.databinding.ActivityArticleDetailBinding
import flc.ast.databinding.ActivityCartoonCameraBinding
import flc.ast.databinding.DialogCreateArticleBinding
import flc.ast.dialog.ArticleDialog
import flc.ast.dialog.FilterDialog
import flc.ast.dialog.DialogListener
import flc.ast.dialog.FilterListener

import host.Host
import host.HostState

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Predicate

import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashSet

import listener.ListenerDispatcher

import app.book.model.FilterBean
import flc.ast.activity.ImportBookActivity
import flc.ast.databinding.ActivityImportBookBinding

import net.ApiClient

import okhttp3.ResponseBody
import okhttp3.Route

import okio.buffer

import producer.Producer

import reedsolomon.GaloisField
import reedsolomon.GaloisFieldPolynomial

import retrofit2.Converter


import sqlite.StatementBinder

import stark.common.basic.appserver.AppServerConst
import stark.common.basic.retrofit.INewReqRetCallback
import stark.common.basic.utils.AssertUtil
import stark.common.other.baidu.translate.BdTranslateApiHelper

import state.State

import titlebar.TitleBarListener

import translate.TranslateConfig

/**
 * One object serves many unrelated callback interfaces. kind picks the branch, and target holds
 * the object that branch casts to. A wrong type/target pairing only fails when the callback fires,
 * with a ClassCastException.
 */
class ActionDispatcher : Converter<ResponseBody, String>, Predicate<Any>, StatementBinder,
    TitleBarListener, FlowableOnSubscribe<Any>, NativeADUnifiedListener,
    NativeADEventListener, NativeADMediaListener,
    UnifiedInterstitialMediaListener, UnifiedInterstitialADListener,
    NativeExpressMediaListener, RewardVideoADListener, INewReqRetCallback<String>,
    FilterListener, DialogListener, OnItemClickListener {

    // selects which of the callback behaviours this instance provides
    val kind: Int
    /**
     * Its runtime type must match what the callback chosen by kind casts it to.
     */
    var target: Any?



    constructor(target: Any?, type: Int) {
        // Stores the pair exactly as given. Nothing here checks that target suits the callbacks
        // that type selects.
        this.target = target
        this.kind = type
    }

    /**
     * The host argument is not used. Every dispatcher built this way acts on a fresh HostState(0)
     * with kind 14.
     */
    constructor(host: Host) : this(HostState(0), 14)

    /**
     * Delegates with a null target, then fills target according to type. Type 7 gets the enum for
     * test, type 3 gets the route set for removeRoute, and type 8 keeps null.
     */
    constructor(type: Int) : this(null, type) {
        when (type) {
            7 -> {
                // test later compares its argument against this value.
                target = State.DEFAULT
            }
            3 -> {
                // Starts empty and insertion-ordered. removeRoute only ever takes entries out of
                // it.
                target = LinkedHashSet<Route>()
            }

            else -> if(type == 8) {

            } else {
                // Every type other than 3, 7 and 8 lands in this branch, whatever number it is.
                // Only the first such construction fills the shared translateApi; later ones skip
                // the assertions and reuse it.
                if (translateApi == null) {
                    AssertUtil.assertForNull(OpenApiType.BD_TRANSLATE, "openApiType is null")
                    AssertUtil.assertForEmpty("xxxx", "appId is null or empty")
                    AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty")
                    translateApi = TranslateConfig(2)
                }
                // Each dispatcher built here gets its own helper and its own ApiClient on the app
                // server base URL, while translateApi stays shared.
                target = BdTranslateApiHelper(ApiClient(AppServerConst.getBaseUrl()))
            }

        }
    }

    /**
     * Both fields live in the companion, so every ActionDispatcher in the process reads and writes
     * the same two values.
     */
    companion object {
        var instance: ActionDispatcher? = null
        var translateApi: TranslateConfig? = null
    }

    /**
     * Uses equals against the target enum. With a null target this is false for any argument,
     * since t is never null.
     */
    override fun test(t: Any): Boolean {
        return t == target as Enum<*>?
    }

    override fun convert(value: ResponseBody): String? {
        // Decodes the whole body with the charset named in the CharsetConfig target, so the name
        // must resolve in Charset.forName. The body is closed once read.
        return value.use { it.source().buffer().readString(Charset.forName((target as CharsetConfig).charsetName)) }
    }

    /**
     * Each of these private members has no body, and nothing in this class calls any of them.
     */
    private fun clearSelection() {

    }

    private fun clearCache() {

    }

    private fun playVideo() {

    }

    private fun stopVideo() {

    }

    private fun onShareClick(view: View) {

    }

    private fun onSaveClick(view: View) {

    }

    private fun onEditClick(view: View) {

    }

    private fun onDeleteClick(view: View) {

    }

    private fun onMoreClick(view: View) {

    }

    private fun onRetryClick(view: View) {

    }

    private fun loadAd() {

    }

    private fun showAd() {

    }

    private fun closeAd() {

    }

    private fun scrollToPosition(i: Int) {

    }

    private fun selectPosition(i: Int) {

    }

    private fun refreshList() {

    }

    private fun startTimer() {

    }

    private fun stopTimer() {

    }

    private fun pauseTimer() {

    }

    private fun resumeTimer() {

    }

    /**
     * Forwards to the SQLiteStatement target. SQLite bind indices start at 1, not 0.
     */
    fun bindLong(index: Int, value: Long) {
        (target as SQLiteStatement).bindLong(index, value)
    }

    /**
     * The same forwarding as bindLong, for text parameters of the statement held in target.
     */
    fun bindString(index: Int, value: String?) {
        (target as SQLiteStatement).bindString(index, value)
    }

    /**
     * The lock is this dispatcher, so removals through the same instance never overlap.
     * LinkedHashSet has no locking of its own. A route that is absent leaves the set unchanged.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Corrects received in place for a Reed-Solomon code over the GaloisField in target, with twoS
     * check symbols. It computes syndromes, finds the error locator and evaluator with the
     * Euclidean algorithm, and finds locator roots by trying every field element. Error values
     * then come from the Forney formula. It returns without change when every syndrome is zero,
     * and throws ReedSolomonException when more errors exist than the code can fix.
     */
    @Throws(ReedSolomonException::class)
    fun correctErrors(received: IntArray, twoS: Int) {
        var coefficients = received
        // An empty word has no polynomial to evaluate, so it is rejected outright.
        if (received.size == 0) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // strip leading zero coefficients before evaluating the syndromes
        if (length > 1 && received[0] == 0) {
            // For example, [0, 0, 5, 3] becomes [5, 3], and [0, 0] becomes [0]. Error positions
            // are later counted from the end of received, so this trimming does not shift them.
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val newLength = length - firstNonZero
                coefficients = IntArray(newLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, newLength)
            }
        }
        // With twoS == 0 the array is empty, noError stays true, and the method returns at once.
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        val gf = target as GaloisField
        var i = 0
        while (i < twoS) {
            // Evaluation points are successive powers of the field generator, starting at the
            // exponent generatorBase.
            val evalPoint = gf.expTable[gf.generatorBase + i]
            var eval: Int
            if (evalPoint == 0) {
                // just the last coefficient
                eval = coefficients[coefficients.size - 1]
            } else if (evalPoint == 1) {
                // just the sum of all coefficients
                eval = 0
                // In a characteristic-2 field, addition is XOR, so at point 1 the value is the XOR
                // of all coefficients.
                for (j in 0 until coefficients.size) {
                    eval = eval xor coefficients[j]
                }
            } else {
                // evaluate with Horner's method
                eval = coefficients[0]
                for (j in 1 until coefficients.size) {
                    // Coefficients run from highest degree down, so each step multiplies by the
                    // point and adds the next coefficient.
                    eval = gf.multiply(evalPoint, eval) xor coefficients[j]
                }
            }
            // Stored in reverse, highest degree first, to match the polynomial's coefficient
            // order. With twoS = 4, the syndrome for i = 0 goes to index 3, the constant term.
            syndromeCoefficients[twoS - 1 - i] = eval
            if (eval != 0) {
                noError = false
            }
            i++
        }
        if (noError) {
            return
        }
        var rLast = GaloisFieldPolynomial(gf, syndromeCoefficients)
        // The Euclidean algorithm starts from x^twoS and the syndrome polynomial. t tracks the
        // multiplier of the syndrome side, beginning at 1, with tLast at 0.
        var r = gf.buildMonomial(twoS, 1)
        // rLast must have the larger degree
        if (r.degree() >= rLast.degree()) {
            val temp = r
            r = rLast
            rLast = temp
        }
        val zero = gf.zero
        var t = gf.one
        var tLast = zero

        // Run Euclidean algorithm until r's degree is less than twoS / 2
        while (r.degree() >= twoS / 2) {
            if (r.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            // The inverse of r's leading coefficient lets each division step cancel rLast's
            // leading term.
            val dltInverse = gf.inverse(r.getCoefficient(r.degree()))
            var quotient = zero
            // Divide rLast by r, with quotient in quotient and remainder in rLast
            while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                val degreeDiff = rLast.degree() - r.degree()
                val scale = gf.multiply(rLast.getCoefficient(rLast.degree()), dltInverse)
                quotient = quotient.addOrSubtract(gf.buildMonomial(degreeDiff, scale))
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale))
            }
            // Follows the usual recurrence: the new multiplier is quotient * t - tLast, and
            // subtraction is addition here.
            val newT = quotient.multiply(t).addOrSubtract(tLast)
            // A remainder at least as long as the divisor would make the outer loop fail to
            // shrink, so this guard stops it.
            if (rLast.degree() >= r.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val temp = rLast
            rLast = r
            r = temp
            tLast = t
            t = newT
        }

        // The locator must have a nonzero constant term to be scaled to 1. A zero here means the
        // word has too many errors to decode.
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }

        val inverse = gf.inverse(sigmaTildeAtZero)
        // Scaling both results by the same inverse makes sigma(0) = 1 and keeps omega consistent
        // with it.
        val sigma = t.multiplyScalar(inverse)
        val omega = r.multiplyScalar(inverse)

        // roots of the error locator give the error locations
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        if (numErrors == 1) {
            // For sigma = 1 + X·x, the single error location is X itself, so no root search is
            // needed.
            errorLocations = intArrayOf(sigma.getCoefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var candidate = 1
            // Candidate 0 is skipped. Each root of sigma is the inverse of an error location, and
            // the search stops early once enough roots are found.
            while (candidate < gf.size && found < numErrors) {
                if (sigma.evaluateAt(candidate) == 0) {
                    errorLocations[found] = gf.inverse(candidate)
                    found++
                }
                candidate++
            }
            // Fewer roots than the degree means the locator does not split over the field, so the
            // error positions cannot be trusted.
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }

        val errorCount = errorLocations.size
        val errorMagnitudes = IntArray(errorCount)
        for (m in 0 until errorCount) {
            val xiInverse = gf.inverse(errorLocations[m])
            var denominator = 1
            for (n in 0 until errorCount) {
                if (m != n) {
                    val term = gf.multiply(errorLocations[n], xiInverse)
                    // This picks term with its lowest bit flipped, which is 1 + term in a
                    // characteristic-2 field. For example, 6 becomes 7 and 7 becomes 6. The
                    // product forms the Forney denominator over every other location.
                    denominator = gf.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            val magnitude = gf.multiply(omega.evaluateAt(xiInverse), gf.inverse(denominator))
            errorMagnitudes[m] = magnitude
            // With a nonzero generatorBase, the Forney value needs one more factor of the inverse
            // location.
            if (gf.generatorBase != 0) {
                errorMagnitudes[m] = gf.multiply(magnitude, xiInverse)
            }
        }

        for (position in errorLocations.indices) {
            val lastIndex = received.size - 1
            val location = errorLocations[position]
            // A location of zero has no logarithm in the field, so no index can be derived from
            // it.
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // The log of the location counts positions from the last symbol. For a 10-symbol word
            // whose location has log 3, the index is 9 - 3 = 6. A log beyond the word length gives
            // a negative index and is reported as a bad location.
            val log = lastIndex - gf.logTable[location]
            if (log < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // Adding the error value (XOR) to the received symbol corrects it in place, so the
            // caller's array changes.
            received[log] = received[log] xor errorMagnitudes[position]
        }
    }

    override fun onADClick() {
        // Kind with a RewardAdWrapper target. If no ad source exists yet, the click is dropped.
        // Note that the event goes to the ad source's target, not to wrapper.target, which
        // receives onADLoad.
        AdLogger.log("adn onADClick")
        val adSource = (target as RewardAdWrapper).adSource ?: return
        val callback = adSource.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            // The event goes out as code 60004 under keys -99999987 and -99999985. onADLoad fills
            // those same keys directly with a code and null.
            AdEventHelper.putEvent(60004, array, -99999987, -99999985, Void::class.java)
            callback.apply(array)
        }
    }

    override fun onADClicked() {
        when (this.kind) {

            // Native unified ad clicks go straight to the NativeAdListenerHolder. Every other kind
            // treats target as a RewardAdHolder on the interstitial path.
            18 -> {
                AdLogger.log("onADClicked")
                (target as NativeAdListenerHolder).notifyClicked()
            }
            else -> {
                AdLogger.log("onADClicked")
                // The ad source here is the InterstitialAdHolder that onADReceive or
                // onVideoCached(kind 21) creates. Before either of those runs, the click is
                // ignored.
                val adSource = (target as RewardAdHolder).adSource ?: return
                val callback = adSource.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60004, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
        }

    }

    /**
     * 激励视频关闭
     */
    override fun onADClose() {
        AdLogger.log("adn onADClose")
        // Closing is reported only once onADLoad or onVideoCached has created the ad source.
        val adSource = (target as RewardAdWrapper).adSource ?: return
        val callback = adSource.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60006, array, -99999987, -99999985, Void::class.java)
            callback.apply(array)
        }
    }

    override fun onADClosed() {
        AdLogger.log("onADClose")
        // The interstitial counterpart of onADClose, with the same code 60006, read through
        // RewardAdHolder.
        val adSource = (target as RewardAdHolder).adSource ?: return
        val callback = adSource.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60006, array, -99999987, -99999985, Void::class.java)
            callback.apply(array)
        }
    }

    override fun onADError(adError: AdError?) {

    }

    override fun onADExpose() {
    }

    override fun onADExposed() {
        AdLogger.log("onADExposed")
        // Unlike the reward and interstitial paths, this reads the holder's own target with no ad
        // source in between. The cast fails for any target that is not a NativeAdListenerHolder.
        val handler = target as NativeAdListenerHolder
        val callback = handler.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60009, array, -99999987, -99999985, Void::class.java)
            callback.apply(array)
        }
    }

    override fun onADExposure() {
        AdLogger.log("onADExposure")
        // Exposure events before the ad source exists are dropped, as with clicks and closes.
        val adSource = (target as RewardAdHolder).adSource ?: return
        val callback = adSource.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60009, array, -99999987, -99999985, Void::class.java)
            callback.apply(array)
        }

    }

    override fun onADLeftApplication() {
    }

    override fun onADLoad() {
        AdLogger.log("adn onADLoad")
        val wrapper = target as RewardAdWrapper
        val callback = wrapper.target
        if (callback != null) {
            // Builds the RewardAdSource only once. A later onVideoCached reuses it, so both events
            // hand the callback the same object under key 50005.
            if (wrapper.adSource == null) {
                val rewardAd: RewardVideoAD = wrapper.rewardAd
                val adSource = RewardAdSource()
                adSource.rewardAd = rewardAd
                wrapper.adSource = adSource
            }
            val array = SparseArray<Any?>()
            // 60000 goes directly under key -99999987, with null under -99999985. onADLoaded and
            // onADReceive use the same key layout.
            array.put(-99999987, 60000)
            array.put(-99999985, null)
            array.put(50005, wrapper.adSource)
            callback.apply(array)
        }
    }

    override fun onADLoaded(adList: MutableList<NativeUnifiedADData>?) {
        AdLogger.log("onADLoaded native list = $adList list.size = ${adList?.size ?: 0}")
        val handler = target as NativeAdHolder
        val callback = handler.callback
        // Nothing is sent for a null or empty list, or when no callback is set. Only the first ad
        // in the list is used.
        if (callback != null && adList != null && adList.size > 0) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60000)
            array.put(-99999985, null)
            val data: NativeUnifiedADData = adList[0]
            // Each load makes a fresh listener holder that starts unshown, with a
            // ListenerDispatcher of kind 14 wired back to it.
            val holder = NativeAdListenerHolder()
            holder.isShown = false
            holder.listener = ListenerDispatcher(holder, 14)
            holder.adData = data
            array.put(50005, holder)
            callback.apply(array)
        }
    }

    override fun onADOpened() {
    }

    override fun onADReceive() {
        AdLogger.log("adn onADReceive")
        val wrapper = target as RewardAdHolder
        val callback = wrapper.target
        if (callback != null) {
            // Lazily wraps the holder's UnifiedInterstitialAD in an InterstitialAdHolder, which
            // click, close and exposure events later read as their ad source.
            if (wrapper.adSource == null) {
                val interstitialAd: UnifiedInterstitialAD = wrapper.interstitialAd
                val adSource = InterstitialAdHolder()
                adSource.interstitialAd = interstitialAd
                wrapper.adSource = adSource
            }
            val array = SparseArray<Any?>()
            array.put(-99999987, 60008)
            array.put(-99999985, null)
            array.put(50005, wrapper.adSource)
            callback.apply(array)
        }
    }

    /**
     * 激励视频页面展示
     */
    override fun onADShow() {
        AdLogger.log("adn onADShow")
        // Reported only once the reward ad source exists.
        val adSource = (target as RewardAdWrapper).adSource ?: return
        val callback = adSource.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60002, array, -99999987, -99999985, Void::class.java)
            callback.apply(array)
        }
    }

    override fun onADStatusChanged() {
    }

    override fun onError(adError: AdError?) {
        AdLogger.log("adnOnError adError = $adError")
        // Unlike the other reward events, this does not need an ad source, so errors reach
        // wrapper.target even before anything has loaded.
        val wrapper = target as RewardAdWrapper
        val callback = wrapper.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60001)
            array.put(-99999985, null)
            // Key 50006 carries the wrapped error, alongside code 60001.
            array.put(50006, AdErrorWrapper(adError))
            callback.apply(array)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {

            // Kind 28 is the article dialog's category list. Every other kind treats target as a
            // FilterDialog.
            28 -> {
                val dialog = target as ArticleDialog
                dialog.mClassifyName = ArticleDialog.getAdapter(dialog).getItem(position)
                val binding = dialog.mDataBinding as DialogCreateArticleBinding

                // Recolors every visible row that is a TextView, before the adapter rebinds rows
                // below.
                for (i in 0 until binding.recyclerView.getChildCount()) {
                    val childAt = binding.recyclerView.getChildAt(i)
                    Log.d("test", "onItemClick: $childAt")
                    if (childAt is TextView) {
                        childAt.setTextColor(ColorUtils.getColor(R.color.colorRed))
                        childAt.setBackgroundColor(ColorUtils.getColor(R.color.colorGrayFAF5F5))
                    }
                }
                val classifyName = dialog.mClassifyName
                // Reads the category name, minus its last character, as an integer. A name like
                // "500x" gives 500. An empty name or a non-numeric prefix throws here.
                ArticleDialog.setLength(dialog, classifyName.substring(0, classifyName.length - 1).toInt())
                val currentName = dialog.mClassifyName
                Log.d("test", "onItemClick: ${currentName.substring(currentName.length - 1)}")
                // Setting selectedItem and then notifyDataSetChanged makes the adapter rebind
                // every row with the new selection.
                ArticleDialog.getAdapter(dialog).selectedItem = ArticleDialog.getAdapter(dialog).getItem(position)
                ArticleDialog.getAdapter(dialog).notifyDataSetChanged()
            }
            /**
             * 滤镜选择
             */
            else -> {
                val dialog = target as FilterDialog
                val filterAdapter: FilterAdapter = FilterDialog.getAdapter(dialog)
                // Rebinds the list only when the selection actually changes, so a repeated tap on
                // the same filter does not redraw it.
                if (filterAdapter.selectedPosition != position) {
                    filterAdapter.selectedPosition = position
                    filterAdapter.notifyDataSetChanged()
                }
                if (FilterDialog.getListener(dialog) != null) {
                    // The dialog's listener must be a dispatcher whose target is the
                    // CartoonCameraActivity. The camera then gets the same filter that onFilter
                    // would apply.
                    val glFilter: Filter = (FilterDialog.getAdapter(dialog).data[position] as FilterBean).filter
                    (((FilterDialog.getListener(dialog) as ActionDispatcher).target as CartoonCameraActivity).mDataBinding as ActivityCartoonCameraBinding).cameraView.setFilter(glFilter)
                }
            }

        }
    }

    override fun onLeftClick(view: View?) {
    }

    override fun onNoAD(error: AdError?) {
        when (this.kind) {

            17 -> {
                AdLogger.log("onNoAD adError = $error")
                // Native ad load failures go through NativeAdHolder's own error path. Other kinds
                // report code 60001 to a RewardAdHolder's target.
                NativeAdHolder.notifyError(target as NativeAdHolder, error)
            }
            else -> {
                AdLogger.log("adnOnError adError = $error")
                val wrapper = target as RewardAdHolder
                val callback = wrapper.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60001)
                    array.put(-99999985, null)
                    array.put(50006, AdErrorWrapper(error))
                    callback.apply(array)
                }
            }
        }
    }

    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    /**
     * The result code and message are not checked. Whatever string arrives becomes the article
     * title.
     */
    override fun onResult(code: Int, msg: String?, str: String?) {

        ((target as ArticleDetailActivity).mDataBinding as ActivityArticleDetailBinding).titleView.text = str
    }

    override fun onReward(map: MutableMap<String, Any>?) {
        AdEventHelper.log("adn onReward map = ", map)
        val adSource = (target as RewardAdWrapper).adSource ?: return
        val callback = adSource.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60007, array, -99999987, -99999985, Void::class.java)
            array.put(50010, map)
            callback.apply(array)
        }
    }

    override fun onRightClick(view: View?) {
    }

    // FilterDialog's choice (type 26): the camera shows the chosen filter
    override fun onFilter(filterBean: FilterBean) {
        ((target as CartoonCameraActivity).mDataBinding as ActivityCartoonCameraBinding).cameraView.setFilter(filterBean.filter)
    }

    // ClassifyDialog's choice (type 27): the import screen keeps and shows the category
    override fun onDialogDismiss(classifyName: String?) {
        val activity = target as ImportBookActivity
        ImportBookActivity.setClassifyName(activity, classifyName)
        (activity.mDataBinding as ActivityImportBookBinding).classifyText.text = classifyName
    }

    override fun onTitleClick(view: View?) {
    }

    override fun onVideoCached() {
        when (this.kind) {

            // Kind 21 is the interstitial flow and shares onADReceive's lazy InterstitialAdHolder.
            // Other kinds use the reward wrapper and share onADLoad's RewardAdSource. Both send
            // code 60003.
            21 -> {
                AdLogger.log("adn onVideoCached")
                val wrapper = target as RewardAdHolder
                val callback = wrapper.target
                if (callback != null) {
                    if (wrapper.adSource == null) {
                        val interstitialAd: UnifiedInterstitialAD = wrapper.interstitialAd
                        val adSource = InterstitialAdHolder()
                        adSource.interstitialAd = interstitialAd
                        wrapper.adSource = adSource
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60003)
                    array.put(-99999985, null)
                    array.put(50005, wrapper.adSource)
                    callback.apply(array)
                }
            }
            else -> {
                AdLogger.log("adn onVideoCached")
                val wrapper = target as RewardAdWrapper
                val callback = wrapper.target
                if (callback != null) {
                    if (wrapper.adSource == null) {
                        val rewardAd: RewardVideoAD = wrapper.rewardAd
                        val adSource = RewardAdSource()
                        adSource.rewardAd = rewardAd
                        wrapper.adSource = adSource
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60003)
                    array.put(-99999985, null)
                    array.put(50005, wrapper.adSource)
                    callback.apply(array)
                }
            }
        }

    }

    override fun onVideoClicked() {
        when (this.kind) {

            // Kind 19 targets a VideoAdHolder. Every other kind expects a VideoAdListenerHolder,
            // and each holder handles its own click.
            19 -> {
                AdLogger.log("onVideoCompleted")
                (target as VideoAdHolder).notifyClicked()
            }
            else -> {
                AdLogger.log("onVideoCompleted")
                (target as VideoAdListenerHolder).notifyClicked()
            }
        }
    }

    override fun onVideoComplete() {
        when (this.kind) {

            // Kind 20 reports completion through the InterstitialAdHolder's own target. Other
            // kinds go through the reward ad source and drop the event if it does not exist yet.
            20 -> {
                AdLogger.log("onVideoComplete")
                val holder = target as InterstitialAdHolder
                val callback = holder.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60005, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
            else -> {
                AdLogger.log("adn onVideoComplete")
                val adSource = (target as RewardAdWrapper).adSource ?: return
                val callback = adSource.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60005, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
        }

    }

    override fun onVideoCompleted() {
        when (this.kind) {

            // Kinds 19 and others differ only in the holder type they cast to. Both send code
            // 60005.
            19 -> {
                AdLogger.log("onVideoCompleted")
                val handler = target as VideoAdHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60005, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
            else -> {
                AdLogger.log("onVideoCompleted")
                val handler = target as VideoAdListenerHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60005, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
        }

    }

    override fun onVideoError(view: NativeExpressADView?, adError: AdError?) {
        AdLogger.log("onVideoError nativeExpressADView = $view adError = $adError")
        // For express ads, key -99999985 carries Void::class.java rather than null, next to code
        // 60010 and the wrapped error.
        val holder = target as NativeExpressAdHolder
        val callback = holder.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60010)
            array.put(-99999985, Void::class.java)
            array.put(50006, AdErrorWrapper(adError))
            callback.apply(array)
        }
    }

    override fun onVideoInit() {
    }

    override fun onVideoLoaded(videoDuration: Int) {
    }

    override fun onVideoLoading() {
    }

    override fun onVideoPageClose() {
    }

    override fun onVideoPageOpen() {
    }

    override fun onVideoPause() {
        when (this.kind) {

            // Kind 20 deliberately takes no action on pause. Kind 19 and the rest send 60019
            // through their own holder type.
            19 -> {
                AdLogger.log("onVideoPause")
                val handler = target as VideoAdHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60019, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
            20 -> {
            }
            else -> {
                AdLogger.log("onVideoPause")
                val handler = target as VideoAdListenerHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60019, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
        }

    }

    override fun onVideoReady() {
    }

    override fun onVideoResume() {
        // Resume sends 60020 for every kind, including 20, which pause and start leave silent.
        when (this.kind) {

            19 -> {
                AdLogger.log("onVideoResume")
                val handler = target as VideoAdHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60020, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
            else -> {
                AdLogger.log("onVideoResume")
                val handler = target as VideoAdListenerHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60020, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
        }

    }

    override fun onVideoStart() {
        when (this.kind) {

            // Start sends 60018 for kind 19 and for kinds other than 20.
            19 -> {
                AdLogger.log("onVideoStart")
                val handler = target as VideoAdHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60018, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
            20 -> {
            }
            else -> {
                AdLogger.log("onVideoStart")
                val handler = target as VideoAdListenerHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    AdEventHelper.putEvent(60018, array, -99999987, -99999985, Void::class.java)
                    callback.apply(array)
                }
            }
        }

    }

    override fun onVideoStop() {
    }

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        // Emits exactly one produced value and then completes. Only an InvocationTargetException
        // is caught and rethrown with the producer named in the message; other exceptions leave
        // subscribe unchanged.
        val producer = target as Producer
        try {
            emitter.onNext(Producer.produce(producer))
            emitter.onComplete()
        } catch (e: InvocationTargetException) {
            val message = "Producer $producer threw an exception."
            ErrorUtils.rethrow(message, e)
        }
    }

    override fun onVideoInit(view: NativeExpressADView?) {
    }

    override fun onVideoLoading(view: NativeExpressADView?) {
    }

    override fun onVideoPageClose(view: NativeExpressADView?) {
    }

    override fun onVideoPageOpen(view: NativeExpressADView?) {

    }

    override fun onVideoReady(videoDuration: Long) {

    }

    override fun onVideoError(error: AdError?) {
        // Each kind sends the same error layout, code 60010 with the wrapped error under 50006.
        // They differ only in the holder whose target receives it: VideoAdHolder,
        // InterstitialAdHolder, or VideoAdListenerHolder.
        when (this.kind) {

            19 -> {
                AdLogger.log("onVideoError adError = $error")
                val handler = target as VideoAdHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60010)
                    array.put(-99999985, Void::class.java)
                    array.put(50006, AdErrorWrapper(error))
                    callback.apply(array)
                }
            }
            20 -> {
                AdLogger.log("onVideoError adError = $error")
                val holder = target as InterstitialAdHolder
                val callback = holder.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60010)
                    array.put(-99999985, Void::class.java)
                    array.put(50006, AdErrorWrapper(error))
                    callback.apply(array)
                }
            }
            else -> {
                AdLogger.log("onVideoError adError = $error")
                val handler = target as VideoAdListenerHolder
                val callback = handler.target
                if (callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60010)
                    array.put(-99999985, Void::class.java)
                    array.put(50006, AdErrorWrapper(error))
                    callback.apply(array)
                }
            }
        }

    }

    override fun onVideoReady(view: NativeExpressADView?, videoDuration: Long) {

    }

    override fun onVideoCached(view: NativeExpressADView?) {
    }

    override fun onVideoPause(view: NativeExpressADView?) {
    }

    override fun onVideoStart(view: NativeExpressADView?) {

    }

    override fun onVideoComplete(view: NativeExpressADView?) {
        AdLogger.log("onVideoComplete nativeExpressADView = $view")
        // The express ad's completion goes straight to its holder's target with code 60005,
        // without any ad source lookup.
        val holder = target as NativeExpressAdHolder
        val callback = holder.target
        if (callback != null) {
            val array = SparseArray<Any?>()
            AdEventHelper.putEvent(60005, array, -99999987, -99999985, Void::class.java)
            callback.apply(array)
        }
    }

}
