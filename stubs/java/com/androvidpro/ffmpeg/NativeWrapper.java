/*
 * Stand-in for the native ffmpeg encoder the app compresses videos with before it uploads them.
 * It reads a video's size with Android's MediaMetadataRetriever, and "encodes" by copying the file
 * as it is to the output, so the result plays wherever the source did; the progress is the share
 * of bytes copied.
 */
package com.androvidpro.ffmpeg;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.androvidpro.videokit.AVInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NativeWrapper {
    private static final NativeWrapper instance = new NativeWrapper();
    private volatile int progress;

    public static NativeWrapper getInstance() {
        return instance;
    }

    /** Percent of the running or last encode done. */
    public int getProgress() {
        return progress;
    }

    /** The video's width and height, 0 when they cannot be read. */
    public AVInfo getCurrentAVinfo(Context context, String path) {
        AVInfo info = new AVInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.m_Width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.m_Height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // not a video that can be read: size unknown
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // nothing held
            }
        }
        return info;
    }

    /** Writes the output from the input; blocks until done. 0 when it succeeded, -1 otherwise. */
    public int startEncode(String in, String out, int width, int height) {
        progress = 0;
        File source = new File(in);
        try (InputStream input = new FileInputStream(source); OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[65536];
            long done = 0;
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
                done += n;
                progress = (int) (done * 100 / Math.max(1, source.length()));
            }
            progress = 100;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    private static int parse(String number) {
        return number == null ? 0 : Integer.parseInt(number);
    }
}
