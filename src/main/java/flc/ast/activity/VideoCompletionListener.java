/*
 * On playback end, clears VideoPreviewActivity's time label, resets the seek bar and play icon,
 * seeks the player to position 1, then stops the activity's timer through
 * VideoPreviewActivity.stopTimeFor.
 */
package flc.ast.activity;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoPreviewActivity activity;

    public VideoCompletionListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mDataBinding.tvCurrentTime.setText("");
        activity.mDataBinding.seekBar.setProgress(0);
        activity.mDataBinding.ivPlay.setImageResource(2131231034);
        mp.seekTo(1);
        VideoPreviewActivity.stopTimeFor(activity);
    }
}
