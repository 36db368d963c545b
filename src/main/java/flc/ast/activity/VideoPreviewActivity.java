/*
 * Plays resultPath in a VideoView with a play/pause toggle and a save button. setPlayer reads the
 * duration, connects the seek bar to SeekBarDispatcher kind 3, which seeks on release, and sets a
 * completion listener. Pressing play posts mTaskUpdateTime on mHandler until pause or stopTime
 * removes it. Saving shows a dialog, then posts CopyVideoRunnable. Static helpers expose stopTime
 * and the handler to other classes in this package.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoPreviewBinding;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video at resultPath with a seek bar refreshed each second; the bar's position counts
 * milliseconds.
 */
public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> {

    /**
     * Static input, set before launch. setPlayer reads it for both the duration and the video
     * source.
     */
    public static String resultPath;
    private Handler mHandler;
    private long videoLength;
    public static boolean isVideo;


    /**
     * Each run reposts itself after 1000 ms, so every startTime call begins one chain, which runs
     * until removeCallbacks stops it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss((long) mDataBinding.videoView.getCurrentPosition()));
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
        mDataBinding.includeTop.tvTitle.setText(getString(R.string.props_preview));
        mDataBinding.includeTop.ivTitleRight.setVisibility(View.GONE);
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(v -> finish());
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    private void savePreview() {
        showDialog(getString(R.string.save_hint));

        // The one-second delay lets the save dialog appear before CopyVideoRunnable runs.
        new Handler().postDelayed(new CopyVideoRunnable(this), 1000L);
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(resultPath);
        // mHandler is created here in initData, and startTime, stopTime and getHandler all depend
        // on it.
        mHandler = new Handler();

        // The seek bar maximum is the duration in milliseconds, matching the progress units above.
        mDataBinding.seekBar.setMax((int) videoLength);
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 3));

        mDataBinding.videoView.setVideoPath(resultPath);
        // Playback starts from the 1 ms position rather than unloaded, before play is pressed.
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
                // The play icon and the timer follow the player state: pausing stops the updates,
                // and starting resumes them.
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
        // The update loop is removed on onStop only when the static isVideo is true; otherwise it
        // keeps posting.
        if (isVideo) {
            stopTime();
        }
    }

    /**
     * Static access used by listeners created in this package, which hold the activity rather than
     * calling its private members.
     */
    public static void stopTimeFor(VideoPreviewActivity activity) {
        activity.stopTime();
    }

    public static Handler getHandler(VideoPreviewActivity activity) {
        return activity.mHandler;
    }
}
