/*
 * Packs several unrelated roles into one class, with each constructor setting kind, size and data
 * for its role. The roles are: a sniff failure listing unsupported brands (kind 0, printed by
 * toString); a bounded object pool (pop, release); a growable long array (kind 6: push, pushAll,
 * getLongAt); a builder of i.i_2 dialogs; a reader of variable-length integers (kind 10); and a
 * wrapper (kind 8) that forwards bitmap loads to another loader. size serves as a count, read
 * position, theme id or type code depending on the role. Each method casts data to the type its
 * role needs, so calling it on an instance built for another role throws ClassCastException.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.TextView

import android.widget.ListView

import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.Util

import androidx.media3.extractor.SniffFailure
import com.google.common.util.concurrent.ListenableFuture
import futures.ImmediateExecutor
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects

import kotlin.jvm.internal.Intrinsics

import work.BitmapScaleFunction

open class DataHolder : SniffFailure, n1.BitmapLoader {

    constructor(mode: Int, obj: Serializable) {
        kind = mode
        size = 0
        data = obj
    }

    /**
     * Copies the caller's brand array; a null or empty array falls back to t7.a_2.j.
     */
    constructor(compatibleBrands: IntArray?, majorBrand: Int) {
        kind = 0
        size = majorBrand
        val empty = t7.a_2.j
        data = if (compatibleBrands != null && compatibleBrands.size != 0) {
            val copyOf = Arrays.copyOf(compatibleBrands, compatibleBrands.size)
            t7.a_2(copyOf, copyOf.size)
        } else {
            empty
        }
    }

    constructor(source: n1.BitmapLoader, value: Int) {
        kind = 8
        data = source
        size = value
    }

    /**
     * Mode 6 starts a LongArray of the given capacity with size 0. Other modes require a capacity
     * above 0 and allocate empty pool slots.
     */
    constructor(capacity: Int, mode: Int) {
        kind = mode
        when (mode) {
            6 -> data = LongArray(capacity)
            else -> {
                if (capacity <= 0) {
                    throw IllegalArgumentException("The max pool size must be > 0")
                }
                data = arrayOfNulls<Any>(capacity)
            }
        }
    }

    /**
     * Only checks that the bytes are non-null; none of them are kept, data is null and size is 1.
     */
    constructor(bArr: ByteArray?) {
        kind = 2
        Objects.requireNonNull(bArr)
        data = null
        size = 1
    }

    constructor(list: ArrayList<*>) {
        kind = 5
        data = list
    }

    /**
     * Mode 7 only stores the context, with size -1. Other modes keep the theme id from i.i_2.e in
     * size, for createDialog, and wrap the context in that theme for AlertParams.
     */
    constructor(context: Context, mode: Int) {
        kind = mode
        when (mode) {
            7 -> {
                data = context
                size = -1
            }
            else -> {
                val theme = i.i_2.e(context, 0)
                data = i.AlertParams(ContextThemeWrapper(context, i.i_2.e(context, theme)))
                size = theme
            }
        }
    }

    /**
     * Mode 10 allocates the scratch holder that readUnsignedVarLong reads into; other modes hold a
     * one-element list containing null, with size 1.
     */
    constructor(mode: Int, b: Byte) {
        kind = mode
        when (mode) {
            10 -> data = n1.w_2(8)
            else -> {
                size = 1
                data = Collections.singletonList(null)
            }
        }
    }

    constructor(z: Boolean, z2: Boolean, z3: Boolean) {
        kind = 9
        // size is 0 only when all three flags are false, and 1 otherwise.
        size = if (!z && !z2 && !z3) 0 else 1
    }

    var size: Int = 0
    var data: Any? = null
    val kind: Int

    /** As a web message (kind 2): its data type, 0 a String and 1 an ArrayBuffer. */
    val messageType: Int get() = size

    /** As a web message: its data. */
    val messageData: Any? get() = data

    override fun D(uri: Uri): ListenableFuture<*> {
        // Passes the wrapped loader's future, a BitmapScaleFunction bound to this holder and
        // ImmediateExecutor to wa.b_2.u.
        return wa.b_2.u((data as n1.BitmapLoader).D(uri), BitmapScaleFunction(3, this), ImmediateExecutor.INSTANCE)
    }

    /**
     * Takes the object at the top of the pool and returns null when the pool is empty. The slot is
     * cleared so the pool keeps no reference to an object it has handed out.
     */
    fun pop(): Any? {
        @Suppress("UNCHECKED_CAST")
        val tArr = data as Array<Any?>
        val i = this.size
        if (i <= 0) {
            return null
        }
        val newIndex = i - 1
        val t = tArr[newIndex]
        Intrinsics.checkNotNull(t, "null cannot be cast to non-null type T of androidx.core.util.Pools.SimplePool")
        tArr[newIndex] = null
        size--
        return t
    }

    fun push(j2: Long) {
        val jArr = data as LongArray
        // Doubles the backing array when it is full; for example, size 4 with capacity 4 grows to
        // 8 before the value is stored at index 4.
        if (this.size == jArr.size) {
            val copyOf = Arrays.copyOf(jArr, this.size * 2)
            data = copyOf
        }
        val jArr2 = data as LongArray
        val i = this.size
        this.size = i + 1
        jArr2[i] = j2
    }

    fun pushAll(jArr: LongArray) {
        val size2 = this.size + jArr.size
        val jArr2 = data as LongArray
        if (size2 > jArr2.size) {
            // Grows to the larger of double the capacity and the exact need. For example, capacity
            // 4, size 3 and 10 new values need 13, which is more than 8, so the array grows to 13.
            val copyOf = Arrays.copyOf(jArr2, Math.max(jArr2.size * 2, size2))
            data = copyOf
        }
        System.arraycopy(jArr, 0, data as LongArray, this.size, jArr.size)
        this.size = size2
    }

    /**
     * Turns the AlertParams built by the constructor into an i.i_2 using the theme id kept in
     * size. A custom title view takes the place of both the title and the icon.
     */
    fun createDialog(): i.i_2 {
        val builder = data as i.AlertParams
        val alertDialog = i.i_2(builder.a, size)
        val customTitleView: View? = builder.e
        val alertController = alertDialog.m
        if (customTitleView != null) {
            alertController.n = customTitleView
        } else {
            val title: CharSequence? = builder.d
            if (title != null) {
                alertController.d = title
                val textView: TextView? = alertController.l
                if (textView != null) {
                    textView.text = title
                }
            }
            val icon: Drawable? = builder.c
            if (icon != null) {
                alertController.j = icon
                val imageView: ImageView? = alertController.k
                if (imageView != null) {
                    // The icon view is shown once an icon is set.
                    imageView.visibility = View.VISIBLE
                    alertController.k.setImageDrawable(icon)
                }
            }
        }
        // The list is set up only when builder.g is set. builder.i chooses the item layout and
        // also switches the list to single choice.
        if (builder.g != null) {
            val view = builder.b.inflate(alertController.r, null) as ListView
            val layout = if (builder.i) alertController.s else alertController.t
            val adapter = builder.g
            alertController.o = if (adapter == null) {
                i.CheckedItemAdapter(
                    builder.a,
                    layout,
                    android.R.id.text1,
                    null
                )
            } else {
                adapter as ListAdapter
            }

            alertController.p = builder.j
            if (builder.h != null) {
                view.onItemClickListener = i.AlertListItemClickListener(builder, alertController)
            }
            if (builder.i) {
                view.choiceMode = ListView.CHOICE_MODE_SINGLE
            }
            alertController.e = view
        }
        // The dialog can always be cancelled, including by touching outside, and has no cancel or
        // dismiss listener; only the key listener comes from the builder.
        alertDialog.setCancelable(true)
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.setOnCancelListener(null)
        alertDialog.setOnDismissListener(null)
        val onKeyListener = builder.f
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener)
        }
        return alertDialog
    }

    fun getLongAt(i: Int): Long {
        if (i < 0) {
            throw IndexOutOfBoundsException("Invalid index $i, size is $size")
        }
        // Bounds are checked against size rather than the array length, so spare capacity beyond
        // the pushed values counts as out of range.
        if (i >= this.size) {
            throw IndexOutOfBoundsException("Invalid index $i, size is $size")
        }
        return (data as LongArray)[i]
    }

    fun hasRemaining(): Boolean {
        // True while size, used here as a read position, is still below the list's length.
        return size < (data as ArrayList<*>).size
    }

    // The count of leading zero bits in the first byte gives the number of bytes that follow.
    fun readUnsignedVarLong(input: h2.PeekableInput): Long {

        val scratch = data as n1.w_2
        input.n(scratch.a, 0, 1, false)
        val byteToUInt = scratch.a[0].toInt() and 0xFF
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and size stays
        // unchanged.
        if (byteToUInt == 0) {
            return Long.MIN_VALUE
        }
        var byteLength = 0
        var prefix = 128
        while ((byteToUInt and prefix) == 0) {
            prefix = prefix shr 1
            byteLength++
        }

        // Clears the marker bit and keeps the rest of the first byte as the top of the value, then
        // appends each following byte big-endian. For example, bytes 0x41 0x23 give marker 0x40,
        // one more byte, and the value 0x123 = 291.
        var i = (byteToUInt and prefix.inv()).toLong()
        input.n(scratch.a, 1, byteLength, false)
        for (k in 0 until byteLength) {
            i = (i shl 8) + (scratch.a[1 + k].toInt() and 0xFF)
        }

        // size accumulates the bytes consumed, which is 2 in that example.
        size += byteLength + 1
        return i
    }

    fun release(t: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val tArr = data as Array<Any?>
        val i = this.size
        // The object is compared by identity, and an object already pooled raises
        // IllegalStateException.
        for (i2 in 0 until i) {
            if (tArr[i2] === t) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        val i3 = this.size
        // A full pool returns false and does not keep the object.
        if (i3 >= tArr.size) {
            return false
        }
        tArr[i3] = t
        size = i3 + 1
        return true
    }

    override fun r(request: MediaMetadata): ListenableFuture<*>? {
        val b = (data as n1.BitmapLoader).r(request)
        // A null from the wrapped loader is returned as null and is not transformed.
        if (b == null) {
            return null
        }
        return wa.b_2.u(b, BitmapScaleFunction(3, this), ImmediateExecutor.INSTANCE)
    }

    override fun toString(): String {
        // Kind 0 prints the major brand and each compatible brand as four-character codes; every
        // other kind uses the superclass toString.
        return when (kind) {
            0 -> {
                val brands = data as t7.a_2
                val count = brands.i
                val compatible: MutableList<Any?> = ArrayList<Any?>(count)
                for (index in 0 until count) {
                    compatible.add(Util.toFourccString(brands.b(index)))
                }
                "UnsupportedBrands{major=" + Util.toFourccString(size) + ", compatible=" + compatible + "}"
            }
            else -> super.toString()
        }
    }

    override fun x(bArr: ByteArray): ListenableFuture<*> {
        // Wraps the wrapped loader's x(bArr) future in the same way as D.
        return wa.b_2.u((data as n1.BitmapLoader).x(bArr), BitmapScaleFunction(3, this), ImmediateExecutor.INSTANCE)
    }
}
