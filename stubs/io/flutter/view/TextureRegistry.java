// Stand-in for Flutter's texture registry types; Flutter's embedding is not served.
package io.flutter.view;

import android.view.Surface;

/**
 * Declares only SurfaceProducer, while Flutter's registry also declares texture-creating methods
 * such as createSurfaceTexture.
 */
public interface TextureRegistry {
    interface SurfaceProducer {
        long id();

        void release();

        void setSize(int width, int height);

        Surface getSurface();

        void setCallback(Callback callback);

        interface Callback {
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }
    }
}
