/*
 * UTF-8 and hex helpers for okio data. One turns a code-point position within UTF-8 bytes into a
 * UTF-16 char offset and stops early on malformed or control input. Others map hex digit
 * characters to their values, expose a lowercase hex table, and copy a slice of a ByteString into
 * a Buffer. The public methods either return the table or wrap a private helper or a single Buffer
 * call, and only the constant table is shared between calls.
 */
package util.codec;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ByteString;

public final class Utf8Util {
    /**
     * Indexed by a nibble value from 0 to 15, giving its lowercase digit; getHEX_DIGITS hands out
     * this array itself, not a copy.
     */
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final char[] getHEX_DIGITS() {
        return HEX_DIGITS;
    }

    /**
     * byteIndex is compared against a count of decoded code points, not bytes. Example: for "a",
     * then a four-byte emoji, then "b", byteIndex 2 returns 3, because the emoji needs two UTF-16
     * chars.
     */
    public static final int utf8ToCharIndex(byte[] $this$utf8ToCharIndex, int byteIndex) {
        return validUtf8CharIndex($this$utf8ToCharIndex, byteIndex);
    }

    // Walks the UTF-8 bytes counting UTF-16 chars; returns -1 on malformed input or control characters
    private static final int validUtf8CharIndex(byte[] $this$validUtf8CharIndex, int byteIndex) {
        // charIndex is the position in the byte array, byteIndexCounter is the number of code
        // points passed, and charSize is the number of UTF-16 chars they need. Every branch checks
        // for the target before judging the next code point, so a malformed or control sequence at
        // or after the target still returns charSize. Only bad input before the target gives -1.
        int size = $this$validUtf8CharIndex.length;
        int charIndex = 0;
        int charSize = 0;
        int byteIndexCounter = 0;
        while (charIndex < size) {
            int leadByte = $this$validUtf8CharIndex[charIndex];
            // Bytes are signed, so a non-negative value is plain ASCII: one byte, one code point
            // and one UTF-16 char.
            if (leadByte >= 0) {
                int nextCounter = byteIndexCounter + 1;
                if (byteIndexCounter == byteIndex) {
                    return charSize;
                }
                // Control characters other than LF and CR, and U+FFFD, end the walk with -1.
                if (leadByte != 10 && leadByte != 13 && (((leadByte >= 0 && leadByte < 32) || (127 <= leadByte && leadByte < 160)) || leadByte == 65533)) {
                    return -1;
                }
                byteIndexCounter = nextCounter;
                charSize += leadByte < 65536 ? 1 : 2;
                charIndex++;
                // Fast path over a run of ASCII bytes. It stops without consuming the first
                // negative byte, so the multi-byte branches below handle that byte on the next
                // outer pass.
                while (charIndex < size) {
                    leadByte = $this$validUtf8CharIndex[charIndex];
                    if (leadByte < 0) {
                        break;
                    }
                    charIndex++;
                    nextCounter = byteIndexCounter + 1;
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    if (leadByte != 10 && leadByte != 13 && (((leadByte >= 0 && leadByte < 32) || (127 <= leadByte && leadByte < 160)) || leadByte == 65533)) {
                        return -1;
                    }
                    byteIndexCounter = nextCounter;
                    charSize += leadByte < 65536 ? 1 : 2;
                }
            } else if (leadByte >> 5 == -2) {
                int lastIndex = charIndex + 1;
                // A sequence cut off by the end of the array is handled like any other malformed
                // input.
                if (size <= lastIndex) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int nextByte = $this$validUtf8CharIndex[lastIndex];
                // Each continuation byte must have the form 10xxxxxx.
                if (((nextByte & 192) == 128 ? 1 : 0) == 0) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                // Example: the bytes C3 A9 give 233, U+00E9, which passes every check and adds one
                // char.
                int codepoint = (nextByte ^ 3968) ^ (leadByte << 6);
                // Values below 128 are overlong two-byte forms of ASCII and are rejected.
                if (codepoint < 128) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int nextCounter = byteIndexCounter + 1;
                if (byteIndexCounter == byteIndex) {
                    return charSize;
                }
                if (codepoint != 10 && codepoint != 13 && (((codepoint >= 0 && codepoint < 32) || (127 <= codepoint && codepoint < 160)) || codepoint == 65533)) {
                    return -1;
                }
                charSize += codepoint < 65536 ? 1 : 2;
                Unit ignored = Unit.INSTANCE;
                byteIndexCounter = nextCounter;
                charIndex += 2;
            } else if (leadByte >> 4 == -2) {
                int lastIndex = charIndex + 2;
                if (size <= lastIndex) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int byte1 = $this$validUtf8CharIndex[charIndex + 1];
                if (((byte1 & 192) == 128 ? 1 : 0) == 0) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int byte2 = $this$validUtf8CharIndex[lastIndex];
                if (((byte2 & 192) == 128 ? 1 : 0) == 0) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int codepoint = ((byte2 ^ (-123008)) ^ (byte1 << 6)) ^ (leadByte << 12);
                // Values below 2048 are overlong forms, and 55296 to 57343 is the UTF-16 surrogate
                // range, which must not be encoded directly.
                if (codepoint < 2048) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                if (55296 <= codepoint ? codepoint < 57344 : false) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int nextCounter = byteIndexCounter + 1;
                if (byteIndexCounter == byteIndex) {
                    return charSize;
                }
                if (codepoint != 10 && codepoint != 13 && (((codepoint >= 0 && codepoint < 32) || (127 <= codepoint && codepoint < 160)) || codepoint == 65533)) {
                    return -1;
                }
                charSize += codepoint < 65536 ? 1 : 2;
                Unit ignored = Unit.INSTANCE;
                byteIndexCounter = nextCounter;
                charIndex += 3;
            } else if (leadByte >> 3 == -2) {
                int lastIndex = charIndex + 3;
                if (size <= lastIndex) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int byte1 = $this$validUtf8CharIndex[charIndex + 1];
                if (((byte1 & 192) == 128 ? 1 : 0) == 0) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int byte2 = $this$validUtf8CharIndex[charIndex + 2];
                if (((byte2 & 192) == 128 ? 1 : 0) == 0) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int byte3 = $this$validUtf8CharIndex[lastIndex];
                if (((byte3 & 192) == 128 ? 1 : 0) == 0) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int codepoint = (((byte3 ^ 3678080) ^ (byte2 << 6)) ^ (byte1 << 12)) ^ (leadByte << 18);
                // Values above U+10FFFF lie outside Unicode, and values below 65536 would be
                // overlong four-byte forms.
                if (codepoint > 1114111) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                if (55296 <= codepoint ? codepoint < 57344 : false) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                if (codepoint < 65536) {
                    if (byteIndexCounter == byteIndex) {
                        return charSize;
                    }
                    return -1;
                }
                int nextCounter = byteIndexCounter + 1;
                if (byteIndexCounter == byteIndex) {
                    return charSize;
                }
                if (codepoint != 10 && codepoint != 13 && (((codepoint >= 0 && codepoint < 32) || (127 <= codepoint && codepoint < 160)) || codepoint == 65533)) {
                    return -1;
                }
                // Only this branch reaches 65536 or more, so each four-byte code point adds two
                // UTF-16 chars, a surrogate pair.
                charSize += codepoint < 65536 ? 1 : 2;
                Unit ignored = Unit.INSTANCE;
                byteIndexCounter = nextCounter;
                charIndex += 4;
            } else if (byteIndexCounter == byteIndex) {
                return charSize;
            } else {
                return -1;
            }
        }
        // Reached only when the target was never met, for example when byteIndex is at least the
        // number of code points, so the full UTF-16 length is returned.
        return charSize;
    }

