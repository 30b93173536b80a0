/*
 * Swaps System.in and System.out for in-memory streams, calls Menu.main, and compares everything
 * it printed, menu text included, with one expected string. Input is never echoed, so the text
 * after "Word: " is the first result printed. Each run calls main again in the same JVM, so the
 * slice loads repeat and the expected outputs hold only if repeated pairs are not stored twice.
 */
package eng.wel.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import org.junit.jupiter.api.Test;

/**
 * Runs Menu.main as a user does, with typed lines on standard input, and reads all it prints.
 */
class MenuTest {

    /**
     * Printed before every choice; "Choice: " ends without a newline, so the next output follows
     * it directly.
     */
    private static final String MENU = "1. English to Welsh\n2. Welsh to English\n3. Quit\nChoice: ";

    /**
     * The original streams are restored in finally, so an exception in main does not leave later
     * tests writing into this buffer.
     */
    private static String run(String typed) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Decoding with the same UTF-8 charset keeps "fiancé" intact, and a "\r\n" separator
        // becomes "\n" so the expected strings work on any platform.
        return printed.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
    }

    @Test
    void englishToWelshPrintsEveryValueFromEachSlice() {
        assertEquals(MENU + "Word: sinamon\nsynamon\n"
                + MENU + "Word: od\n"
                + MENU + "Word: is\n"
                + MENU + "Word: arafu\n"
                + MENU + "Word: dewines\nhudoles\n"
                + MENU,
                run("1\ncinnamon\n1\nerratic\n1\nlieutenant\n1\nslow\n1\nwitch\n3\n"));
    }

    @Test
    void welshToEnglishPrintsEveryKeyWithThatValue() {
        // Four keys hold deheubarth, and they print in the map's key order.
        assertEquals(MENU + "Word: south\nsoutherly\nsouthern\nsouthern region\n" + MENU,
                run("2\ndeheubarth\n3\n"));
    }

    @Test
    void wordsAreMatchedAsStoredAfterTrimAndLowerCase() {
        // Under a Turkish default locale a plain toLowerCase() turns "I" into a dotless "ı".
        Locale locale = Locale.getDefault();
        // The finally restores the default locale, so later tests are unaffected.
        Locale.setDefault(Locale.forLanguageTag("tr"));
        try {
            assertEquals(MENU + "Word: buander\nchwyrli%o\ncyflymder\n"
                    + MENU + "Word: spy\n"
                    + MENU + "Word: dewines\nhudoles\n"
                    + MENU,
                    run("1\nspeed\n2\nysbi%wr\n1\n  WITCH \n3\n"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void unknownWordAndInvalidChoiceEachPrintALineAndTheMenuGoesOn() {
        // The empty line and "4" each print the message with no "Word: " prompt.
        assertEquals(MENU + "Word: No translation found for \"zzz\".\n"
                + MENU + "Please enter 1, 2 or 3.\n"
                + MENU + "Please enter 1, 2 or 3.\n"
                + MENU + "Word: fiancé\n"
                + MENU,
                run("2\nzzz\n\n4\n2\ndyweddi\n3\n"));
    }

    @Test
    void endOfInputEndsTheProgram() {
        assertEquals(MENU + "Word: dewines\nhudoles\n" + MENU, run("1\nwitch\n"));
        // Input that ends right after a choice stops at "Word: " with no message printed.
        assertEquals(MENU + "Word: ", run("1\n"));
    }
}
