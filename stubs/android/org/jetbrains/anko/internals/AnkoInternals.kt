// Stand-in for Anko's AnkoInternals (org.jetbrains.anko.internals): builds an Intent with extras from pairs.
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import java.io.Serializable

object AnkoInternals {

    @JvmStatic
    fun createIntent(ctx: Context, clazz: Class<*>, params: Array<out Pair<String, Any?>>): Intent =
        Intent(ctx, clazz).apply { params.forEach { (key, value) -> putExtra(key, value as Serializable?) } }
}
