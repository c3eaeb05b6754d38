package com.quamelin.cdm.utils.common

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GzipUtil {
    @Throws(IOException::class)
    fun gzipCompress(text: String): String {
        val out = ByteArrayOutputStream()
        val gzip = GZIPOutputStream(out)
        gzip.write(text.toByteArray())
        // close() must come before reading out; it writes the remaining data and the gzip trailer.
        gzip.close()
        // ISO-8859-1 maps each byte to one char, so toByteArray(Charsets.ISO_8859_1) gives the bytes back.
        return out.toString("ISO-8859-1")
    }

    @Throws(IOException::class)
    fun gzipDecompress(compressed: ByteArray): String {
        val inputStream = GZIPInputStream(ByteArrayInputStream(compressed))
        val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
        val result = StringBuilder()
        // Read character by character so line breaks are kept as they were.
        var ch: Int = reader.read()
        while (ch != -1) {
            result.append(ch.toChar())
            ch = reader.read()
        }
        reader.close()
        return result.toString()
    }
}
