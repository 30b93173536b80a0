/*
 * Keeps a static map from English words to sets of Welsh words and runs a console loop that reads
 * a choice line and then a word line, printing every match. English-to-Welsh is a direct key
 * lookup. Welsh-to-English scans every entry and collects each key whose set holds the word. The
 * map is only read inside the loop.
 */
package eng.wel.dictionary;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Holds the English-to-Welsh word list that the OtherRecords slices load, and starts the program:
 * a typed menu on standard input and output that looks a word up from either side.
 */
public class Menu {

    // Each English key with all its Welsh values, keys and values both in call order.
    private static final Map<String, Set<String>> records = new LinkedHashMap<>();

    /**
     * Stores one pair exactly as passed. A key passed again keeps its earlier values and gains
     * this one; a pair passed again, as when a load() runs twice, is stored once.
     */
    static void loadrecords(String english, String welsh) {
        records.computeIfAbsent(english, k -> new LinkedHashSet<>()).add(welsh);
    }

    /**
     * Loads every slice, then shows the menu again after each answer until the user quits or
     * input ends.
     */
    public static void main(String[] args) {
        // These calls run in this order before any input is read, and the map and its sets keep
        // insertion order, so this order decides the order in which results print.
        OtherRecords3.load();
        OtherRecords5.load();
        OtherRecords8.load();
        OtherRecords12.load();
        OtherRecords14.load();

        Scanner in = new Scanner(System.in);
        while (true) {
            System.out.println("1. English to Welsh");
            System.out.println("2. Welsh to English");
            System.out.println("3. Quit");
            System.out.print("Choice: ");
            // Each read is guarded so that at end of input main returns instead of letting
            // nextLine throw NoSuchElementException.
            if (!in.hasNextLine()) {
                return;
            }
            // Trimming lets " 3 " quit, while an empty line reaches the invalid-choice message.
            String choice = in.nextLine().trim();
            if (choice.equals("3")) {
                return;
            }
            if (!choice.equals("1") && !choice.equals("2")) {
                System.out.println("Please enter 1, 2 or 3.");
                continue;
            }
            System.out.print("Word: ");
            if (!in.hasNextLine()) {
                return;
            }
            // Pairs are stored exactly as passed, so only stored words already in lower case can
            // be matched by this lowered input.
            String word = in.nextLine().trim().toLowerCase(Locale.ROOT);
            // Values are printed with println, never as a format string, so "%o" stays literal.
            List<String> found = choice.equals("1")
                    ? List.copyOf(records.getOrDefault(word, Set.of()))
                    : records.entrySet().stream().filter(e -> e.getValue().contains(word))
                            .map(Map.Entry::getKey).toList();
            // Choice 1 copies the key's set, which is empty for an unknown key; choice 2 can
            // return several keys for one Welsh word.
            if (found.isEmpty()) {
                System.out.println("No translation found for \"" + word + "\".");
            }
            found.forEach(System.out::println);
        }
    }
}
