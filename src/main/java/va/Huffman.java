/*
 * Turns a stored prefix code into a lookup table. readHuffmanCode reads either a simple code of up
 * to four listed symbols or a complex one. For a complex code, readCodeLengths decodes the code
 * lengths through a 5-bit table of the code length code. buildTable then sorts the symbols by
 * length, fills a root table of 2^rootBits entries and appends second-level tables for longer
 * codes. All bits come from the one BitReader, in stream order.
 */
package va;

import java.io.IOException;

/**
 * Brotli's decoding of prefix codes (RFC 7932, section 3): f reads a code and builds its lookup
 * table.
 */
public final class Huffman {
    private static final int MAX_LENGTH = 15;
    /**
     * The root width for every code read here. Codes longer than 8 bits get second-level tables
     * placed after the 256 root entries, so table needs room past them.
     */
    private static final int HUFFMAN_TABLE_BITS = 8;
    private static final int CODE_LENGTH_CODES = 18;
    private static final int DEFAULT_CODE_LENGTH = 8;
    private static final int CODE_LENGTH_REPEAT_CODE = 16;
    private static final int[] CODE_LENGTH_CODE_ORDER = {1, 2, 3, 4, 0, 5, 17, 6, 16, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    /** The code of the code length code lengths, by the next 4 bits: the length (high half) and the value. */
    private static final int[] FIXED_TABLE = {
            0x020000, 0x020004, 0x020003, 0x030002, 0x020000, 0x020004, 0x020003, 0x040001,
            0x020000, 0x020004, 0x020003, 0x030002, 0x020000, 0x020004, 0x020003, 0x040005
    };

    private Huffman() {
    }

    /**
     * Reads a prefix code over the alphabet's symbols and builds its lookup table into table from
     * offset: an entry holds the number of bits to pass over (high half) and the symbol, or for a
     * root entry of a longer code, the size of its second-level table and where that table is.
     */
    public static void readHuffmanCode(int alphabetSize, int[] table, int offset, BitReader br) throws IOException {
        int[] codeLengths = new int[alphabetSize];
        // 1 selects a simple code. 0, 2 or 3 select a complex code and also give the number of
        // leading code length code lengths that are skipped and left at zero.
        int simpleCodeOrSkip = br.read(2);
        if (simpleCodeOrSkip == 1) {
            // The symbols are given directly, with code lengths set by their number.
            int maxBitsCounter = alphabetSize - 1;
            int maxBits = 0;
            int[] symbols = new int[4];
            int numSymbols = br.read(2) + 1;
            // maxBits is the bit width of alphabetSize - 1: 256 symbols give 8 bits per listed
            // symbol, and 1 symbol gives 0.
            while (maxBitsCounter != 0) {
                maxBitsCounter >>= 1;
                maxBits++;
            }
            for (int i = 0; i < numSymbols; i++) {
                symbols[i] = br.read(maxBits) % alphabetSize;
                codeLengths[symbols[i]] = 2;
            }
            // Lengths by count: one symbol ends up as a zero-bit code, two get 1 and 1, and three
            // get 1, 2 and 2. A symbol listed twice keeps the last length set for it.
            codeLengths[symbols[0]] = 1;
            switch (numSymbols) {
                case 2:
                    codeLengths[symbols[1]] = 1;
                    break;
                case 4:
                    if (br.read(1) == 1) {
                        codeLengths[symbols[2]] = 3;
                        codeLengths[symbols[3]] = 3;
                    } else {
                        codeLengths[symbols[0]] = 2;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // The code lengths are themselves prefix coded.
            int[] codeLengthCodeLengths = new int[CODE_LENGTH_CODES];
            // Free capacity in 32nds: a length v takes 32 >> v, so length 2 takes 8, and a
            // complete code ends at exactly 0.
            int space = 32;
            int numCodes = 0;
            for (int i = simpleCodeOrSkip; i < CODE_LENGTH_CODES && space > 0; i++) {
                int entry = FIXED_TABLE[br.peek(4)];
                br.skip(entry >> 16);
                int v = entry & 0xFFFF;
                codeLengthCodeLengths[CODE_LENGTH_CODE_ORDER[i]] = v;
                if (v != 0) {
                    space -= 32 >> v;
                    numCodes++;
                }
            }
            // A single used length is accepted without filling the space, because buildTable gives
            // a lone symbol every entry.
            if (space != 0 && numCodes != 1) {
                throw new IllegalStateException("Corrupted Huffman code histogram");
            }
            readCodeLengths(codeLengthCodeLengths, alphabetSize, codeLengths, br);
        }
        buildTable(table, offset, HUFFMAN_TABLE_BITS, codeLengths, alphabetSize);
    }

    private static void readCodeLengths(int[] codeLengthCodeLengths, int numSymbols, int[] codeLengths, BitReader br)
            throws IOException {
        int symbol = 0;
        int prevCodeLen = DEFAULT_CODE_LENGTH;
        int repeat = 0;
        int repeatCodeLen = 0;
        // Capacity in 32768ths: a length n takes 32768 >> n, and decoding stops once it is used
        // up.
        int space = 32768;
        int[] table = new int[32];
        buildTable(table, 0, 5, codeLengthCodeLengths, CODE_LENGTH_CODES);
        while (symbol < numSymbols && space > 0) {
            int entry = table[br.peek(5)];
            br.skip(entry >> 16);
            int codeLen = entry & 0xFFFF;
            if (codeLen < CODE_LENGTH_REPEAT_CODE) {
                repeat = 0;
                codeLengths[symbol++] = codeLen;
                if (codeLen != 0) {
                    prevCodeLen = codeLen;
                    space -= 32768 >> codeLen;
                }
            } else {
                // 16 repeats the previous non-zero length, 17 repeats zero.
                int extraBits = codeLen - 14;
                int newLen = codeLen == CODE_LENGTH_REPEAT_CODE ? prevCodeLen : 0;
                if (repeatCodeLen != newLen) {
                    repeat = 0;
                    repeatCodeLen = newLen;
                }
                int oldRepeat = repeat;
                // Repeat codes of one kind in a row combine: the earlier total less 2 is shifted
                // by the extra bits, and then the new value is added. With 16, reading 3 gives 6.
                // A following 16 that reads 1 gives (6 - 2) << 2 plus 4, which is 20, so it adds
                // 14 more symbols.
                if (repeat > 0) {
                    repeat -= 2;
                    repeat <<= extraBits;
                }
                repeat += br.read(extraBits) + 3;
                int repeatDelta = repeat - oldRepeat;
                if (symbol + repeatDelta > numSymbols) {
                    throw new IllegalStateException("symbol + repeatDelta > numSymbols");
                }
                for (int i = 0; i < repeatDelta; i++) {
                    codeLengths[symbol++] = repeatCodeLen;
                }
                if (repeatCodeLen != 0) {
                    space -= repeatDelta << (15 - repeatCodeLen);
                }
            }
        }
        // Lengths that leave capacity unused, or that take more than there is, fail here, because
        // space ends above or below zero.
        if (space != 0) {
            throw new IllegalStateException("Unused space");
        }
    }

    private static void buildTable(int[] rootTable, int tableOffset, int rootBits, int[] codeLengths,
            int codeLengthsSize) {
        int[] sorted = new int[codeLengthsSize];
        int[] count = new int[MAX_LENGTH + 1];
        int[] offset = new int[MAX_LENGTH + 1];
        // Counting sort: offset then gives each length's first slot, so sorted lists symbols by
        // length, and by value within a length.
        for (int symbol = 0; symbol < codeLengthsSize; symbol++) {
            count[codeLengths[symbol]]++;
        }
        offset[1] = 0;
        for (int len = 1; len < MAX_LENGTH; len++) {
            offset[len + 1] = offset[len] + count[len];
        }
        for (int symbol = 0; symbol < codeLengthsSize; symbol++) {
            if (codeLengths[symbol] != 0) {
                sorted[offset[codeLengths[symbol]]++] = symbol;
            }
        }
        int tableBits = rootBits;
        int tableSize = 1 << tableBits;
        int totalSize = tableSize;
        // offset[MAX_LENGTH] has now moved past every placed symbol, so it counts the symbols in
        // the code; 1 means a single symbol.
        if (offset[MAX_LENGTH] == 1) {
            // A code of one symbol takes no bits.
            for (int key = 0; key < totalSize; key++) {
                rootTable[tableOffset + key] = sorted[0];
            }
            return;
        }
        int key = 0;
        int symbol = 0;
        // Short codes go straight into the root table. A code of length len fills every 2^len-th
        // entry from its key, because only its low len bits are fixed. With rootBits 8, a length 2
        // code at key 1 fills entries 1, 5, 9 and so on up to 253, 64 entries in all.
        for (int len = 1, step = 2; len <= rootBits; len++, step <<= 1) {
            for (; count[len] > 0; count[len]--) {
                replicateValue(rootTable, tableOffset + key, step, tableSize, len << 16 | sorted[symbol++]);
                key = nextKey(key, len);
            }
        }
        int mask = totalSize - 1;
        int low = -1;
        int currentOffset = tableOffset;
        for (int len = rootBits + 1, step = 2; len <= MAX_LENGTH; len++, step <<= 1) {
            for (; count[len] > 0; count[len]--) {
                if ((key & mask) != low) {
                    currentOffset += tableSize;
                    tableBits = nextTableBitSize(count, len, rootBits);
                    tableSize = 1 << tableBits;
                    totalSize += tableSize;
                    low = key & mask;
                    // Example: with rootBits 8, a first sub-table of 2 bits for low 3 starts 256
                    // past tableOffset, so root entry 3 becomes 10 << 16 | 253.
                    rootTable[tableOffset + low] = (tableBits + rootBits) << 16 | (currentOffset - tableOffset - low);
                }
                replicateValue(rootTable, currentOffset + (key >> rootBits), step, tableSize,
                        (len - rootBits) << 16 | sorted[symbol++]);
                key = nextKey(key, len);
            }
        }
    }

    /** The next key of a code of the length, in bit-reversed order. */
    private static int nextKey(int key, int len) {
        // Scans down from 2^(len-1) for the highest clear bit, sets it and clears the bits above
        // it, which counts with the bits reversed. For len 3, 4 (100) becomes 2 (010), and 3 (011)
        // becomes 7 (111).
        int step = 1 << (len - 1);
        while ((key & step) != 0) {
            step >>= 1;
        }
        return (key & (step - 1)) + step;
    }

    private static void replicateValue(int[] table, int offset, int step, int end, int item) {
        do {
            end -= step;
            table[offset + end] = item;
        } while (end > 0);
    }

    /** The bits of the second-level table that holds the codes of the length and longer ones. */
    private static int nextTableBitSize(int[] count, int len, int rootBits) {
        // left counts the free slots of the current length in a table of len - rootBits bits. The
        // table widens while the codes not yet placed still leave room; buildTable counts those
        // codes down as it places them. Example: with rootBits 8, one 9-bit code and four 10-bit
        // codes, 2 - 1 leaves 1, then 2 - 4 goes negative, so the table gets 2 bits.
        int left = 1 << (len - rootBits);
        while (len < MAX_LENGTH) {
            left -= count[len];
            if (left <= 0) {
                break;
            }
            len++;
            left <<= 1;
        }
        return len - rootBits;
    }
}
