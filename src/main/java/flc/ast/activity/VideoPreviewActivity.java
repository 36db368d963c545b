package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.Q_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoPreviewBinding;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video at resultPath with a one-second seek bar; the bar's position counts whole
 * seconds.
 */
public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> {

    public static String resultPath;
    private Handler mHandler;
    private long videoLength;
    public static boolean isVideo;


    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Position is in milliseconds, so dividing by 1000 gives whole seconds, e.g. 65400 ms
            // becomes 65.
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss((long) mDataBinding.videoView.getCurrentPosition()));
            // Posts itself again each second until stopTime removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initData() {
        setPlayer();
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.eventContainer);
        mDataBinding.topInclude.centerTxt.setText(getString(R.string.props_preview));
        mDataBinding.topInclude.rightImg.setVisibility(View.GONE);
        mDataBinding.topInclude.imgButton.setOnClickListener(v -> finish());
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    private void savePreview() {
        showDialog(getString(R.string.save_hint));

        // The one-second delay lets the save dialog appear before SavePreviewRunnable runs.
        new Handler().postDelayed(new SavePreviewRunnable(this), 1000L);
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(resultPath);
        mHandler = new Handler();

        // The seek bar maximum is the duration converted to seconds, matching the progress units
        // above.
        mDataBinding.seekBar.setMax(Integer.parseInt(Q_2.b(videoLength, "ss")));
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 3));

        mDataBinding.videoView.setVideoPath(resultPath);
        // Seeking to 1 ms shows a first frame instead of a blank view before playback.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bf_three);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.stop_one);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivSave:
                savePreview();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer stops on onStop only when isVideo is set; otherwise it keeps posting.
        if (isVideo) {
            stopTime();
        }
    }
}
