// Stand-in for other merged code: a capture callback holder base (obfuscated name H.r_2).
package H;

public class r_2 {
}
