/*
 * Stand-in for the video kit's description of a media file, as the encoder stand-in
 * (com.androvidpro.ffmpeg.NativeWrapper) fills it: the picture's width and height in pixels.
 */
package com.androvidpro.videokit;

public class AVInfo {
    public int m_Width;
    public int m_Height;
}
