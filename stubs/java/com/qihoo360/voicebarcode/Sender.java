/*
 * Stand-in for the voice barcode library, native code that turns a camera's Wi-Fi settings into a
 * sound the camera hears. It writes a plain tone code instead of the library's: a 16 kHz 16-bit
 * mono WAV file with one 40 ms tone per half byte of the text's UTF-8 bytes, at 1000 Hz + 200 Hz
 * times its value. a() gives the last error: 0 none, 1 the file could not be written.
 */
package com.qihoo360.voicebarcode;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class Sender {
    private static final int RATE = 16000;
    private static final int TONE_SAMPLES = RATE / 25;
    private static int error;

    public static boolean a(String text, String wavPath) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer samples = ByteBuffer.allocate(bytes.length * 2 * TONE_SAMPLES * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (byte b : bytes) {
            tone(samples, (b >> 4) & 15);
            tone(samples, b & 15);
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples.capacity()).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples.capacity());
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(wavPath))) {
            out.write(header.array());
            out.write(samples.array());
            error = 0;
            return true;
        } catch (IOException e) {
            error = 1;
            return false;
        }
    }

    public static int a() {
        return error;
    }

    private static void tone(ByteBuffer samples, int value) {
        double frequency = 1000 + 200 * value;
        for (int i = 0; i < TONE_SAMPLES; i++) {
            samples.putShort((short) (Math.sin(2 * Math.PI * frequency * i / RATE) * 16000));
        }
    }
}
