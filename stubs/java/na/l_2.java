// Stand-in for a Firebase library interface (obfuscated na.l_2) that app.typed.FlushableSink extends; no member of it is called.
package na;

public interface l_2<T, V> {
}
