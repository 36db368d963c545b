package com.otaliastudios.cameraview;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Stand-in for the camera device behind cameraview's engine (there is no camera here). The run
 * plays the device: it opens it, and delivers a picture or a video from a file it provides. Each
 * step goes through the CameraView's own engine callbacks, so the listeners the app added get
 * the same calls (onCameraOpened, onPictureTaken with a PictureResult, onVideoRecordingStart/End,
 * onVideoTaken with a VideoResult) that a real camera would cause.
 */
public final class CameraFeed {

    /** The capabilities of the stand-in device: front and back lens, torch, exposure -2..2. */
    static final class FeedOptions extends CameraOptions {
        FeedOptions() {
            supportedFacing.add(Facing.BACK);
            supportedFacing.add(Facing.FRONT);
            supportedFlash.add(Flash.OFF);
            supportedFlash.add(Flash.TORCH);
            exposureCorrectionSupported = true;
            exposureCorrectionMinValue = -2;
            exposureCorrectionMaxValue = 2;
        }
    }

    /** The device opens: the engine learns its options and the listeners hear onCameraOpened. */
    public static CameraOptions open(CameraView view) {
        CameraOptions options = new FeedOptions();
        try {
            Field engineField = CameraView.class.getDeclaredField("mCameraEngine");
            engineField.setAccessible(true);
            Object engine = engineField.get(view);
            for (Class<?> c = engine.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field optionsField = c.getDeclaredField("mCameraOptions");
                    optionsField.setAccessible(true);
                    optionsField.set(engine, options);
                    break;
                } catch (NoSuchFieldException ignored) {
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.mCameraCallbacks.dispatchOnCameraOpened(options);
        return options;
    }

    /** A picture is taken: the JPEG file comes back as the PictureResult. */
    public static void picture(CameraView view, File jpeg) throws IOException {
        byte[] data = Files.readAllBytes(jpeg.toPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = data;
        stub.size = new Size(bounds.outWidth, bounds.outHeight);
        stub.format = PictureFormat.JPEG;
        stub.facing = view.getFacing();
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }

    /** Recording has begun. */
    public static void videoStart(CameraView view) {
        view.mCameraCallbacks.dispatchOnVideoRecordingStart();
    }

    /** Recording has ended: the video file comes back as the VideoResult. */
    public static void videoEnd(CameraView view, File video) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = video;
        stub.facing = view.getFacing();
        stub.videoCodec = VideoCodec.DEVICE_DEFAULT;
        // The size is 0x0 here, where a real recording reports its frame size.
        stub.size = new Size(0, 0);
        view.mCameraCallbacks.dispatchOnVideoRecordingEnd();
        view.mCameraCallbacks.dispatchOnVideoTaken(stub);
    }

    /**
     * One step of the device for a run that names it in words: "open", "picture=FILE",
     * "videoStart" or "videoEnd=FILE", on the first CameraView under root.
     */
    public static void run(View root, String step) throws IOException {
        CameraView view = find(root);
        if (view == null) return;
        String file = step.contains("=") ? step.substring(step.indexOf('=') + 1) : null;
        if (step.startsWith("open")) open(view);
        else if (step.startsWith("picture")) picture(view, new File(file));
        else if (step.startsWith("videoStart")) videoStart(view);
        else if (step.startsWith("videoEnd")) videoEnd(view, new File(file));
    }

    private static CameraView find(View view) {
        if (view instanceof CameraView) return (CameraView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CameraView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
