// Stand-in for LameBuilder (com.xingchen.lame): settings of an MP3 encoder; build() hands them on to jump3r's LameEncoder.
package com.xingchen.lame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

public class LameBuilder {

    private int inSampleRate = 44100;
    private int outSampleRate;
    private int outChannels = 2;
    private int outBitrate = 128;
    private int quality = 5;

    public LameBuilder setInSampleRate(int inSampleRate) {
        this.inSampleRate = inSampleRate;
        return this;
    }

    /**
     * 0 lets the encoder choose the output sample rate.
     */
    public LameBuilder setOutSampleRate(int outSampleRate) {
        this.outSampleRate = outSampleRate;
        return this;
    }

    public LameBuilder setOutChannels(int outChannels) {
        this.outChannels = outChannels;
        return this;
    }

    public LameBuilder setOutBitrate(int outBitrate) {
        this.outBitrate = outBitrate;
        return this;
    }

    /**
     * 0 (best, slowest) to 9 (worst, fastest).
     */
    public LameBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public LameClient build() {
        AudioFormat source = new AudioFormat(inSampleRate, 16, outChannels, true, false);
        LameEncoder encoder = new LameEncoder(source, outBitrate,
                outChannels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO, quality, false);
        if (outSampleRate > 0) {
            encoder.setFormat(source, new AudioFormat(outSampleRate, 16, outChannels, true, false));
        }
        return new LameClient(encoder, outChannels);
    }
}
