// Stand-in for Guava's ListenableFuture under its obfuscated name (a return type only).
package v2;

public interface a_2 {
}
