package yuku.ambilwarna;

/**
 * Stand-in for the AmbilWarna colour picker's listener (obfuscated name i): a(dialog) on Cancel,
 * a(dialog, colour) on OK. Not the real library.
 */
public interface i {
    void a(a dialog);

    void a(a dialog, int color);
}
