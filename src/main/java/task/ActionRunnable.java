package task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.view.View;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import camera.CameraEvent;

import listener.ChatReplyListener;

import cn.jzvd.JZMediaSystem;

import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.api.bit.BitAiChat;
import com.valtaza.camera.kit.BaseCameraActivity;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.novelreader.read.bean.CollBookBean;
import com.valtaza.novelreader.read.local.BookRepository;

import flc.ast.activity.CreateCodeActivity;

import mosaic.MosaicMode;

import stark.common.basic.utils.BitmapUtil;

/**
 * Runs one of several deferred actions, selected by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 10 each pick one call, and any other value takes
     * the mosaic path.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match what the chosen kind expects or
     * run() throws ClassCastException.
     */
    public final Object target;
    public final Object arg;

    public ActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Every numbered branch returns at once; only the default branch does work inline.
        switch (this.kind) {
            case 0:
                BitAiChat.deliverReply((AiReqRet) this.target, (ChatReplyListener) this.arg);
                return;
            case 1:
                CameraRepository.a((CameraRepository) this.target, (CameraInternal) this.arg);
                return;
            case 2:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                DeferrableSurface.b((String) this.arg, deferrableSurface);
                return;
            case 3:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.arg);
                return;
            case 4:
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.arg);
                return;
            case 5:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.target, (Context) this.arg);
                return;
            case 6:
                BaseCameraActivity.handleCameraEvent((BaseCameraActivity) this.target, (CameraEvent) this.arg);
                return;
            case 7:
                BookRepository.handleCollBook((BookRepository) this.target, (CollBookBean) this.arg);
                return;
            case 8:
                JZMediaSystem.b((MediaPlayer) this.target, (HandlerThread) this.arg);
                return;
            case 9:
                CreateCodeActivity.showResultBitmap((CreateCodeActivity) this.target, (Bitmap) this.arg);
                return;
            case 10:
                CreateCodeActivity.generateQRBitmap((CreateCodeActivity) this.target, (String) this.arg);
                return;
            default:
                // Default path: rebuilds the view's bitmaps so that arg, a Bitmap, becomes the new
                // source image.
                MosaicPaintView mosaicPaintView = (MosaicPaintView) this.target;
                // Leaving COLOR mode recycles the mosaic bitmap, so the null-or-recycled check
                // below makes a fresh one.
                if (mosaicPaintView.mosaicMode == MosaicMode.COLOR) {
                    mosaicPaintView.mosaicMode = MosaicMode.BITMAP;
                    mosaicPaintView.modeChanged = true;
                    BitmapUtil.recycle(mosaicPaintView.mosaicBitmap);
                }
                Bitmap bitmap = mosaicPaintView.mosaicBitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    mosaicPaintView.mosaicBitmap = mosaicPaintView.createBitmap();
                }
                // The paint layer is always replaced and paintCanvas is pointed at it, so later
                // strokes go onto the new bitmap.
                BitmapUtil.recycle(mosaicPaintView.paintBitmap);
                Bitmap paintBitmap = mosaicPaintView.createBitmap();
                mosaicPaintView.paintBitmap = paintBitmap;
                mosaicPaintView.paintCanvas.setBitmap(paintBitmap);
                BitmapUtil.recycle(mosaicPaintView.sourceBitmap);
                Bitmap sourceBitmap = mosaicPaintView.createBitmap();
                Canvas canvas = new Canvas(sourceBitmap);
                // A null source rect plus a full-size destination scales the whole input to fill
                // the new bitmap, whatever its own size.
                canvas.drawBitmap((Bitmap) this.arg, (Rect) null, new RectF(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight()), (Paint) null);
                mosaicPaintView.sourceBitmap = sourceBitmap;
                // Redraw only after all three bitmaps have been assigned.
                mosaicPaintView.invalidate();
                return;
        }
    }
}
