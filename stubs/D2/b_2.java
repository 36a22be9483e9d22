// Stand-in for Flutter's plug-in interface (obfuscated name D2.b_2); Flutter's embedding is not served.
package D2;

public interface b_2 {
    void onAttachedToEngine(a_2 binding);

    void onDetachedFromEngine(a_2 binding);
}
