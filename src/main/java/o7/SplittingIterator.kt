/*
 * Splits lazily: hasNext computes one piece and caches it, next hands it out, and the scan offset
 * is kept between calls. An offset of -1 marks the end. Once the limit counts down to one, the
 * last piece takes the rest of the text, separators included.
 */
package o7

import app.core.MultiHolder
import com.google.common.base.CharMatcher

/**
 * The parts of [toSplit] between the separators that [strategy] holds (a CharMatcher, or text),
 * each trimmed by the splitter's trimmer, with at most the splitter's limit of parts.
 */
class SplittingIterator(strategy: a6.i_2, splitter: MultiHolder, private val toSplit: CharSequence) : Iterator<String> {
    private val separator = strategy.i
    private val trimmer = splitter.payload as CharMatcher
    private var limit = splitter.size
    private var offset = 0
    private var next: String? = null

    private fun separatorStart(start: Int): Int {
        if (separator is CharMatcher) {
            return separator.indexIn(toSplit, start)
        }
        val text = separator.toString()
        return toSplit.indexOf(text, start)
    }

    /**
     * A CharMatcher match is one character wide; a text separator spans its full length.
     */
    private fun separatorEnd(separatorPosition: Int): Int {
        if (separator is CharMatcher) {
            return separatorPosition + 1
        }
        return separatorPosition + separator.toString().length
    }

    private fun computeNext(): String? {
        val nextStart = offset
        while (offset != -1) {
            // Reset from nextStart on each pass, so skipping an empty match keeps the piece's
            // start.
            var start = nextStart
            var end: Int
            val separatorPosition = separatorStart(offset)
            // When no separator is left, the piece runs to the end. Empty text therefore yields
            // one empty piece, and a trailing separator yields an empty last piece.
            if (separatorPosition == -1) {
                end = toSplit.length
                offset = -1
            } else {
                end = separatorPosition
                offset = separatorEnd(separatorPosition)
            }
            if (offset == nextStart) {
                // An empty separator match: move on one character.
                offset++
                if (offset > toSplit.length) {
                    offset = -1
                }
                continue
            }
            // For example, with a whitespace trimmer, ' a ,b' split on ',' gives 'a' as the first
            // piece.
            while (start < end && trimmer.matches(toSplit[start])) {
                start++
            }
            while (end > start && trimmer.matches(toSplit[end - 1])) {
                end--
            }
            // For example, 'a,b,c' with a limit of 2 gives 'a'. The limit is then 1, so the next
            // piece runs to the end as 'b,c'.
            if (limit == 1) {
                end = toSplit.length
                offset = -1
                while (end > start && trimmer.matches(toSplit[end - 1])) {
                    end--
                }
            } else {
                limit--
            }
            return toSplit.subSequence(start, end).toString()
        }
        return null
    }

    override fun hasNext(): Boolean {
        if (next == null) {
            next = computeNext()
        }
        return next != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = next!!
        next = null
        return result
    }
}
