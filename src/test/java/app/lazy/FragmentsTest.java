/*
 * Checks shared code under Robolectric: ConfigHolder turning a list of keys into a set of config
 * values, ApiException's message format, and DispatchTask and ResultCallback passing on exactly
 * what they are handed.
 */
package app.lazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import gms.api.ApiException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.video.DispatchTask;
import remote.video.Host;
import remote.video.ResultCallback;

import u.A_2;
import u.B_2;
import u.o0_2;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    @Test
    public void toSetMapsKeysThroughTheRegistryInFirstInsertionOrder() {
        A_2 video = new A_2();
        A_2 videoAgain = new A_2();
        A_2 audio = new A_2();
        // video and videoAgain are distinct keys, each holding a B_2 built from 7.
        y.b_2 config = new y.b_2(new y.H_2(Map.of(video, new B_2(7), videoAgain, new B_2(7), audio, new B_2(3))));
        H.b0_2 audioKey = new H.b0_2();
        H.b0_2 videoKey = new H.b0_2();
        H.b0_2 sameStream = new H.b0_2();
        H.b0_2 unmapped = new H.b0_2();
        // LinkedHashMap fixes the mapping order, and the last entry uses a key the config does not
        // hold.
        LinkedHashMap mappings = new LinkedHashMap();
        mappings.put(audio, audioKey);
        mappings.put(video, videoKey);
        mappings.put(videoAgain, sameStream);
        mappings.put(new A_2(), unmapped);
        ConfigHolder holder = new ConfigHolder(() -> config, null, null, () -> mappings);
        assertSame(config, holder.getConfig());
        // Keys in the order videoKey, unmapped, audioKey, sameStream must give 7 then 3. unmapped
        // adds nothing, sameStream adds no second 7, and the values keep the order in which they
        // were first met.
        assertEquals(List.of(new o0_2(7), new o0_2(3)),
                new ArrayList(holder.toSet(List.of(videoKey, unmapped, audioKey, sameStream))));
        assertEquals(List.of(), new ArrayList(holder.toSet(List.of())));
    }

    @Test
    public void apiExceptionMessageIsCodeAndMessage() {
        assertEquals("7: network", new ApiException(new Status(7, "network")).getMessage());
        // A null status message leaves nothing after the colon and space.
        assertEquals("8: ", new ApiException(new Status(8, null)).getMessage());
    }

    @Test
    public void mergedForwardersPassOnWhatTheyAreHanded() {
        List<Object> seen = new ArrayList<>();
        u.i0 item = new u.i0();
        // DispatchTask mode 2 hands the item and time 5 to the f0_2 lambda.
        new DispatchTask((u.f0_2) (i, time) -> seen.add(List.of(i, time)), item, 5L, 2).run();
        CameraCaptureSession.CaptureCallback capture = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
                seen.add(List.of(sequenceId, frameNumber));
            }
        };
        // Mode 1 reaches onCaptureSequenceCompleted, which the expected List.of(-1, 9L) shows as
        // sequence id -1 and frame number 9.
        new DispatchTask(new m.q_2(capture), null, 9L, 1).run();
        Host.Reply result = new Host.Reply();
        t2.d done = new t2.d();
        new ResultCallback(result, 2).invoke(done);
        // Idling the main looper runs anything the callback posted there before the result is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Host.Reply failure = new Host.Reply();
        // Mode 3 turns a Throwable into an error reply carrying the exception's message.
        new ResultCallback(failure, 3).invoke(new IllegalStateException("lost"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(List.of(item, 5L), List.of(-1, 9L)), seen);
        assertSame(done, result.value);
        assertEquals("lost", failure.message);
    }
}
