/*
 * Feeds hex-encoded SPS NAL units (header byte first, no start code) to k_2 and compares the
 * parsed sizes. The cases include a plain baseline stream, cropped high-profile streams and one
 * cut short.
 */
package io.flutter.plugin.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import kotlin.Pair;

import org.junit.Test;

import remote.video.Host;

public class SpsTest {
    static void assertSize(int width, int height, String sps) {
        Pair size = new k_2(Host.hex(sps)).b();
        // The pair holds boxed Integers, so both sides are compared as lists of autoboxed values.
        assertEquals(Arrays.asList(width, height), Arrays.asList(size.getFirst(), size.getSecond()));
    }

    @Test
    public void readsABaselineSps() {
        assertSize(320, 240, "6742c00bd90141fb011000000300100000030140f142a480");
    }

    @Test
    public void readsAHighProfileSpsAndCropsIt() {
        assertSize(1920, 1080, "67640028acd940780227e5c044000003000400000300503c60c658");
        assertSize(640, 360, "67640016acd940a02ff97011000003000100000300140f162d96");
    }

    @Test
    public void throwsOnATruncatedSps() {
        // Only six bytes remain, so a read runs past the end before the size fields are reached.
        assertThrows(IllegalArgumentException.class, () -> new k_2(Host.hex("67640028acd9")).b());
    }
}
