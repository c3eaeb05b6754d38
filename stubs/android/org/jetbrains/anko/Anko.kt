// Stand-in for Anko (org.jetbrains.anko): alert dialogs, dip/sp sizes, doAsync and intentFor as the app calls them.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.TypedValue
import android.view.View
import java.util.concurrent.Executors

class AlertBuilder internal constructor(ctx: Context, message: CharSequence, title: CharSequence?) {

    private val builder = AlertDialog.Builder(ctx).setMessage(message).setTitle(title)

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(message: CharSequence, title: CharSequence?, init: AlertBuilder.() -> Unit): AlertBuilder =
    AlertBuilder(this, message, title).apply(init)

private fun Context.px(unit: Int, value: Float): Int =
    TypedValue.applyDimension(unit, value, resources.displayMetrics).toInt()

fun Context.dip(value: Int): Int = px(TypedValue.COMPLEX_UNIT_DIP, value.toFloat())

fun Context.dip(value: Float): Int = px(TypedValue.COMPLEX_UNIT_DIP, value)

fun Context.sp(value: Float): Int = px(TypedValue.COMPLEX_UNIT_SP, value)

fun View.dip(value: Int): Int = context.dip(value)

fun View.sp(value: Int): Int = context.sp(value.toFloat())

private val backgroundExecutor = Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors())

/**
 * Runs the task on a background thread; an exception it throws is printed, not rethrown.
 */
fun Any.doAsync(task: () -> Unit) {
    // Returns nothing, unlike Anko's doAsync, which returns a Future.
    backgroundExecutor.execute {
        try {
            task()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * Takes no extra pairs, unlike Anko's intentFor, which puts vararg key-value pairs into the
 * Intent.
 */
inline fun <reified T : Any> Context.intentFor(): Intent = Intent(this, T::class.java)
