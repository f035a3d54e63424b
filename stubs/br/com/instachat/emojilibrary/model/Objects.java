/* Stand-in for the emoji library br.com.instachat.emojilibrary, which no registry here serves. */
package br.com.instachat.emojilibrary.model;

public class Objects {
    /**
     * Eight emoji only; the library's category lists far more.
     */
    public static final Emoji[] DATA = {
            new Emoji("🍎"), new Emoji("🍕"), new Emoji("☕"), new Emoji("🎁"),
            new Emoji("📱"), new Emoji("💡"), new Emoji("📚"), new Emoji("⚽")};
}
