/*
 * Parses just enough of an SPS to reach the frame dimensions and the cropping. The constructor
 * unescapes the payload once; b() then resets the bit cursor and reads the fields in bitstream
 * order through bits(), ue() and se(), discarding those it does not need. Because b() restarts at
 * bit 0, calling it again gives the same result. The cursor is the only mutable state, so one
 * instance cannot serve two parses at the same time.
 */
package io.flutter.plugin.editing;

import java.util.Arrays;

import kotlin.Pair;

/**
 * Reads the frame size from an H.264 sequence parameter set: the NAL unit with its header byte
 * first and no start code. Data it cannot read makes b() throw.
 */
public final class k_2 {
    /** The payload after the header byte, with emulation-prevention bytes (00 00 03) dropped. */
    private final byte[] data;
    /**
     * Index of the next bit to read, counted from the most significant bit of data[0].
     */
    private int bit;

    public k_2(byte[] sps) {
        // At most sps.length - 1 bytes survive, so the buffer is trimmed to the kept length
        // afterwards.
        byte[] out = new byte[sps.length];
        int length = 0;
        int zeros = 0;
        // Starting at index 1 skips the NAL header byte.
        for (int i = 1; i < sps.length; i++) {
            int value = sps[i] & 255;
            // Example: 00 00 03 01 keeps 00 00 01. Because the zero count resets after a dropped
            // 03, 00 00 03 00 00 03 drops both escapes.
            if (zeros >= 2 && value == 3) {
                zeros = 0;
                continue;
            }
            zeros = value == 0 ? zeros + 1 : 0;
            out[length++] = (byte) value;
        }
        this.data = Arrays.copyOf(out, length);
    }

    private int bits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, this.bit++) {
            // Reading past the end throws instead of padding with zeros; this is how a truncated
            // SPS fails.
            if (this.bit >= this.data.length * 8) {
                throw new IllegalArgumentException("SPS ends early");
            }
            // Bits come most significant first: bit 9 lies in byte 9 >> 3 = 1, shifted right by 7
            // - 1 = 6.
            value = (value << 1) | ((this.data[this.bit >> 3] >> (7 - (this.bit & 7))) & 1);
        }
        return value;
    }

    /** Unsigned exp-Golomb. */
    private int ue() {
        int zeros = 0;
        // Counts the zeros before the first 1, then reads that many suffix bits. Example: 00111
        // has two zeros and suffix 11, giving (1 << 2) - 1 + 3 = 6.
        while (bits(1) == 0) {
            // Capping at 30 zeros keeps (1 << zeros) - 1 plus a 30-bit suffix below 2^31.
            if (++zeros > 30) {
                throw new IllegalArgumentException("exp-Golomb value too long");
            }
        }
        return (1 << zeros) - 1 + bits(zeros);
    }

    /** Signed exp-Golomb. */
    private int se() {
        int code = ue();
        // Odd codes map to positive values and even codes to zero or negative values: 0 → 0, 1 →
        // 1, 2 → -1, 3 → 2.
        return (code & 1) != 0 ? (code + 1) / 2 : -(code / 2);
    }

    private void skipScalingList(int size) {
        int last = 8;
        int next = 8;
        for (int i = 0; i < size; i++) {
            // Once next reaches 0, no further bits are read and the remaining entries repeat last,
            // so a list can end early in the bitstream.
            if (next != 0) {
                // Adding 256 before the modulo keeps negative deltas in range; for example, last 8
                // with delta -10 gives 254.
                next = (last + se() + 256) % 256;
            }
            if (next != 0) {
                last = next;
            }
        }
    }

    /** Returns (width, height) in pixels after cropping. */
    public final Pair b() {
        this.bit = 0;
        int profile = bits(8);
        bits(16); // constraint flags and level
        ue(); // seq_parameter_set_id
        int chromaFormat = 1;
        int chromaArrayType = 1;
        // Only these profiles carry chroma format, bit depths and scaling matrices. For the
        // others, the initial values assume 4:2:0 (format 1).
        if (Arrays.asList(100, 110, 122, 244, 44, 83, 86, 118, 128, 138, 139, 134, 135).contains(profile)) {
            chromaFormat = ue();
            chromaArrayType = chromaFormat;
            if (chromaFormat == 3 && bits(1) == 1) {
                chromaArrayType = 0; // separate colour planes
            }
            ue(); // bit_depth_luma_minus8
            ue(); // bit_depth_chroma_minus8
            bits(1); // qpprime_y_zero_transform_bypass_flag
            if (bits(1) == 1) {
                // Format 3 (4:4:4) signals 12 lists and other formats 8. The first 6 lists have 16
                // entries and the rest 64.
                for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                    if (bits(1) == 1) {
                        skipScalingList(i < 6 ? 16 : 64);
                    }
                }
            }
        }
        ue(); // log2_max_frame_num_minus4
        int pocType = ue();
        if (pocType == 0) {
            ue(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (pocType == 1) {
            bits(1); // delta_pic_order_always_zero_flag
            se();
            se();
            // The cycle length comes first, followed by one signed offset per frame in the cycle.
            for (int i = ue(); i > 0; i--) {
                se();
            }
        }
        ue(); // max_num_ref_frames
        bits(1); // gaps_in_frame_num_value_allowed_flag
        int widthMbs = ue() + 1;
        int heightMapUnits = ue() + 1;
        int frameMbsOnly = bits(1);
        if (frameMbsOnly == 0) {
            bits(1); // mb_adaptive_frame_field_flag
        }
        bits(1); // direct_8x8_inference_flag
        int width = widthMbs * 16;
        // Sizes count 16-pixel macroblocks, and the height doubles when frameMbsOnly is 0 because
        // map units are then field rows. Example: 68 units with frameMbsOnly 1 give 1088 rows, and
        // cropping 4 units of 2 rows brings that to 1080.
        int height = (2 - frameMbsOnly) * heightMapUnits * 16;
        if (bits(1) == 1) {
            // Crop offsets are in chroma samples: 4:2:0 and 4:2:2 move 2 pixels per unit, while
            // 4:4:4, separate planes and monochrome move 1.
            int cropUnitX = chromaArrayType == 0 ? 1 : (chromaFormat == 3 ? 1 : 2);
            // Vertically, only 4:2:0 uses 2 rows per unit; the result doubles again for
            // field-coded streams.
            int cropUnitY = (chromaArrayType == 1 ? 2 : 1) * (2 - frameMbsOnly);
            // The two ue() calls evaluate left to right, reading left then right (and on the next
            // line top then bottom) in bitstream order.
            width -= (ue() + ue()) * cropUnitX;
            height -= (ue() + ue()) * cropUnitY;
        }
        return new Pair(Integer.valueOf(width), Integer.valueOf(height));
    }
}
