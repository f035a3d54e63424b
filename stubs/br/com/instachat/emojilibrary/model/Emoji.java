/* Stand-in for the emoji library br.com.instachat.emojilibrary, which no registry here serves. */
package br.com.instachat.emojilibrary.model;

public class Emoji {
    public String emoji;

    public Emoji(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
