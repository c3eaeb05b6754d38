/*
 * Records PCM audio with AudioRecord and encodes it to an MP3 file on a single background thread,
 * using a LAME client. startRecord starts the recorder, raises the volatile isRecording flag and
 * queues the shared task. The task reads and encodes until stopRecord stops the recorder and
 * clears the flag, then reports the file to the stored listener. Each recording goes to a new
 * UUID-named .mp3 in the "voice" disk directory.
 */
package com.quamelin.cdm.helper

import android.media.AudioRecord
import com.quamelin.cdm.utils.common.MobilUtil
import com.xingchen.lame.LameBuilder
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AudioRecorder {

    private const val sampleRateInHz: Int = 44100
    private const val channelConfig: Int = 16
    private const val audioSource: Int = 1
    private const val audioFormat: Int = 2

    /**
     * Minimum buffer size from AudioRecord; it sizes both the recorder and the read and MP3
     * buffers.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)

    /**
     * Holds shared settings only; each recording builds its own client from it and closes that
     * client afterwards.
     */
    private val lameBuilder: LameBuilder = LameBuilder()
        .setInSampleRate(sampleRateInHz)
        .setOutSampleRate(0)
        .setOutChannels(1)
        .setOutBitrate(128)
        .setQuality(5)

    private var audioRecord: AudioRecord =
        AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSize)

    /**
     * All access goes through here, so an instance whose state is not STATE_INITIALIZED is swapped
     * for a new one with the same settings.
     */
    private fun getAudioRecord(): AudioRecord {
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord =
                AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSize)
        }
        return audioRecord
    }

    /**
     * Written by the caller's thread and read by the recording loop on the executor thread;
     * volatile makes the stop visible to the loop.
     */
    @Volatile
    private var isRecording = false

    /**
     * Replaced on each successful startRecord; its callbacks run on the executor thread.
     */
    private var recordListener: OnRecordListener? = null

    interface OnRecordListener {
        fun onRecordSuccess(audioFile: File)
        fun onRecordFailure(errorInfo: String)
    }

    /**
     * If the recorder is not initialized, nothing happens: no listener is stored, no task is
     * queued and no callback fires.
     */
    fun startRecord(onRecordListener: OnRecordListener?) {
        if (getAudioRecord().state == AudioRecord.STATE_INITIALIZED) {
            recordListener = onRecordListener
            getAudioRecord().startRecording()
            // The flag is raised before the task is queued, so the task's loop does not exit at
            // once.
            isRecording = true
            executorService.execute(recordTask)
        }
    }

    fun stopRecord() {
        if (getAudioRecord().state == AudioRecord.STATE_INITIALIZED) {
            getAudioRecord().stop()
            isRecording = false
        }
    }

    /**
     * A single thread, so recordings run one after another; the same task object, which holds no
     * state of its own, is reused each time.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    private val recordTask = AudioRecordTask()

    private class AudioRecordTask : Runnable {
        override fun run() {
            val lameClient = lameBuilder.build()
            val file = File(
                MobilUtil.getDiskFileDir("voice"),
                "${UUID.randomUUID()}.mp3"
            )
            try {
                FileOutputStream(file).use { fos ->
                    val mp3Buffer = ByteArray(bufferSize)
                    val leftBuffer = ShortArray(bufferSize)
                    while (isRecording) {
                        val readSize = getAudioRecord().read(leftBuffer, 0, bufferSize)
                        // Negative read results are errors and are skipped without ending the
                        // loop.
                        if (readSize >= 0) {
                            // The mono PCM buffer is passed as both left and right channel
                            val encodedSize = lameClient.lameEncode(
                                leftBuffer,
                                leftBuffer,
                                readSize,
                                mp3Buffer
                            )
                            if (encodedSize > 0) {
                                fos.write(mp3Buffer, 0, encodedSize)
                            }
                        }
                    }
                    // Called on the executor thread once the loop ends after stopRecord clears the
                    // flag.
                    recordListener?.onRecordSuccess(file)
                }
            } catch (io: Exception) {
                // A failure whose exception has a null message produces no callback.
                io.message?.let {
                    recordListener?.onRecordFailure(it)
                }
            } finally {
                lameClient.lameClose()
            }
        }
    }


}
