// Stand-in for Flutter's plug-in binding (obfuscated name D2.a_2): the messenger and the texture registry.
package D2;

public final class a_2 {
    public final H2.f_2 c;
    public final io.flutter.embedding.engine.renderer.m_2 d;

    public a_2(H2.f_2 messenger, io.flutter.embedding.engine.renderer.m_2 renderer) {
        this.c = messenger;
        this.d = renderer;
    }
}
