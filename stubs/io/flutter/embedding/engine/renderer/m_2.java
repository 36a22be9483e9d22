// Stand-in for Flutter's renderer (obfuscated name m_2): gives out SurfaceProducers with ids, each
// drawing to a real Surface on a SurfaceTexture. The host reads a producer's size and fires its callback.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;
import io.flutter.view.u_2;

public final class m_2 {
    private long nextId;

    public TextureRegistry.SurfaceProducer c(u_2 lifecycle) {
        return new Producer(nextId++);
    }

    public static final class Producer implements TextureRegistry.SurfaceProducer {
        public final long id;
        public final SurfaceTexture texture;
        public final Surface surface;
        public int width;
        public int height;
        public Callback callback;

        Producer(long id) {
            this.id = id;
            this.texture = new SurfaceTexture((int) id);
            this.surface = new Surface(texture);
        }

        public long id() {
            return id;
        }

        public void release() {
            surface.release();
            texture.release();
        }

        /**
         * Only records the size; Flutter's producer also resizes the buffers it renders into.
         */
        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Surface getSurface() {
            return surface;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }
}
