// Stand-in for androidx privacy-sandbox's TopicsManager (the abstract Topics API manager) under its
// obfuscated name.
package f0;

public abstract class f {
}
