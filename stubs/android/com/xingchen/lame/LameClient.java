// Stand-in for the MP3 encoder LameBuilder.build() returns (com.xingchen.lame): encodes 16-bit PCM through jump3r.
package com.xingchen.lame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LameClient {

    private final LameEncoder encoder;
    private final int channels;

    LameClient(LameEncoder encoder, int channels) {
        this.encoder = encoder;
        this.channels = channels;
    }

    /**
     * Encodes the first samples of each channel (right is ignored for mono output) into mp3Buffer and
     * returns the number of bytes written there, or -1 when mp3Buffer is too small.
     */
    public int lameEncode(short[] left, short[] right, int samples, byte[] mp3Buffer) {
        ByteBuffer pcm = ByteBuffer.allocate(samples * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            pcm.putShort(left[i]);
            if (channels == 2) {
                pcm.putShort(right[i]);
            }
        }
        try {
            return encoder.encodeBuffer(pcm.array(), 0, pcm.capacity(), mp3Buffer);
        } catch (ArrayIndexOutOfBoundsException e) {
            return -1;
        }
    }

    public void lameClose() {
        encoder.close();
    }
}
