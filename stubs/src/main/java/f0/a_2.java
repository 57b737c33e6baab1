// Stand-in for androidx privacy-sandbox's GetTopicsRequest under its obfuscated name.
package f0;

public class a_2 {
}
