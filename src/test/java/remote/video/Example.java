/*
 * main passes its arguments on and runs the run() test through JUnit, printing failure traces and
 * exiting with 0 or 1. run() creates a decoder and sends each .h264 file as one decode call, with
 * timestamps 33333 apart, then asks for stats. Only when some .pcm file was given does it create
 * an audio player, write every .pcm file and ask for audio stats. It finally disposes both and
 * detaches the plugin, printing every reply and each new event as it goes.
 */
package remote.video;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the Flutter engine and app for the plug-in under Robolectric (the Android
 * host). Arguments are .h264 files, one Annex-B access unit each, and .pcm files of 16-bit stereo
 * PCM at 48000 Hz.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    public static void main(String[] args) {
        // Robolectric loads this class again in its sandbox, so the files travel as a property.
        System.setProperty("example.files", String.join("\n", args));
        Result result = JUnitCore.runClasses(Example.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    Host host;
    /**
     * Count of host.events already printed, so each event is printed exactly once.
     */
    int eventsShown;

    Object call(String method, Object... arguments) throws Exception {
        Host.Reply reply = host.call(method, arguments);
        System.out.println(method + " -> " + reply);
        while (eventsShown < host.events.size()) {
            System.out.println("event " + host.events.get(eventsShown++));
        }
        return reply.value;
    }

    @Test
    public void run() throws Exception {
        host = new Host();
        // With no arguments, the empty property splits into one empty name, which matches neither
        // suffix.
        String[] files = System.getProperty("example.files", "").split("\n");
        Object id = call("create");
        long pts = 0;
        boolean audio = false;
        for (String file : files) {
            if (file.endsWith(".h264")) {
                call("decode", "id", id, "data", Files.readAllBytes(Path.of(file)), "pts", pts);
                pts += 33333;
            }
            // The first pass only notes whether any .pcm file exists; those files are written in
            // the second pass.
            audio |= file.endsWith(".pcm");
        }
        call("stats", "id", id);
        Object audioId = null;
        if (audio) {
            audioId = call("audioCreate");
            for (String file : files) {
                if (file.endsWith(".pcm")) {
                    call("audioWrite", "id", audioId, "data", Files.readAllBytes(Path.of(file)));
                }
            }
            call("audioStats", "id", audioId);
        }
        call("dispose", "id", id);
        if (audioId != null) {
            call("audioDispose", "id", audioId);
        }
        // Detaching also removes the channel handlers and disposes whatever is still open.
        host.plugin.onDetachedFromEngine(host.binding);
        System.out.println("detached");
    }
}
