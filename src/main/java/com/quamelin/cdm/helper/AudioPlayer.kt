/*
 * Plays voice-message audio through one shared MediaPlayer and keeps one AnimationDrawable looping
 * as the play indicator for whichever message is sounding. startPlay compares the message's URIs
 * with the last loaded path to choose between loading a new source and pausing or resuming the
 * current one. getAudioTime reads a file's duration with its own short-lived MediaPlayer, kept
 * apart from playback.
 */
package com.quamelin.cdm.helper

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import com.quamelin.cdm.im.database.Message
import java.io.File
import java.io.FileInputStream

object AudioPlayer {
    /**
     * Indicator of the most recently started message; it is stopped before another one starts, so
     * at most one indicator animates.
     */
    private var playAnimation: AnimationDrawable? = null
    /**
     * Set to message.mediaUri when a new source is loaded; a match with either the remote or the
     * local URI counts as the same message.
     */
    private var mediaPath: String? = null
    private val mediaPlayer = MediaPlayer()

    private fun startAnimation(animationDrawable: AnimationDrawable?) {
        if (animationDrawable != null && !animationDrawable.isRunning) {
            animationDrawable.isOneShot = false
            animationDrawable.start()
        }
    }

    /**
     * Rewinds to frame 0 before stopping, so the idle indicator shows its first frame.
     */
    private fun stopAnimation(animationDrawable: AnimationDrawable?) {
        if (animationDrawable != null && animationDrawable.isRunning) {
            animationDrawable.selectDrawable(0)
            animationDrawable.isOneShot = true
            animationDrawable.stop()
        }
    }

    /**
     * Returns the duration in milliseconds reported by MediaPlayer, or 0 when opening or preparing
     * the file throws; finally releases the player even after the early return.
     */
    fun getAudioTime(audioFile: File): Int {
        val retriever = MediaPlayer()
        try {
            val inputStream: FileInputStream = FileInputStream(audioFile)
            inputStream.use {
                retriever.setDataSource(inputStream.fd)
                retriever.prepare()
                return retriever.duration
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return 0
    }

    /**
     * Does nothing unless drawable is an AnimationDrawable; any exception is printed and
     * swallowed.
     */
    fun startPlay(message: Message, drawable: Drawable) {
        try {
            if (drawable is AnimationDrawable) {
                stopAnimation(playAnimation)
                startAnimation(drawable)
                this.playAnimation = drawable
                if (message.remoteMediaUri != mediaPath && message.localMediaUri != mediaPath) {
                    with(mediaPlayer) {
                        reset()
                        mediaPath = message.mediaUri
                        setDataSource(message.mediaUri)
                        // Preparation is asynchronous, so playback only begins in the prepared
                        // callback.
                        prepareAsync()
                        setOnPreparedListener {
                            mediaPlayer.start()
                        }
                    }
                } else {
                    with(mediaPlayer) {
                        // Starting the same message again pauses it if it is playing, and
                        // otherwise resumes it along with its indicator.
                        if (isPlaying) {
                            pause()
                            stopAnimation(playAnimation)
                        } else {
                            start()
                            startAnimation(playAnimation)
                        }
                    }

                }
                // Replaced on every call, so on completion only the indicator passed most recently
                // is stopped.
                mediaPlayer.setOnCompletionListener {
                    stopAnimation(drawable)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopPlay() {
        mediaPlayer.pause()
        stopAnimation(playAnimation)
    }
}