    private static final int hexDigitValue(char $this$hexDigitValue) {
        // ':' follows '9', and 'g' and 'G' follow 'f' and 'F', so each test is a half-open range.
        // Example: 'C' gives 12.
        if ('0' <= $this$hexDigitValue ? $this$hexDigitValue < ':' : false) {
            return $this$hexDigitValue - '0';
        }
        if ('a' <= $this$hexDigitValue ? $this$hexDigitValue < 'g' : false) {
            return ($this$hexDigitValue - 'a') + 10;
        }
        if ('A' <= $this$hexDigitValue ? $this$hexDigitValue < 'G' : false) {
            return ($this$hexDigitValue - 'A') + 10;
        }
        // Any other character, including whitespace or a sign, throws instead of returning a
        // sentinel value.
        throw new IllegalArgumentException("Unexpected hex digit: " + $this$hexDigitValue);
    }

    public static final int decodeHexDigit(char digit) {
        return hexDigitValue(digit);
    }

    /**
     * Copies byteCount bytes of the ByteString, starting at offset, into buffer.
     */
    public static final void writeTo(ByteString $this$commonWrite, Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter($this$commonWrite, "$this$commonWrite");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // okio 1.x (the one on the classpath) keeps the array package-private; toByteArray() gives
        // the same bytes.
        buffer.write($this$commonWrite.toByteArray(), offset, byteCount);
    }
}
