package r4

import android.widget.EditText

/**
 * The emoji helper of the edit text [i].
 */
class AppCompatEmojiEditTextHelper(i: EditText?)
