package app.ui.dialog

/**
 * A web message: [j] is its data, a String ([i_3] 0) or an ArrayBuffer's bytes ([i_3] 1).
 */
class d0_2 {
    @JvmField
    val i_3: Int

    @JvmField
    val j: Any?

    constructor(arrayBuffer: ByteArray) {
        i_3 = 1
        j = arrayBuffer
    }

    constructor(kind: Int, data: String?) {
        i_3 = 0
        j = data
    }
}
