/*
 * Lets the picture selector compress files through the Luban library. It loads the given URIs,
 * leaves out GIFs, http URLs and non-images, and names each output with a "CMP_" timestamp name
 * that keeps the source extension. The listener sends each source back to the selector's callback
 * with the compressed file path, or with null on error. A single lazily created instance is shared
 * through the companion.
 */
package com.quamelin.cdm.utils.selector

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context)
            .load(source)
            .ignoreBy(500)
            .setRenameListener {
                // The extension is taken from the last dot in the name; if there is no dot, ".jpg"
                // is used.
                var indexOf = it.lastIndexOf(".")
                var postfix =
                    if (indexOf != -1) {
                        it.substring(indexOf)
                    } else {
                        ".jpg"
                    }
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter {
                (if (PictureMimeType.isUrlHasGif(it) || PictureMimeType.isHasHttp(it)) {
                    false
                } else {
                    PictureMimeType.isUrlHasImage(it)
                })
            }
            .setCompressListener(CompressListener(call))
            .launch()
    }

    private class CompressListener(val call: OnKeyValueResultCallbackListener?) :
        OnNewCompressListener {
        override fun onStart() {
        }

        override fun onSuccess(source: String?, compressFile: File?) {
            call?.onCallback(source, compressFile?.absolutePath)
        }

        override fun onError(source: String?, e: Throwable?) {
            // A null path reports a failure for this source; the selector still gets one callback
            // per file.
            call?.onCallback(source, null)
        }
    }

    companion object {
        private val compressEngine:ImageCompressEngine by lazy {
            ImageCompressEngine()
        }
        @JvmStatic
        val compressEngin: ImageCompressEngine
            get() {
                return compressEngine
            }
    }
}
