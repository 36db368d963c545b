package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the maker's framework view (stark.common, not served): a crop frame laid over a
 * picture shown centred in a view of the same size, with a scan line that runs while a scan is on.
 */
public class CropScanImgView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mImgRect = new RectF();
    private boolean mScanning;
    private float mScanY;

    public CropScanImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    /** Fits the crop frame to a picture shown at imgW x imgH in the middle of this view. */
    public void adjustForImg(int imgW, int imgH) {
        float left = (getWidth() - imgW) / 2f;
        float top = (getHeight() - imgH) / 2f;
        mImgRect.set(left, top, left + imgW, top + imgH);
        invalidate();
    }

    /** The crop frame in the shown picture's coordinates. */
    public RectF getCropRectForImg() {
        return new RectF(0, 0, mImgRect.width(), mImgRect.height());
    }

    public void startScan() {
        mScanning = true;
        mScanY = mImgRect.top;
        invalidate();
    }

    public void stopScan() {
        mScanning = false;
        invalidate();
    }

    public boolean isScaning() {
        return mScanning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(0xFF4FC3F7);
        canvas.drawRect(mImgRect, mPaint);
        if (mScanning) {
            canvas.drawLine(mImgRect.left, mScanY, mImgRect.right, mScanY, mPaint);
            mScanY = mScanY >= mImgRect.bottom ? mImgRect.top : mScanY + 8;
            postInvalidateDelayed(16);
        }
    }
}
