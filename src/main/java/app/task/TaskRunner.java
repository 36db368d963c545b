/*
 * Runs one deferred job chosen by kind, casting target and payload to the types that job needs, so
 * every instance is built for exactly one job. The jobs include showing ads, parsing a chat reply,
 * uploading a bitmap as a GL texture, setting the soft-input mode, preparing a view inside a
 * container, and running a task continuation and chaining its result. The GL branch must run on a
 * thread with a current GL context, and the view branches must run on the UI thread. Kind 1, and
 * any value not matched by a case, runs the value-based continuation.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.bit.BitAiReply;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import render.TextureHolder;
import reward.KsRewardLoader;
import tasks.AdEventListener;
import tasks.AdLoadListener;
import tasks.TaskChainFunction;
import tasks.TaskCompletion;
import tasks.TaskDefaults;
import tasks.TaskFunction;
import tasks.TaskFuture;
import tasks.TaskResult;

/**
 * 按 [kind] 分发执行不同任务的 Runnable。
 */
public final class TaskRunner implements Runnable {

    /**
     * Meaning of target and payload depends on kind; the four-argument constructor fills the same
     * fields in a different argument order.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            // Records the display under this class's name right after showing the ad to the given
            // activity.
            case 0: {
                final FullVideoAdBridge bridge = (FullVideoAdBridge) target;
                final Activity activity = (Activity) payload;
                bridge.showAd(activity);
                SplashHelper.recordShown(activity, TaskRunner.class.getName());
                return;
            }
            case 2: {
                final listener.ChatReplyListener replyListener = (listener.ChatReplyListener) target;
                final String json = (String) payload;
                AiReply reply = null;
                // If json does not produce a BitAiReply, the callback still fires, with a null
                // reply.
                BitAiReply bitAiReply = com.blankj.utilcode.util.GsonUtils.fromJson(json, BitAiReply.class);
                if (bitAiReply != null) {
                    // Re-parses the BitAiReply from its toString output, so the result depends on
                    // that method producing JSON that Gson can read as an AiReply.
                    reply = com.blankj.utilcode.util.GsonUtils.fromJson(bitAiReply.toString(), AiReply.class);
                }
                replyListener.onGetReply(reply);
                return;
            }
            case 3: {
                Bitmap padded = null;
                Bitmap bitmap = (Bitmap) payload;
                // GL upload uses an even width: a 101-pixel-wide bitmap is copied onto a
                // transparent 102 × height bitmap, and the extra column is left empty.
                boolean flag = (bitmap.getWidth() % 2) == 1;
                TextureHolder textureHolder = (TextureHolder) target;
                if (flag) {
                    padded = Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    padded.setDensity(bitmap.getDensity());
                    Canvas canvas = new Canvas(padded);
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    textureHolder.getClass();
                } else {
                    textureHolder.getClass();
                }
                // padded is non-null only when a padded copy was made. The upload uses it, and
                // otherwise uses the caller's bitmap.
                Bitmap upload = padded != null ? padded : bitmap;
                int[] resultMsg = new int[1];
                int textureId = textureHolder.textureId;
                // A textureId of -1 means no texture exists yet, so one is generated with linear
                // filtering and edge clamping; otherwise the existing texture is overwritten in
                // place, which needs the new image to fit inside it.
                if (textureId == -1) {
                    GLES20.glGenTextures(1, resultMsg, 0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, resultMsg[0]);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, upload, 0);
                } else {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                    GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, upload);
                    resultMsg[0] = textureId;
                }
                textureHolder.textureId = resultMsg[0];
                // GL has already copied the pixels during the upload, so the padded copy can be
                // freed; the caller's bitmap is left alone.
                if (padded != null) {
                    padded.recycle();
                }
                // Records the unpadded size, so a 101-wide bitmap reports width 101 even though
                // the texture holds 102 columns.
                textureHolder.width = bitmap.getWidth();
                textureHolder.height = bitmap.getHeight();
                textureHolder.onTextureLoaded();
                return;
            }
            case 4: {
                final Integer num = (Integer) target;
                final Activity activity = (Activity) payload;
                // A missing window is skipped, and any exception while setting the mode is
                // ignored.
                try {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(num);
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 5: {
                final KsRewardLoader loader = (KsRewardLoader) target;
                final Activity activity = (Activity) payload;
                loader.showReward(activity);
                return;
            }
            case 6: {
                final InitConfigBridge gDTNativeBridge = (InitConfigBridge) target;
                final MediationInitConfig mediationInitConfig = (MediationInitConfig) payload;
                gDTNativeBridge.applyConfig(mediationInitConfig);
                return;
            }
            case 7: {
                final ViewAttacher attacher = (ViewAttacher) target;
                // Nothing happens unless the attacher has a view and a container is given; the
                // container is emptied first.
                if (attacher.view != null) {
                    ViewGroup container = (ViewGroup) payload;
                    if (container != null) {
                        container.removeAllViews();
                        Context context = container.getContext();
                        if (context instanceof Activity) {
                            ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                            // A detached container in an activity is added invisibly (alpha 0) to
                            // the activity's content view so prepareView runs while it is
                            // attached, then it is removed and made opaque again.
                            if (container.getParent() == null) {
                                if (content != null) {
                                    container.setAlpha(0.0f);
                                    content.addView(container);
                                }
                                attacher.prepareView(container);
                                if (content != null) {
                                    content.removeView(container);
                                    container.setAlpha(1.0f);
                                }
                                return;
                            }
                        }
                        // Reached when the container already has a parent or its context is not an
                        // Activity.
                        attacher.prepareView(container);
                    }
                }
                return;
            }
            case 8: {
                final TaskCompletion completion = (TaskCompletion) target;
                final TaskResult task0 = (TaskResult) payload;
                TaskResult task3 = null;
                try {
                    // Variant that passes the whole task to the continuation. This branch has no
                    // separate cancellation handler, so a CancellationException is stored on the
                    // future as an ordinary exception.
                    task3 = (TaskResult) ((TaskFunction) completion.function).then(task0);
                } catch (RuntimeExecutionException taskException0) {
                    // A RuntimeExecutionException wrapping an Exception reports the cause. Otherwise
                    // the RuntimeExecutionException itself is reported.
                    if (taskException0.getCause() instanceof Exception) {
                        ((TaskFuture) completion.future).setException((Exception) taskException0.getCause());
                        return;
                    }
                    ((TaskFuture) completion.future).setException(taskException0);
                    return;
                } catch (Exception exception0) {
                    ((TaskFuture) completion.future).setException(exception0);
                    return;
                }
                // A continuation must return a task to chain on; null is reported as a
                // NullPointerException.
                if (task3 == null) {
                    completion.fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Registers completion on the returned task through dispatch, then enqueues two
                // further wrappers for the same completion, flushing after each, all on the
                // default executor.
                Executor executor0 = TaskDefaults.executor;
                task3.dispatch(executor0, completion);
                TaskFuture task1 = (TaskFuture) task3;
                TaskCompletion taskFunction = new TaskCompletion(executor0, (AdEventListener) completion);
                task1.queue.enqueue(taskFunction);
                task1.flush();
                task1.queue.enqueue(new TaskCompletion(executor0, (AdLoadListener) completion));
                task1.flush();
                return;
            }
            default: {
                final TaskCompletion completion = (TaskCompletion) target;
                final TaskResult task0 = (TaskResult) payload;
                TaskResult taskFuture0 = null;
                try {
                    // Variant that passes only the finished task's value, so an exception thrown
                    // by getValue is handled by the same catches as one thrown by the
                    // continuation.
                    taskFuture0 = ((TaskChainFunction) completion.function).then(task0.getValue());
                } catch (RuntimeExecutionException taskException0) {
                    if (taskException0.getCause() instanceof Exception) {
                        completion.fail((Exception) taskException0.getCause());
                        return;
                    }
                    completion.fail(taskException0);
                    return;
                } catch (CancellationException cancellationException0) {
                    completion.cancel();
                    return;
                } catch (Exception exception1) {
                    completion.fail(exception1);
                    return;
                }
                if (taskFuture0 == null) {
                    completion.fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                Executor executor1 = TaskDefaults.executor;
                taskFuture0.dispatch(executor1, completion);
                TaskFuture task2 = (TaskFuture) taskFuture0;
                TaskCompletion taskResult = new TaskCompletion(executor1, (AdEventListener) completion);
                task2.queue.enqueue(taskResult);
                task2.flush();
                task2.queue.enqueue(new TaskCompletion(executor1, (AdLoadListener) completion));
                task2.flush();
            }
        }
    }

    // 参数顺序不同的构造函数；布尔参数仅用于区分重载。
    public TaskRunner(Object payload, Object target, int kind, boolean marker) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
